/*
 * Thin routing helpers for the home page; each one guards or unwraps its context before delegating
 * to the router, YKJumpUtil or CartUtil.
 */
package com.ixrarex.yike.find.entity

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter

import com.ixrarex.yike.widget.utils.CartUtil
import com.ixrarex.yike.widget.utils.YKJumpUtil

import org.json.JSONObject

/**
 * 首页的跳转：搜索、资源位、商品详情、加入购物车
 */
object FindJump {

    /** 搜索页，带上搜索框的提示词 */
    fun jump2Search(activity: Activity?, content: String) {
        activity ?: return
        // The hint word travels as a JSON string, e.g. milk becomes {"key":"milk"}.
        QhRouter.navigate(activity, "/search", JSONObject().put("key", content).toString())
    }

    /** 资源位点击 */
    fun jump2Resources(context: Context?, res: ResDeployEntity) {
        YKJumpUtil.jumpByResourse(context, res)
    }

    /** 商品详情 */
    fun jump2GoodsDetail(context: Context?, sid: String) {
        // Needs a real Activity; with an application context nothing opens.
        activityOf(context)?.let { YKJumpUtil.jump2GoodsDetail(it, sid, null) }
    }

    /** 加入购物车，一件 */
    fun addCart(context: Context?, sid: String) {
        context ?: return
        CartUtil.addCart(context, sid, "1")
    }

    /**
     * Walks the ContextWrapper chain through baseContext until an Activity appears; a null or
     * non-wrapper base ends the walk with null.
     */
    private fun activityOf(context: Context?): Activity? {
        var ctx = context
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                return ctx
            }
            ctx = ctx.baseContext
        }
        return null
    }
}
