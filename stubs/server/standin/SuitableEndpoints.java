// Stand-in backend: the goods a coupon applies to (the seed coupons, limited by their category and
// store), searched, filtered, sorted and paged as the request asks, with the filter choices drawn
// from those goods; the coupon's details and taking a coupon ("receivedCoupons").
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

class SuitableEndpoints implements StandInServer.Endpoints {

    private static final int PAGE_SIZE = 20;

    @Override
    public void register() {
        StandInServer.mw("/app/coupon/queryCouponTemplateDetailv2.htm", request -> {
            JSONObject coupon = coupon(request.params.optString("couponTemplateId"));
            return new JSONObject().put("couponName", coupon.getString("couponName"))
                    .put("acquireType", "3").put("validType", "0")
                    .put("buttonFlag", received(coupon) ? "2" : "1")
                    .put("buttonFlagMsg", received(coupon) ? "已领取" : "立即领取");
        });
        StandInServer.mw("/app/myCoupon/getCoupon.htm", request -> {
            JSONObject coupon = coupon(request.params.optString("couponTemplateId"));
            if (received(coupon)) {
                throw new StandInServer.Fail("00100002", "您已领取过该券");
            }
            received().put(coupon.getString("couponTemplateId"));
            return new JSONObject().put("couponTemplateId", coupon.getString("couponTemplateId"));
        });
        StandInServer.mw("/app/search/keyWordSearchGoodByActivity.htm", request -> {
            JSONObject search = new JSONObject(request.params.getString("requestData"));
            JSONObject info = search.getJSONObject("searchInfo");
            JSONObject props = info.optJSONObject("props") == null ? new JSONObject() : info.getJSONObject("props");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject goods : goods(search.getString("ruleNo"))) {
                if (matches(goods, search, info, props)) {
                    found.add(goods);
                }
            }
            String sorCol = info.optString("sorCol");
            final int order = "1".equals(info.optString("sorTye")) ? -1 : 1;
            if ("pri".equals(sorCol)) {
                found.sort((a, b) -> order * Double.compare(a.optDouble("salePrice"), b.optDouble("salePrice")));
            } else if ("sal".equals(sorCol)) {
                found.sort((a, b) -> b.optInt("stock") - a.optInt("stock"));
            }
            int pageNo = Math.max(1, info.getJSONObject("pageModel").optInt("pageNo", 1));
            int totalPage = Math.max(1, (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            JSONArray rows = new JSONArray();
            for (int i = (pageNo - 1) * PAGE_SIZE; i < Math.min(found.size(), pageNo * PAGE_SIZE); i++) {
                JSONObject goods = found.get(i);
                rows.put(new JSONArray().put(new JSONObject().put("goodsId", goods.getString("goodsId"))
                        .put("productName", goods.getString("goodsName")).put("goodsMsg", goods.getString("goodsName"))
                        .put("goodsPrice", goods.get("salePrice").toString()).put("marketPrice", goods.get("marketPrice").toString())
                        .put("goodsImgPath", goods.getString("picUrl")).put("categoryid", goods.getString("categoryId"))
                        .put("isAvailable", goods.optInt("stock") > 0 ? "1" : "0")));
            }
            JSONObject pageModel = new JSONObject().put("pageNo", String.valueOf(pageNo)).put("pageSize", String.valueOf(PAGE_SIZE))
                    .put("totalPage", String.valueOf(totalPage)).put("count", found.size()).put("rows", rows);
            return new JSONObject().put("statusCode", "200").put("resultInfo", new JSONObject().put("pageModel", pageModel));
        });
        // 筛选项：这些商品的分类、品牌和规格
        StandInServer.mw("/app/search/doActivityGoodsProp.htm", request -> {
            JSONObject search = new JSONObject(request.params.getString("requestData"));
            List<JSONObject> all = goods(search.getString("ruleNo"));
            JSONArray categorySearchIds = new JSONArray();
            JSONArray categories = StandInServer.data().getJSONArray("categories");
            for (int i = 0; i < categories.length(); i++) {
                JSONObject parent = categories.getJSONObject(i);
                JSONArray children = new JSONArray();
                for (int j = 0; j < parent.getJSONArray("children").length(); j++) {
                    JSONObject child = parent.getJSONArray("children").getJSONObject(j);
                    for (JSONObject goods : all) {
                        if (goods.getString("categoryId").equals(child.getString("categoryId"))) {
                            children.put(new JSONObject().put("categorySid", child.getString("categoryId"))
                                    .put("categoryName", child.getString("categoryName")).put("categoryLev", "2"));
                            break;
                        }
                    }
                }
                if (children.length() > 0) {
                    categorySearchIds.put(new JSONObject().put("categorySid", parent.getString("categoryId"))
                            .put("categoryName", parent.getString("categoryName")).put("categoryLev", "1").put("props", children));
                }
            }
            JSONArray units = new JSONArray();
            JSONArray brands = new JSONArray();
            List<String> seen = new ArrayList<>();
            for (JSONObject goods : all) {
                if (!seen.contains(goods.getString("unit"))) {
                    seen.add(goods.getString("unit"));
                    units.put(new JSONObject().put("code", goods.getString("unit")).put("name", goods.getString("unit")));
                }
                if (!goods.optString("brandSid").isEmpty() && !seen.contains(goods.getString("brandSid"))) {
                    seen.add(goods.getString("brandSid"));
                    brands.put(new JSONObject().put("code", goods.getString("brandSid")).put("name", goods.getString("brandName")));
                }
            }
            JSONObject info = new JSONObject()
                    .put("propTitles", new JSONArray().put(new JSONObject().put("code", "categorySearchIds").put("name", "分类"))
                            .put(new JSONObject().put("code", "displayBrandSid").put("name", "品牌"))
                            .put(new JSONObject().put("code", "unit").put("name", "包装")))
                    .put("props", new JSONObject().put("unit", units).put("displayBrandSid", brands))
                    .put("propsObj", new JSONObject().put("categorySearchIds", categorySearchIds));
            return new JSONObject().put("statusCode", 200).put("resultInfo", info);
        });
    }

    private static JSONObject coupon(String couponTemplateId) throws Exception {
        JSONArray coupons = StandInServer.data().getJSONArray("coupons");
        for (int i = 0; i < coupons.length(); i++) {
            if (coupons.getJSONObject(i).getString("couponTemplateId").equals(couponTemplateId)) {
                return coupons.getJSONObject(i);
            }
        }
        throw new StandInServer.Fail("00100002", "优惠券不存在");
    }

    private static JSONArray received() throws Exception {
        JSONObject data = StandInServer.data();
        if (!data.has("receivedCoupons")) {
            data.put("receivedCoupons", new JSONArray());
        }
        return data.getJSONArray("receivedCoupons");
    }

    private static boolean received(JSONObject coupon) throws Exception {
        return received().toString().contains("\"" + coupon.getString("couponTemplateId") + "\"");
    }

    /**
     * 券适用的商品：券限定了分类或门店时只取这些
     */
    private static List<JSONObject> goods(String ruleNo) throws Exception {
        if (!ruleNo.startsWith("PCT_")) {
            throw new StandInServer.Fail("00100002", "活动不存在");
        }
        JSONObject coupon = coupon(ruleNo.substring(4));
        JSONArray goods = StandInServer.data().getJSONArray("goods");
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < goods.length(); i++) {
            JSONObject g = goods.getJSONObject(i);
            if ((coupon.optString("categoryId").isEmpty() || coupon.getString("categoryId").equals(g.getString("categoryId")))
                    && (coupon.optString("storeCode").isEmpty() || coupon.getString("storeCode").equals(g.getString("storeCode")))) {
                list.add(g);
            }
        }
        return list;
    }

    private static boolean matches(JSONObject goods, JSONObject search, JSONObject info, JSONObject props) throws Exception {
        if (!search.optString("k").isEmpty() && !goods.getString("goodsName").contains(search.getString("k"))) {
            return false;
        }
        if (!search.optString("c").isEmpty() && !search.getString("c").equals(goods.getString("categoryId"))) {
            return false;
        }
        if ("1".equals(info.optString("isava")) && goods.optInt("stock") <= 0) {
            return false;
        }
        if (!props.optString("unit").isEmpty() && !("," + props.getString("unit")).contains("," + goods.getString("unit") + ",")) {
            return false;
        }
        if (!props.optString("displayBrandSid").isEmpty() && !("," + props.getString("displayBrandSid")).contains("," + goods.optString("brandSid") + ",")) {
            return false;
        }
        String price = props.optString("salePrice");
        if (!price.isEmpty()) {
            String[] range = price.split("-");
            double p = goods.optDouble("salePrice");
            if (p < Double.parseDouble(range[0]) || (range.length > 1 && p > Double.parseDouble(range[1]))) {
                return false;
            }
        }
        return true;
    }
}
