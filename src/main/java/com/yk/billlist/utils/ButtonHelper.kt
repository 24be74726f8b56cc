/*
 * Builds the action buttons for a bill card and passes them to a callback. Each method calls the
 * callback synchronously, once, with the list it built. handleButtonByList serves single orders in
 * the split list. The handleButton overload for an order response chooses buttons by that order's
 * status. The overload for an order group chooses by the status and cancel flag of the group's
 * first order. Buttons are appended in a fixed order, and the callback receives them in that
 * order.
 */
package com.yk.billlist.utils

import android.text.TextUtils
import com.yk.billlist.beans.OrderDetailsResponse
import com.yk.billlist.beans.ResOrderGroup
import com.yk.billlist.buttons.ApplyRefundButton
import com.yk.billlist.buttons.BatchApplyButton
import com.yk.billlist.buttons.CancelButton
import com.yk.billlist.buttons.ContactButton
import com.yk.billlist.buttons.IButtonAction
import com.yk.billlist.buttons.PayButton
import com.yk.billlist.buttons.QueryRefundButton

object ButtonHelper {

    //列表
    fun handleButtonByList(
        response: OrderDetailsResponse?,
        function: (List<IButtonAction>) -> Unit
    ) {
        val array = ArrayList<IButtonAction>()
        //取消订单
        if (response?.cancelFlag != 0) {
            val child = CancelButton(response!!.orderNo, response.cancelFlag, "list")
            array.add(child)
        }
        //申请退款
        if ("1007" == response?.orderStatus) {
            val child = ApplyRefundButton(response!!.orderNo)
            array.add(child)
        }
        function(array)
    }

    /**
     * 处理底部按钮
     */
    fun handleButton(response: OrderDetailsResponse?, function: (List<IButtonAction>) -> Unit) {
        val array = ArrayList<IButtonAction>()
        // A null response falls into the else branch, where the null check leaves the list empty.
        when (response?.orderStatus) {
            "1007" -> {
                //查询退款、批量申请退款、联系客服
                val childOne = QueryRefundButton(
                    response!!.orderNo, response.returnNum
                )
                array.add(childOne)

                val childTwo = BatchApplyButton(
                    response.orderNo, response.batchReturnFlag
                )
                array.add(childTwo)

                //联系客服
                if (!TextUtils.isEmpty(response.ykOrderNo)){
                    val child = ContactButton(response.ykOrderNo)
                    array.add(child)
                }else{
                    val child = ContactButton(response.orderNo)
                    array.add(child)
                }
            }
            else -> {
                if (null != response) {
                    //可取消订单：取消订单
                    if (response.cancelFlag != 0) {
                        // Cancelling here uses parentOrderNo, while the list method uses orderNo.
                        val child = CancelButton(response.parentOrderNo, response.cancelFlag, "")
                        array.add(child)
                    }
                    //联系客服
                    if (!TextUtils.isEmpty(response.ykOrderNo)) {
                        val child = ContactButton(response.ykOrderNo)
                        array.add(child)
                    } else {
                        val child = ContactButton(response.orderNo)
                        array.add(child)
                    }
                }
            }
        }

        function(array)
    }

    fun handleButton(response: ResOrderGroup?, function: (List<IButtonAction>) -> Unit) {
        val array = ArrayList<IButtonAction>()
        if (null != response) {
            // Status and cancel flag are read from the first order only, and the group's other
            // orders do not affect the buttons.
            val orderStatus = response.orderList?.firstOrNull()?.orderStatus
            val cancelFlag = response.orderList?.firstOrNull()?.cancelFlag

            when (orderStatus) {
                "1001" -> {
                    //待支付
                    val child = CancelButton(response.parentOrderNo, cancelFlag, "")
                    array.add(child)
                    val payButton = PayButton(response)
                    array.add(payButton)
                }
                else -> {
                    //订单的取消状态
                    if (cancelFlag != 0) {
                        val child = CancelButton(response.parentOrderNo, cancelFlag, "")
                        array.add(child)
                    }
                }
            }

        }

        function(array)
    }

}
