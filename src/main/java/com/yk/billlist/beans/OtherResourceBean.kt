/*
 * Links one resource id string to its mutable list of AdBean entries.
 */
package com.yk.billlist.beans

data class OtherResourceBean(
    var resourceId: String,//资源位id
    var advList: MutableList<AdBean>,//广告数据
)
