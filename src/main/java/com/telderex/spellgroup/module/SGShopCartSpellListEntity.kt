/*
 * Ties one member's cart goods groups to that member and, through parentMemberId, to the group
 * leader.
 */
package com.telderex.spellgroup.module

/**
 * All fields are nullable and mutable.
 */
data class SGShopCartSpellListEntity(
        //团长的memberId
        var parentMemberId: String?,
        //用户的memberId
        var memberId: String?,
        //用户名
        var memberName: String?,
        //用户头像
        var memberPicUrl: String?,
        var goodsGroupList: ArrayList<SGShopCartSpellListItemEntity>?
)
