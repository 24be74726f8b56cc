// Stand-in backend: scan and go (quickhome/scancodebuy). The stores near a position, one scan cart per
// store and member (keyed storeCode-memberId; lines by barcode, priced from the seed goods of that store,
// bags from "scanBags") kept in the shop data's "scanCarts"; the scan orders (order type 46) submitted from
// a cart join the shop data's "orders" (the order center: detail, cancel and the cashier's paid report come
// from there). Delivery (freight, time slots) follows the seed's "orderRules"; deductions come off the
// member's points and the balances the payment code part keeps ("cashier"."payCode"), after its pay
// password.
package standin;

import cn.com.ixrarex.bailianmobile.libs.network.interceptor.MD5Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ScanEndpoints implements StandInServer.Endpoints {

    /** 扫码购门店的范围（米） */
    private static final int NEARBY_METERS = 5000;

    @Override
    public void register() {
        // 附近的扫码购门店，由近到远，distance 为米
        StandInServer.qh("/h5-web/kdjapp/smg/findStore.html", request -> {
            double lat = Double.parseDouble(request.params.getString("latitude"));
            double lng = Double.parseDouble(request.params.getString("longitude"));
            List<JSONObject> found = new ArrayList<>();
            JSONArray stores = StandInServer.data().getJSONArray("stores");
            for (int i = 0; i < stores.length(); i++) {
                JSONObject st = stores.getJSONObject(i);
                long meters = Math.round(QuickHomeEndpoints.distanceKm(lat, lng, st.getDouble("lat"), st.getDouble("lng")) * 1000);
                if (meters <= NEARBY_METERS) {
                    found.add(new JSONObject().put("storeCode", st.getString("storeCode")).put("storeType", st.getString("storeType"))
                            .put("storeName", st.getString("storeName")).put("addr", st.optString("address"))
                            .put("lantitude", String.valueOf(st.getDouble("lat"))).put("longitude", String.valueOf(st.getDouble("lng")))
                            .put("distance", String.valueOf(meters)));
                }
            }
            found.sort((a, b) -> Long.compare(a.optLong("distance"), b.optLong("distance")));
            return new JSONArray(found);
        });
        StandInServer.qh("/h5-web/kdjapp/smg/query.html", request -> cart(key(request.params.getString("storeCode"), request)));
        // 扫码加购：同一条码数量累加
        StandInServer.qh("/h5-web/kdjapp/smg/add.html", request -> {
            String storeCode = request.params.getString("storeCode");
            String key = key(storeCode, request);
            JSONArray items = request.params.getJSONArray("cartItems");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                JSONObject goods = goods(storeCode, item.getString("barCode"));
                JSONObject line = line(key, goods.getString("goodsCode"));
                if (line == null) {
                    line = new JSONObject().put("barCode", goods.getString("goodsCode")).put("sid", goods.getString("goodsId")).put("quantity", 0);
                    lines(key).put(line);
                }
                setQuantity(goods, line, line.getInt("quantity") + item.getInt("quantity"));
            }
            return cart(key);
        });
        // 改数量（flag u）或删除（flag d）
        StandInServer.qh("/h5-web/kdjapp/smg/edit.html", request -> {
            String storeCode = request.params.getString("storeCode");
            String key = key(storeCode, request);
            checkToken(key, request.params.optString("tokenId"));
            JSONArray items = request.params.getJSONArray("cartItems");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                JSONObject line = line(key, item.getString("barCode"));
                if (line == null) {
                    throw new StandInServer.Fail("", "购物车中没有该商品");
                }
                if ("d".equals(item.optString("flag"))) {
                    remove(lines(key), line);
                } else {
                    setQuantity(goods(storeCode, line.getString("barCode")), line, Integer.parseInt(item.getString("quantity")));
                }
            }
            return cart(key);
        });
        StandInServer.qh("/h5-web/kdjapp/smg/clearCart.html", request -> {
            String key = key(request.params.getString("storeCode"), request);
            checkToken(key, request.params.optString("tokenId"));
            carts().getJSONObject(key).put("lines", new JSONArray());
            return null;
        });
        // 去结算：购物车的商品与选的购物袋，计出应付
        StandInServer.qh("/h5-web/kdjapp/smg/v2/submitCart.html", request -> {
            String key = keyOfToken(request.params.optString("tokenId"));
            JSONObject cart = carts().getJSONObject(key);
            if (cart.getJSONArray("lines").length() == 0) {
                throw new StandInServer.Fail("", "购物车中没有商品");
            }
            JSONArray bags = new JSONArray();
            JSONArray pkgList = request.params.optJSONArray("pkgList");
            for (int i = 0; pkgList != null && i < pkgList.length(); i++) {
                JSONObject pkg = pkgList.getJSONObject(i);
                int count = pkg.optInt("count");
                if (count > 0) {
                    bags.put(new JSONObject().put("pkgType", pkg.getString("pkgType")).put("count", count));
                }
            }
            cart.put("bags", bags);
            return settlement(key);
        });
        // 可用的券：会员领到的、本店或全场可用、购物车商品金额满门槛的券，每个券规则一组
        StandInServer.qh("/h5-web/kdjapp/smg/queryCouponApi.html", request -> {
            JSONObject member = QhOrderEndpoints.member(request.params.optString("memberToken"));
            String storeCode = request.params.getString("shopId");
            JSONArray groups = new JSONArray();
            for (JSONObject coupon : QhOrderEndpoints.usableCoupons(member, storeCode, goodsTotal(key(storeCode, request), new JSONArray()))) {
                JSONArray codes = new JSONArray().put(new JSONObject().put("couponCode", QhOrderEndpoints.code(coupon, member)).put("expireTime", coupon.getString("endTime")));
                groups.put(new JSONObject().put("groupId", coupon.getString("couponTemplateId")).put("groupName", coupon.getString("couponName"))
                        .put("couponInfo", new JSONArray().put(new JSONObject().put("couponTemplateId", coupon.getString("couponTemplateId"))
                                .put("couponName", coupon.getString("couponName")).put("offset_amount", coupon.get("faceValue").toString())
                                .put("couponList", codes))));
            }
            return groups;
        });
        // 用券后的应付
        StandInServer.qh("/h5-web/kdjapp/smg/v2/calcCoupon.html", request -> {
            String key = keyOfToken(request.params.optString("tokenId"));
            JSONObject settlement = settlement(key);
            BigDecimal ticket = ticket(request, key);
            return new JSONObject().put("tokenId", settlement.getString("tokenId")).put("storeCode", storeOf(key))
                    .put("totalCouponAmount", money(ticket)).put("activityTotal", "0.00")
                    .put("needPayAmount", money(new BigDecimal(settlement.getString("needPayAmount")).subtract(ticket)));
        });
        // 下单：结算单的商品与购物袋成为一个待付款的扫码购订单，购物车清空
        StandInServer.qh("/h5-web/kdjapp/smg/v2/submitOrder.html", request -> {
            String key = keyOfToken(request.params.optString("tokenId"));
            String storeCode = storeOf(key);
            if (lines(key).length() == 0) {
                throw new StandInServer.Fail("", "购物车中没有商品");
            }
            JSONObject cart = carts().getJSONObject(key);
            cart.put("bags", request.params.optJSONArray("pkgList") == null ? new JSONArray() : request.params.getJSONArray("pkgList"));
            JSONObject settlement = settlement(key);
            BigDecimal ticket = ticket(request, key);
            boolean delivery = "1".equals(request.params.optString("sendType"));
            BigDecimal sendCost = delivery ? new BigDecimal(freight(key).getString("orderDeliveryCharge")) : BigDecimal.ZERO;
            BigDecimal all = new BigDecimal(settlement.getString("needPayAmount")).subtract(ticket).add(sendCost);
            // 积分（金额，1 元抵 100 积分）、ECP、百联卡抵扣：校验支付密码与余额（分）后从会员账户扣除
            BigDecimal points = amount(request.params, "points");
            BigDecimal ecp = amount(request.params, "ecpAmount");
            BigDecimal blcard = amount(request.params, "blcardPay");
            BigDecimal deduction = points.add(ecp).add(blcard);
            JSONObject payCode = CashierEndpoints.cashier().getJSONObject("payCode");
            JSONObject member = QhOrderEndpoints.member(request.params.optString("memberToken"));
            BigDecimal hundred = new BigDecimal(100);
            if (deduction.signum() > 0) {
                if (!MD5Utils.md5(payCode.optString("payPwd")).equalsIgnoreCase(request.params.optString("payPwd"))) {
                    throw new StandInServer.Fail("", "支付密码错误");
                }
                if (points.multiply(hundred).compareTo(new BigDecimal(member.optInt("point"))) > 0
                        || ecp.multiply(hundred).compareTo(new BigDecimal(payCode.optString("ecpBalance", "0"))) > 0
                        || blcard.multiply(hundred).compareTo(new BigDecimal(payCode.optInt("walletBalance"))) > 0) {
                    throw new StandInServer.Fail("", "账户余额不足");
                }
                if (deduction.compareTo(all) > 0) {
                    throw new StandInServer.Fail("", "抵扣金额超过订单金额");
                }
            }
            member.put("point", member.optInt("point") - points.multiply(hundred).intValue())
                    .put("balance", new BigDecimal(member.optString("balance", "0")).subtract(blcard).doubleValue());
            payCode.put("ecpBalance", new BigDecimal(payCode.optString("ecpBalance", "0")).subtract(ecp.multiply(hundred)).toBigInteger().toString())
                    .put("walletBalance", payCode.optInt("walletBalance") - blcard.multiply(hundred).intValue());
            JSONArray pays = new JSONArray();
            QhOrderEndpoints.addPay(pays, "01", "积分", points);
            QhOrderEndpoints.addPay(pays, "29", "ECP", ecp);
            QhOrderEndpoints.addPay(pays, "30", "百联卡", blcard);
            QhOrderEndpoints.orders();
            JSONArray orders = StandInServer.data().getJSONArray("orders");
            String seq = String.format(Locale.CHINA, "%04d", orders.length() + 1);
            String orderNo = "SC" + seq;
            String parentNo = "SP" + seq;
            JSONArray details = new JSONArray();
            JSONArray items = settlement.getJSONArray("cartItems");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                details.put(new JSONObject().put("orderDetailNo", orderNo + "-" + (i + 1)).put("goodsCode", item.optString("goodsCode"))
                        .put("goodsName", item.getString("goodsName")).put("salePrice", item.getString("price"))
                        .put("saleSum", item.getString("quantity")).put("goodsAttrList", new JSONArray()));
                if (!"PKG".equals(item.getString("flagWeight"))) {
                    JSONObject goods = goods(storeCode, item.getString("barCode"));
                    goods.put("stock", goods.getInt("stock") - Integer.parseInt(item.getString("quantity")));
                }
            }
            JSONObject store = store(storeCode);
            String need = money(all.subtract(deduction));
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            orders.put(new JSONObject().put("orderNo", orderNo).put("parentOrderNo", parentNo).put("orderTime", now).put("activeTime", "30")
                    .put("memberId", member.getString("memberId"))
                    .put("orderTypeCode", "46").put("orderType", "46").put("orderStatus", "1001").put("orderStatusDesc", "待付款")
                    .put("storeCode", storeCode).put("storeName", store.getString("storeName")).put("storeAddress", store.optString("address"))
                    .put("industrySid", store.getString("storeType")).put("comSid", store.getString("storeType")).put("packageId", "01")
                    .put("sendTypeSid", delivery ? "1" : "2").put("payMet", "在线支付")
                    .put("cancelFlag", 1).put("needMoney", need).put("saleMoneySum", money(all)).put("sendCost", money(sendCost))
                    .put("showSaleMoneySum", settlement.getString("needPayAmount")).put("showDiscountMoneySum", money(ticket.add(deduction)))
                    .put("omsNotifyUrl", StandInServer.start() + "/oms/notify")
                    .put("orderDetailList", details).put("orderPayList", pays)
                    .put("orderHistroryList", new JSONArray().put(new JSONObject().put("orderNo", orderNo).put("orderStatus", "1001")
                            .put("displyStatus", "订单已提交，等待付款").put("orderTime", now).put("operateTime", now))));
            JSONObject address = request.params.optJSONObject("addressInfo");
            if (delivery && address != null) {
                orders.getJSONObject(orders.length() - 1).put("receptName", address.optString("receptName"))
                        .put("receptPhone", address.optString("receptPhone")).put("receptAddressDetail", address.optString("receptAddressDetail"))
                        .put("sendDate", request.params.optString("sendDate")).put("sendStartTime", request.params.optString("sendStartTime"))
                        .put("sendEndTime", request.params.optString("sendEndTime"))
                        .put("shipDateFlag", request.params.optString("sendDate").isEmpty() ? "3" : "4");
            }
            cart.put("lines", new JSONArray()).put("bags", new JSONArray());
            JSONObject info = new JSONObject().put("payNo", parentNo).put("saleTime", now).put("activeTime", "30").put("allNeedMoney", need)
                    .put("omsNotifyUrlByOrder", StandInServer.start() + "/oms/notify")
                    .put("orderNoList", new JSONArray().put(new JSONObject().put("orderNo", orderNo).put("packageId", "01")));
            return new JSONObject().put("resultCode", "200").put("resultInfo", info);
        });
        // 配送：重新结算（选的购物袋），运费，配送时间
        StandInServer.qh("/h5-web/kdjapp/smg/v2/reCalc.html", request -> {
            String key = keyOfToken(request.params.optString("tokenId"));
            JSONArray bags = new JSONArray();
            JSONArray pkgList = request.params.optJSONArray("pkgList");
            for (int i = 0; pkgList != null && i < pkgList.length(); i++) {
                if (pkgList.getJSONObject(i).optInt("count") > 0) {
                    bags.put(new JSONObject().put("pkgType", pkgList.getJSONObject(i).getString("pkgType")).put("count", pkgList.getJSONObject(i).optInt("count")));
                }
            }
            carts().getJSONObject(key).put("bags", bags);
            return settlement(key);
        });
        StandInServer.qh("/h5-web/kdjapp/smg/queryFreight.html", request -> {
            QhOrderEndpoints.member(request.params.optString("memberToken"));
            return freight(keyOfToken(request.params.optString("tokenId")));
        });
        // 定时达（路径照客户端所请求）：订单规则的天数与时段
        StandInServer.qh("/h5-web/l", request -> {
            store(request.params.optString("shopCode"));
            JSONObject rules = StandInServer.data().getJSONObject("orderRules");
            JSONArray hours = rules.getJSONArray("deliverySlots");
            JSONArray days = new JSONArray();
            Calendar day = Calendar.getInstance();
            for (int d = 0; d < rules.getInt("deliveryDays"); d++) {
                JSONArray times = new JSONArray();
                for (int h = 0; h < hours.length(); h++) {
                    String[] slot = hours.getString(h).split("-");
                    times.put(new JSONObject().put("startTime", slot[0]).put("endTime", slot[1]));
                }
                String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
                days.put(new JSONObject().put("date", date).put("desc", d == 0 ? "今天" : d == 1 ? "明天" : date).put("timeList", times));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            return new JSONObject().put("success", true).put("dsd", days.length() > 0).put("peiSongList", days);
        });
        // 扫码购可用的抵扣方式：会员有积分、ECP、百联卡余额的
        StandInServer.qh("/h5-web/kdjapp/pay/ways/get.html", request -> {
            JSONObject member = QhOrderEndpoints.member(request.params.optString("memberToken"));
            JSONObject payCode = CashierEndpoints.cashier().getJSONObject("payCode");
            return new JSONObject().put("orderType", request.params.optString("orderType")).put("pointShow", member.optInt("point") > 0)
                    .put("ecpShow", new BigDecimal(payCode.optString("ecpBalance", "0")).signum() > 0)
                    .put("ixraRexCardShow", payCode.optInt("walletBalance") > 0).put("balanceShow", false);
        });
        // 有抵扣就要支付密码
        StandInServer.qh("/h5-web/kdjapp/pay/isPayPwdValidate.html", request -> {
            QhOrderEndpoints.member(request.params.optString("memberToken"));
            BigDecimal deduction = amount(request.params, "pointPay").add(amount(request.params, "ecpPay")).add(amount(request.params, "blCardPay"));
            return new JSONObject().put("isNeedPwd", deduction.signum() > 0);
        });
        // 会员的扫码购订单列表（订单类型 46），按父订单一组，新的在前，分页；已支付的自提订单待门店核销；
        // 商品总额（含购物袋）与优惠总额（券与积分、ECP、百联卡的抵扣），加上运费减去优惠为实付
        StandInServer.mw("/app/order/getOutOrderParentListv2.htm", request -> {
            List<JSONObject> groups = new ArrayList<>();
            for (JSONObject order : QhOrderEndpoints.orders()) {
                if (!"46".equals(order.optString("orderTypeCode"))) {
                    continue;
                }
                if (request.params.has("orderNo") && !order.getString("orderNo").equals(request.params.getString("orderNo"))) {
                    continue;
                }
                if (!request.params.has("orderNo") && !QhOrderEndpoints.owns(QhOrderEndpoints.member(request), order)) {
                    continue;
                }
                if ("1003".equals(order.getString("orderStatus")) && "2".equals(order.getString("sendTypeSid"))) {
                    order.put("orderStatus", "1034").put("orderStatusDesc", "待校验");
                }
                order.put("orderStatusDesc", "1029".equals(order.getString("orderStatus")) ? "已取消" : order.optString("orderStatusDesc"));
                groups.add(0, new JSONObject().put("parentOrderNo", order.getString("parentOrderNo")).put("allNeedMoney", Double.parseDouble(order.getString("needMoney")))
                        .put("allGoodsPrice", Double.parseDouble(order.getString("showSaleMoneySum"))).put("activityDiscount", order.getString("showDiscountMoneySum"))
                        .put("orderList", new JSONArray().put(order)));
            }
            int size = Math.max(request.params.optInt("pageSize", 10), 1);
            int from = Math.min((Math.max(request.params.optInt("pageNumber", 1), 1) - 1) * size, groups.size());
            return new JSONObject().put("count", groups.size()).put("list", new JSONArray(groups.subList(from, Math.min(from + size, groups.size()))));
        });
        // 订单的物流：收货信息、配送时间（3 立即配送，4 选的日期与时段）与状态记录
        StandInServer.qh("/h5-web/kdjapp/smg/logistics.html", request -> {
            JSONObject order = QhOrderEndpoints.order(request.params.optString("orderNo"));
            JSONArray his = new JSONArray();
            JSONArray history = order.getJSONArray("orderHistroryList");
            for (int i = 0; i < history.length(); i++) {
                String[] time = history.getJSONObject(i).getString("operateTime").split(" ");
                his.put(new JSONObject().put("packageStatus", history.getJSONObject(i).getString("orderStatus"))
                        .put("packageDesc", history.getJSONObject(i).getString("displyStatus")).put("statusDate", time[0])
                        .put("statusTime", time.length > 1 ? time[1] : ""));
            }
            return new JSONObject().put("orderNo", order.getString("orderNo")).put("parentOrderNo", order.getString("parentOrderNo"))
                    .put("orderStatus", order.getString("orderStatus")).put("storeName", order.getString("storeName"))
                    .put("receptName", order.optString("receptName")).put("receptPhone", order.optString("receptPhone"))
                    .put("receptAddressDetail", order.optString("receptAddressDetail")).put("shipDateFlag", order.optString("shipDateFlag"))
                    .put("sendDate", order.optString("sendDate")).put("sendStartTime", order.optString("sendStartTime"))
                    .put("sendEndTime", order.optString("sendEndTime")).put("logisticsHisList", his);
        });
    }

    /** 选的券（couponList 的规则与券码）合起来的抵扣，不超过商品金额；有一张不可用就失败 */
    private static BigDecimal ticket(StandInServer.Request request, String key) throws Exception {
        JSONArray used = request.params.optJSONArray("couponList");
        if (used == null || used.length() == 0) {
            return BigDecimal.ZERO;
        }
        JSONObject member = QhOrderEndpoints.member(request.params.optString("memberToken"));
        BigDecimal amount = goodsTotal(key, new JSONArray());
        BigDecimal ticket = BigDecimal.ZERO;
        for (int i = 0; i < used.length(); i++) {
            boolean found = false;
            for (JSONObject coupon : QhOrderEndpoints.usableCoupons(member, storeOf(key), amount)) {
                if (coupon.getString("couponTemplateId").equals(used.getJSONObject(i).optString("couponRuleId"))
                        && QhOrderEndpoints.code(coupon, member).equals(used.getJSONObject(i).getJSONArray("couponCodes").optString(0))) {
                    ticket = ticket.add(new BigDecimal(coupon.get("faceValue").toString()));
                    found = true;
                }
            }
            if (!found) {
                throw new StandInServer.Fail("", "优惠券不可用");
            }
        }
        return ticket.min(amount);
    }

    /** 运费：结算单商品金额满免运费门槛时免运费（订单规则）；重量为商品重量之和（kg） */
    private static JSONObject freight(String key) throws Exception {
        JSONObject rules = StandInServer.data().getJSONObject("orderRules");
        BigDecimal amount = goodsTotal(key, new JSONArray());
        BigDecimal weight = BigDecimal.ZERO;
        JSONArray lines = lines(key);
        for (int i = 0; i < lines.length(); i++) {
            JSONObject goods = goods(storeOf(key), lines.getJSONObject(i).getString("barCode"));
            weight = weight.add(new BigDecimal(goods.optString("weight", "0")).multiply(new BigDecimal(lines.getJSONObject(i).getInt("quantity"))));
        }
        String free = rules.getString("freeDeliveryAmount");
        String charge = amount.compareTo(new BigDecimal(free)) >= 0 ? "0.00" : rules.getString("deliveryCharge");
        return new JSONObject().put("orderType", "46").put("orderDeliveryCharge", charge).put("freeFreightMoney", free)
                .put("totalWeight", weight.toPlainString()).put("ruleDesSimple", "满" + free + "元免运费")
                .put("ruleDes", "商品满" + free + "元免配送费，不满收" + rules.getString("deliveryCharge") + "元");
    }

    /** 请求里的金额，没有为 0 */
    private static BigDecimal amount(JSONObject params, String key) {
        String value = params.optString(key);
        return value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }

    private static JSONObject store(String storeCode) throws Exception {
        JSONArray stores = StandInServer.data().getJSONArray("stores");
        for (int i = 0; i < stores.length(); i++) {
            if (stores.getJSONObject(i).getString("storeCode").equals(storeCode)) {
                return stores.getJSONObject(i);
            }
        }
        throw new StandInServer.Fail("", "门店不存在");
    }

    static JSONObject carts() throws Exception {
        JSONObject data = StandInServer.data();
        if (!data.has("scanCarts")) {
            data.put("scanCarts", new JSONObject());
        }
        return data.getJSONObject("scanCarts");
    }

    /**
     * 请求的会员（参数 memberToken）在门店的扫码购物车的键：门店编码-会员号
     */
    private static String key(String storeCode, StandInServer.Request request) throws Exception {
        return storeCode + "-" + QhOrderEndpoints.member(request.params.optString("memberToken")).getString("memberId");
    }

    /** 键里的门店编码 */
    private static String storeOf(String key) {
        return key.split("-")[0];
    }

    static JSONArray lines(String key) throws Exception {
        JSONObject carts = carts();
        if (!carts.has(key)) {
            carts.put(key, new JSONObject().put("tokenId", "SC" + key + "-" + System.nanoTime()).put("lines", new JSONArray()));
        }
        return carts.getJSONObject(key).getJSONArray("lines");
    }

    private static JSONObject line(String key, String barCode) throws Exception {
        JSONArray lines = lines(key);
        for (int i = 0; i < lines.length(); i++) {
            if (lines.getJSONObject(i).getString("barCode").equals(barCode)) {
                return lines.getJSONObject(i);
            }
        }
        return null;
    }

    private static void remove(JSONArray array, JSONObject item) {
        for (int i = array.length() - 1; i >= 0; i--) {
            if (array.opt(i) == item) {
                array.remove(i);
            }
        }
    }

    private static void setQuantity(JSONObject goods, JSONObject line, int quantity) throws Exception {
        if (quantity < 1) {
            throw new StandInServer.Fail("", "商品数量至少为1件");
        }
        if (quantity > goods.getInt("stock")) {
            throw new StandInServer.Fail("", "库存不足");
        }
        line.put("quantity", quantity);
    }

    /** 条码对应的本店商品 */
    static JSONObject goods(String storeCode, String barCode) throws Exception {
        JSONArray goods = StandInServer.data().getJSONArray("goods");
        for (int i = 0; i < goods.length(); i++) {
            JSONObject g = goods.getJSONObject(i);
            if (g.getString("goodsCode").equals(barCode)) {
                if (!g.getString("storeCode").equals(storeCode)) {
                    throw new StandInServer.Fail("", "该商品不是本店商品");
                }
                return g;
            }
        }
        throw new StandInServer.Fail("", "未找到该商品");
    }

    private static void checkToken(String key, String tokenId) throws Exception {
        lines(key);
        if (!carts().getJSONObject(key).getString("tokenId").equals(tokenId)) {
            throw new StandInServer.Fail("", "购物车已失效，请重新扫码");
        }
    }

    static String keyOfToken(String tokenId) throws Exception {
        JSONObject carts = carts();
        for (Iterator<String> it = carts.keys(); it.hasNext(); ) {
            String key = it.next();
            if (carts.getJSONObject(key).getString("tokenId").equals(tokenId)) {
                return key;
            }
        }
        throw new StandInServer.Fail("", "购物车已失效，请重新扫码");
    }

    private static JSONObject bag(String pkgType) throws Exception {
        JSONArray bags = StandInServer.data().getJSONArray("scanBags");
        for (int i = 0; i < bags.length(); i++) {
            if (bags.getJSONObject(i).getString("pkgType").equals(pkgType)) {
                return bags.getJSONObject(i);
            }
        }
        throw new StandInServer.Fail("", "没有这种购物袋");
    }

    /** 一行商品（ScCartBean.CartItemsBean 的形状） */
    private static JSONObject item(String storeCode, JSONObject line) throws Exception {
        JSONObject goods = goods(storeCode, line.getString("barCode"));
        String amount = money(new BigDecimal(goods.getString("salePrice")).multiply(new BigDecimal(line.getInt("quantity"))));
        return new JSONObject().put("barCode", line.getString("barCode")).put("goodsCode", goods.getString("goodsCode"))
                .put("sid", line.getString("sid")).put("goodsName", goods.getString("goodsName")).put("storeCode", storeCode)
                .put("quantity", String.valueOf(line.getInt("quantity"))).put("price", money(new BigDecimal(goods.getString("salePrice"))))
                .put("amount", amount).put("amountDue", amount).put("flagWeight", "N").put("weight", "0").put("isChecked", "1")
                .put("supportEcp", true).put("deliverDel", "0");
    }

    private static BigDecimal goodsTotal(String key, JSONArray items) throws Exception {
        BigDecimal total = BigDecimal.ZERO;
        JSONArray lines = lines(key);
        for (int i = 0; i < lines.length(); i++) {
            JSONObject item = item(storeOf(key), lines.getJSONObject(i));
            items.put(item);
            total = total.add(new BigDecimal(item.getString("amountDue")));
        }
        return total;
    }

    /** 购物车（ScCartBean 的形状）：商品一组，购物袋在 cartItems */
    static JSONObject cart(String key) throws Exception {
        JSONArray items = new JSONArray();
        BigDecimal total = goodsTotal(key, items);
        JSONArray bags = new JSONArray();
        JSONArray seedBags = StandInServer.data().getJSONArray("scanBags");
        for (int i = 0; i < seedBags.length(); i++) {
            JSONObject bag = seedBags.getJSONObject(i);
            bags.put(new JSONObject().put("pkgType", bag.getString("pkgType")).put("goodsName", bag.getString("goodsName"))
                    .put("price", bag.getString("price")).put("quantity", "0").put("flagWeight", "PKG"));
        }
        JSONArray groups = new JSONArray();
        if (items.length() > 0) {
            groups.put(new JSONObject().put("type", "0").put("cartItems", items));
        }
        return new JSONObject().put("tokenId", carts().getJSONObject(key).getString("tokenId")).put("storeCode", storeOf(key))
                .put("goodsTotalMoney", money(total)).put("needPayAmount", money(total)).put("activityTotal", "0.00")
                .put("goodsTotalCount", String.valueOf(items.length())).put("ecpAccountFlag", false)
                .put("groupLst", groups).put("cartItems", bags);
    }

    /** 结算单（ScsubmitCartBean 的形状）：商品与选的购物袋（flagWeight PKG） */
    static JSONObject settlement(String key) throws Exception {
        JSONArray items = new JSONArray();
        BigDecimal total = goodsTotal(key, items);
        JSONArray bags = carts().getJSONObject(key).optJSONArray("bags");
        for (int i = 0; bags != null && i < bags.length(); i++) {
            JSONObject bag = bag(bags.getJSONObject(i).getString("pkgType"));
            int count = bags.getJSONObject(i).getInt("count");
            BigDecimal amount = new BigDecimal(bag.getString("price")).multiply(new BigDecimal(count));
            items.put(new JSONObject().put("pkgType", bag.getString("pkgType")).put("goodsName", bag.getString("goodsName"))
                    .put("price", bag.getString("price")).put("quantity", String.valueOf(count)).put("amount", money(amount))
                    .put("amountDue", money(amount)).put("flagWeight", "PKG").put("weight", "0"));
            total = total.add(amount);
        }
        return new JSONObject().put("tokenId", carts().getJSONObject(key).getString("tokenId"))
                .put("goodsTotalMoney", money(total)).put("needPayAmount", money(total)).put("activityTotal", "0.00")
                .put("isDistributeSupport", "1").put("cartItems", items);
    }

    static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
