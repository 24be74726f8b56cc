/*
 * Binds a promotion row in the cart. `onMyBind` branches on `pop.popType` ("2", "4" or "6") to
 * fill the description text, then labels and shows or hides the action button. It wires that
 * button to the SaleEntity's ISaleEvent. The first two branches send a JSON payload to
 * `toSalePage`, while "6" calls `selectGift` with the item, max quantity and plain-text
 * description. Vertical padding then marks the first and last rows of a promotion group for every
 * popType.
 */
package com.bl.cart.floor.sale

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinFloor
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinHolder
import cn.com.ixrarex.bailianmobile.libs.util.UnitUtil
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener

import com.bl.cart.R
import com.bl.cart.entity.Goods
import com.bl.cart.utils.CartUtils

import org.json.JSONObject

class SaleFloor : KotlinFloor<SaleEntity>() {


    override fun onMyBind(holder: KotlinHolder) {
        if (data?.pop?.popType == "2") {
            // A description that is null or the literal text "null" counts as absent, and popName
            // is used instead. Here a null popName becomes "", so the text is always set.
            if (data?.pop?.popDesc != null && data?.pop?.popDesc != "null") {
                // Html.fromHtml returns a Spanned, and `%s` formats it through toString, so the
                // markup is reduced to plain text inside the resource template.
                holder.containerView.findViewById<TextView>(R.id.des).text = String.format(holder.containerView.findViewById<TextView>(R.id.des).context.getString(R.string.sale_start), Html.fromHtml(data?.pop!!.popDesc))
            } else {
                holder.containerView.findViewById<TextView>(R.id.des).text = String.format(holder.containerView.findViewById<TextView>(R.id.des).context.getString(R.string.sale_start), Html.fromHtml(data?.pop?.popName ?: ""))
            }
            // The button is hidden when isQh is true, but its listener below is still attached.
            holder.containerView.findViewById<TextView>(R.id.match).visibility = if (data?.isQh == true) View.GONE else View.VISIBLE
            // Only the label depends on isMatch; the click action is the same for both labels.
            if (data?.pop?.isMatch == true ) {
                holder.containerView.findViewById<TextView>(R.id.match).setText(R.string.go_to_act)
            } else {
                holder.containerView.findViewById<TextView>(R.id.match).setText(R.string.go_to_add)
            }
            // The pop is captured at bind time, while `data?.event` is read when the click
            // happens.
            val clickPop = data?.pop
            holder.containerView.findViewById<TextView>(R.id.match).setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // With Android's org.json, putting a null value removes the key, so missing
                    // ruleId, des or activityId fields are simply absent from the payload.
                    val jsonObjectAct = JSONObject()
                    jsonObjectAct.put("ruleId", clickPop?.popRuleId)
                    jsonObjectAct.put("des", clickPop?.popDesc)
                    jsonObjectAct.put("activityId", clickPop?.activityId)
                    jsonObjectAct.put("type", "zhekou")
                    data?.event?.toSalePage(jsonObjectAct)
                }
            })
        } else if (data?.pop?.popType == "4") {
            // Unlike branch "2", the text is set only when popDesc or a non-empty popName exists.
            if (data?.pop?.popDesc != null && data?.pop?.popDesc != "null") {
                holder.containerView.findViewById<TextView>(R.id.des).text = String.format(holder.containerView.findViewById<TextView>(R.id.des).context.getString(R.string.man_fan_start), Html.fromHtml(data?.pop!!.popDesc))
            } else if (!TextUtils.isEmpty(data?.pop?.popName)) {
                holder.containerView.findViewById<TextView>(R.id.des).text = String.format(holder.containerView.findViewById<TextView>(R.id.des).context.getString(R.string.man_fan_start), Html.fromHtml(data?.pop?.popName))
            }
            holder.containerView.findViewById<TextView>(R.id.match).visibility = if (data?.isQh == true) View.GONE else View.VISIBLE
            if (data?.pop?.isMatch == true) {
                holder.containerView.findViewById<TextView>(R.id.match).setText(R.string.go_to_act)
            } else {
                holder.containerView.findViewById<TextView>(R.id.match).setText(R.string.go_to_add)
            }
            val clickPop = data?.pop
            holder.containerView.findViewById<TextView>(R.id.match).setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    val jsonObjectAct = JSONObject()
                    jsonObjectAct.put("ruleId", clickPop?.popRuleId)
                    jsonObjectAct.put("des", clickPop?.popDesc)
                    jsonObjectAct.put("activityId", clickPop?.activityId)
                    jsonObjectAct.put("type", "foldback")
                    data?.event?.toSalePage(jsonObjectAct)
                }
            })

        } else if (data?.pop?.popType == "6") {
            // Plain-text form of the description, kept for the selectGift callback.
            var des:String?=null
            if (data?.pop?.popDesc != null && data?.pop?.popDesc != "null") {
                des = Html.fromHtml(data?.pop!!.popDesc).toString()
                holder.containerView.findViewById<TextView>(R.id.des).text = String.format(holder.containerView.findViewById<TextView>(R.id.des).context.getString(R.string.man_zeng_start), Html.fromHtml(data?.pop!!.popDesc))
            } else if (!TextUtils.isEmpty(data?.pop?.popName)) {
                des = Html.fromHtml(data?.pop?.popName).toString()
                holder.containerView.findViewById<TextView>(R.id.des).text = String.format(holder.containerView.findViewById<TextView>(R.id.des).context.getString(R.string.man_zeng_start), Html.fromHtml(data?.pop?.popName))
            }
            // The button is shown (subject to isQh) only when CartUtils.isEmptyList does not
            // report the gift list empty; otherwise it is always gone.
            if (!CartUtils.isEmptyList(data?.gift)) {
                holder.containerView.findViewById<TextView>(R.id.match).visibility = if (data?.isQh == true) View.GONE else View.VISIBLE
                // Elvis binds tighter than `>=`, so a null maxQty becomes 0. Example: maxQty 2
                // with 2 checked gifts gives 2 >= 2, so modify_gift; with 1 checked gift,
                // get_gift. With maxQty null, any count including 0 gives modify_gift.
                if (getCheckCount(data?.gift) >= data?.pop?.maxQty ?: 0) {
                    holder.containerView.findViewById<TextView>(R.id.match).setText(R.string.modify_gift)
                } else {
                    holder.containerView.findViewById<TextView>(R.id.match).setText(R.string.get_gift)
                }
            } else {
                holder.containerView.findViewById<TextView>(R.id.match).visibility = View.GONE
            }
            val clickPop = data?.pop
            val clickDes = des
            holder.containerView.findViewById<TextView>(R.id.match).setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // `clickDes` is null when neither popDesc nor popName supplied text.
                    data?.event?.selectGift(data?.item, clickPop?.maxQty, clickDes)
                }
            })
        }
        // Adds 8dp of top padding for a head row and 8dp of bottom padding for a foot row. A row
        // flagged as both gets both, and the padding is reset to 0 otherwise so recycled views
        // don't keep old padding.
        holder.containerView.findViewById<LinearLayout>(R.id.sale_act_layout).setPadding(0, if (data?.isHead == true) UnitUtil.dip2px(8f) else 0, 0, if (data?.isFoot == true) UnitUtil.dip2px(8f) else 0)
    }

    /**
     * Counts gifts whose `checked` flag is set; a null list yields 0.
     */
    private fun getCheckCount(seleGiftList: List<Goods>?): Int {
        var count = 0
        if (seleGiftList != null) {
            for (i in seleGiftList.indices) {
                if (seleGiftList[i].checked) {
                    count++
                }
            }
        }
        return count
    }

    /**
     * The layout id also serves as this floor's view type.
     */
    override fun viewType(): Int {
        return R.layout.bc_sale_act
    }
}
