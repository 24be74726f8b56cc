/*
 * Turns an order-list response into bill cards (floors) and hands them to a callback. format picks
 * a path from the status of each group's first order. Groups with status "1001" go to
 * noSplitOrder, which merges all their orders into one floor priced by the group total. Other
 * groups go to splitOrder, which makes one floor per order priced by that order's own amount. Both
 * paths sum saleSum for the goods count and take ButtonHelper buttons, whose callback runs
 * synchronously and fills the floor before it is appended.
 */
package com.yk.billlist.utils

import com.yk.billlist.adapter.BillItemFloor
import com.yk.billlist.adapter.floor.BillBean
import com.yk.billlist.adapter.floor.BillGoods
import com.yk.billlist.beans.OrderListResponse
import com.yk.billlist.beans.ResOrderGroup
import com.yk.billlist.callbacks.IBillView
import com.yk.billlist.widget.KotlinFloor

object BillHelper {

    fun format(
        convertedResult: OrderListResponse?,
        iBillVew: IBillView,
        function: (List<KotlinFloor<*>>) -> Unit
    ) {
        val array = ArrayList<KotlinFloor<*>>()

        // A null response or a null list gives an empty list, and the callback still runs with it.
        convertedResult?.list?.forEach {
            //判断是否需要拆分
            when (it.orderList?.firstOrNull()?.orderStatus) {
                "1001" -> {
                    //待支付状态，合并价格的订单
                    noSplitOrder(it, array, iBillVew)
                }

                else -> {
                    //非待支付，拆分合单的订单
                    splitOrder(it, array, iBillVew)
                }
            }
        }

        // Runs once, after every group is converted, with floors in group order.
        function(array)
    }

    /**
     * 处理不需要拆分的订单分组
     */
    private fun noSplitOrder(
        it: ResOrderGroup,
        array: ArrayList<KotlinFloor<*>>,
        iBillVew: IBillView
    ) {
        // Example: two orders whose detail lines have saleSum 2, 1 and 3 give goodsCount 6 and
        // three goods entries on one card.
        var goodsCount = 0
        val element = BillItemFloor()
        val goodsList = ArrayList<BillGoods>()
        it.orderList.forEach { order ->
            order.orderDetailList.forEach { goods ->
                goodsCount += goods.saleSum
                val billGoods = BillGoods(goods.goodsName, goods.picUrl, "")
                goodsList.add(billGoods)
            }
        }
        // Store, status, time, order number and sub-type come from the first order only, while the
        // price uses the group's allNeedMoney.
        ButtonHelper.handleButton(it) { buttonActions ->
            element.setData(
                BillBean(
                    it.orderList.firstOrNull()?.storeName ?: "示例商城",
                    it.orderList.firstOrNull()?.orderStatus,
                    it.orderList.firstOrNull()?.orderTime,
                    goodsCount,
                    DetailsHelp.formatPrice(it.allNeedMoney),
                    goodsList,
                    buttonActions,
                    it.orderList.firstOrNull()?.orderNo,
                    iBillVew,
                    it.orderList.firstOrNull()?.orderSubTypeCode
                )
            )
        }

        array.add(element)
    }

    /**
     * 拆分订单
     */
    private fun splitOrder(
        it: ResOrderGroup,
        array: ArrayList<KotlinFloor<*>>,
        iBillVew: IBillView
    ) {
        it.orderList?.forEach { order ->
            val element = BillItemFloor()
            // The count and the goods list are reset for each order, so each card shows only that
            // order's lines.
            var goodsCount = 0
            val goodsList = ArrayList<BillGoods>()
            order.orderDetailList.forEach { goods ->
                goodsCount += goods.saleSum
                val billGoods = BillGoods(goods.goodsName, goods.picUrl, "")
                goodsList.add(billGoods)
            }
            // Uses the list-style buttons of this single order, not the group buttons that
            // noSplitOrder uses.
            ButtonHelper.handleButtonByList(order) { buttonActions ->
                element.setData(
                    BillBean(
                        order.storeName,
                        order.orderStatus,
                        order.orderTime,
                        goodsCount,
                        DetailsHelp.formatPrice(order.needMoney),
                        goodsList,
                        buttonActions,
                        order.orderNo,
                        iBillVew,
                        order.orderSubTypeCode
                    )
                )
            }
            array.add(element)
        }
    }
}
