package com.yk.billlist.widget

/**
 * 订单楼层的 ViewHolder 即通用的 Kotlin 楼层 ViewHolder
 */
typealias KotlinHolder = cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinHolder
