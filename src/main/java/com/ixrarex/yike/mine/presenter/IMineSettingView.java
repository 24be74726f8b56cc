/*
 * View contract for the settings screen. MineSettingPresenter calls setMemberData and showToast on
 * it.
 */
package com.ixrarex.yike.mine.presenter;

import com.ixrarex.yike.mine.entity.MineMemberEntity;

public interface IMineSettingView {

   void showHead(String url);

   void setMemberData(MineMemberEntity memberData);

   void showToast(String msg);

}
