/*
 * Adds a mutable floorTag label to the shared floor base so that a screen can find a given floor
 * in its list. The tag is null unless it is set.
 */
package com.yk.billlist.widget

/**
 * 订单楼层：即通用的 Kotlin 楼层，多一个标记 floorTag，用来在列表里找到某一层（如门店信息插在 "store" 分割线之后）
 */
abstract class KotlinFloor<T> : cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinFloor<T>() {
    var floorTag: String? = null
}
