// Stand-in backend: the quickhome screens' endpoints (supermarket tab, goods search, store home,
// stores, addresses, coupons), in the shapes quickhome's beans read, answered from the seed data.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class QuickHomeEndpoints implements StandInServer.Endpoints {

    @Override
    public void register() {
        // 门店分类树：一级/二级各一个节点，三级为种子的大类，四级为小类
        StandInServer.qh("/h5-web/kdjapp/shop/category.html", request -> {
            JSONArray lev3 = new JSONArray();
            JSONArray categories = StandInServer.data().getJSONArray("categories");
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                JSONArray lev4 = new JSONArray();
                JSONArray children = category.getJSONArray("children");
                for (int j = 0; j < children.length(); j++) {
                    JSONObject child = children.getJSONObject(j);
                    lev4.put(new JSONObject().put("sid", child.getString("categoryId"))
                            .put("name", child.getString("categoryName")).put("visibility", true));
                }
                lev3.put(new JSONObject().put("sid", category.getString("categoryId"))
                        .put("name", category.getString("categoryName")).put("pic", category.optString("pic"))
                        .put("levelNo", "3").put("childNode", lev4));
            }
            JSONObject lev2 = new JSONObject().put("sid", "store").put("name", "门店分类").put("childNode", lev3);
            return new JSONArray().put(new JSONObject().put("sid", "root").put("name", "全部").put("childNode", new JSONArray().put(lev2)));
        });
        // 商品搜索：q 里的分类、门店、价格区间、品牌，kw 关键字，pageSort 排序，pageNo 从 0 起
        StandInServer.mw("/portal/search/goodsList.htm", request -> {
            List<JSONObject> found = search(request.params.optString("q"), request.params.optString("kw"),
                    request.params.optString("pageSort"));
            int pageNo = request.params.optInt("pageNo");
            int pageSize = request.params.optInt("pageSize", 10);
            return new JSONObject().put("goodsList", page(found, pageNo * pageSize, pageSize))
                    .put("totalCount", found.size());
        });
        // 分类下商品的品牌（只取品牌字段）
        StandInServer.mw("/app/goods/searchApi.htm", request -> {
            List<JSONObject> found = search(request.params.optString("q"), request.params.optString("kw"), "");
            return new JSONObject().put("content", new JSONArray(found));
        });
        // 店长推荐：门店的商品分页，currentPage 从 1 起
        StandInServer.qh("/h5-web/kdjapp/product/queryGoodsPage.html", request -> {
            List<JSONObject> found = search("shopCode:" + request.params.optString("shopCode"), "", "");
            int pageSize = request.params.optInt("pageSize", 10);
            int currentPage = Math.max(1, request.params.optInt("currentPage", 1));
            return new JSONObject().put("count", found.size()).put("list", page(found, (currentPage - 1) * pageSize, pageSize));
        });
        // 商品所在分类
        StandInServer.mw("/app/shopCategoryTemp/selectGoodsCategory.htm", request -> {
            JSONObject goods = goods(request.params.optString("goodsSid"));
            if (goods == null) {
                throw new StandInServer.Fail("00100002", "商品不存在");
            }
            String categorySid = goods.getString("categoryId");
            return new JSONObject().put("categorySid", categorySid).put("parentSid", parentCategory(categorySid));
        });
        // 搜索关键字红包：种子里没有口令资源位，按无资源答复，搜索转到商品列表
        StandInServer.qh("/h5-web/kdjapp/shop/deploy/query.html", request -> {
            JSONObject resources = StandInServer.data().getJSONObject("resources");
            String id = request.params.optString("resourceId");
            if (!resources.has(id)) {
                throw new StandInServer.Fail("", "未查询到资源");
            }
            return resources.getJSONArray(id).getJSONObject(0);
        });
        // 门店资源位（搜索提示、热搜、门店详情）：resourceIds 或 resourceId 中有内容的资源位
        StandInServer.qh("/h5-web/kdjapp/shop/resourse.html", request -> {
            JSONObject resources = StandInServer.data().getJSONObject("resources");
            JSONArray list = new JSONArray();
            String ids = request.params.optString("resourceIds", request.params.optString("resourceId"));
            for (String id : ids.split(",")) {
                if (resources.has(id.trim())) {
                    list.put(new JSONObject().put("resourceId", id.trim()).put("resourceCode", id.trim())
                            .put("onlineDeployList", resources.getJSONArray(id.trim())));
                }
            }
            return list;
        });
        // 领券中心：门店可用的券，带会员的领取状态，pageNum 从 1 起
        StandInServer.qh("/h5-web/kdjapp/coupon/v2/list.html", request -> {
            List<JSONObject> found = new ArrayList<>();
            JSONArray coupons = StandInServer.data().getJSONArray("coupons");
            for (int i = 0; i < coupons.length(); i++) {
                JSONObject c = coupons.getJSONObject(i);
                String store = c.optString("storeCode");
                if (store.isEmpty() || store.equals(request.params.optString("shopId"))) {
                    found.add(toCoupon(c, request.memberToken, request.params.optString("memberToken")));
                }
            }
            return pageOf(found, request.params.optInt("pageNum", 1), request.params.optInt("pageSize", 10));
        });
        // 领一张券：须登录，每人限领一张
        StandInServer.qh("/h5-web/kdjapp/coupon/receiveOne.html", request -> {
            String member = member(request.memberToken, request.params.optString("memberToken"));
            if (member == null) {
                throw new StandInServer.Fail("", "请先登录");
            }
            JSONObject coupon = coupon(request.params.optString("templateId"));
            if (coupon == null) {
                throw new StandInServer.Fail("", "优惠券不存在");
            }
            if (taken(coupon.getString("couponTemplateId"), member)) {
                throw new StandInServer.Fail("", "已领取过该券");
            }
            taken().put(new JSONObject().put("couponTemplateId", coupon.getString("couponTemplateId")).put("memberId", member));
            return toCoupon(coupon, request.memberToken, request.params.optString("memberToken"));
        });
        // 我的优惠券：会员领到的券，status 0 为全部可用
        StandInServer.mw("/portal/coupon/myCouponList.htm", request -> {
            String member = member(request.memberToken, request.params.optString("memberToken"));
            List<JSONObject> found = new ArrayList<>();
            JSONArray taken = taken();
            for (int i = 0; member != null && i < taken.length(); i++) {
                if (taken.getJSONObject(i).getString("memberId").equals(member)) {
                    JSONObject c = coupon(taken.getJSONObject(i).getString("couponTemplateId"));
                    String store = c.optString("storeCode");
                    found.add(toCoupon(c, member, null).put("effectiveTime", c.optString("startTime")).put("expireTime", c.optString("endTime"))
                            .put("isMatch", store.isEmpty() || store.equals(request.params.optString("shopCode")) ? "Y" : "N"));
                }
            }
            JSONObject page = pageOf(found, request.params.optInt("pageNum", 1), request.params.optInt("pageSize", 10));
            return page.put("count", found.size());
        });
        // 全部门店（地图打点）
        StandInServer.mw("/app/store/findAllStoreForDJAPP.htm", request -> {
            JSONArray list = new JSONArray();
            JSONArray stores = StandInServer.data().getJSONArray("stores");
            for (int i = 0; i < stores.length(); i++) {
                JSONObject st = stores.getJSONObject(i);
                list.put(new JSONObject().put("storeCode", st.getString("storeCode")).put("storeType", st.getString("storeType"))
                        .put("storeName", st.getString("storeName")).put("comSid", "2000").put("logo", st.optString("storePic"))
                        .put("lantitude", String.valueOf(st.getDouble("lat"))).put("longitude", String.valueOf(st.getDouble("lng"))));
            }
            return new JSONObject().put("list", list);
        });
        // 门店详情
        StandInServer.mw("/app/nsupplyer/findStoreDetailForDJAPP.htm", request -> {
            JSONArray stores = StandInServer.data().getJSONArray("stores");
            for (int i = 0; i < stores.length(); i++) {
                JSONObject st = stores.getJSONObject(i);
                if (st.getString("storeCode").equals(request.params.optString("storeCode"))) {
                    return toStore(st, null);
                }
            }
            throw new StandInServer.Fail("00100002", "门店不存在");
        });
        // 位置附近可配送的门店（10 公里内，由近及远，distance 为米）
        StandInServer.mw("/app/site/searchMerchantByCategory.htm", request -> {
            double lat = request.params.optDouble("lantitude", Double.NaN);
            double lng = request.params.optDouble("longitude", Double.NaN);
            List<JSONObject> found = new ArrayList<>();
            JSONArray stores = StandInServer.data().getJSONArray("stores");
            for (int i = 0; i < stores.length(); i++) {
                JSONObject st = stores.getJSONObject(i);
                double km = distanceKm(lat, lng, st.getDouble("lat"), st.getDouble("lng"));
                if (km <= 10) {
                    found.add(toStore(st, km));
                }
            }
            Collections.sort(found, (a, b) -> Double.compare(a.optDouble("distance"), b.optDouble("distance")));
            return new JSONObject().put("list", new JSONArray(found));
        });
        // 全部门店：由近及远（distance 为米），分页
        StandInServer.mw("/app/store/findStoreForDJAPP.htm", request -> {
            double lat = request.params.optDouble("lantitude", Double.NaN);
            double lng = request.params.optDouble("longitude", Double.NaN);
            List<JSONObject> found = new ArrayList<>();
            JSONArray stores = StandInServer.data().getJSONArray("stores");
            for (int i = 0; i < stores.length(); i++) {
                JSONObject st = stores.getJSONObject(i);
                double km = distanceKm(lat, lng, st.getDouble("lat"), st.getDouble("lng"));
                found.add(toStore(st, Double.isNaN(km) ? null : km));
            }
            Collections.sort(found, (a, b) -> Double.compare(a.optDouble("distance"), b.optDouble("distance")));
            return pageOf(found, request.params.optInt("pageNo", 1), request.params.optInt("pageSize", 10));
        });
        // 门店首页模板：种子里配了模板的门店
        StandInServer.qh("/h5-web/kdjapp/shop/templet/query.html", request -> {
            JSONObject templets = StandInServer.data().getJSONObject("templets");
            String shop = request.params.optString("shopCode");
            if (!templets.has(shop)) {
                throw new StandInServer.Fail("", "未查询到模版信息");
            }
            return new JSONObject().put("onOff", "Y").put("templet", templets.getJSONObject(shop));
        });
        // 门店首页商品模块：资源位分类下门店的商品，pageNo 从 0 起
        StandInServer.qh("/h5-web/kdjapp/goods/searchApi.html", request -> {
            List<JSONObject> found = search(request.params.optString("q"), request.params.optString("kw"),
                    request.params.optString("pageSort"));
            int pageSize = request.params.optInt("pageSize", 10);
            return page(found, request.params.optInt("pageNo") * pageSize, pageSize);
        });
        // 券的适用商品：券的门店（通用券为请求的门店）里券分类下的商品，pageNumber 从 0 起
        StandInServer.qh("/h5-web/kdjapp/product/findByCouponId.html", request -> {
            JSONObject coupon = coupon(request.params.optString("couponTemplateId"));
            if (coupon == null) {
                throw new StandInServer.Fail("", "优惠券不存在");
            }
            String store = coupon.optString("storeCode").isEmpty() ? request.params.optString("shopCode") : coupon.getString("storeCode");
            String category = coupon.optString("categoryId");
            List<JSONObject> found = search("shopCode:" + store + (category.isEmpty() ? "" : " AND pageCat_" + category + ":*"), "", "");
            int pageSize = request.params.optInt("pageSize", 24);
            return page(found, request.params.optInt("pageNumber") * pageSize, pageSize);
        });
        // 促销活动的商品：门店里参加该促销（ruleId）的商品，带促销信息，keyWord 过滤，pageNum 从 0 起
        StandInServer.mw("/portal/category/goodsList.htm", request -> {
            JSONObject promotion = promotion(request.params.optString("ruleId"));
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject g : search("shopCode:" + request.params.optString("shopCode"), request.params.optString("keyWord"), "")) {
                if (promotion != null && promotion.getJSONArray("goods").toString().contains("\"" + g.getString("goodsId") + "\"")) {
                    found.add(g.put("popinfosList", new JSONArray().put(new JSONObject().put("ruleid", promotion.getString("ruleId"))
                            .put("ruletype", promotion.getString("ruleType")).put("ruleName", promotion.getString("ruleName")))));
                }
            }
            int pageSize = request.params.optInt("pageSize", 24);
            return new JSONObject().put("goodsList", page(found, request.params.optInt("pageNum") * pageSize, pageSize));
        });
        // 满减购物车：会员本店购物车里参加该促销的商品合计，满门槛减
        StandInServer.mw("/portal/ykShopCart/queryFullCutCart.htm", request -> {
            JSONObject promotion = promotion(request.params.optString("ruleid"));
            if (promotion == null) {
                throw new StandInServer.Fail("00100002", "促销不存在");
            }
            JSONObject member = QhOrderEndpoints.member(request);
            double amount = 0;
            int number = 0;
            JSONArray lines = StandInServer.data().optJSONArray("cartLines");
            for (int i = 0; lines != null && i < lines.length(); i++) {
                JSONObject line = lines.getJSONObject(i);
                if (line.optString("storeCode").equals(request.params.optString("kdjShopId")) && QhOrderEndpoints.owns(member, line)
                        && promotion.getJSONArray("goods").toString().contains("\"" + line.getString("goodsId") + "\"")) {
                    amount += goods(line.getString("goodsId")).getDouble("salePrice") * line.getInt("goodsNumber");
                    number += line.getInt("goodsNumber");
                }
            }
            boolean match = amount >= promotion.getDouble("threshold");
            double discount = match ? promotion.getDouble("discount") : 0;
            return new JSONObject().put("isMatch", match).put("orderDiscount", String.format(Locale.US, "%.2f", discount))
                    .put("orderAmount", String.format(Locale.US, "%.2f", amount - discount)).put("totalGoodsNumber", String.valueOf(number));
        });
        // 配置项：值是种子 config 里这个 key 的配置（JSON 文本），种子里没有的配置答空值
        StandInServer.mw("/app/fmsConfig/getKey.htm", request -> {
            Object value = StandInServer.data().getJSONObject("config").opt(request.params.optString("key"));
            return new JSONObject().put("key", request.params.optString("key")).putOpt("value", value == null ? null : value.toString());
        });
        // 资源位：resourceIds（逗号分隔）中有内容的资源位
        StandInServer.mw("/app/siteResourse/queryResourseV1.htm", request -> {
            JSONObject resources = StandInServer.data().getJSONObject("resources");
            JSONArray list = new JSONArray();
            for (String id : request.params.optString("resourceIds").split(",")) {
                if (resources.has(id.trim())) {
                    list.put(new JSONObject().put("resourceId", id.trim()).put("resourceCode", id.trim())
                            .put("onlineDeployList", resources.getJSONArray(id.trim())));
                }
            }
            return list;
        });
    }

    /**
     * The goods that match a search query of the app's form, e.g.
     * "shopCode:S001 AND pageCat_1001:* AND salePrice:[0 TO 20] AND brandSid:(b1 b2)", in the
     * app's goods shape.
     */
    static List<JSONObject> search(String q, String kw, String pageSort) throws Exception {
        String shop = find(q, "shopCode:(\\w+)");
        String category = find(q, "pageCat_(\\w+):");
        Matcher price = Pattern.compile("salePrice:\\[(\\S+) TO (\\S+)\\]").matcher(q == null ? "" : q);
        Double min = null;
        Double max = null;
        if (price.find()) {
            min = "*".equals(price.group(1)) ? null : Double.valueOf(price.group(1));
            max = "*".equals(price.group(2)) ? null : Double.valueOf(price.group(2));
        }
        String brands = find(q, "brandSid:\\(([^)]*)\\)");
        List<JSONObject> found = new ArrayList<>();
        JSONArray all = StandInServer.data().getJSONArray("goods");
        for (int i = 0; i < all.length(); i++) {
            JSONObject g = all.getJSONObject(i);
            double salePrice = g.getDouble("salePrice");
            if ((shop != null && !shop.equals(g.optString("storeCode")))
                    || (category != null && !category.equals(g.optString("categoryId")) && !category.equals(parentCategory(g.optString("categoryId"))))
                    || (min != null && salePrice < min) || (max != null && salePrice > max)
                    || (brands != null && !(" " + brands + " ").contains(" " + g.optString("brandSid") + " "))
                    || (kw != null && !kw.isEmpty() && !g.getString("goodsName").contains(kw))) {
                continue;
            }
            found.add(g);
        }
        // 排序串如 "saleStockStatus desc,saleNum desc"：前面的键优先，按种子商品里有的字段排（salePrice、saleNum、
        // onShelfTime），没有的字段保持原序
        String[] keys = pageSort == null ? new String[0] : pageSort.split(",");
        for (int i = keys.length - 1; i >= 0; i--) {
            String[] key = keys[i].trim().split(" ");
            final int order = key.length > 1 && "desc".equalsIgnoreCase(key[1]) ? -1 : 1;
            Collections.sort(found, (a, b) -> order * Double.compare(a.optDouble(key[0], 0), b.optDouble(key[0], 0)));
        }
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject g : found) {
            goods.add(toGoodsInfo(g));
        }
        return goods;
    }

    /** 种子商品转为 QhGoodsInfoBean 的形状 */
    static JSONObject toGoodsInfo(JSONObject g) throws Exception {
        JSONObject pic = new JSONObject().put("10006", new JSONArray().put(g.optString("picUrl")));
        int stock = g.optInt("stock");
        return new JSONObject().put("sid", g.getString("goodsId")).put("goodsId", g.getString("goodsId"))
                .put("salesName", g.getString("goodsName")).put("salePrice", String.format(Locale.US, "%.2f", g.getDouble("salePrice")))
                .put("basePrice", String.format(Locale.US, "%.2f", g.optDouble("marketPrice", g.getDouble("salePrice"))))
                .put("saleStockSum", String.valueOf(stock)).put("saleStockStatus", stock > 0 ? "1" : "0")
                .put("brandSid", g.optString("brandSid")).put("brandCnName", g.optString("brandName"))
                .put("pic", pic).put("type", "KDJ");
    }

    static JSONObject goods(String goodsId) throws Exception {
        JSONArray all = StandInServer.data().getJSONArray("goods");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("goodsId").equals(goodsId)) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }

    /** 小类的大类 id，大类返回 "" */
    static String parentCategory(String categoryId) throws Exception {
        JSONArray categories = StandInServer.data().getJSONArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            JSONArray children = categories.getJSONObject(i).getJSONArray("children");
            for (int j = 0; j < children.length(); j++) {
                if (children.getJSONObject(j).getString("categoryId").equals(categoryId)) {
                    return categories.getJSONObject(i).getString("categoryId");
                }
            }
        }
        return "";
    }

    /** 会员 id：请求头或参数里的 memberToken 是种子会员的 token 时 */
    static String member(String headerToken, String paramToken) throws Exception {
        JSONObject member = StandInServer.data().getJSONObject("member");
        String token = member.getString("memberToken");
        return token.equals(headerToken) || token.equals(paramToken) ? member.getString("memberId") : null;
    }

    static JSONArray taken() throws Exception {
        JSONObject data = StandInServer.data();
        if (!data.has("takenCoupons")) {
            data.put("takenCoupons", new JSONArray());
        }
        return data.getJSONArray("takenCoupons");
    }

    static boolean taken(String templateId, String member) throws Exception {
        JSONArray taken = taken();
        for (int i = 0; i < taken.length(); i++) {
            if (taken.getJSONObject(i).getString("couponTemplateId").equals(templateId) && taken.getJSONObject(i).getString("memberId").equals(member)) {
                return true;
            }
        }
        return false;
    }

    static JSONObject promotion(String ruleId) throws Exception {
        JSONArray promotions = StandInServer.data().getJSONArray("promotions");
        for (int i = 0; i < promotions.length(); i++) {
            if (promotions.getJSONObject(i).getString("ruleId").equals(ruleId)) {
                return promotions.getJSONObject(i);
            }
        }
        return null;
    }

    static JSONObject coupon(String templateId) throws Exception {
        JSONArray coupons = StandInServer.data().getJSONArray("coupons");
        for (int i = 0; i < coupons.length(); i++) {
            if (coupons.getJSONObject(i).getString("couponTemplateId").equals(templateId)) {
                return coupons.getJSONObject(i);
            }
        }
        return null;
    }

    /** 种子券转为 QhCouponBean 的形状；receiveFlag 1 可领，3 已领完（每人一张） */
    static JSONObject toCoupon(JSONObject c, String headerToken, String paramToken) throws Exception {
        String member = headerToken != null && headerToken.matches("\\d+") ? headerToken : member(headerToken, paramToken);
        String id = c.getString("couponTemplateId");
        return new JSONObject().put("couponTemplateId", id).put("couponName", c.getString("couponName"))
                .put("couponTypeId", "10").put("couponType", "满减券").put("offsetAmount", String.valueOf(c.getInt("faceValue")))
                .put("couponDesc", "满" + c.getInt("threshold") + "元可用").put("validType", "2")
                .put("enableTimeFrom", c.optString("startTime")).put("enableTimeTo", c.optString("endTime"))
                .put("receiveFlag", member != null && taken(id, member) ? "3" : "1");
    }

    static JSONObject pageOf(List<JSONObject> list, int pageNum, int pageSize) throws Exception {
        int pages = (list.size() + pageSize - 1) / pageSize;
        return new JSONObject().put("list", page(list, (Math.max(1, pageNum) - 1) * pageSize, pageSize))
                .put("currentPage", Math.max(1, pageNum)).put("pages", pages);
    }

    /** 种子门店转为 YkStoreEntity 的形状 */
    static JSONObject toStore(JSONObject st, Double km) throws Exception {
        String[] hours = st.optString("businessHours", "00:00-24:00").split("-");
        JSONObject store = new JSONObject().put("storeCode", st.getString("storeCode")).put("storeType", st.getString("storeType"))
                .put("storeName", st.getString("storeName")).put("shopName", st.getString("storeName"))
                .put("shopCode", "M" + st.getString("storeCode").substring(1)).put("comSid", "2000")
                .put("addr", st.optString("address")).put("storeAddr", st.optString("address")).put("phone", st.optString("phone"))
                .put("logo", st.optString("storePic")).put("latitude", String.valueOf(st.getDouble("lat")))
                .put("longtitude", String.valueOf(st.getDouble("lng"))).put("shopBeginTime", hours[0]).put("shopEndTime", hours[1])
                .put("isSelf", "1").put("isDistributeSupport", "1")
                .put("fastHomeMap", new JSONObject().put("FreeLimit", "29").put("DelTime", "30分钟"));
        return km == null ? store : store.put("distance", String.valueOf(Math.round(km * 1000)));
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static JSONArray page(List<JSONObject> list, int from, int size) {
        JSONArray page = new JSONArray();
        for (int i = Math.max(0, from); i < list.size() && i < from + size; i++) {
            page.put(list.get(i));
        }
        return page;
    }

    private static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text == null ? "" : text);
        return m.find() ? m.group(1) : null;
    }
}
