/*
 * Holds the recommended goods that RecommondFloor renders; null until set.
 */
package com.bl.cart.floor.recommond

import com.bl.cart.entity.RecommendGoods

class RecommondEntity{

    var recommend: RecommendGoods? = null
}
