// Stand-in backend: the member's delivery addresses (kept in the shop data, "addresses"), the
// region changes after a version ("areas") and the sensitive-word check ("sensitiveWords").
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

class AddressEndpoints implements StandInServer.Endpoints {

    @Override
    public void register() {
        StandInServer.mw("/app/myInformation/getDeliveryAddress.htm", request -> {
            JSONArray mine = mine(QhOrderEndpoints.member(request));
            JSONArray list = new JSONArray();
            for (int i = 0; i < mine.length(); i++) {
                list.put(named(mine.getJSONObject(i)));
            }
            return new JSONObject().put("list", list);
        });
        StandInServer.mw("/app/myInformation/queryAddressDetail.htm", request ->
                named(find(request.params.optString("addressId"))));
        StandInServer.mw("/app/myInformation/addDeliveryAddress.htm", request -> {
            JSONObject member = QhOrderEndpoints.member(request);
            int next = 1001;
            for (int i = 0; i < addresses().length(); i++) {
                next = Math.max(next, addresses().getJSONObject(i).getInt("addressId") + 1);
            }
            JSONObject address = new JSONObject().put("addressId", String.valueOf(next)).put("memberId", member.getString("memberId"));
            // 会员的第一条地址即为默认地址
            fill(address, request.params, mine(member).length() == 0 ? "0" : request.params.optString("default_flag", "1"), member);
            addresses().put(address);
            return new JSONObject().put("addressId", address.getString("addressId"));
        });
        StandInServer.mw("/app/myInformation/updDeliveryAddress.htm", request -> {
            JSONObject address = find(request.params.optString("address_id"));
            fill(address, request.params, request.params.optString("default_flag", address.getString("defaultFlag")),
                    QhOrderEndpoints.member(request));
            return new JSONObject().put("addressId", address.getString("addressId"));
        });
        StandInServer.mw("/app/myInformation/setDefaultDeliveryAddress.htm", request -> {
            JSONObject address = find(request.params.optString("address_id"));
            setDefault(address, QhOrderEndpoints.member(request));
            return new JSONObject().put("addressId", address.getString("addressId"));
        });
        StandInServer.mw("/app/myInformation/delDeliveryAddress.htm", request -> {
            JSONObject address = find(request.params.optString("address_id"));
            JSONArray all = addresses();
            for (int i = all.length() - 1; i >= 0; i--) {
                if (all.getJSONObject(i) == address) {
                    all.remove(i);
                }
            }
            // 删除了默认地址时，会员剩下的第一条成为默认地址
            JSONObject member = QhOrderEndpoints.member(request);
            if ("0".equals(address.getString("defaultFlag")) && mine(member).length() > 0) {
                setDefault(mine(member).getJSONObject(0), member);
            }
            return new JSONObject().put("addressId", address.getString("addressId"));
        });
        // 地区库：客户端版本之后的变更
        StandInServer.mw("/app/areaInfo/findByVersion.htm", request -> {
            int version = request.params.optInt("version");
            JSONArray areas = StandInServer.data().getJSONArray("areas");
            JSONArray list = new JSONArray();
            int maxVersion = 0;
            for (int i = 0; i < areas.length(); i++) {
                JSONObject area = areas.getJSONObject(i);
                maxVersion = Math.max(maxVersion, area.getInt("version"));
                if (area.getInt("version") > version) {
                    list.put(area);
                }
            }
            return new JSONObject().put("maxVersion", maxVersion).put("list", list);
        });
        StandInServer.mw("/app/product/checkSensitiveData.htm", request -> {
            JSONArray data = request.params.getJSONArray("data");
            JSONArray words = StandInServer.data().getJSONArray("sensitiveWords");
            JSONArray resultInfo = new JSONArray();
            for (int i = 0; i < data.length(); i++) {
                String content = data.getJSONObject(i).optString("content");
                JSONArray found = new JSONArray();
                for (int j = 0; j < words.length(); j++) {
                    if (content.contains(words.getString(j))) {
                        found.put(new JSONObject().put("sensitiveWord", words.getString(j)));
                    }
                }
                resultInfo.put(new JSONObject().put("id", data.getJSONObject(i).optString("id")).put("sensitiveList", found));
            }
            return new JSONObject().put("resultInfo", resultInfo);
        });
    }

    private static JSONArray addresses() throws Exception {
        JSONObject data = StandInServer.data();
        if (!data.has("addresses")) {
            data.put("addresses", new JSONArray());
        }
        return data.getJSONArray("addresses");
    }

    /**
     * 会员自己的地址
     */
    private static JSONArray mine(JSONObject member) throws Exception {
        JSONArray mine = new JSONArray();
        for (int i = 0; i < addresses().length(); i++) {
            if (QhOrderEndpoints.owns(member, addresses().getJSONObject(i))) {
                mine.put(addresses().getJSONObject(i));
            }
        }
        return mine;
    }

    private static JSONObject find(String addressId) throws Exception {
        for (int i = 0; i < addresses().length(); i++) {
            if (addresses().getJSONObject(i).getString("addressId").equals(addressId)) {
                return addresses().getJSONObject(i);
            }
        }
        throw new StandInServer.Fail("00100002", "地址不存在");
    }

    private static void fill(JSONObject address, JSONObject params, String defaultFlag, JSONObject member) throws Exception {
        if (params.optString("receiver_name").isEmpty() || params.optString("address").isEmpty()
                || areaName(params.optString("district")) == null) {
            throw new StandInServer.Fail("00100002", "收货信息不完整");
        }
        address.put("receiverName", params.getString("receiver_name"))
                .put("receiverMphone", params.optString("receiver_mphone"))
                .put("province", params.optString("province"))
                .put("city", params.optString("city"))
                .put("district", params.optString("district"))
                .put("address", params.getString("address"))
                .put("defaultFlag", "1");
        if ("0".equals(defaultFlag)) {
            setDefault(address, member);
        }
    }

    private static void setDefault(JSONObject address, JSONObject member) throws Exception {
        JSONArray mine = mine(member);
        for (int i = 0; i < mine.length(); i++) {
            mine.getJSONObject(i).put("defaultFlag", "1");
        }
        address.put("defaultFlag", "0");
    }

    /**
     * 地址加上省市区名称
     */
    private static JSONObject named(JSONObject address) throws Exception {
        return new JSONObject(address.toString())
                .put("provinceName", areaName(address.optString("province")))
                .put("cityName", areaName(address.optString("city")))
                .put("districtName", areaName(address.optString("district")));
    }

    /**
     * 地区的当前名称：按版本依次应用变更后的结果，已删除或不存在时为 null
     */
    private static String areaName(String id) throws Exception {
        JSONArray areas = StandInServer.data().getJSONArray("areas");
        String name = null;
        for (int i = 0; i < areas.length(); i++) {
            JSONObject area = areas.getJSONObject(i);
            if (area.getString("id").equals(id)) {
                name = area.getInt("operation") == 0 ? null : area.getString("areaNameS");
            }
        }
        return name;
    }
}
