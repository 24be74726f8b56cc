/*
 * Builds the ordered list of display floors for an order-details screen and hands it to a callback
 * before returning. Each handle call fills a fresh list in a fixed order: status, address and a
 * divider tagged store, then a store title with goods floors, then a divider and the delivery
 * floor, and last the price floor. The one-argument overload takes everything from a details
 * response. The two-argument one takes status and delivery from the details, but goods and totals
 * from the first group of the list response. Every amount passes through formatPrice, so missing
 * amounts show as 0.00.
 */
package com.yk.billlist.utils

import android.text.TextUtils
import com.yk.billlist.adapter.floor.AddressBean
import com.yk.billlist.adapter.floor.AddressFloor
import com.yk.billlist.adapter.floor.DividerFloor
import com.yk.billlist.adapter.floor.GoodsBean
import com.yk.billlist.adapter.floor.GoodsFloor
import com.yk.billlist.adapter.floor.PostBean
import com.yk.billlist.adapter.floor.PostFloor
import com.yk.billlist.adapter.floor.PriceBean
import com.yk.billlist.adapter.floor.PriceFloor
import com.yk.billlist.adapter.floor.StatusBean
import com.yk.billlist.adapter.floor.StatusFloor
import com.yk.billlist.adapter.floor.TitleBean
import com.yk.billlist.adapter.floor.TitleFloor
import com.yk.billlist.beans.GoodsAttr
import com.yk.billlist.beans.OrderDetailsResponse
import com.yk.billlist.beans.OrderListResponse
import com.yk.billlist.beans.ResOrderGroup
import com.yk.billlist.widget.KotlinFloor
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

object DetailsHelp {


    /**
     * An absent or empty group list still yields the status, delivery and price floors, with all
     * amounts at 0.00; only the goods floors are missing.
     */
    fun handle(
        detail: OrderDetailsResponse,
        response: OrderListResponse,

        function: (List<KotlinFloor<*>>) -> Unit
    ) {
        val arrayList = ArrayList<KotlinFloor<*>>()
        addStatus(detail, arrayList);
        // Each order in the first group adds its own title floor followed by its goods floors; any
        // later groups are ignored.
        response.list?.firstOrNull()?.orderList?.forEach {
            addGoodInfo(it, arrayList)
        }

        addPostInfo(detail, arrayList)
        addParentPriceInfo(response.list?.firstOrNull(), arrayList)
        function.invoke(arrayList)
    }

    /**
     * Takes its totals from the group and passes null for the payment list; a null group gives
     * 0.00 for all four amounts.
     */
    private fun addParentPriceInfo(
        list: ResOrderGroup?,
        arrayList: ArrayList<KotlinFloor<*>>
    ) {
        val priceFloor: PriceFloor = PriceFloor()
        val priceBean = PriceBean(
            formatPrice(list?.allNeedMoney),
            formatPrice(list?.showAllGoodsPrice),
            formatPrice(list?.showActivityDiscount),
            formatPrice(list?.allSendCost), null
        )

        priceFloor.data = priceBean
        arrayList.add(priceFloor)
    }

    /**
     * Builds floors from a details response alone: goods come from its orderDetailList, and the
     * totals and payment list come from the response itself.
     */
    fun handle(
        response: OrderDetailsResponse,
        function: (List<KotlinFloor<*>>) -> Unit
    ) {
        val arrayList = ArrayList<KotlinFloor<*>>()
        addStatus(response, arrayList);
        addGoodInfo(response, arrayList)
        addPostInfo(response, arrayList)
        addPriceInfo(response, arrayList)
        function.invoke(arrayList)
    }

    private fun addPriceInfo(
        response: OrderDetailsResponse,
        arrayList: ArrayList<KotlinFloor<*>>
    ) {
        val priceFloor: PriceFloor = PriceFloor()
        // Unlike the group version, this floor carries the response's orderPayList.
        val priceBean = PriceBean(
            formatPrice(response.needMoney),
            formatPrice(response.showSaleMoneySum),
            formatPrice(response.showDiscountMoneySum),
            formatPrice(response.sendCost), response.orderPayList
        )

        priceFloor.data = priceBean
        arrayList.add(priceFloor)
    }

    private fun addPostInfo(
        response: OrderDetailsResponse,
        arrayList: ArrayList<KotlinFloor<*>>
    ) {
        // A plain divider always comes before the delivery floor.
        arrayList.add(DividerFloor())
        val postFloor: PostFloor = PostFloor()
        val postBean = PostBean(
            response.orderNo,
            response.orderTime,
            response.payMet,
            getPostTime(response), response.parentOrderNo
        )
        postFloor.data = postBean
        arrayList.add(postFloor)
    }

    /**
     * Send type 2 returns the self-pickup text. Otherwise the text is chosen by sendTimeFlag, and
     * any flag other than 1 to 4 yields an empty string.
     */
    private fun getPostTime(response: OrderDetailsResponse): String? {
        if (TextUtils.equals(response.sendTypeSid, "2")) {//自提
            return "门店自提"
        } else {
            var postTime: String = ""
            when (response.sendTimeFlag) {
                1 ->
                    postTime = "仅工作日配送"
                2 ->
                    postTime = "仅双休日/节假日配送"
                3 ->
                    postTime = "工作日/双休日/节假日均可配送"
                4 -> {
                    val sendDate = response.sendDate
                    // For flag 4, a null or empty sendDate leaves the empty string. Otherwise
                    // sendDate must be epoch milliseconds written in digits, because toLong throws
                    // on anything else and nothing here catches it. For example, start 09:00 and
                    // end 12:00 give "yyyy-MM-dd 09:00-12:00", with the date in the default time
                    // zone.
                    if (sendDate != null && sendDate.length > 0) {
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                        val date = dateFormat.format(
                            Date(
                                sendDate.toLong()
                            )
                        )
                        val startTime = response.sendStartTime
                        val endTime = response.sendEndTime
                        postTime = "$date $startTime-$endTime"
                    }
                }
            }
            return postTime
        }
    }

    private fun addGoodInfo(
        response: OrderDetailsResponse,
        arrayList: ArrayList<KotlinFloor<*>>
    ) {
        // A null detail list adds nothing, and an empty one adds no title either, so a title floor
        // appears only together with at least one goods floor.
        val orderDetailList = response.orderDetailList ?: return
        if (orderDetailList.isNotEmpty()) {
            val tipFloor: TitleFloor = TitleFloor()
            val titleBean = TitleBean(response.storeName ?: "示例商家")
            tipFloor.data = titleBean
            arrayList.add(tipFloor)
            orderDetailList.forEach {
                val goodsFloor: GoodsFloor = GoodsFloor()
                val builder = StringBuilder()
                val ats: List<GoodsAttr>? = it.goodsAttrList
                // Joins attribute values with slashes, leaving the slash off any value whose name
                // matches the last attribute's name: red then L gives red/L. An earlier attribute
                // with that same name is also appended without a slash.
                ats?.forEach { goodsAttr ->
                    if (!goodsAttr.name.equals(it.goodsAttrList[it.goodsAttrList.size - 1].name)) {
                        builder.append(goodsAttr.value + "/")
                    } else {
                        builder.append(goodsAttr.value)
                    }
                }
                // saleSum is passed as text. The order status and order number are copied onto
                // every goods floor, along with the item's own detail number.
                val goodsBean = GoodsBean(
                    it.goodsName,
                    it.picUrl,
                    it.showSalePrice,
                    it.saleSum.toString(),
                    builder.toString(),
                    it.goodsCode,
                    it.returnFlag,
                    response.orderStatus,
                    response.orderNo,
                    it.orderDetailNo
                )
                goodsFloor.data = goodsBean
                arrayList.add(goodsFloor)
            }
        }

    }

    /**
     * Adds exactly three floors: status, receiver address, then a divider tagged store.
     */
    private fun addStatus(
        response: OrderDetailsResponse, array: ArrayList<KotlinFloor<*>>
    ) {
        val statusFloor: StatusFloor = StatusFloor()
        // The status text comes from the first history entry, or is an empty string when the
        // history is null or empty.
        val statusBean = StatusBean(
            response.orderStatus,
            response.orderHistroryList?.firstOrNull()?.displyStatus ?: "",
            response.orderNo,
            response.comSid
        )

        statusFloor.data = statusBean
        array.add(statusFloor)

        val addressFloor: AddressFloor = AddressFloor()
        // For self pickup (send type 2) the address line is blanked, while the name and phone are
        // kept.
        val addressBean = AddressBean(
            response.receptName,
            response.receptPhone,
            if (TextUtils.equals(
                    "2",
                    response.sendTypeSid
                )
            ) "" else response.receptAddressDetail
        )

        addressFloor.data = addressBean
        array.add(addressFloor)

        val storeFloor: DividerFloor = DividerFloor()
        storeFloor.floorTag = "store"
        array.add(storeFloor)

    }

    /**
     * Rounds half up to two decimals, so 12.345 becomes 12.35 and 5 becomes 5.00. Null or
     * non-numeric input makes the BigDecimal constructor throw, which is logged and returns 0.00.
     */
    fun formatPrice(price: String?): String {
        try {
            val decimal = BigDecimal(price)
            return decimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "0.00"
    }
}
