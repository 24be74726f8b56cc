/*
 * Row data for SaleFloor: the promotion, its goods item, the gift list, the group edge flags and
 * the click receiver.
 */
package com.bl.cart.floor.sale

import com.bl.cart.entity.Goods
import com.bl.cart.entity.PopDetail

class SaleEntity {
    var pop: PopDetail? = null
    var item: Goods?=null
    var isFoot: Boolean = false
    var isHead: Boolean = false
    var isQh: Boolean = false
    var gift: List<Goods>? = null
    var event: ISaleEvent?=null
}
