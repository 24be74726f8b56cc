/*
 * Records a click-tracking event for a share action. It picks one of three event/id pairs from the
 * entity's property JSON and the sharer's salesman flag, then rewrites the tracked data string for
 * the share channel. Invite flags take priority over the salesman flag. It reads the entity and
 * context held by BaseActionImpl, so both must be set before onAction runs.
 */
package com.bl.ykshare.action.sensor;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.analysis.SensorsDataAnalysis;

import com.bl.share.R;
import com.bl.ykshare.listener.BaseActionImpl;
import com.bl.ykshare.listener.ShareInterface;

import org.json.JSONObject;

public class CommonSensor extends BaseActionImpl {
    public CommonSensor(Context context) {
        super(context);
    }

    @Override
    public void onAction(int channel) {
        // context.get() is dereferenced here without a null check, so the Context must still be
        // available when the action fires.
        Resources resources = context.get().getResources();
        JSONObject property = entity.property;
        // With no property JSON, nothing is tracked at all.
        if (property != null) {
            boolean isSaleMan = entity.isSaleMan;
            // Either "invite" or "inviteNew" counts as an invite; optString returns "" for a
            // missing key, so a missing flag is never an invite.
            boolean isInvite = TextUtils.equals("invite", property.optString("flag")) || TextUtils.equals("inviteNew", property.optString("flag"));
            String sensorData;
            String sensorApi;
            String sensorEvent;
            // An invite shared by a salesman still uses the invite event. Invite data starts empty
            // because every channel except the default replaces it with a fixed label.
            if (isInvite) {
                sensorEvent = resources.getString(R.string.share_sensors_newinvite);
                sensorApi = resources.getString(R.string.share_sensors_newinvite_id);
                sensorData = "";
            } else if (isSaleMan) {
                sensorEvent = resources.getString(R.string.share_rrh_share);
                sensorApi = resources.getString(R.string.share_sensors_rrh);
                sensorData = property.optString("taskCode");
            } else {
                sensorEvent = resources.getString(R.string.share_common_share);
                sensorApi = resources.getString(R.string.share_sensors_share);
                sensorData = property.optString("activityCode");
            }

            // Non-invite data is substituted into a channel format string; for example,
            // activityCode "A1" on ActionSession becomes share_to_session formatted with "A1".
            // Download always records the same fixed label for every role, and any other channel
            // keeps the raw code, or "" for invites.
            switch (channel) {
                case ShareInterface.ActionSession:
                    sensorData = isInvite ? resources.getString(R.string.share_wechat_session) : String.format(resources.getString(R.string.share_to_session), sensorData);
                    break;
                case ShareInterface.ActionTimeline:
                    sensorData = isInvite ? resources.getString(R.string.share_wechat_timeline) : String.format(resources.getString(R.string.share_to_timeline), sensorData);
                    break;
                case ShareInterface.ActionLink:
                    sensorData = isInvite ? resources.getString(R.string.share_link) : String.format(resources.getString(R.string.share_to_link), sensorData);
                    break;
                case ShareInterface.ActionDownload:
                    sensorData = "保存";
                    break;
                case ShareInterface.ActionQRCode:
                    sensorData = isInvite ? resources.getString(R.string.share_qrcode) : String.format(resources.getString(R.string.share_to_qrcode), sensorData);
                    break;
                default:
            }
            SensorsDataAnalysis.trackClickBtn(context.get(), sensorEvent, sensorData, sensorApi);
        }
    }
}
