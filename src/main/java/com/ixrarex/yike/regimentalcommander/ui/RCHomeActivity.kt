/*
 * The group-leader home screen. On creation it fills the avatar and the display name from the
 * logged-in member data held by YKUserInfoUtil, and its back button finishes the activity.
 */
package com.ixrarex.yike.regimentalcommander.ui

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.TextView

import cn.com.ixrarex.bailianmobile.yike.R

import com.facebook.drawee.view.SimpleDraweeView
import com.ixrarex.yike.widget.utils.YKUserInfoUtil

/**
 * 团长主页：当前登录会员的头像和昵称（未设昵称时为手机号）
 */
class RCHomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rc_activity_home)
        findViewById<TextView>(R.id.rc_back).setOnClickListener { finish() }
        findViewById<SimpleDraweeView>(R.id.rc_head).setImageURI(YKUserInfoUtil.getMemberHeadUrl())
        val nickName = YKUserInfoUtil.getNickName()
        // A null or empty nickname falls back to the member's mobile number.
        findViewById<TextView>(R.id.rc_name).text = if (nickName.isNullOrEmpty()) YKUserInfoUtil.getMemberMobile() else nickName
    }
}
