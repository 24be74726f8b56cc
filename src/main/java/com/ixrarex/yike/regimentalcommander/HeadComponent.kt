/*
 * Handles the "headMainpage" call by opening RCHomeActivity for a logged-in user or going to login
 * otherwise. It then sends a success result for the call and returns true. Any other action
 * returns false and no result is sent.
 */
package com.ixrarex.yike.regimentalcommander

import android.content.Intent

import cn.com.ixrarex.bailianmobile.libs.component.CC
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.component.IComponent

import com.ixrarex.yike.regimentalcommander.ui.RCHomeActivity
import com.ixrarex.yike.widget.utils.YKJumpUtil
import com.ixrarex.yike.widget.utils.YKUserInfoUtil

class HeadComponent : IComponent {

    override fun onCall(cc: CC?): Boolean {
        // A null cc throws here.
        when (cc!!.actionName) {
            "headMainpage" ->
                if(YKUserInfoUtil.isLogin()){
                    val intent = Intent(cc.context, RCHomeActivity::class.java)
                    cc.context.startActivity(intent)
                }else{
                    YKJumpUtil.jump2Login(cc.context)
                }
            else ->
                return false
        }
        CC.sendCCResult(cc.callId, CCResult.success())
        return true
    }


    override fun getName(): String {
        // The name this component is called by.
        return "regimentalcommander"
    }
}
