/*
 * Shows a nullable list of shop-cart goods entities as RecyclerView rows. onCreateViewHolder
 * inflates one item layout per row, and GoodsViewHolder looks up its four text views once.
 * onBindViewHolder then fills in the name, the attribute values joined by slashes, the count and
 * the price for the entity at the given position. A null list gives zero rows, so binding is never
 * requested.
 */
package com.telderex.spellgroup.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.telderex.spellgroup.R
import com.telderex.spellgroup.module.SGShopCartSpellListGoodsEntity

class SGSpellListGoodsAdapter(
        private val context: Context?,
        private val mList: ArrayList<SGShopCartSpellListGoodsEntity>?
) : RecyclerView.Adapter<SGSpellListGoodsAdapter.GoodsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.sg_item_spell_list_goods,
                parent, false)
        return GoodsViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return mList?.size ?: 0
    }

    override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {

        mList?.apply {
            val goodsEntity = this[position]

            goodsEntity?.apply {
                //设置商品名称
                holder.mGoodsName.text = this.goodsName
                //设置商品的属性
                holder.mGoodsContent.text = ""
                // The text is cleared on the line above because holders are reused. Without that,
                // a row with a null attribute list would keep the attributes of an earlier row.
                this.attrList?.apply {
                    var content = ""
                    // The attributes are shown only when attrList is non-empty; a null or empty
                    // list leaves the text empty.
                    if(this.size > 0) {
                        // Each value is added with a trailing slash, and the substring then
                        // removes the last one. For example, values red and XL build "red/XL/",
                        // which is shown as "red/XL". A null value shows up as "null".
                        this.forEach { sgAttrListEntity ->
                            content += "${sgAttrListEntity.value}/"
                        }
                        //截取属性
                        holder.mGoodsContent.text = content.substring(0, content.length - 1)
                    }
                }
                //设置商品数量
                holder.mGoodsCount.text = "x${this.goodsNumber}"
                //设置商品的价格
                holder.mGoodsPrice.text = "￥${this.showSalePrice}"
            }
        }
    }

    class GoodsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        //商品名称
        val mGoodsName: TextView = view.findViewById(R.id.tv_goods_name)
        //商品价格
        val mGoodsPrice: TextView = view.findViewById(R.id.tv_goods_price)
        //商品的属性
        val mGoodsContent: TextView = view.findViewById(R.id.tv_goods_content)
        //商品个数
        val mGoodsCount: TextView = view.findViewById(R.id.tv_goods_count)
    }
}
