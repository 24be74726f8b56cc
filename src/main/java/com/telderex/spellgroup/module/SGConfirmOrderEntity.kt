/*
 * Mutable data holder bundling a spell-list flag, optional store and address entities, and a
 * non-null cart goods list.
 */
package com.telderex.spellgroup.module

import com.ixrarex.yike.widget.entity.YkStoreEntity

import java.util.ArrayList

data class SGConfirmOrderEntity(
        var isSpellList: Boolean,
        var qhStoreInfoBean: YkStoreEntity?,
        var qhPreAddrInfoBean: SGAddrInfoEntity?,
        var qhCartGoodsBeanList: ArrayList<SGShopCartSpellListGoodsEntity>
)
