// Stand-in backend: quickhome's goods detail (basic info, sale info, labels and coupons, high
// recommendation, picture-and-text description, share code, SKU props) and goods comments, built
// from the seed's "goods" and "comments"; and the home-delivery order list (a page of the member's
// orders, newest first) and hiding an order from it.
package standin;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

class GoodsDetailEndpoints implements StandInServer.Endpoints {

    @Override
    public void register() {
        // 商品基本信息
        StandInServer.mw("/portal/pcmBus/goods/queryYIKEGoodsBasicInfo.htm", request -> {
            JSONObject g = goods(request.params.optString("goodsSid"));
            return new JSONObject().put("goodsSid", g.getString("goodsId")).put("goodsSalesName", g.getString("goodsName"))
                    .put("salePrice", price(g.getDouble("marketPrice"))).put("promotionPrice", price(g.getDouble("salePrice")))
                    .put("kdjStan", g.optString("unit")).put("categorySid", g.getString("categoryId"))
                    .putOpt("limitBuyPersonSum", g.opt("limitBuyPersonSum"))
                    .put("pictures", new JSONArray().put(new JSONObject().put("url", g.getString("picUrl"))));
        });
        // 销量和运费规则
        StandInServer.qh("/h5-web/kdjapp/product/saleInfo.html", request -> {
            JSONObject g = goods(request.params.optString("productId"));
            JSONObject rules = StandInServer.data().getJSONObject("orderRules");
            return new JSONObject().put("goodsCode", g.getString("goodsCode")).put("saleSum", String.valueOf(g.optInt("saleSum")))
                    .put("storeCode", g.getString("storeCode")).put("freightTemplete", new JSONObject()
                            .put("freeFreightMoney", rules.optString("freeDeliveryAmount")).put("initialWeight", rules.optString("initialWeight")).put("ruleDesSimple", "满" + rules.optString("freeDeliveryAmount") + "元免运费"));
        });
        // 商品的促销标签（种子里含这件商品的促销）和可领的券：全场券和本店券
        StandInServer.mw("/portal/promotionRule/getLabelAndCoupon.htm", request -> {
            JSONArray templateIds = new JSONArray();
            JSONArray couponInfoList = new JSONArray();
            JSONArray coupons = StandInServer.data().getJSONArray("coupons");
            String store = request.params.optString("shopId");
            for (int i = 0; i < coupons.length(); i++) {
                JSONObject c = coupons.getJSONObject(i);
                if (c.optString("storeCode", store).equals(store) || c.optString("storeCode").isEmpty()) {
                    templateIds.put(c.getString("couponTemplateId"));
                    couponInfoList.put(new JSONObject().put("memo", c.optString("couponName")));
                }
            }
            JSONObject g = goods(request.params.optString("productId"));
            JSONArray labelList = new JSONArray();
            JSONArray promotions = StandInServer.data().getJSONArray("promotions");
            for (int i = 0; i < promotions.length(); i++) {
                JSONObject p = promotions.getJSONObject(i);
                if (p.getJSONArray("goods").toString().contains("\"" + g.getString("goodsId") + "\"")) {
                    labelList.put(new JSONObject().put("activityId", p.getString("activityId")).put("ruleid", p.getString("ruleId"))
                            .put("ruletype", p.getString("ruleType")).put("ruleName", p.getString("ruleName"))
                            .put("memo", "活动商品满" + p.get("threshold") + "元减" + p.get("discount") + "元"));
                }
            }
            return new JSONObject().put("couponTemplateIds", templateIds).put("couponInfoList", couponInfoList).put("labelList", labelList);
        });
        // 券详情：商品详情的领券框。应用把 List 放进 JSONObject，券 id 到这里是 "[C001, C002]" 这样的字符串
        StandInServer.qh("/h5-web/kdjapp/product/getCouponDetails.html", request -> {
            String[] ids = request.params.optString("couponTemplateIds").replaceAll("[\\[\\]\" ]", "").split(",");
            JSONArray list = new JSONArray();
            for (String id : ids) {
                JSONObject c = QuickHomeEndpoints.coupon(id);
                if (c != null) {
                    list.put(QuickHomeEndpoints.toCoupon(c, request.memberToken, request.params.optString("memberToken")));
                }
            }
            return list;
        });
        StandInServer.qh("/h5-web/kdjapp/product/queryGoodsPoint.html", request ->
                new JSONObject().put("show", goods(request.params.optString("productId")).has("point") ? "Y" : "N")
                        .put("title", goods(request.params.optString("productId")).optString("point")));
        StandInServer.qh("/h5-web/kdjapp/product/queryGoodsDesc.html", request -> {
            JSONObject g = goods(request.params.optString("productId"));
            return new JSONObject().put("goodsSid", g.getString("goodsId"))
                    .put("content", "<p>" + g.getString("goodsName") + "</p><img src=\"" + g.getString("picUrl") + "\"/>");
        });
        // 分享码：登录会员才有
        StandInServer.qh("/h5-web/kdjapp/product/rrhShare.html", request -> {
            String member = QuickHomeEndpoints.member(request.memberToken, request.params.optString("memberToken"));
            if (member == null) {
                throw new StandInServer.Fail("401", "请先登录");
            }
            return new JSONObject().put("shortCode", member + "-" + request.params.optString("productId"));
        });
        // 小程序码：商品页和分享码编成二维码图片（data URI）
        StandInServer.qh("/h5-web/kdjapp/product/shareCode.html", request -> {
            String page = request.params.optString("page") + "?goodsId=" + request.params.optString("productId")
                    + "&shortCode=" + request.params.optString("shortCode");
            BitMatrix matrix = new QRCodeWriter().encode(page, BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 200; x++) {
                for (int y = 0; y < 200; y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return new JSONObject().put("codeBase64", "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray())).toString();
        });
        // 商品规格：种子商品的 specs（同一 spu 的各规格商品），没有时只有它自己
        StandInServer.mw("/portal/pcmBus/goods/queryYIKEGoodsPropInfo.htm", request -> {
            JSONObject g = goods(request.params.optString("goodsSid"));
            JSONObject prop1 = new JSONObject().put("name", "规格").put("values", new JSONArray());
            JSONArray goodsList = new JSONArray();
            JSONArray all = StandInServer.data().getJSONArray("goods");
            for (int i = 0; i < all.length(); i++) {
                JSONObject other = all.getJSONObject(i);
                if (other == g || (g.has("spu") && g.getString("spu").equals(other.optString("spu")))) {
                    prop1.getJSONArray("values").put(new JSONObject().put("id", other.getString("goodsId")).put("value", other.optString("spec", other.optString("unit"))));
                    goodsList.put(new JSONObject().put("goodsSid", other.getString("goodsId")).put("goodsSalesName", other.getString("goodsName"))
                            .put("pictureUrl", other.getString("picUrl")).put("salePrice", price(other.getDouble("salePrice")))
                            .put("stockNum", String.valueOf(other.optInt("stock"))).put("proSellBit", "1").put("prop1Sid", other.getString("goodsId")));
                }
            }
            return new JSONObject().put("product", new JSONObject().put("goodsList", goodsList).put("prop1", prop1)
                    .put("proNotesPropsList", new JSONArray()));
        });
        // 商品评论：按分数（tscoreList）或有图（tscore -1）筛选，分页；各类数目
        StandInServer.mw("/portal/product/query.htm", request -> {
            String goodsId = request.params.optString("dsphh");
            JSONArray scores = request.params.optJSONArray("tscoreList");
            boolean pic = "-1".equals(request.params.optString("tscore"));
            List<JSONObject> all = new ArrayList<>();
            List<JSONObject> found = new ArrayList<>();
            int good = 0, general = 0, bad = 0, pics = 0;
            JSONArray comments = StandInServer.data().getJSONArray("comments");
            for (int i = 0; i < comments.length(); i++) {
                JSONObject c = comments.getJSONObject(i);
                if (!c.getString("goodsId").equals(goodsId)) {
                    continue;
                }
                all.add(c);
                int score = c.getInt("score");
                boolean hasPic = c.optJSONArray("pictures") != null && c.getJSONArray("pictures").length() > 0;
                good += score >= 4 ? 1 : 0;
                general += score == 3 ? 1 : 0;
                bad += score <= 2 ? 1 : 0;
                pics += hasPic ? 1 : 0;
                boolean inScores = scores == null;
                for (int j = 0; scores != null && j < scores.length(); j++) {
                    inScores |= scores.getInt(j) == score;
                }
                if (inScores && (!pic || hasPic)) {
                    found.add(c);
                }
            }
            int pageNo = Math.max(1, request.params.optInt("pageNo", 1));
            int pageSize = Math.max(1, request.params.optInt("pageSize", 20));
            int start = Math.min((pageNo - 1) * pageSize, found.size());
            return new JSONObject().put("rows", new JSONArray(found.subList(start, Math.min(start + pageSize, found.size()))))
                    .put("count", String.valueOf(found.size())).put("pageNo", String.valueOf(pageNo)).put("pageSize", String.valueOf(pageSize))
                    .put("allCount", String.valueOf(all.size())).put("goodCount", String.valueOf(good)).put("generalCount", String.valueOf(general))
                    .put("badCount", String.valueOf(bad)).put("picCount", String.valueOf(pics))
                    .put("likeRate", (all.isEmpty() ? 0 : good * 100 / all.size()) + "%");
        });
        // 到家订单列表：会员的订单，新的在前，分页；按单号查时只有那一单
        StandInServer.mw("/app/order/getOrderParentListv2.htm", request -> {
            if (request.params.has("orderNo")) {
                return OrderEndpoints.parentPage(request.params.getString("orderNo"));
            }
            // 列表的一行是一个子订单，实付款 allNeedMoney 是它的父订单的合计
            JSONObject member = QhOrderEndpoints.member(request);
            List<JSONObject> all = QhOrderEndpoints.orders();
            List<JSONObject> orders = new ArrayList<>();
            for (JSONObject order : all) {
                if (!order.optBoolean("hidden") && QhOrderEndpoints.owns(member, order)) {
                    BigDecimal parentSum = BigDecimal.ZERO;
                    for (JSONObject other : all) {
                        if (other.getString("parentOrderNo").equals(order.getString("parentOrderNo"))) {
                            parentSum = parentSum.add(new BigDecimal(other.getString("needMoney")));
                        }
                    }
                    orders.add(new JSONObject(order.toString()).put("allNeedMoney", parentSum.toString()));
                }
            }
            Collections.reverse(orders);
            int pageNo = Math.max(1, request.params.optInt("pageNumber", 1));
            int pageSize = Math.max(1, request.params.optInt("pageSize", 10));
            int start = Math.min((pageNo - 1) * pageSize, orders.size());
            return new JSONObject().put("count", orders.size())
                    .put("list", new JSONArray(orders.subList(start, Math.min(start + pageSize, orders.size()))));
        });
        // 删除（隐藏）订单：只有已完成或已取消的可以
        StandInServer.mw("/app/order/hideOrderv2.htm", request -> {
            JSONObject order = QhOrderEndpoints.order(request.params.optString("orderNo"));
            if (!"1007".equals(order.getString("orderStatus")) && !"1029".equals(order.getString("orderStatus"))) {
                throw new StandInServer.Fail("00100003", "订单不能删除");
            }
            order.put("hidden", true);
            return new JSONObject();
        });
    }

    private static JSONObject goods(String goodsId) throws Exception {
        JSONObject g = QuickHomeEndpoints.goods(goodsId);
        if (g == null) {
            throw new StandInServer.Fail("00100002", "商品不存在");
        }
        return g;
    }

    private static String price(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
