// Stand-in backend: scan and go (quickhome/scancodebuy). The stores near a position, one scan cart per
// store (lines by barcode, priced from the seed goods of that store, bags from "scanBags") kept in the
// shop data's "scanCarts".
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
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
        StandInServer.qh("/h5-web/kdjapp/smg/query.html", request -> cart(request.params.getString("storeCode")));
        // 扫码加购：同一条码数量累加
        StandInServer.qh("/h5-web/kdjapp/smg/add.html", request -> {
            String storeCode = request.params.getString("storeCode");
            JSONArray items = request.params.getJSONArray("cartItems");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                JSONObject goods = goods(storeCode, item.getString("barCode"));
                JSONObject line = line(storeCode, goods.getString("goodsCode"));
                if (line == null) {
                    line = new JSONObject().put("barCode", goods.getString("goodsCode")).put("sid", goods.getString("goodsId")).put("quantity", 0);
                    lines(storeCode).put(line);
                }
                setQuantity(goods, line, line.getInt("quantity") + item.getInt("quantity"));
            }
            return cart(storeCode);
        });
        // 改数量（flag u）或删除（flag d）
        StandInServer.qh("/h5-web/kdjapp/smg/edit.html", request -> {
            String storeCode = request.params.getString("storeCode");
            checkToken(storeCode, request.params.optString("tokenId"));
            JSONArray items = request.params.getJSONArray("cartItems");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                JSONObject line = line(storeCode, item.getString("barCode"));
                if (line == null) {
                    throw new StandInServer.Fail("", "购物车中没有该商品");
                }
                if ("d".equals(item.optString("flag"))) {
                    remove(lines(storeCode), line);
                } else {
                    setQuantity(goods(storeCode, line.getString("barCode")), line, Integer.parseInt(item.getString("quantity")));
                }
            }
            return cart(storeCode);
        });
        StandInServer.qh("/h5-web/kdjapp/smg/clearCart.html", request -> {
            String storeCode = request.params.getString("storeCode");
            checkToken(storeCode, request.params.optString("tokenId"));
            carts().getJSONObject(storeCode).put("lines", new JSONArray());
            return null;
        });
        // 去结算：购物车的商品与选的购物袋，计出应付
        StandInServer.qh("/h5-web/kdjapp/smg/v2/submitCart.html", request -> {
            String storeCode = storeOfToken(request.params.optString("tokenId"));
            JSONObject cart = carts().getJSONObject(storeCode);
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
            return settlement(storeCode);
        });
    }

    static JSONObject carts() throws Exception {
        JSONObject data = StandInServer.data();
        if (!data.has("scanCarts")) {
            data.put("scanCarts", new JSONObject());
        }
        return data.getJSONObject("scanCarts");
    }

    static JSONArray lines(String storeCode) throws Exception {
        JSONObject carts = carts();
        if (!carts.has(storeCode)) {
            carts.put(storeCode, new JSONObject().put("tokenId", "SC" + storeCode + "-" + System.nanoTime()).put("lines", new JSONArray()));
        }
        return carts.getJSONObject(storeCode).getJSONArray("lines");
    }

    private static JSONObject line(String storeCode, String barCode) throws Exception {
        JSONArray lines = lines(storeCode);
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

    private static void checkToken(String storeCode, String tokenId) throws Exception {
        lines(storeCode);
        if (!carts().getJSONObject(storeCode).getString("tokenId").equals(tokenId)) {
            throw new StandInServer.Fail("", "购物车已失效，请重新扫码");
        }
    }

    static String storeOfToken(String tokenId) throws Exception {
        JSONObject carts = carts();
        for (Iterator<String> it = carts.keys(); it.hasNext(); ) {
            String storeCode = it.next();
            if (carts.getJSONObject(storeCode).getString("tokenId").equals(tokenId)) {
                return storeCode;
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
                .put("amount", amount).put("amountDue", amount).put("flagWeight", "N").put("isChecked", "1")
                .put("supportEcp", true).put("deliverDel", "0");
    }

    private static BigDecimal goodsTotal(String storeCode, JSONArray items) throws Exception {
        BigDecimal total = BigDecimal.ZERO;
        JSONArray lines = lines(storeCode);
        for (int i = 0; i < lines.length(); i++) {
            JSONObject item = item(storeCode, lines.getJSONObject(i));
            items.put(item);
            total = total.add(new BigDecimal(item.getString("amountDue")));
        }
        return total;
    }

    /** 购物车（ScCartBean 的形状）：商品一组，购物袋在 cartItems */
    static JSONObject cart(String storeCode) throws Exception {
        JSONArray items = new JSONArray();
        BigDecimal total = goodsTotal(storeCode, items);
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
        return new JSONObject().put("tokenId", carts().getJSONObject(storeCode).getString("tokenId")).put("storeCode", storeCode)
                .put("goodsTotalMoney", money(total)).put("needPayAmount", money(total)).put("activityTotal", "0.00")
                .put("goodsTotalCount", String.valueOf(items.length())).put("ecpAccountFlag", false)
                .put("groupLst", groups).put("cartItems", bags);
    }

    /** 结算单（ScsubmitCartBean 的形状）：商品与选的购物袋（flagWeight PKG） */
    static JSONObject settlement(String storeCode) throws Exception {
        JSONArray items = new JSONArray();
        BigDecimal total = goodsTotal(storeCode, items);
        JSONArray bags = carts().getJSONObject(storeCode).optJSONArray("bags");
        for (int i = 0; bags != null && i < bags.length(); i++) {
            JSONObject bag = bag(bags.getJSONObject(i).getString("pkgType"));
            int count = bags.getJSONObject(i).getInt("count");
            BigDecimal amount = new BigDecimal(bag.getString("price")).multiply(new BigDecimal(count));
            items.put(new JSONObject().put("pkgType", bag.getString("pkgType")).put("goodsName", bag.getString("goodsName"))
                    .put("price", bag.getString("price")).put("quantity", String.valueOf(count)).put("amount", money(amount))
                    .put("amountDue", money(amount)).put("flagWeight", "PKG"));
            total = total.add(amount);
        }
        return new JSONObject().put("tokenId", carts().getJSONObject(storeCode).getString("tokenId"))
                .put("goodsTotalMoney", money(total)).put("needPayAmount", money(total)).put("activityTotal", "0.00")
                .put("isDistributeSupport", "1").put("cartItems", items);
    }

    static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
