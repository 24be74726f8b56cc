/*
 * Shows the given coupons in an alert dialog whose positive button calls
 * YKJumpUtil.jump2CouponCenter with the hosting activity. The coupons arrive only through the
 * constructor, so onCreate dismisses the fragment when the list is null, and otherwise
 * onCreateDialog builds the list, title and two buttons.
 */
package com.ixrarex.yike.find.ui

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.ixrarex.yike.find.R
import com.ixrarex.yike.find.adapter.FindCouponAdapter
import com.ixrarex.yike.find.entity.FindCouponItemEntity
import com.ixrarex.yike.widget.utils.YKJumpUtil

/**
 * 门店可用优惠券弹窗，“去领券”到领券中心
 */
class FindCouponDialog(private val list: List<FindCouponItemEntity>? = null) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 页面重建时券没有保存：不再显示
        if (list == null) {
            // Turned off before dismiss, so the fragment does not build a dialog around a null
            // list.
            showsDialog = false
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val recyclerView = RecyclerView(requireContext())
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = FindCouponAdapter(context, list)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.f_txt_coupon)
            .setView(recyclerView)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.f_txt_take_coupon) { _, _ -> YKJumpUtil.jump2CouponCenter(activity) }
            .create()
    }
}
