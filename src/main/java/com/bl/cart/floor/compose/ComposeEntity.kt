/*
 * Pairs a Commodity with a Goods item; ComposeFloor reads only item.
 */
package com.bl.cart.floor.compose

import com.bl.cart.data.goods.Commodity
import com.bl.cart.entity.Goods

class ComposeEntity {

    var commodity: Commodity? = null

    var item: Goods? = null
}
