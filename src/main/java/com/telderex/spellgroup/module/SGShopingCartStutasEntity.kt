package com.telderex.spellgroup.module

// 购物车状态信息修改接口的返回数据
data class SGShopingCartStutasEntity(var cartId: String,var parentMemberId: String,var status: Int,var updateTime: String)
