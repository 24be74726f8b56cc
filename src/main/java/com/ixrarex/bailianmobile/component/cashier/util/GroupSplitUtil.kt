/*
 * Turns payment groups into the flat list of floors the cashier shows. methodSplit concatenates,
 * in group order, what splitGroup builds for each group. splitGroup gets method rows for the shown
 * and combined lists from mutableList, trims trailing dividers and puts a title floor first.
 * Methods whose payType is in filter never become floors.
 */
package com.ixrarex.bailianmobile.component.cashier.util

import android.text.TextUtils

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinFloor

import com.ixrarex.bailianmobile.component.cashier.IAction
import com.ixrarex.bailianmobile.component.cashier.bean.PayGroup
import com.ixrarex.bailianmobile.component.cashier.bean.PayMethod
import com.ixrarex.bailianmobile.component.cashier.floor.divider.ThineFloor
import com.ixrarex.bailianmobile.component.cashier.floor.moremethod.MoreMethodEntity
import com.ixrarex.bailianmobile.component.cashier.floor.moremethod.MoreMethodFloor
import com.ixrarex.bailianmobile.component.cashier.floor.oktitle.OkTitleEntity
import com.ixrarex.bailianmobile.component.cashier.floor.oktitle.OkTitleFloor
import com.ixrarex.bailianmobile.component.cashier.floor.paymethod.PayMethodEntity
import com.ixrarex.bailianmobile.component.cashier.floor.paymethod.PayMethodFloor

fun methodSplit(
    data: List<PayGroup>?,
    filter: List<String>?,
    serviceCharge: String?,
    orderAmt: String?,
    action: IAction
): List<KotlinFloor<*>>? {
    // A null group list gives null; an empty one gives an empty list.
    data ?: return null
    val mutableList: MutableList<KotlinFloor<*>> = mutableListOf<KotlinFloor<*>>().apply {
        data.forEach { addAll(splitGroup(it, filter, serviceCharge, orderAmt, action)) }
    }
    return mutableList
}

private fun splitGroup(
    data: PayGroup,
    filter: List<String>?,
    serviceCharge: String?,
    orderAmt: String?,
    action: IAction
): MutableList<KotlinFloor<*>> {
    // mutableList emits a method floor plus a ThineFloor per method, so any non-empty list ends in
    // a divider.
    val show = data.payShowList.mutableList(filter, action)
    val combine = data.payCombineList.mutableList(filter, action)
    // With combined methods, only their trailing divider goes, and they sit inside one
    // MoreMethodFloor after the shown rows, whose last divider stays as a separator. For example,
    // two shown and one combined give [title, P, T, P, T, more]. Otherwise the shown rows lose
    // their last divider: [title, P, T, P].
    if (combine.size > 0) {
        combine.removeAt(combine.size - 1)
        show.add(MoreMethodFloor().apply { setData(MoreMethodEntity().apply {
            this.action = action
            floors = combine
        }) })
    } else {
        if (show.size > 0)
            show.removeAt(show.size - 1)
    }
    show.add(0, OkTitleFloor().apply { setData(OkTitleEntity().apply {// 第一个是标题
        this.name = data.groupName
        this.desc = data.groupDesc
        this.iconUrl = data.groupIcon
        this.orderAmt = orderAmt
        // Only the group whose name equals this literal exactly gets serviceCharge; every title
        // gets orderAmt.
        if (TextUtils.equals(data.groupName, "OK支付")) {
            this.serviceCharge = serviceCharge
        }
    }) })
    return show
}

/**
 * A null receiver gives an empty list, not null.
 */
private fun List<PayMethod>?.mutableList(filter: List<String>?, action: IAction): MutableList<KotlinFloor<*>> {
    return mutableListOf<KotlinFloor<*>>().also { floors ->
        this?.forEach {
            if (filter != null && filter.contains(it.payType))
                return@forEach
            it.run {
                // Both branches assign, so bankAbcId ends as the last payArgs entry's transType,
                // or stays null without payArgs.
                var bankAbcId: String? = null
                if (it.payArgs != null) {
                    for (payArg in it?.payArgs!!) {
                        if (TextUtils.equals("0035", payArg.transType)) {
                            bankAbcId = payArg.transType
                        } else {
                            bankAbcId = payArg.transType
                        }
                    }
                }
                floors.add(PayMethodFloor().apply {
                    setData(PayMethodEntity().apply {
                        this.name = payName
                        this.icon = payIcon
                        this.hint = payDesc
                        this.tranType = bankAbcId
                        this.event = action
                        this.payType = it.payType
                        // Only the first promotion's text is used; a null or empty list leaves
                        // promotionDesc null.
                        this.promotionDesc = it?.promotionDesc?.let {
                            if (!it.isEmpty()) it[0].promotionText else null
                        }
                        this.unionIcon = it.unionIcon
                        // Only the exact string "Y" sets the badge flag.
                        this.showUnion = "Y" == it.unionFlag
                    })
                })
                floors.add(ThineFloor())
            }
        }
    }
}

/**
 * Maps numeric codes to payType strings in input order. Codes other than these six add nothing,
 * and duplicates repeat. A null input or no match returns a new empty list.
 */
fun ignoreTransformation(ignore: List<Int>?): List<String> {
    val arrayList = ArrayList<String>()
    if (ignore == null)
        return ArrayList()
    ignore.forEach { r ->
        when (r) {
            2 -> arrayList.add("blcard")
            3 -> arrayList.add("okcard")
            4 -> arrayList.add("wechat")
            7 -> arrayList.add("alipay")
            8 -> arrayList.add("okpay")
            9 -> arrayList.add("unionpay")
        }
    }
    if (arrayList.size <= 0) {
        return ArrayList()
    }
    return arrayList
}
