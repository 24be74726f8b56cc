/*
 * Lists the members of a shared cart order, one row each with avatar, name and a nested list of
 * that member's goods. The first row has its own button rules: it never shows delete, and it shows
 * either the choose button or the continue-to-choose layout. Every other row shows only delete.
 * Each bind flattens the member's goods groups into one list. That list is handed to a new
 * SGSpellListGoodsAdapter and is also captured by the delete and not-spell click handlers, so the
 * listener receives the goods that row shows. Clicks go to the OnClickDialogListener given to
 * setOnClickDialogListener, and do nothing while none is set.
 */
package com.telderex.spellgroup.adapter

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.telderex.spellgroup.R
import com.telderex.spellgroup.module.SGShopCartSpellListEntity
import com.telderex.spellgroup.module.SGShopCartSpellListGoodsEntity

/**
 * 商店购物车拼单列表adapter
 */
class SGSpellListAdapter internal constructor(private val context: Context, private var list: ArrayList<SGShopCartSpellListEntity>) : RecyclerView.Adapter<SGSpellListAdapter.SpellListViewHolder>() {

    /**
     * Null until setOnClickDialogListener is called; handlers read it at click time, so a listener
     * set after binding still gets clicks.
     */
    private var clickDialogListener: OnClickDialogListener? = null

    interface OnClickDialogListener {

        /**
         * 再选一件或继续拼单点击
         */
        fun onContinueToChoose()

        /**
         * Gets the flattened goods of the row whose delete was tapped; this adapter always passes
         * a non-null list.
         */
        fun deleteSpellListPeople(goodsListEntity: ArrayList<SGShopCartSpellListGoodsEntity>?)

        /**
         * Gets the flattened goods of the row whose not-spell button was tapped.
         */
        fun onNotSpellList(goodsListEntity: ArrayList<SGShopCartSpellListGoodsEntity>)
    }

    fun setOnClickDialogListener(clickDialogListener: OnClickDialogListener) {
        this.clickDialogListener = clickDialogListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpellListViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.sg_item_spell_list, parent, false)
        return SpellListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SpellListViewHolder, position: Int) {
        // Every branch sets all three button views, so a recycled holder never keeps the
        // visibility of the row it showed before.
        if (position == 0) {
            holder.mTxtDelete.visibility = View.GONE
            // With at least one goods group the first row shows the continue-to-choose layout, and
            // with none it shows the choose button.
            if (list[position].goodsGroupList != null && list[position].goodsGroupList!!.size > 0) {
                holder.mTxtMySelfChoose.visibility = View.GONE
                holder.mContinueToChooseLayout.visibility = View.VISIBLE
            } else {
                holder.mTxtMySelfChoose.visibility = View.VISIBLE
                holder.mContinueToChooseLayout.visibility = View.GONE
            }
        } else {
            holder.mContinueToChooseLayout.visibility = View.GONE
            holder.mTxtMySelfChoose.visibility = View.GONE
            holder.mTxtDelete.visibility = View.VISIBLE
        }
        holder.mTxtName.text = list[position].memberName
        // SimpleDraweeView loads the image from this URI string.
        holder.mImgHead.setImageURI(list[position].memberPicUrl)
        // A new layout manager and nested adapter are set on every bind, so the nested list always
        // shows this row's goods.
        holder.mRecyclerView.layoutManager = LinearLayoutManager(context)
        val mGoodsList = ArrayList<SGShopCartSpellListGoodsEntity>()
        if (list[position].goodsGroupList != null && list[position].goodsGroupList!!.size > 0) {
            for (entity in list[position].goodsGroupList!!) {
                // Example: groups holding 2 and 3 goods give one list of 5, in group order.
                mGoodsList.addAll(entity.goodsList!!)
            }
        }
        holder.mRecyclerView.adapter = SGSpellListGoodsAdapter(context, mGoodsList)

        //删除拼单列表
        holder.mTxtDelete.setOnClickListener { view ->
            if (clickDialogListener != null) {
                // The lambda captures this bind's mGoodsList; rebinding replaces the listener, so
                // a recycled row reports its current goods.
                clickDialogListener!!.deleteSpellListPeople(mGoodsList)
            }
        }
        //不拼
        holder.mTxtNotSpellList.setOnClickListener { v ->
            if (clickDialogListener != null) {
                clickDialogListener!!.onNotSpellList(mGoodsList)
            }
        }

        // Both the continue-to-choose text and the choose button call the same onContinueToChoose
        // callback.
        holder.mTxtContinueToChoose.setOnClickListener { v ->
            if (clickDialogListener != null) {
                clickDialogListener!!.onContinueToChoose()
            }
        }
        holder.mTxtMySelfChoose.setOnClickListener { v ->
            if (clickDialogListener != null) {
                clickDialogListener!!.onContinueToChoose()
            }
        }
    }

    /**
     * Caches the row's views, found once per inflated layout, for reuse across binds.
     */
    class SpellListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        //头像
        val mImgHead: SimpleDraweeView
        //姓名
        val mTxtName: TextView

        //删除
        val mTxtDelete: TextView
        //商品列表
        val mRecyclerView: RecyclerView
        //按钮布局
        val mBtnLayout: RelativeLayout
        //再选一件的按钮
        val mTxtMySelfChoose: TextView
        //拼单成功之后继续拼单布局
        val mContinueToChooseLayout: LinearLayout
        //不拼
        val mTxtNotSpellList: TextView
        //拼单成功之后再拼的详细解释
        val mTxtContinueToChoose: TextView

        init {

            mImgHead = view.findViewById(R.id.iv_head)
            mTxtName = view.findViewById(R.id.tv_name)
            mTxtDelete = view.findViewById(R.id.tv_delete)
            mRecyclerView = view.findViewById(R.id.rv_mySelf_spell_list)
            mBtnLayout = view.findViewById(R.id.layout_btn)
            mTxtMySelfChoose = view.findViewById(R.id.tv_myself_choose)
            mContinueToChooseLayout = view.findViewById(R.id.layout_continue_to_choose)
            mTxtNotSpellList = view.findViewById(R.id.tv_not_spell_list)
            mTxtContinueToChoose = view.findViewById(R.id.tv_continue_to_choose)
        }
    }
}
