/*
 * Carries one refund case as strings; @Parcelize generates its Parcelable code for Bundles and
 * Intents.
 */
package com.yk.billlist.beans

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BillRefundCaseBean(
    var description: String,
    var id: String,
    var label: String,
    var sort: String,
    var type: String,
    var value: String
) : Parcelable {
}
