/*
 * Loads member profile data, saves edits to it and uploads a new avatar, all through ApiManager's
 * YK API. Every request carries the member token from YKUserInfoUtil. A successful save or upload
 * calls getMembersData again, so the view learns of changes only through a fresh setMemberData
 * call. The view reference may be null; results are then dropped.
 */
package com.ixrarex.yike.mine.presenter;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.ixrarex.yike.mine.entity.MineHeadEntity;
import com.ixrarex.yike.mine.entity.MineMemberEntity;
import com.ixrarex.yike.widget.entity.HobbysListEntity;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人设置/资料修改
 */

public class MineSettingPresenter {

    /**
     * May be null; every callback checks it before use.
     */
    private IMineSettingView mIMineSettingView;


    public MineSettingPresenter(IMineSettingView iMineSettingView) {
        this.mIMineSettingView = iMineSettingView;
    }

    /**
     * 查询用户信息
     */
    public void getMembersData() {
        // Reports only a non-null entity, and only while a view is attached; errors are dropped.
        // saveMemberData and updateHead call this after success to refresh what the view shows.
        JSONObject jsonParams = new JSONObject();
        String memberToken = YKUserInfoUtil.getMemberToken();
        try {
            jsonParams.put("member_token", memberToken);
            jsonParams.put("sysid", "2110");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.queryYkApi("/account/queryByToken.htm", jsonParams, new ApiCallback<MineMemberEntity>() {
            @Override
            public void onSuccess(MineMemberEntity memberEntity) {
                if (memberEntity != null && mIMineSettingView != null) {
                    mIMineSettingView.setMemberData(memberEntity);
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    public void saveMemberData(String avatarUrl, String gender, String birthday, String nickName, ArrayList<HobbysListEntity.HobbysEntity> datas) {
        JSONObject paramBody = new JSONObject();
        try {
            // 构建Jso请求数据
            String memberToken = YKUserInfoUtil.getMemberToken();
            paramBody.put("member_token", memberToken);

            if (!TextUtils.isEmpty(birthday)) {
                // The birthday must be three parts joined by "-". For example, "1990-05-21" sends
                // birthYear 1990, birthMonth 05 and birthDay 21. Any other number of parts leaves
                // out the birthday entirely. Empty gender, nickName and avatarUrl are omitted too.
                String[] birthdayArr = birthday.split("-");
                if (birthdayArr != null && birthdayArr.length == 3) {
                    paramBody.put("birthMonth", birthdayArr[1]);
                    paramBody.put("birthYear", birthdayArr[0]);
                    paramBody.put("birthDay", birthdayArr[2]);
                }
            }
            if (!TextUtils.isEmpty(gender)) {
                paramBody.put("gender", gender);
            }
            if (!TextUtils.isEmpty(nickName)) {
                paramBody.put("nickName", nickName);
            }
            if (!TextUtils.isEmpty(avatarUrl)) {
                paramBody.put("avatarUrl", avatarUrl);
            }
            JSONArray jsonArray = new JSONArray();
            // hobbyList is added only for a non-empty datas list and holds the codes of selected
            // items. If none are selected, an empty array is still sent; a null or empty list
            // leaves out the key.
            if (datas != null && datas.size() > 0) {
                for (HobbysListEntity.HobbysEntity hobbysEntity : datas) {
                    if (hobbysEntity.isSelected()) {
                        jsonArray.put(hobbysEntity.getCode());
                    }
                }
                paramBody.put("hobbyList", jsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.queryYkApi("/account/update.htm", paramBody, new ApiCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // 更新成功需要重新加载用户信息
                getMembersData();
                // The toast is shown at once, without waiting for the refresh started above.
                if (mIMineSettingView != null) {
                    mIMineSettingView.showToast("保存信息成功");
                }
            }

            @Override
            public void onError(Exception e) {
                if (mIMineSettingView != null) {
                    mIMineSettingView.showToast("保存信息失败");
                }
            }
        });
    }

    /**
     * 上传头像
     */
    public void updateHead(String mediaContent, String mediaName, String mpPath) {
        // Empty or null content sends nothing, so the view gets neither a toast nor a refresh.
        if (TextUtils.isEmpty(mediaContent)) {
            return;
        }
        JSONObject jsonParams = new JSONObject();
        try {
            // 请求图片参数
            jsonParams.put("appId", "BL_IBLAPP");
            // The image is sent inline as base64 text, with a fixed jpg media type whatever
            // fileName says.
            jsonParams.put("base64Content", mediaContent);
            jsonParams.put("fileName", mediaName);
            jsonParams.put("mediaType", "jpg");
            jsonParams.put("mpPath", mpPath);
            jsonParams.put("reSize", "0");
            jsonParams.put("memberToken", YKUserInfoUtil.getMemberToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The returned MineHeadEntity is not read. The new avatar reaches the view only through
        // the member data fetched again on success.
        ApiManager.queryYkApi("/account/avatarUpload.htm", jsonParams, new ApiCallback<MineHeadEntity>() {
            @Override
            public void onSuccess(MineHeadEntity entity) {
                // 更新成功需要重新加载用户信息
                getMembersData();
            }

            @Override
            public void onError(Exception exception) {
                if (mIMineSettingView != null) {
                    // Shows the exception's own message, which Java allows to be null.
                    mIMineSettingView.showToast(exception.getMessage());
                }
            }
        });
    }

}
