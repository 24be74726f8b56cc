/*
 * Shows each member's bill in a shared order: avatar, name, delivery charge, a goods-count line,
 * total goods price and a nested list of order details drawn by SGBillGoodsAdapter. Context and
 * list come from the internal constructor. The no-argument constructor leaves both null, which
 * gives zero rows.
 */
package com.telderex.spellgroup.adapter

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.telderex.spellgroup.R
import com.telderex.spellgroup.module.SGOrderBillListEntity

/**
 * 购物车拼单列表账单适配器
 */
class SGSpellListBillAdapter() : RecyclerView.Adapter<SGSpellListBillAdapter.BillViewHolder>() {

    private var context: Context? = null

    private var mList: ArrayList<SGOrderBillListEntity>? = null

    internal constructor(context: Context?, mList: ArrayList<SGOrderBillListEntity>?) : this() {
        this.context = context
        this.mList = mList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillViewHolder {
        // Inflates with the parent's context, so row creation does not depend on the stored
        // context.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.sg_item_spell_list_bill, parent, false)
        return BillViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so onBindViewHolder is never called.
        return if (mList != null) {
            mList!!.size
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: BillViewHolder, position: Int) {
        val entity = mList!![position] ?: return
        holder.mTxtName.text = entity.memberName
        holder.mImgHead.setImageURI(entity.memberPicUrl)
        holder.mTxtFreight.text = "￥" + entity.totalDeliveryCharge
        // Fills the sg_text_goods_num_hint resource with "1" and the number of order detail
        // entries, for example "1" and 3. The stored context must be non-null here because of the
        // !! on the string lookup.
        val size = String.format(context?.getString(R.string.sg_text_goods_num_hint)!!, "1", entity.orderDetailList?.size)
        holder.mTxtSpellListCount.text = size
        holder.mTxtTotalPrice.text = "￥" + entity.totalGoodsPrice

        holder.recyclerView.layoutManager = LinearLayoutManager(context)
        // The nested adapter gets the same orderDetailList reference, with its own layout manager
        // set just before, on every bind.
        val goodsAdapter = SGBillGoodsAdapter(context, entity.orderDetailList)
        holder.recyclerView.adapter = goodsAdapter
    }

    /**
     * Caches the row views, found once in init; mTxtPreferential is looked up but nothing in
     * onBindViewHolder sets it.
     */
    class BillViewHolder  //头像
    //姓名
    //商品列表
    //总运费
    //城与城间的优惠
    //已拼单/等待拼单
    //总金额
    internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mTxtName: TextView
        val mImgHead: SimpleDraweeView
        val recyclerView: RecyclerView
        val mTxtFreight: TextView
        val mTxtPreferential: TextView
        val mTxtSpellListCount: TextView
        val mTxtTotalPrice: TextView

        init {
            mTxtName = itemView.findViewById(R.id.tv_name)
            mImgHead = itemView.findViewById(R.id.iv_head)
            recyclerView = itemView.findViewById(R.id.rv_mySelf_spell_list)
            mTxtFreight = itemView.findViewById(R.id.tv_freight_price)
            mTxtPreferential = itemView.findViewById(R.id.tv_preferential_price)
            mTxtSpellListCount = itemView.findViewById(R.id.tv_spell_list_count)
            mTxtTotalPrice = itemView.findViewById(R.id.tv_total_price)
        }
    }
}
