/*
 * Routes each action name given to onCall to FindFragment.instance. "refresh" runs checkStatus,
 * "refreshLocation" runs checkLocationPermission, and "findFragment" returns the fragment under
 * the key "findF". Each known action sends a success result for the call id, and any other action
 * sends an error result. Every path returns false after the result has been sent.
 */
package com.ixrarex.yike.find

import cn.com.ixrarex.bailianmobile.libs.component.CC
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.component.IComponent
import com.ixrarex.yike.find.ui.FindFragment

class FindComponent : IComponent {
    override fun getName(): String {
        return "find"
    }

    override fun onCall(cc: CC): Boolean {
        when (cc.actionName) {
            "refresh" -> {
                FindFragment.instance.checkStatus()
                CC.sendCCResult(cc.callId, CCResult.success())
                return false
            }
            "findFragment" -> {
                CC.sendCCResult(cc.callId, CCResult.success("findF", FindFragment.instance))
                return false
            }
            "refreshLocation" -> {
                FindFragment.instance.checkLocationPermission()
                CC.sendCCResult(cc.callId, CCResult.success())
                return false
            }
        }

        CC.sendCCResult(cc.callId, CCResult.error("error action"))
        return false
    }
}
