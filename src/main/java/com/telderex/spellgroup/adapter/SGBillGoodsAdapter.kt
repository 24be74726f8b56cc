/*
 * Shows the goods of one bill as rows, each with the goods name, its attribute values joined by
 * "/", the sale count after "x" and the price after "￥". The list given to the constructor is kept
 * by reference and read on each bind, and a null list gives zero rows. Attribute data is stored as
 * a JSON string and is parsed with Gson again on every bind.
 */
package com.telderex.spellgroup.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telderex.spellgroup.R
import com.telderex.spellgroup.module.SGAttrListEntity
import com.telderex.spellgroup.module.SGOrderBillListItemEntity

/**
 * 订单列表商品适配器
 */
class SGBillGoodsAdapter internal constructor(context: Context?, mList: ArrayList<SGOrderBillListItemEntity>?) : RecyclerView.Adapter<SGBillGoodsAdapter.GoodsViewHolder>() {

    private var context: Context? = null

    private var mList: ArrayList<SGOrderBillListItemEntity>? = null

    init {
        this.context = context
        this.mList = mList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
        // Inflates with the stored context, not the parent's, and passes attachToRoot false
        // because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.sg_item_spell_list_goods, parent, false)
        return GoodsViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no bind is ever asked for.
        return if (mList != null) {
            mList!!.size
        } else {
            0
        }
    }

    /**
     * mGoodsContent is set on every bind, empty when no attribute exists, so a recycled holder does
     * not keep the attribute text of the item it showed before.
     */
    override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
        if (mList != null) {
            val entity = mList!![position] ?: return
            holder.mGoodsName.text = entity.goodsName
            val list = entity.goodsAttrList
            var content = ""
            val gson = Gson()
            // The anonymous TypeToken subclass keeps the generic type List<SGAttrListEntity> at
            // runtime, so Gson builds entities of that class rather than plain maps.
            val type = object : TypeToken<List<SGAttrListEntity>>() {
            }.type
            // goodsAttrList is a JSON array string; a null string gives a null result, which is
            // handled below as no attributes.
            val entities = gson.fromJson<List<SGAttrListEntity>>(list, type)
            if (entities != null && entities.size > 0) {
                for (attrListItemEntity in entities) {
                    // Example: attribute values "Red" and "XL" build "Red/XL/" here.
                    content += attrListItemEntity.value + "/"
                }
            }
            if (!TextUtils.isEmpty(content)) {
                // Drops the trailing "/", so "Red/XL/" becomes "Red/XL"; the empty check keeps
                // substring from getting an end index of -1.
                content = content.substring(0, content.length - 1)
            }
            holder.mGoodsContent.text = content
            holder.mGoodsCount.text = "x" + entity.saleSum
            holder.mGoodsPrice.text = "￥" + entity.salePrice
        }
    }

    /**
     * Caches the four text views of one inflated row so that binds do not search the view tree
     * again.
     */
    class GoodsViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {

        val mGoodsName: TextView
        val mGoodsPrice: TextView
        val mGoodsContent: TextView
        val mGoodsCount: TextView

        init {
            mGoodsName = view.findViewById(R.id.tv_goods_name)
            mGoodsPrice = view.findViewById(R.id.tv_goods_price)
            mGoodsContent = view.findViewById(R.id.tv_goods_content)
            mGoodsCount = view.findViewById(R.id.tv_goods_count)
        }
    }
}
