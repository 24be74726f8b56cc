/*
 * Keeps member details both in memory and in shared preferences as a Gson JSON string, behind one
 * instance created when the class loads. Saving writes both copies, and reading prefers the memory
 * copy.
 */
package com.ixrarex.yike.mine;

import android.content.Context;
import android.text.TextUtils;

import com.ixrarex.yike.mine.entity.MineMemberEntity;
import com.ixrarex.yike.widget.utils.SPUtil;
import com.google.gson.Gson;

public class SpMembersInfo {

    private static final String MEMBER_DETAIL_INFO = "SpMembersInfo.MEMBER_DETAIL_INFO";
    private static final String MEMBER_DETAIL_INFO_SP_NAME = "SpMembersInfo.MEMBER_DETAIL_INFO_SP_NAME";

    private MineMemberEntity memberEntity;

    private static SpMembersInfo spMembersInfo = new SpMembersInfo();

    public static SpMembersInfo getInstance() {
        return spMembersInfo;
    }


    public void saveMemberDetailInfo(Context context, MineMemberEntity memberEntity) {
        // The field is set before the write, so getMemberDetailInfo in this process returns this
        // object without parsing.
        this.memberEntity = memberEntity;
        String memberInfo = (new Gson()).toJson(memberEntity);
        SPUtil.setStringDataIntoSP(context, MEMBER_DETAIL_INFO_SP_NAME, MEMBER_DETAIL_INFO, memberInfo);
    }


    public MineMemberEntity getMemberDetailInfo(Context context) {
        // Preferences are read only while nothing is cached; a missing or empty string leaves
        // null, and a parsed entity is kept for later calls.
        if (memberEntity == null) {
            String memberInfo = SPUtil.getStringValueFromSP(context, MEMBER_DETAIL_INFO_SP_NAME, MEMBER_DETAIL_INFO, null);
            if (!TextUtils.isEmpty(memberInfo)) {
                memberEntity = (new Gson()).fromJson(memberInfo, MineMemberEntity.class);
            }
        }
        return memberEntity;
    }
}
