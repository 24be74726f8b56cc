// Stand-in backend: what the start path asks (the splash screen's channel query and launch ads).
package standin;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

class StartEndpoints implements StandInServer.Endpoints {

    @Override
    public void register() {
        // 业务渠道：app 的渠道号换成渠道信息
        StandInServer.mw("/portal/channel/transfor.htm", request -> {
            JSONArray channels = StandInServer.data().getJSONArray("channels");
            for (int i = 0; i < channels.length(); i++) {
                if (channels.getJSONObject(i).getString("channelId").equals(request.params.optString("channelId"))) {
                    return channels.getJSONObject(i);
                }
            }
            throw new StandInServer.Fail("00100002", "渠道不存在");
        });
        // 资源位广告：otherresource 里的资源位（一个或一组），只答有广告的资源位
        StandInServer.mw("/app/site/queryAdDeploy.htm", request -> {
            Object asked = request.params.opt("otherresource");
            // 资源位也可以是 JSON 字符串
            if (asked instanceof String) {
                asked = new JSONTokener((String) asked).nextValue();
            }
            JSONArray ids = asked instanceof JSONArray ? (JSONArray) asked : new JSONArray().put(asked);
            JSONObject resources = StandInServer.data().getJSONObject("resources");
            JSONArray otherResource = new JSONArray();
            for (int i = 0; i < ids.length(); i++) {
                String id = ids.optJSONObject(i) == null ? "" : ids.getJSONObject(i).optString("resourceId");
                if (resources.has(id)) {
                    otherResource.put(new JSONObject().put("resourceId", id).put("advList", resources.getJSONArray(id)));
                }
            }
            return new JSONObject().put("otherResource", otherResource).put("activity", new JSONArray());
        });
    }
}
