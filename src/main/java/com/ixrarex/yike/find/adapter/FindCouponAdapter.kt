/*
 * Binds a list of FindCouponItemEntity to rows inflated from f_item_coupon. Each row shows the
 * coupon's amount, name and type, and a hint built from the current store's name plus a string
 * resource. The secondary constructor supplies the context and list, and every method dereferences
 * them with !!, so both must be given before the adapter is used.
 */
package com.ixrarex.yike.find.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixrarex.yike.find.R
import com.ixrarex.yike.find.entity.FindCouponItemEntity
import com.ixrarex.yike.widget.utils.YkStoreUtil

/**
 * 可用优惠券垂直列表适配器
 */

class FindCouponAdapter() : RecyclerView.Adapter<FindCouponAdapter.CouponViewHolder>() {


    /**
     * Used for inflating rows and for reading the hint string resource.
     */
    private var context: Context? = null
    private var lists: List<FindCouponItemEntity>? = null

    //有参 构造
    constructor(mContext: Context?, list: List<FindCouponItemEntity>?) : this() {
        this.context = mContext
        this.lists = list
    }

    //创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it yet.
        var view = LayoutInflater.from(context).inflate(R.layout.f_item_coupon, parent, false)

        return CouponViewHolder(view)
    }

    /**
     * Each field is read from the entity at position. couponTypeId "20" sets the unit to 折 and
     * shows the type label, "11" sets 元 with the label, and "10" sets 元 without the label. Any
     * other id leaves the unit text and label visibility as the holder had them.
     */
    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        //优惠券金额
        holder.mTxtCouponPrice.text = lists!![position].offsetAmount
        //优惠券标题
        holder.mTxtCouponLable.text = lists!![position].couponName
        //优惠券类型
        holder.mTxtCouponType.text = lists!![position].couponType
        //自定义提示信息
        holder.mTxtCouponHint.text = YkStoreUtil.getCurrentStore().storeName + context!!.getString(R.string.f_txt_use)
        //格式
        if ("20" == lists!![position].couponTypeId) {
            //折扣
            holder.mTxtCouponUnit.text = "折"
            holder.mTxtCouponType.visibility = View.VISIBLE
        } else if ("11" == lists!![position].couponTypeId) {
            //满减
            holder.mTxtCouponUnit.text = "元"
            holder.mTxtCouponType.visibility = View.VISIBLE
        } else if ("10" == lists!![position].couponTypeId) {
            //立减
            holder.mTxtCouponUnit.text = "元"
            holder.mTxtCouponType.visibility = View.GONE
        }

        // The first row shows the top spacer, the last row shows the bottom spacer, and any other
        // row hides both; with a single item only the first branch runs.
        if (position == 0) {
            holder.mTopMargin.visibility = View.VISIBLE
        } else if (position == lists!!.size - 1) {
            holder.mBottomMargin.visibility = View.VISIBLE
        } else {
            holder.mTopMargin.visibility = View.GONE
            holder.mBottomMargin.visibility = View.GONE
        }

    }

    //返回长度
    override fun getItemCount(): Int {
        // Counts the list from the secondary constructor; because of !!, a missing list throws
        // here.
        return lists!!.size
    }

    //内部类ViewHolder
    class CouponViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        //优惠券金额
        var mTxtCouponPrice: TextView
        //优惠券标题
        var mTxtCouponLable: TextView
        //优惠券类型
        val mTxtCouponType: TextView
        //折起\元
        val mTxtCouponUnit: TextView
        //使用提示
        val mTxtCouponHint: TextView
        //头部
        val mTopMargin: View
        //尾部
        val mBottomMargin: View

        /**
         * Each view is looked up once when the holder is built, so binding only assigns text and
         * visibility.
         */
        init {

            mTxtCouponPrice = view.findViewById(R.id.tv_coupon_price)
            mTxtCouponLable = view.findViewById(R.id.tv_coupon_name)

            mTopMargin = view.findViewById(R.id.top_margin)
            mBottomMargin = view.findViewById(R.id.bottom_margin)
            mTxtCouponType = view.findViewById(R.id.tv_coupon_type)
            mTxtCouponUnit = view.findViewById(R.id.tv_coupon_unit)
            mTxtCouponHint = view.findViewById(R.id.tv_cpupon_hint)
        }
    }
}
