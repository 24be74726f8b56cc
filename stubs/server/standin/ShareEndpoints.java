// Stand-in backend: the share configuration: the marketing task a salesman shares under
// ("shareTasks", tagged with the sharing member) and the delivery codes that stand for a page
// ("deliveries").
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

class ShareEndpoints implements StandInServer.Endpoints {

    @Override
    public void register() {
        // 分享任务：带 taskCode 时取该任务，否则取第一个任务；ads_uid 为分享的会员
        StandInServer.mw("/app/marketingTask/getShareStationTaskv2.htm", request -> {
            JSONArray tasks = StandInServer.data().getJSONArray("shareTasks");
            String taskCode = request.params.optString("taskCode");
            for (int i = 0; i < tasks.length(); i++) {
                JSONObject task = tasks.getJSONObject(i);
                if (taskCode.isEmpty() || task.getString("taskCode").equals(taskCode)) {
                    String memberId = request.memberToken.isEmpty() ? "" : request.memberToken.split("-")[1];
                    JSONObject data = new JSONObject(task.toString()).put("ad_uid", memberId)
                            .put("token", "shareToken=" + task.getString("taskCode") + "-" + memberId);
                    return new JSONObject().put("resCode", "00100000").put("data", data);
                }
            }
            throw new StandInServer.Fail("00100002", "任务不存在");
        });
        StandInServer.mw("/app/marketingDelivery/findDeliveryByCode.htm", request -> {
            JSONArray deliveries = StandInServer.data().getJSONArray("deliveries");
            for (int i = 0; i < deliveries.length(); i++) {
                if (deliveries.getJSONObject(i).getString("mdCode").equals(request.params.optString("mdCode"))) {
                    return deliveries.getJSONObject(i);
                }
            }
            throw new StandInServer.Fail("00100002", "投放码不存在");
        });
    }
}
