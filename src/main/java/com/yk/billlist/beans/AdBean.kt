/*
 * Holds one record of string fields, two integer fields and several fields typed Any, with no
 * logic of its own; the constructor needs every field, since none has a default or accepts null.
 */
package com.yk.billlist.beans

/**
 * As a data class, equals, hashCode, toString and copy cover all 37 properties, and the Any-typed
 * ones compare by their own equals; because every property is var, changing one alters the hash of
 * an instance already stored as a set element or map key.
 */
data class AdBean(
    var contentId: String,
    var mediaUrl_x: Any,
    var mediaUrl: String,
    var deployName: String,
    var showType: String,
    var deployId: String,
    var jumpUrl: String,
    var hint: String,
    var picDesc1: String,
    var picDesc2: String,
    var jumpType: String,
    var jumpId: String,
    var resourceId: String,
    var jumpCode: String,
    var priority: Int,
    var weight: Int,
    var contentText: Any,
    var pCatalog: Any,
    var startTimePoint: Any,
    var endTimePoint: Any,
    var startNtime: String,
    var endNtime: String,
    var showDay: String,
    var defaultShow: Any,
    var picType: String,
    var picUrl: String,
    var goodIds: String,
    var goodNames: String,
    var memberGroupId: Any,
    var memberGroupName: Any,
    var resStategy: Any,
    var pName: String,
    var qId: String,
    var qName: String,
    var placeId: String,
    var newJump: String,
    var pGoodsId: String
)
