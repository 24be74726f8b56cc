// Stand-in backend: the cart (com.bl.cart). It keeps the lines the app adds, changes, selects and
// deletes in the shop data ("cartLines"), one cart per store and member (each line tagged with the member who added
// it; lines with none are the seed member's), and prices them from the seed goods. The group buy cart (type 9) is
// kept apart and shared, each line tagged with the member who chose it (see SpellGroupEndpoints).
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;

class CartEndpoints implements StandInServer.Endpoints {

    @Override
    public void register() {
        // 加入购物车：同一商品数量累加，否则新增一行
        StandInServer.mw("/portal/ykShopCart/addCart.htm", request -> {
            add(request.params, QhOrderEndpoints.member(request));
            return new JSONObject().put("resultCode", "200");
        });
        // 推荐商品加入购物车（一次一件）
        StandInServer.mw("/app/search/addCartV3v2.htm", request -> {
            add(request.params, QhOrderEndpoints.member(request));
            return new JSONObject().put("resultCode", "200").put("statusCode", 200).put("resultMsg", "加入购物车成功");
        });
        StandInServer.mw("/portal/ykShopCart/queryMiniCartNum.htm", request -> {
            int total = 0;
            for (JSONObject line : lines(request.params.optString("kdjShopId"), request.params, QhOrderEndpoints.member(request))) {
                total += line.getInt("goodsNumber");
            }
            return new JSONObject().put("totalGoodsNumber", String.valueOf(total));
        });
        StandInServer.mw("/portal/ykShopCart/queryCart.htm", request -> cart(request.params, QhOrderEndpoints.member(request)));
        // 修改数量
        StandInServer.mw("/portal/ykShopCart/modifyCart.htm", request -> {
            JSONObject member = QhOrderEndpoints.member(request);
            JSONArray goodsList = request.params.getJSONArray("goodsList");
            for (int i = 0; i < goodsList.length(); i++) {
                JSONObject goods = goodsList.getJSONObject(i);
                JSONObject line = line(goods, member);
                int number = goods.getInt("goodsNumber");
                if (number < 1) {
                    throw new StandInServer.Fail("00100002", "商品数量至少为1件");
                }
                if (number > seed(line.getString("goodsId")).getInt("stock")) {
                    throw new StandInServer.Fail("00100002", "库存不足");
                }
                line.put("goodsNumber", number).put("checked", true);
            }
            return cart(request.params, member);
        });
        StandInServer.mw("/portal/ykShopCart/deleteCart.htm", request -> {
            JSONObject member = QhOrderEndpoints.member(request);
            JSONArray goodsList = request.params.getJSONArray("goodsList");
            for (int i = 0; i < goodsList.length(); i++) {
                JSONObject line = line(goodsList.getJSONObject(i), member);
                JSONArray all = all();
                for (int j = all.length() - 1; j >= 0; j--) {
                    if (all.getJSONObject(j) == line) {
                        all.remove(j);
                    }
                }
            }
            return new JSONObject().put("resultCode", "200");
        });
        // 选中 / 取消选中，再按选中的商品计价
        StandInServer.mw("/portal/ykShopCart/calcCart.htm", request -> {
            JSONObject member = QhOrderEndpoints.member(request);
            JSONArray goodsList = request.params.getJSONArray("goodsList");
            for (int i = 0; i < goodsList.length(); i++) {
                JSONObject goods = goodsList.getJSONObject(i);
                line(goods, member).put("checked", goods.optBoolean("checked"));
            }
            return cart(request.params, member);
        });
        // 去结算前校验库存：超出库存的商品另列
        StandInServer.mw("/portal/ykShopCart/submitCart.htm", request -> {
            JSONObject member = QhOrderEndpoints.member(request);
            JSONArray goodsList = request.params.getJSONArray("goodsList");
            JSONArray effective = new JSONArray();
            JSONArray noStock = new JSONArray();
            BigDecimal amount = BigDecimal.ZERO;
            for (int i = 0; i < goodsList.length(); i++) {
                JSONObject line = line(goodsList.getJSONObject(i), member);
                JSONObject goods = goods(line, member);
                if (line.getInt("goodsNumber") > seed(line.getString("goodsId")).getInt("stock")) {
                    noStock.put(goods);
                } else {
                    effective.put(goods);
                    amount = amount.add(new BigDecimal(goods.getString("salePrice")).multiply(new BigDecimal(line.getInt("goodsNumber"))));
                }
            }
            String total = amount.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            JSONObject resultInfo = new JSONObject().put("orderAmount", total).put("orderPay", total)
                    .put("effectiveGoodsList", effective).put("noStockGoodsList", noStock);
            // 确认订单的计价：配送费、券、配送时间
            QhOrderEndpoints.price(request.params, resultInfo, request.memberToken);
            return new JSONObject().put("resultCode", "200").put("resultInfo", resultInfo);
        });
        // 购物车可领的优惠券：本店和全场券
        StandInServer.mw("/portal/ykShopCart/queryCartCouponsList.htm", request -> {
            JSONArray coupons = StandInServer.data().getJSONArray("coupons");
            String member = QuickHomeEndpoints.member(request.memberToken, request.params.optString("memberToken"));
            JSONArray list = new JSONArray();
            for (int i = 0; i < coupons.length(); i++) {
                JSONObject coupon = coupons.getJSONObject(i);
                String store = coupon.optString("storeCode");
                if (store.isEmpty() || store.equals(request.params.optString("kdjShopId"))) {
                    list.put(new JSONObject().put("couponTemplateId", coupon.getString("couponTemplateId"))
                            .put("couponName", coupon.getString("couponName"))
                            .put("offsetAmount", coupon.get("faceValue").toString())
                            .put("meetAmount", coupon.get("threshold").toString())
                            .put("enableTimeFrom", coupon.getString("startTime"))
                            .put("enableTimeTo", coupon.getString("endTime"))
                            .put("buttonFlag", member != null && QuickHomeEndpoints.taken(coupon.getString("couponTemplateId"), member) ? "3" : "1"));
                }
            }
            return new JSONArray().put(new JSONObject().put("cartCouponInfoList", list));
        });
        // 猜你喜欢：购物车商品所在门店里、购物车里没有的商品
        StandInServer.mw("/app/bigData/recv2.htm", request -> {
            String items = "," + request.params.optString("items") + ",";
            String store = seed(items.split(",")[1]).getString("storeCode");
            JSONArray goods = StandInServer.data().getJSONArray("goods");
            JSONArray list = new JSONArray();
            for (int i = 0; i < goods.length() && list.length() < request.params.optInt("pSize", 16); i++) {
                JSONObject g = goods.getJSONObject(i);
                if (store.equals(g.getString("storeCode")) && !items.contains("," + g.getString("goodsId") + ",")) {
                    list.put(new JSONObject().put("sid", g.getString("goodsId")).put("url", g.getString("picUrl"))
                            .put("sale_price", g.get("salePrice").toString()).put("goods_sales_name", g.getString("goodsName")));
                }
            }
            return new JSONObject().put("goodsList", list);
        });
    }

    private static JSONArray all() throws Exception {
        JSONObject data = StandInServer.data();
        if (!data.has("cartLines")) {
            data.put("cartLines", new JSONArray());
        }
        return data.getJSONArray("cartLines");
    }

    private static boolean spell(JSONObject params) {
        return "9".equals(params.optString("shoppingCartType"));
    }

    /**
     * 会员的购物车行：拼单行（类型 9）大家共用
     */
    static boolean mine(JSONObject line, JSONObject member) throws Exception {
        return spell(line) || QhOrderEndpoints.owns(member, line);
    }

    /**
     * 会员在一个门店的购物车行：拼单购物车（类型 9）或普通购物车
     */
    private static java.util.List<JSONObject> lines(String storeCode, JSONObject params, JSONObject member) throws Exception {
        java.util.List<JSONObject> lines = new java.util.ArrayList<>();
        JSONArray all = all();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("storeCode").equals(storeCode) && spell(all.getJSONObject(i)) == spell(params)
                    && mine(all.getJSONObject(i), member)) {
                lines.add(all.getJSONObject(i));
            }
        }
        return lines;
    }

    private static JSONObject seed(String goodsId) throws Exception {
        JSONArray goods = StandInServer.data().getJSONArray("goods");
        for (int i = 0; i < goods.length(); i++) {
            if (goods.getJSONObject(i).getString("goodsId").equals(goodsId)) {
                return goods.getJSONObject(i);
            }
        }
        throw new StandInServer.Fail("00100002", "商品不存在");
    }

    private static JSONObject line(JSONObject goods, JSONObject member) throws Exception {
        JSONArray all = all();
        for (int i = 0; i < all.length(); i++) {
            JSONObject line = all.getJSONObject(i);
            if (line.getString("goodsLineNbr").equals(goods.optString("goodsLineNbr")) && mine(line, member)) {
                return line;
            }
        }
        throw new StandInServer.Fail("00100002", "购物车中没有该商品");
    }

    private static void add(JSONObject params, JSONObject member) throws Exception {
        JSONArray goodsList = params.getJSONArray("goodsList");
        for (int i = 0; i < goodsList.length(); i++) {
            JSONObject goods = goodsList.getJSONObject(i);
            JSONObject seed = seed(goods.getString("goodsId"));
            int number = goods.optInt("goodsNumber", 1);
            JSONObject line = null;
            for (JSONObject l : lines(seed.getString("storeCode"), params, member)) {
                if (l.getString("goodsId").equals(seed.getString("goodsId"))
                        && (!spell(params) || l.optString("memberId").equals(goods.optString("memberId")))) {
                    line = l;
                }
            }
            int total = number + (line == null ? 0 : line.getInt("goodsNumber"));
            if (total > seed.getInt("stock")) {
                throw new StandInServer.Fail("00100002", "库存不足");
            }
            if (line == null) {
                int lineNbr = StandInServer.data().optInt("cartLineNbr") + 1;
                StandInServer.data().put("cartLineNbr", lineNbr);
                line = new JSONObject().put("goodsId", seed.getString("goodsId")).put("storeCode", seed.getString("storeCode"))
                        .put("goodsLineNbr", String.valueOf(lineNbr)).put("memberId", member.getString("memberId"));
                if (spell(params)) {
                    line.put("shoppingCartType", "9").put("parentMemberId", params.optString("parentMemberId"))
                            .put("memberId", goods.optString("memberId")).put("memberName", goods.optString("memberName"))
                            .put("memberPicUrl", goods.optString("memberPicUrl"));
                }
                all().put(line);
            }
            line.put("goodsNumber", total).put("checked", true);
        }
    }

    /**
     * 一行购物车商品，字段按 com.bl.cart.entity.Goods
     */
    private static JSONObject goods(JSONObject line, JSONObject member) throws Exception {
        JSONObject seed = seed(line.getString("goodsId"));
        return new JSONObject().put("goodsId", seed.getString("goodsId")).put("goodsName", seed.getString("goodsName"))
                .put("goodsPicUrl", seed.getString("picUrl")).put("goodsLineNbr", line.getString("goodsLineNbr"))
                .put("goodsNumber", String.valueOf(line.getInt("goodsNumber")))
                .put("salePrice", seed.get("salePrice").toString()).put("showSalePrice", seed.get("salePrice").toString())
                .put("originalPrice", seed.get("marketPrice").toString())
                .put("stor", String.valueOf(seed.getInt("stock"))).put("proSellBit", "4").put("goodsType", "1").put("type", "1")
                .put("kdjShopId", seed.getString("storeCode")).put("checked", line.getBoolean("checked"))
                .put("limitBuyPersonSum", String.valueOf(seed.optInt("limitBuyPersonSum"))).put("popDetails", pops(line, member));
    }

    /** 计价的行：选中且有货 */
    private static boolean counted(JSONObject line) throws Exception {
        return line.getBoolean("checked") && seed(line.getString("goodsId")).getInt("stock") > 0;
    }

    /**
     * 商品参加的满减活动（popType 4）；会员本店购物车里计价的活动商品金额达到门槛时 isMatch
     */
    private static JSONArray pops(JSONObject line, JSONObject member) throws Exception {
        JSONArray pops = new JSONArray();
        java.util.List<JSONObject> counted = new java.util.ArrayList<>();
        for (JSONObject l : lines(line.getString("storeCode"), line, member)) {
            if (counted(l)) {
                counted.add(l);
            }
        }
        JSONArray promotions = StandInServer.data().getJSONArray("promotions");
        for (int i = 0; i < promotions.length(); i++) {
            JSONObject promotion = promotions.getJSONObject(i);
            if (!promotion.getJSONArray("goods").toString().contains("\"" + line.getString("goodsId") + "\"")) {
                continue;
            }
            pops.put(new JSONObject().put("popType", "4").put("popRuleId", promotion.getString("ruleId"))
                    .put("activityId", promotion.getString("activityId")).put("popDesc", promotion.getString("ruleName"))
                    .put("moneyCondition", promotion.getDouble("threshold")).put("isMatch", matched(promotion, counted)));
        }
        return pops;
    }

    /** 满减促销的活动商品在这些行（goodsId、goodsNumber）里的金额是否达到门槛 */
    private static boolean matched(JSONObject promotion, java.util.List<JSONObject> lines) throws Exception {
        String goods = promotion.getJSONArray("goods").toString();
        BigDecimal amount = BigDecimal.ZERO;
        for (JSONObject l : lines) {
            if (goods.contains("\"" + l.getString("goodsId") + "\"")) {
                amount = amount.add(new BigDecimal(seed(l.getString("goodsId")).get("salePrice").toString()).multiply(new BigDecimal(l.getInt("goodsNumber"))));
            }
        }
        return amount.compareTo(new BigDecimal(promotion.get("threshold").toString())) >= 0;
    }

    /** 满减优惠：这些行达到门槛的每个满减促销减它的额度 */
    static BigDecimal discount(java.util.List<JSONObject> lines) throws Exception {
        BigDecimal discount = BigDecimal.ZERO;
        JSONArray promotions = StandInServer.data().getJSONArray("promotions");
        for (int i = 0; i < promotions.length(); i++) {
            if (matched(promotions.getJSONObject(i), lines)) {
                discount = discount.add(new BigDecimal(promotions.getJSONObject(i).get("discount").toString()));
            }
        }
        return discount;
    }

    /**
     * 会员在一个门店的购物车（BLShoppingCartList）：一个商户、一个无活动商品组，合计按选中的有货商品减满减优惠
     */
    private static JSONObject cart(JSONObject params, JSONObject member) throws Exception {
        String storeCode = params.optString("kdjShopId");
        JSONArray goodsList = new JSONArray();
        BigDecimal checkedAmount = BigDecimal.ZERO;
        int number = 0;
        int checkedNumber = 0;
        int checkedKinds = 0;
        java.util.List<JSONObject> lines = lines(storeCode, params, member);
        java.util.List<JSONObject> counted = new java.util.ArrayList<>();
        for (JSONObject line : lines) {
            JSONObject goods = goods(line, member);
            goods.put("kdjmerchantID", params.optString("kdjmerchantID")).put("storeIndustrySid", params.optString("storeIndustrySid"));
            goodsList.put(goods);
            number += line.getInt("goodsNumber");
            if (counted(line)) {
                counted.add(line);
                checkedKinds++;
                checkedNumber += line.getInt("goodsNumber");
                checkedAmount = checkedAmount.add(new BigDecimal(goods.getString("salePrice")).multiply(new BigDecimal(line.getInt("goodsNumber"))));
            }
        }
        BigDecimal discount = discount(counted);
        String amount = checkedAmount.subtract(discount).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        JSONObject resultInfo = new JSONObject().put("showOrderAmount", amount).put("showOrderDiscount", discount.setScale(2, BigDecimal.ROUND_HALF_UP).toString())
                .put("orderPay", amount).put("totalGoodsNumber", String.valueOf(number))
                .put("totalGoodsAmount", String.valueOf(goodsList.length()))
                .put("totalcheckedGoodsNumber", String.valueOf(checkedNumber))
                .put("totalcheckedGoodsAmount", String.valueOf(checkedKinds)).put("goodsGroupDtoList", new JSONArray());
        if (goodsList.length() > 0 && spell(params)) {
            resultInfo.put("goodsGroupDtoList", SpellGroupEndpoints.members(lines, goodsList));
        } else if (goodsList.length() > 0) {
            JSONObject group = new JSONObject().put("basketMark", "0").put("activityMark", "0").put("groupType", "1")
                    .put("goodsList", goodsList);
            resultInfo.put("goodsGroupDtoList", new JSONArray().put(new JSONObject()
                    .put("merchantId", params.optString("kdjmerchantID")).put("merchantName", storeCode)
                    .put("groupType", "1").put("orderAmount", amount).put("orderPay", amount)
                    .put("totalcheckedGoodsAmount", checkedKinds).put("goodsGroupList", new JSONArray().put(group))));
        }
        return new JSONObject().put("resultInfo", resultInfo);
    }
}
