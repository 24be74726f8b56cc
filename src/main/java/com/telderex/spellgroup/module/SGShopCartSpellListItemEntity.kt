/*
 * Wraps one nullable, mutable goods list as a single group.
 */
package com.telderex.spellgroup.module

data class SGShopCartSpellListItemEntity (
        //商品列表
        var goodsList: ArrayList<SGShopCartSpellListGoodsEntity>?)
