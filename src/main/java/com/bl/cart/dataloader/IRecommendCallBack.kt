/*
 * Hooks for the recommendation flow: supplying a recommend string, and receiving recommended
 * goods, add-cart results and guess responses.
 */
package com.bl.cart.dataloader

import com.bl.cart.entity.GuessULikeResponse
import com.bl.cart.entity.RecommendGoods

interface IRecommendCallBack {
    fun getRecommendStr(): String?

    fun afterRecommend(recommendGoodses: List<RecommendGoods>)

    fun afterAddCart(result: String?)

    fun afterGuess(convertedResult: GuessULikeResponse)
}
