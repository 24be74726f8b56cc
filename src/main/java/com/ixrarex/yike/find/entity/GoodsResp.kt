/*
 * Carries one page of goods results with its paging counts; goodsInfoList may be null.
 */
package com.ixrarex.yike.find.entity

data class GoodsResp(
    var totalCount: Int,
    var totalPage: Int,
    var pageNum: Int,
    var pageSize: Int,
    var goodsInfoList: List<GoodsEntity>?
)
