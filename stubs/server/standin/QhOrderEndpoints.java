// Stand-in backend: quickhome's order flow (confirm order pricing, coupons usable for an order, pay
// options, submit, order detail, the pay result's coupon gift). A submitted order takes its goods from the
// member's cart lines ("cartLines", kept by CartEndpoints) and lives in the shop data's "orders" list, one
// entry a sub-order in the shape of the order detail, as the order center reads it too. The order rules
// (delivery charge, delivery slots, order gift coupons) are in the seed's "orderRules".
package standin;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

class QhOrderEndpoints implements StandInServer.Endpoints {

    @Override
    public void register() {
        // 确认订单的可用优惠券：会员领到的、本店或全场可用、商品金额满门槛的券，每个券规则一组
        StandInServer.mw("/app/search/queryCouponsV3v2.htm", request -> {
            JSONObject member = member(request);
            BigDecimal amount = BigDecimal.ZERO;
            String store = "";
            JSONArray goodsList = request.params.optJSONArray("goodsList");
            for (int i = 0; goodsList != null && i < goodsList.length(); i++) {
                JSONObject goods = goodsList.getJSONObject(i);
                JSONObject seed = goods(goods.getString("goodsId"));
                store = seed.getString("storeCode");
                amount = amount.add(new BigDecimal(seed.get("salePrice").toString()).multiply(new BigDecimal(goods.getString("goodsNumber"))));
            }
            JSONArray groups = new JSONArray();
            for (JSONObject coupon : usableCoupons(member, store, amount)) {
                JSONArray codes = new JSONArray().put(new JSONObject().put("couponCode", code(coupon, member)).put("expireTime", coupon.getString("endTime")));
                groups.put(new JSONObject().put("groupId", coupon.getString("couponTemplateId")).put("groupName", coupon.getString("couponName"))
                        .put("maxAmount", "1").put("couponInfo", new JSONArray().put(new JSONObject()
                                .put("couponTemplateId", coupon.getString("couponTemplateId")).put("couponName", coupon.getString("couponName"))
                                .put("offset_amount", coupon.get("faceValue").toString()).put("couponType", coupon.has("categoryId") ? "2" : "1")
                                .put("couponList", codes))));
            }
            return new JSONObject().put("resultInfo", groups);
        });
        // 门店是否配送到该地址：地址与门店在同一城市；地址坐标取门店的
        StandInServer.mw("/portal/site/nsRangeByPosOrAddr.htm", request -> {
            JSONObject store = store(request.params.optString("shopCode"));
            String city = store.getString("address").substring(0, store.getString("address").indexOf('市') + 1);
            boolean flag = request.params.optString("address").contains(city);
            JSONObject result = new JSONObject().put("flag", flag);
            if (flag) {
                result.put("lantitude", String.valueOf(store.getDouble("lat"))).put("longitude", String.valueOf(store.getDouble("lng")));
            }
            return result;
        });
        // 门店的支付方式配置
        StandInServer.mw("/portal/payment/payList.htm", request -> new JSONObject().put("pointShow", true).put("ecpShow", true)
                .put("ixraRexCardShow", true).put("balanceShow", true));
        StandInServer.mw("/app/search/queryRightsActionv2.htm", request ->
                new JSONObject().put("detail", new JSONObject().put("enableECPPay", member(request).optDouble("ecpBalance") > 0 ? "1" : "0")));
        // 储值卡余额
        StandInServer.mw("/app/search/queryBalancev2.htm", request ->
                new JSONObject().put("bal", String.valueOf(member(request).optDouble("cardBalance", 0))));
        // 各账户抵扣是否要支付密码：积分 0011、ECP 0022、百联卡 0034、储值卡 0033
        StandInServer.mw("/app/syn/queryPwdConfv2.htm", request -> {
            JSONArray list = new JSONArray();
            for (String type : new String[]{"0011", "0022", "0034", "0033"}) {
                list.put(new JSONObject().put("TranType", type).put("BusiType", request.params.optString("BusiType")).put("NeedPwd", "1"));
            }
            return list;
        });
        // 确认订单上的资源位
        StandInServer.mw("/app/site/querySiteResourse.htm", request -> {
            JSONArray list = StandInServer.data().getJSONObject("resources").optJSONArray(request.params.optString("resourceId"));
            return new JSONObject().put("onlineDeployList", list == null ? new JSONArray() : list);
        });
        StandInServer.mw("/portal/ykShopCart/submitOrder.htm", QhOrderEndpoints::submitOrder);
        StandInServer.mw("/app/order/getOrderDetailv2.htm", request -> order(request.params.optString("orderNo")));
        // 支付成功后可抽的红包券
        StandInServer.mw("/app/myCoupon/queryCouponTemplate.htm", request -> {
            JSONArray ids = rules().getJSONArray("giftCoupons");
            JSONArray list = new JSONArray();
            for (int i = 0; i < ids.length(); i++) {
                JSONObject coupon = coupon(ids.getString(i));
                list.put(new JSONObject().put("couponTemplateId", coupon.getString("couponTemplateId")).put("couponName", coupon.getString("couponName")));
            }
            return new JSONObject().put("list", list);
        });
        // 抽红包：一个已支付的父订单抽一次，得到的券归会员
        StandInServer.mw("/app/myCoupon/shakeForCoupon.htm", request -> {
            JSONObject member = member(request);
            String parent = request.params.optString("orderNo");
            JSONObject order = null;
            for (JSONObject o : orders()) {
                if (o.getString("parentOrderNo").equals(parent)) {
                    order = o;
                }
            }
            if (order == null || "1001".equals(order.getString("orderStatus"))) {
                throw new StandInServer.Fail("00100002", "订单未支付");
            }
            if (order.optBoolean("shaken")) {
                throw new StandInServer.Fail("00100002", "该订单的红包已经领过了");
            }
            order.put("shaken", true);
            JSONObject coupon = coupon(rules().getJSONArray("giftCoupons").getString(0));
            QuickHomeEndpoints.taken().put(new JSONObject().put("couponTemplateId", coupon.getString("couponTemplateId"))
                    .put("memberId", member.getString("memberId")));
            return new JSONObject().put("offsetAmount", coupon.get("faceValue").toString()).put("couponDesc", coupon.getString("couponName"));
        });
    }

    /**
     * 确认订单的计价（购物车结算接口）：在购物车算好的有效商品上加配送费、满减、券、配送时间表
     */
    static void price(JSONObject params, JSONObject resultInfo, String memberToken) throws Exception {
        JSONArray goodsList = resultInfo.getJSONArray("effectiveGoodsList");
        BigDecimal amount = BigDecimal.ZERO;
        int number = 0;
        java.util.List<JSONObject> lines = new java.util.ArrayList<>();
        for (int i = 0; i < goodsList.length(); i++) {
            JSONObject goods = goodsList.getJSONObject(i);
            lines.add(goods);
            goods.put("if7Refund", "1").put("isGift", "0");
            number += goods.getInt("goodsNumber");
            amount = amount.add(new BigDecimal(goods.getString("salePrice")).multiply(new BigDecimal(goods.getString("goodsNumber"))));
        }
        BigDecimal delivery = delivery(amount);
        BigDecimal discount = CartEndpoints.discount(lines);
        JSONArray couponList = params.optJSONArray("couponList");
        BigDecimal ticket = couponList == null || couponList.length() == 0 ? BigDecimal.ZERO
                : ticketMoney(couponList, member(params.optString("member_token", memberToken)), params.optString("kdjShopId"), amount);
        JSONObject freight = new JSONObject().put("merchantId", params.optString("kdjmerchantID"))
                .put("goodsGroupList", new JSONArray().put(new JSONObject().put("goodsList", goodsList).put("orderAmount", money(amount))))
                .put("determineDateTimeDetailDtoList", new JSONArray().put(new JSONObject().put("tableRowCol", slots())));
        resultInfo.put("orderAmount", money(amount)).put("showOrderAmount", money(amount))
                .put("orderDiscount", money(discount)).put("showOrderDiscount", money(discount)).put("ticketMoney", money(ticket))
                .put("originDeliveryCharge", money(delivery)).put("freightDiscount", "0.00")
                .put("orderPay", money(amount.add(delivery).subtract(discount).subtract(ticket).max(BigDecimal.ZERO)))
                .put("totalGoodsNum", String.valueOf(number)).put("isSinceSupport", "1").put("isDistributeSupport", "1")
                .put("goodsGroupList", new JSONArray().put(freight)).put("goodsGroupFreightList", new JSONArray().put(freight));
    }

    /**
     * 提交订单：按请求里的会员的购物车行取商品（数量以购物车为准），校验库存、券、积分与余额，生成订单，
     * 从购物车移除已下单的商品。抵扣后无需再付时订单直接为已支付
     */
    private static Object submitOrder(StandInServer.Request request) throws Exception {
        JSONObject params = request.params;
        JSONObject member = member(request);
        JSONObject store = store(params.getJSONObject("kdjStoreInfo").getString("kdjShopId"));
        JSONObject group = params.getJSONArray("orderList").getJSONObject(0);
        JSONArray cart = StandInServer.data().optJSONArray("cartLines");
        JSONArray orders = orderList();
        String seq = String.format(Locale.CHINA, "%04d", orders.length() + 1);
        String orderNo = "O" + seq;
        String parentNo = "P" + seq;
        JSONArray detailList = new JSONArray();
        BigDecimal amount = BigDecimal.ZERO;
        java.util.List<JSONObject> lines = new java.util.ArrayList<>();
        JSONArray requested = group.getJSONArray("goodsList");
        for (int i = 0; i < requested.length(); i++) {
            String lineNbr = requested.getJSONObject(i).optString("goodsLineNbr");
            JSONObject line = null;
            for (int j = 0; cart != null && j < cart.length(); j++) {
                if (cart.getJSONObject(j).getString("goodsLineNbr").equals(lineNbr) && CartEndpoints.mine(cart.getJSONObject(j), member)) {
                    line = cart.getJSONObject(j);
                }
            }
            if (line == null) {
                throw new StandInServer.Fail("00100002", "购物车中没有该商品，请返回购物车重新结算");
            }
            JSONObject goods = goods(line.getString("goodsId"));
            int saleSum = line.getInt("goodsNumber");
            if (saleSum > goods.getInt("stock")) {
                throw new StandInServer.Fail("00100002", goods.getString("goodsName") + " 库存不足");
            }
            lines.add(line);
            String price = goods.get("salePrice").toString();
            amount = amount.add(new BigDecimal(price).multiply(new BigDecimal(saleSum)));
            detailList.put(new JSONObject().put("orderDetailNo", orderNo + "-" + (i + 1)).put("goodsId", goods.getString("goodsId"))
                    .put("goodsCode", goods.getString("goodsCode")).put("goodsName", goods.getString("goodsName"))
                    .put("picUrl", goods.getString("picUrl")).put("saleSum", saleSum).put("salePrice", price)
                    .put("showSalePrice", price).put("goodsAttrList", new JSONArray()).put("returnFlag", 1).put("goodsLineNbr", lineNbr));
        }
        BigDecimal delivery = delivery(amount);
        BigDecimal ticket = ticketMoney(params.optJSONArray("couponList"), member, store.getString("storeCode"), amount);
        BigDecimal discount = CartEndpoints.discount(lines).add(ticket);
        BigDecimal need = amount.add(delivery).subtract(discount).max(BigDecimal.ZERO);

        // 积分（100 积分抵 1 元）、ECP、百联卡、储值卡抵扣
        int points = params.optInt("points");
        BigDecimal ecp = new BigDecimal(params.optString("ecpPay", "0"));
        BigDecimal blcard = new BigDecimal(params.optString("blcardPay", "0"));
        BigDecimal card = new BigDecimal(params.optString("amtPay", "0"));
        BigDecimal deduction = new BigDecimal(points).divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN).add(ecp).add(blcard).add(card);
        if (deduction.signum() > 0) {
            if (!CashierEndpoints.cashier().getJSONObject("payCode").optString("payPwd").equals(params.optString("pwd"))) {
                throw new StandInServer.Fail("00100002", "支付密码错误");
            }
            if (points > member.optInt("point") || ecp.compareTo(new BigDecimal(member.optString("ecpBalance", "0"))) > 0
                    || blcard.compareTo(new BigDecimal(member.optString("balance", "0"))) > 0
                    || card.compareTo(new BigDecimal(member.optString("cardBalance", "0"))) > 0) {
                throw new StandInServer.Fail("00100002", "账户余额不足");
            }
            if (deduction.compareTo(need) > 0) {
                throw new StandInServer.Fail("00100002", "抵扣金额超过订单金额");
            }
        }
        JSONArray pays = new JSONArray();
        addPay(pays, "01", "积分", new BigDecimal(points).divide(new BigDecimal(100), 2, BigDecimal.ROUND_DOWN));
        addPay(pays, "29", "ECP", ecp);
        addPay(pays, "30", "百联卡", blcard);
        addPay(pays, "24", "储值卡", card);
        member.put("point", member.optInt("point") - points)
                .put("ecpBalance", new BigDecimal(member.optString("ecpBalance", "0")).subtract(ecp).doubleValue())
                .put("balance", new BigDecimal(member.optString("balance", "0")).subtract(blcard).doubleValue())
                .put("cardBalance", new BigDecimal(member.optString("cardBalance", "0")).subtract(card).doubleValue());
        BigDecimal toPay = need.subtract(deduction);

        JSONObject send = group.optJSONObject("sendInfo");
        JSONObject address = group.optJSONObject("addressInfo");
        boolean self = send != null && "1".equals(send.optString("sendTypeSid"));
        String now = now();
        JSONObject order = new JSONObject().put("orderNo", orderNo).put("parentOrderNo", parentNo)
                .put("memberId", member.getString("memberId")).put("orderTime", now).put("activeTime", "30")
                .put("storeCode", store.getString("storeCode")).put("storeName", store.getString("storeName"))
                .put("storeIndustrySid", store.getString("storeType")).put("industrySid", store.getString("storeType"))
                .put("comSid", store.getString("storeType")).put("storeAddress", store.getString("address"))
                .put("orderTypeCode", "25").put("payMet", "在线支付").put("payMetSid", 0).put("packageId", "01")
                .put("sendTypeSid", self ? "2" : "1").put("sendTimeFlag", send != null && "4".equals(send.optString("sendTime")) ? 4 : 3)
                .put("cancelFlag", 1).put("returnNum", 0).put("batchReturnFlag", 0).put("orderSubTypeCode", 0)
                .put("needMoney", money(need)).put("sendCost", money(delivery)).put("saleMoneySum", money(amount))
                .put("showSaleMoneySum", money(amount)).put("discountMoneySum", money(discount)).put("showDiscountMoneySum", money(discount))
                .put("customerStockoutProgram", params.optString("customerStockoutProgram"))
                .put("orderDetailList", detailList).put("orderPayList", pays).put("orderHistroryList", new JSONArray());
        if (send != null && "4".equals(send.optString("sendTime"))) {
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(send.getString("sendDate"));
            order.put("sendDate", String.valueOf(date.getTime())).put("sendStartTime", send.optString("startTime")).put("sendEndTime", send.optString("endTime"));
        }
        if (address != null) {
            order.put("receptName", address.optString("receiverName")).put("receptPhone", address.optString("receiverMphone"))
                    .put("receptAddressDetail", address.optString("provinceName") + address.optString("cityName")
                            + address.optString("districtName") + address.optString("address"));
        }
        if (self) {
            order.put("takeCode", String.valueOf(100000 + orders.length() * 7919 % 900000)).put("extrCode", order.getString("takeCode"))
                    .put("extrPlace", store.getString("address")).put("extrPlaceSid", store.getString("storeCode"));
        }
        history(order, "1001", "订单已提交，等待付款", now);
        if (toPay.signum() <= 0) {
            paid(order, now);
        }
        orders.put(order);
        // 已下单的商品离开购物车，库存减少
        for (int i = 0; i < detailList.length(); i++) {
            JSONObject line = detailList.getJSONObject(i);
            JSONObject goods = goods(line.getString("goodsId"));
            goods.put("stock", goods.getInt("stock") - line.getInt("saleSum"));
            for (int j = cart.length() - 1; j >= 0; j--) {
                if (cart.getJSONObject(j).getString("goodsLineNbr").equals(line.getString("goodsLineNbr"))) {
                    cart.remove(j);
                }
            }
        }
        JSONObject info = new JSONObject().put("payNo", parentNo).put("saleTime", now).put("activeTime", "30")
                .put("allNeedMoney", money(need)).put("deductionMoney", money(toPay)).put("memberId", member.getString("memberId"))
                .put("omsNotifyUrlByOrder", StandInServer.start() + "/oms/notify").put("orderTypeCode", "25")
                .put("orderNoList", new JSONArray().put(new JSONObject().put("orderNo", orderNo).put("packageId", "01")));
        return new JSONObject().put("resultCode", "200").put("resultInfo", info);
    }

    /**
     * 订单（按订单号）；收银台报过已支付的父订单，其待付款的订单转为已支付
     */
    static JSONObject order(String orderNo) throws Exception {
        for (JSONObject order : orders()) {
            if (order.getString("orderNo").equals(orderNo)) {
                return order;
            }
        }
        throw new StandInServer.Fail("00100002", "订单不存在");
    }

    static java.util.List<JSONObject> orders() throws Exception {
        JSONArray array = orderList();
        JSONObject paidOrders = CashierEndpoints.cashier().getJSONObject("paidOrders");
        java.util.List<JSONObject> orders = new java.util.ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject order = array.getJSONObject(i);
            if ("1001".equals(order.getString("orderStatus")) && paidOrders.has(order.getString("parentOrderNo"))) {
                order.getJSONArray("orderPayList").put(new JSONObject().put("payCode", "06").put("payName", "在线支付")
                        .put("payAmount", new BigDecimal(paidOrders.getJSONObject(order.getString("parentOrderNo")).getString("PayAmt"))
                                .divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toString()));
                paid(order, now());
            }
            orders.add(order);
        }
        return orders;
    }

    private static JSONArray orderList() throws Exception {
        JSONObject data = StandInServer.data();
        if (!data.has("orders")) {
            data.put("orders", new JSONArray());
        }
        return data.getJSONArray("orders");
    }

    private static void paid(JSONObject order, String time) throws Exception {
        history(order, "1003", "支付成功，等待商家接单", time);
    }

    private static void history(JSONObject order, String status, String text, String time) throws Exception {
        order.put("orderStatus", status);
        JSONArray history = order.getJSONArray("orderHistroryList");
        JSONArray list = new JSONArray().put(new JSONObject().put("orderNo", order.getString("orderNo")).put("orderStatus", status)
                .put("displyStatus", text).put("orderTime", time).put("operateTime", time));
        for (int i = 0; i < history.length(); i++) {
            list.put(history.get(i));
        }
        order.put("orderHistroryList", list);
    }

    static void addPay(JSONArray pays, String code, String name, BigDecimal amount) throws Exception {
        if (amount.signum() > 0) {
            pays.put(new JSONObject().put("payCode", code).put("payName", name).put("payAmount", money(amount)));
        }
    }

    /**
     * 用券的优惠：每张券须是会员的、本店或全场可用，且商品金额满门槛
     */
    private static BigDecimal ticketMoney(JSONArray couponList, JSONObject member, String store, BigDecimal amount) throws Exception {
        BigDecimal ticket = BigDecimal.ZERO;
        for (int i = 0; couponList != null && i < couponList.length(); i++) {
            JSONObject used = couponList.getJSONObject(i);
            boolean found = false;
            for (JSONObject coupon : usableCoupons(member, store, amount)) {
                if (coupon.getString("couponTemplateId").equals(used.optString("couponRuleId"))
                        && used.getJSONArray("couponCodes").optString(0).equals(code(coupon, member))) {
                    ticket = ticket.add(new BigDecimal(coupon.get("faceValue").toString()));
                    found = true;
                }
            }
            if (!found) {
                throw new StandInServer.Fail("00100002", "优惠券不可用");
            }
        }
        return ticket.min(amount);
    }

    static java.util.List<JSONObject> usableCoupons(JSONObject member, String store, BigDecimal amount) throws Exception {
        java.util.List<JSONObject> list = new java.util.ArrayList<>();
        JSONArray coupons = StandInServer.data().getJSONArray("coupons");
        for (int i = 0; i < coupons.length(); i++) {
            JSONObject coupon = coupons.getJSONObject(i);
            String couponStore = coupon.optString("storeCode");
            if (QuickHomeEndpoints.taken(coupon.getString("couponTemplateId"), member.getString("memberId"))
                    && (couponStore.isEmpty() || couponStore.equals(store))
                    && amount.compareTo(new BigDecimal(coupon.get("threshold").toString())) >= 0) {
                list.add(coupon);
            }
        }
        return list;
    }

    static String code(JSONObject coupon, JSONObject member) throws Exception {
        return coupon.getString("couponTemplateId") + member.getString("memberId");
    }

    /**
     * 配送费：商品金额满免运费门槛时免运费
     */
    private static BigDecimal delivery(BigDecimal amount) throws Exception {
        JSONObject rules = rules();
        return amount.compareTo(new BigDecimal(rules.getString("freeDeliveryAmount"))) >= 0 ? BigDecimal.ZERO
                : new BigDecimal(rules.getString("deliveryCharge"));
    }

    /**
     * 定时达时间表：从今天起若干天，每天按规则的时段
     */
    private static JSONArray slots() throws Exception {
        JSONObject rules = rules();
        JSONArray hours = rules.getJSONArray("deliverySlots");
        JSONArray cells = new JSONArray();
        Calendar day = Calendar.getInstance();
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (int d = 0; d < rules.getInt("deliveryDays"); d++) {
            for (int h = 0; h < hours.length(); h++) {
                String[] slot = hours.getString(h).split("-");
                cells.put(new JSONObject().put("id", d + "-" + h).put("sendDate", ymd.format(day.getTime()))
                        .put("startTime", slot[0]).put("endTime", slot[1]).put("fee", "0"));
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return cells;
    }

    private static JSONObject rules() throws Exception {
        return StandInServer.data().getJSONObject("orderRules");
    }

    /**
     * 请求的会员：参数 member_token 或 memberToken，或请求头的 token
     */
    static JSONObject member(StandInServer.Request request) throws Exception {
        return member(request.params.optString("member_token", request.params.optString("memberToken", request.memberToken)));
    }

    /**
     * token 对应的会员：种子会员或登录时注册的会员
     */
    static JSONObject member(String token) throws Exception {
        JSONObject seed = StandInServer.data().getJSONObject("member");
        if (seed.getString("memberToken").equals(token)) {
            return seed;
        }
        JSONArray members = StandInServer.data().optJSONArray("loginMembers");
        for (int i = 0; members != null && i < members.length(); i++) {
            if (members.getJSONObject(i).getString("memberToken").equals(token)) {
                return members.getJSONObject(i);
            }
        }
        throw new StandInServer.Fail("00100210", "登录失效");
    }

    /**
     * 条目是否属于该会员：按条目的 memberId，不带 memberId 的种子条目属于种子会员
     */
    static boolean owns(JSONObject member, JSONObject entry) throws Exception {
        String seed = StandInServer.data().getJSONObject("member").getString("memberId");
        return member.getString("memberId").equals(entry.optString("memberId", seed));
    }

    private static JSONObject goods(String goodsId) throws Exception {
        return find("goods", "goodsId", goodsId, "商品不存在");
    }

    private static JSONObject store(String storeCode) throws Exception {
        return find("stores", "storeCode", storeCode, "门店不存在");
    }

    private static JSONObject coupon(String templateId) throws Exception {
        return find("coupons", "couponTemplateId", templateId, "优惠券不存在");
    }

    private static JSONObject find(String key, String field, String value, String missing) throws Exception {
        JSONArray array = StandInServer.data().getJSONArray(key);
        for (int i = 0; i < array.length(); i++) {
            if (array.getJSONObject(i).getString(field).equals(value)) {
                return array.getJSONObject(i);
            }
        }
        throw new StandInServer.Fail("00100002", missing);
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
