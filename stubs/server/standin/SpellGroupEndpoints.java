// Stand-in backend: the group buy (拼单) cart. Its goods are the cart lines of type 9 that CartEndpoints
// keeps, tagged with the member who chose them; this file keeps each group's status ("spellCarts") and
// groups the lines by member for the cart query.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SpellGroupEndpoints implements StandInServer.Endpoints {

    @Override
    public void register() {
        // 拼单购物车状态：没有时新开一个（拼单中）
        StandInServer.mw("/portal/ykShopCart/getPDCartStatus.htm", request -> status(request.params.optString("parentMemberId")));
        StandInServer.mw("/portal/ykShopCart/setPDCartStatus.htm", request -> {
            JSONObject status = status(request.params.optString("parentMemberId"));
            if (!status.getString("cartId").equals(request.params.optString("cartId"))) {
                throw new StandInServer.Fail("00100002", "拼单不存在");
            }
            return status.put("status", request.params.getInt("status")).put("updateTime", String.valueOf(System.currentTimeMillis()));
        });
        // 清空拼单购物车：门店里所有成员的商品，拼单重新开始
        StandInServer.mw("/portal/ykShopCart/clearCart.htm", request -> {
            JSONArray all = StandInServer.data().optJSONArray("cartLines");
            for (int i = all == null ? -1 : all.length() - 1; i >= 0; i--) {
                JSONObject line = all.getJSONObject(i);
                if ("9".equals(line.optString("shoppingCartType")) && line.getString("storeCode").equals(request.params.optString("kdjShopId"))) {
                    all.remove(i);
                }
            }
            return status(request.params.optString("memberId")).put("status", 0);
        });
    }

    private static JSONObject status(String parentMemberId) throws Exception {
        JSONObject data = StandInServer.data();
        if (!data.has("spellCarts")) {
            data.put("spellCarts", new JSONObject());
        }
        JSONObject carts = data.getJSONObject("spellCarts");
        if (!carts.has(parentMemberId)) {
            carts.put(parentMemberId, new JSONObject().put("cartId", "PD" + parentMemberId).put("parentMemberId", parentMemberId)
                    .put("status", 0).put("updateTime", String.valueOf(System.currentTimeMillis())));
        }
        return carts.getJSONObject(parentMemberId);
    }

    /**
     * 拼单购物车的商品组：每位成员一组（SGShopCartSpellListEntity），lines 与 goodsList 一一对应
     */
    static JSONArray members(List<JSONObject> lines, JSONArray goodsList) throws Exception {
        Map<String, JSONObject> members = new LinkedHashMap<>();
        for (int i = 0; i < lines.size(); i++) {
            JSONObject line = lines.get(i);
            JSONObject member = members.get(line.optString("memberId"));
            if (member == null) {
                member = new JSONObject().put("parentMemberId", line.optString("parentMemberId")).put("memberId", line.optString("memberId"))
                        .put("memberName", line.optString("memberName")).put("memberPicUrl", line.optString("memberPicUrl"))
                        .put("goodsGroupList", new JSONArray().put(new JSONObject().put("goodsList", new JSONArray())));
                members.put(line.optString("memberId"), member);
            }
            member.getJSONArray("goodsGroupList").getJSONObject(0).getJSONArray("goodsList").put(goodsList.get(i));
        }
        return new JSONArray(members.values());
    }
}
