/*
 * Binds one cart goods row: it fills the image, name, quantity, price, attributes, promotion
 * labels, stock status and checkbox from data's commodity, then installs the click and key
 * listeners. onMyBind runs the display helpers in a fixed order and calls initClick last. The
 * listeners read `data` and `state` when they fire, not when they are installed, and report
 * through data.event (toLookLike, toDetail, calc, selectWhenModify, changeNum, inputNumFinish).
 * Quantity is bounded by the parsed stor value, by limitBuySum unless it is null or "-1", and by
 * 99. Stepper presses go through changeNum, while typed input is only clamped in calcNumberValue.
 * The checkbox tracks isSelect in normal mode and isSelectWhenModify while state.isModifyState is
 * true.
 */
package com.bl.cart.floor.goods

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinHolder

import com.bl.cart.R
import com.bl.cart.data.CalcInfo
import com.bl.cart.data.goods.Commodity
import com.bl.cart.entity.Goods
import com.bl.cart.entity.request.ReadyToModifyData
import com.bl.cart.floor.CartFloor
import com.bl.cart.utils.CartUtils
import com.bl.sdk.utils.UnitUtils
import com.facebook.drawee.view.SimpleDraweeView

import org.json.JSONException
import org.json.JSONObject

class GoodsFloor : CartFloor<GoodsEntity>() {

    override fun viewType(): Int {
        return R.layout.bc_goods_layout
    }

    override fun onMyBind(holder: KotlinHolder) {
        holder.containerView.findViewById<SimpleDraweeView>(R.id.goodsImgView).setImageURI(data?.commodity?.imgUrl)
        holder.containerView.findViewById<TextView>(R.id.goodsNameTv).text = data?.commodity?.name
        // number_edit is filled before setNum runs because initNumEnable parses this text, so num
        // must hold an integer whenever the stepper branch of setNum is taken.
        holder.containerView.findViewById<EditText>(R.id.number_edit).setText(data?.commodity?.num)
        // The "X n" label carries the same quantity as number_edit; setNum decides which of the
        // two is visible.
        holder.containerView.findViewById<TextView>(R.id.lankuan_item_number).text = String.format("X %s", data?.commodity?.num)
        holder.containerView.findViewById<TextView>(R.id.compos_item_tips).visibility =
            if (data?.commodity?.isCompose == true) View.VISIBLE else View.GONE

        // A null or empty price leaves the price view blank instead of showing a lone ¥ sign.
        if (!TextUtils.isEmpty(data?.commodity?.price)) {
            holder.containerView.findViewById<TextView>(R.id.sale_price).text = "¥" + data?.commodity?.price
        } else {
            holder.containerView.findViewById<TextView>(R.id.sale_price).text = ""
        }
        // Each helper sets every view it touches in all of its branches (with the exceptions noted
        // in initAttribute), so the result of one bind does not depend on what a previous bind
        // left behind; initClick comes last and replaces any listeners set earlier.
        initAttribute(holder)
        addGoodsLabelType(holder)
        initNameIcon(holder)
        handleGoodsState(holder)
        setNum(holder)
        dealReduceShow(holder)
        handleSelect(holder)
        initClick(holder)
    }

    private fun initClick(holder: KotlinHolder) {
        holder.containerView.findViewById<Button>(R.id.cart_look_like).setOnClickListener {
            // Keys are put one by one, so if a put throws, the object still holds the keys added
            // before it and is passed on anyway.
            val jsonObject = JSONObject()
            try {
                jsonObject.put("goodsSid", data?.commodity?.id)
                jsonObject.put("goodsName", data?.commodity?.name)
                jsonObject.put("salePrice", data?.commodity?.price)
                jsonObject.put("imgUrlString", data?.commodity?.imgUrl)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            data?.event?.toLookLike(jsonObject)
        }
        // Tapping the row opens details only when a state exists and it is not in modify mode; a
        // goodsType of "15" suppresses navigation, and a null state makes the tap do nothing.
        holder.itemView.setOnClickListener {
            val cartState = state
            if (cartState != null) {
                if (!cartState.isModifyState) {
                    val goodsType = data?.commodity?.item?.goodsType
                    if (TextUtils.equals(goodsType, "15")) {
                        return@setOnClickListener
                    }
                    data?.event?.toDetail(data?.commodity)
                }
            }
        }

        val itemView = holder.itemView
        val ctx = itemView.context
        // The number_edit text must parse as an integer here. Example: "3" becomes 2, the field
        // shows "2", add is re-enabled and changeNum sends "2". At "1" the result is 0, so a toast
        // is shown and only the cut button is disabled; the field and the cart are left unchanged.
        holder.containerView.findViewById<ImageButton>(R.id.number_cut).setOnClickListener { v ->
            val et = holder.containerView.findViewById<EditText>(R.id.number_edit)
            val nowNum = Integer.parseInt(et.text.toString()) - 1
            if (nowNum == 0) {
                // 商品数量不能少于1件
                showMyToast(ctx.getString(R.string.no_less_goods), ctx)
                v.isEnabled = false
            } else {
                et.setText(Editable.Factory.getInstance().newEditable(nowNum.toString()))
                val btn = holder.containerView.findViewById<ImageButton>(R.id.number_add)
                btn.isEnabled = true
                changeNum(data?.commodity, nowNum.toString())
            }
        }
        holder.containerView.findViewById<ImageButton>(R.id.number_add).setOnClickListener {
            val goods = data?.commodity?.item
            val et = holder.containerView.findViewById<EditText>(R.id.number_edit)
            val nowNum = Integer.parseInt(et.text.toString())
            // The variable named limitNum holds the parsed stor value, so stor must be an integer
            // string for this listener to work.
            val limitNum = Integer.parseInt(goods?.stor)
            val limitGoods = goods?.limitBuySum
            // maxNum starts at 99 and is lowered to limitBuySum when that is present and not "-1",
            // so a limit above 99 is still capped at 99.
            var maxNum = 99
            if (limitGoods != null && limitGoods != "-1") {
                val parseInt = Integer.parseInt(limitGoods)
                maxNum = minOf(parseInt, 99)
            }
            // resultMax is the smaller of stor and maxNum. Example: stor 50 with limitBuySum "-1"
            // gives maxNum 99 and resultMax 50; stor 200 with limitBuySum "5" gives resultMax 5.
            var resultMax = if ((limitNum < maxNum)) limitNum else maxNum
            // The toast text is chosen before the press is checked. With maxNum 99 it is
            // out_of_number_goods, otherwise no_more_goods. Whenever stor is at least maxNum, it
            // is replaced by limit_goods_tips filled with maxNum. Example: stor 3 and limit "5"
            // give no_more_goods, while stor 200 and limit "5" give the limit text with "5".
            var tips = if (maxNum == 99) {
                ctx.getString(R.string.out_of_number_goods)
            } else ctx.getString(R.string.no_more_goods)
            if (limitNum >= maxNum) {
                val goodsLimit = ctx.getString(R.string.limit_goods_tips)
                tips = String.format(goodsLimit, "$maxNum")
            }
            val addNum = nowNum + 1
            // Only going past resultMax is refused; reaching it exactly is accepted and leaves add
            // enabled until the next press fails.
            if (addNum > resultMax) {
                showMyToast(tips, ctx)
                val btn = holder.containerView.findViewById<ImageButton>(R.id.number_add)
                btn.isEnabled = false
            } else {
                val et = holder.containerView.findViewById<EditText>(R.id.number_edit)
                et.setText(Editable.Factory.getInstance().newEditable(addNum.toString()))
                val btn = holder.containerView.findViewById<ImageButton>(R.id.number_cut)
                btn.isEnabled = true
                changeNum(data?.commodity, addNum.toString())
            }
        }
        holder.containerView.findViewById<ImageView>(R.id.selectImgView).setOnClickListener {
            // The new value flips the view's current flag. This listener only updates the
            // commodity and notifies the event; the ImageView's isSelected itself is set by
            // selectInit during binding.
            val selected = !it.isSelected
            val cartState = state
            // A missing state counts as normal mode, so the selection goes into isSelect and the
            // totals are recalculated from num and price; in modify mode only isSelectWhenModify
            // changes.
            if (cartState == null || !cartState.isModifyState) {
                data?.commodity?.isSelect = selected
                data?.event?.calc(
                    data?.commodity,
                    CalcInfo(selected, data?.commodity?.num, data?.commodity?.price)
                )
            } else {
                data?.commodity?.isSelectWhenModify = selected
                data?.event?.selectWhenModify()
            }
        }
        // Only the Enter key is consumed (returns true); all other keys return false so the
        // EditText handles them normally.
        holder.containerView.findViewById<EditText>(R.id.number_edit).setOnKeyListener { v, keyCode, event ->
            val keyvalue = keyCode
            if (keyvalue == KeyEvent.KEYCODE_ENTER) {
                if (ctx != null) {
                    val inputManager = holder.containerView.findViewById<EditText>(R.id.number_edit).context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The keyboard is hidden and focus is dropped before the value is checked.
                    // inputNumFinish is reported before calcNumberValue clamps the text, and no
                    // changeNum is sent from this path.
                    inputManager.hideSoftInputFromWindow(
                        holder.containerView.findViewById<EditText>(R.id.number_edit).windowToken,
                        0
                    )
                    holder.containerView.findViewById<EditText>(R.id.number_edit).isFocusable = false
                    holder.containerView.findViewById<EditText>(R.id.number_edit).isFocusableInTouchMode = true
                    data?.event?.inputNumFinish() //结束输入回调
                    calcNumberValue(data?.commodity, holder, false)
                }
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * Validates and clamps the number_edit text against stor and limitBuySum, then sets both
     * stepper buttons to match. It only rewrites the field and the buttons. When isAdd is true the
     * typed value is raised by one before checking; the only shown caller passes false.
     */
    fun calcNumberValue(commodity: Commodity?, holder: KotlinHolder, isAdd: Boolean) {
        val goodsItem = commodity?.item
        val ctx = holder.containerView.findViewById<EditText>(R.id.number_edit).context
        // An empty field is restored to item.goodsNumber with a need_number toast. The method
        // returns before any limit is checked, so the buttons keep their previous enabled state.
        if (holder.containerView.findViewById<EditText>(R.id.number_edit).text.toString().length == 0) {
            holder.containerView.findViewById<EditText>(R.id.number_edit).setText(
                Editable.Factory.getInstance().newEditable(
                    goodsItem?.goodsNumber
                )
            )
            val neednum = ctx.getString(R.string.need_number)
            showMyToast(neednum, ctx)
            return
        }
        var nowNum = Integer.parseInt(holder.containerView.findViewById<EditText>(R.id.number_edit).text.toString())
        if (isAdd) {
            nowNum += 1
        }
        val maxNum = Integer.parseInt(goodsItem?.stor)
        val limitNumStr = goodsItem?.limitBuySum
        // Unlike the add button, a null or "-1" limit becomes 99 but an explicit limit is not
        // capped at 99.
        val limitNum = if (limitNumStr == null || limitNumStr == "-1") 99 else Integer.parseInt(limitNumStr)
        if (nowNum == 0) {
            // 商品数量至少为1件
            val goodsToast = ctx.getString(R.string.number_one_at_least)
            showMyToast(goodsToast, ctx)
            // The restore is posted to the view's queue, so it runs after the current key handling
            // instead of inside it.
            holder.containerView.findViewById<EditText>(R.id.number_edit).post {
                holder.containerView.findViewById<EditText>(R.id.number_edit).setText(
                    Editable.Factory.getInstance().newEditable(
                        goodsItem?.goodsNumber
                    )
                )
            }
            return
        }
        // Whichever bound is stricter decides the result: limitNum when it is below stor,
        // otherwise stor. Example: stor 10 and limit "-1" give limitNum 99, so stor applies; a
        // typed 15 shows no_more_goods, becomes "10" and disables add.
        if (limitNum < maxNum) {
            // Going past the purchase limit toasts limit_goods_tips with the limit and clamps to
            // it; landing exactly on it clamps silently. In both cases add is disabled, and any
            // lower value re-enables add.
            if (limitNum < nowNum) {
                // 商品限购件
                val goodsLimit = ctx.getString(R.string.limit_goods_tips)
                val tips = String.format(goodsLimit, "$limitNum")
                showMyToast(tips, ctx)
                holder.containerView.findViewById<EditText>(R.id.number_edit).setText(
                    Editable.Factory.getInstance().newEditable(
                        limitNum.toString()
                    )
                )
                holder.containerView.findViewById<ImageButton>(R.id.number_add).isEnabled = false
            } else if (limitNum == nowNum) {
                // 商品限购件limitNum
                holder.containerView.findViewById<EditText>(R.id.number_edit).setText(
                    Editable.Factory.getInstance().newEditable(
                        limitNum.toString()
                    )
                )
                holder.containerView.findViewById<ImageButton>(R.id.number_add).isEnabled = false
            } else {
                holder.containerView.findViewById<EditText>(R.id.number_edit).setText(
                    Editable.Factory.getInstance().newEditable(
                        nowNum.toString()
                    )
                )
                holder.containerView.findViewById<ImageButton>(R.id.number_add).isEnabled = true
            }
        } else {
            // The same three-way clamp as above, done against stor; only going past stor shows a
            // toast.
            if (maxNum < nowNum) {
                // 商品库存件
                val goodsstor = ctx.getString(R.string.no_more_goods)
                showMyToast(goodsstor, ctx)
                holder.containerView.findViewById<EditText>(R.id.number_edit).setText(
                    Editable.Factory.getInstance().newEditable(
                        maxNum.toString()
                    )
                )
                holder.containerView.findViewById<ImageButton>(R.id.number_add).isEnabled = false
            } else if (maxNum == nowNum) {
                // 商品库存件
                holder.containerView.findViewById<EditText>(R.id.number_edit).setText(
                    Editable.Factory.getInstance().newEditable(
                        maxNum.toString()
                    )
                )
                holder.containerView.findViewById<ImageButton>(R.id.number_add).isEnabled = false
            } else {
                holder.containerView.findViewById<EditText>(R.id.number_edit).setText(
                    Editable.Factory.getInstance().newEditable(
                        nowNum.toString()
                    )
                )
                holder.containerView.findViewById<ImageButton>(R.id.number_add).isEnabled = true
            }
        }
        // The cut button is recomputed from the final field text, so it is enabled only when at
        // least 2 remain.
        holder.containerView.findViewById<ImageButton>(R.id.number_cut).isEnabled =
            Integer.parseInt(holder.containerView.findViewById<EditText>(R.id.number_edit).text.toString()) > 1
    }

    /**
     * Builds the modify request for the new quantity and also works out the change to the totals.
     * commodity.num is read as the original value and is not updated here.
     */
    private fun changeNum(item: Commodity?, nowModifyNum: String) {
        val orgNum = item?.num
        val goods = item?.getModifyItem(nowModifyNum)
        // This local `data` hides the floor's own `data`, which is why the event is reached
        // through this.data below.
        val data = ReadyToModifyData()
        data.addGoods(goods)
        data.kdjShopId = item?.qhStoreId
        data.setStoreIndustrySid(item?.storeIndustrySid)
        data.kdjmerchantID = item?.kdjmerchantID
        val modifyNum = getModifyNum(item, nowModifyNum, orgNum)
        val modify = modifyNum > 0
        // CalcInfo gets the direction as a flag and the size as an unsigned string. Example: a
        // selected item going from 3 to 2 gives a delta of -1 and CalcInfo(false, "1", price).
        val calcInfo = CalcInfo(modify, Math.abs(modifyNum).toString(), item?.price)
        this.data?.event?.changeNum(data, false, calcInfo)
    }

    private fun getModifyNum(item: Commodity?, nowModifyNum: String, orgNum: String?): Int {
        // For a selected item the result is the difference from the original num; otherwise it is
        // the whole new quantity. Example: selected, "3" to "5" gives 2; unselected, "5" gives 5,
        // so an unselected item always reports a positive change for quantities of 1 or more.
        return if (item != null && item.isSelect) Integer.valueOf(nowModifyNum) - Integer.valueOf(orgNum) else Integer.parseInt(nowModifyNum)
    }


    private fun handleSelect(holder: KotlinHolder) {
        val commodity = data?.commodity
        val type = data?.type
        // Type 2 shows the checkbox as unselected and disabled and hides failure_tips without
        // consulting selectInit. Other types get the selector drawable and the normal rules.
        if (type == 2) {
            holder.containerView.findViewById<ImageView>(R.id.selectImgView).isSelected = false
            holder.containerView.findViewById<ImageView>(R.id.selectImgView).isEnabled = false
            holder.containerView.findViewById<ImageView>(R.id.selectImgView).visibility = View.VISIBLE
            holder.containerView.findViewById<TextView>(R.id.failure_tips).visibility = View.GONE
            if (commodity?.isLast == true) {

            }
        } else {
            // isEnabled is set back to true first because selectInit only ever disables the
            // checkbox.
            holder.containerView.findViewById<ImageView>(R.id.selectImgView).isEnabled = true
            holder.containerView.findViewById<ImageView>(R.id.selectImgView).setImageResource(R.drawable.bc_icon_selecter)
            if (commodity?.isLast == true) {

            }
            selectInit(holder)
        }
    }

    private fun selectInit(holder: KotlinHolder) {
        val commodity = data?.commodity
        val cartState = state
        // In modify mode the checkbox mirrors isSelectWhenModify and canSelect is not consulted,
        // so items that are blocked in normal mode can still be picked while modifying.
        if (cartState != null && cartState.isModifyState) {
            holder.containerView.findViewById<ImageView>(R.id.selectImgView).isSelected = commodity?.isSelectWhenModify ?: false
            holder.containerView.findViewById<TextView>(R.id.failure_tips).visibility = View.GONE
        } else {
            holder.containerView.findViewById<ImageView>(R.id.selectImgView).isSelected = commodity?.isSelect ?: false
            // An item that fails canSelect is shown unselected and disabled with failure_tips
            // visible, even if its isSelect is true.
            if (commodity != null && !commodity.canSelect()) {
                holder.containerView.findViewById<ImageView>(R.id.selectImgView).isSelected = false
                holder.containerView.findViewById<ImageView>(R.id.selectImgView).isEnabled = false
                holder.containerView.findViewById<TextView>(R.id.failure_tips).visibility = View.VISIBLE
            } else {
                holder.containerView.findViewById<TextView>(R.id.failure_tips).visibility = View.GONE
            }
        }
    }


    /**
     * The reduction line is hidden for composed items and for items whose isReduce is false. Only
     * a null commodity or a reduced, non-composed one reaches the formatted text.
     */
    private fun dealReduceShow(holder: KotlinHolder) {
        val commodity = data?.commodity
        if (commodity?.isCompose == true) {
            // 是套餐不显示降价金额
            holder.containerView.findViewById<TextView>(R.id.price_reduction).visibility = View.GONE
        } else if (commodity != null && !commodity.isReduce) {
            holder.containerView.findViewById<TextView>(R.id.price_reduction).visibility = View.GONE
        } else {
            // reduceAmout is formatted to two decimals, for example 3.5 gives "¥ 3.50".
            val reduceStr = String.format("比加入时便宜 ¥ %.2f",
                    commodity?.reduceAmout)
            holder.containerView.findViewById<TextView>(R.id.price_reduction).text = reduceStr
            holder.containerView.findViewById<TextView>(R.id.price_reduction).visibility = View.VISIBLE
        }
    }

    private fun setNum(holder: KotlinHolder) {
        val goods = data?.commodity?.item
        // stor is parsed without a fallback, so it must be an integer string for every bound item.
        val maxNum = Integer.valueOf(goods?.stor)
        // Only proSellBit "4" with stock above zero gets a quantity display. Otherwise the
        // look-like button replaces all quantity views.
        if("4" == goods?.proSellBit && maxNum > 0){
            // Type 2 or priceType "18" shows the read-only "X n" label instead of the stepper.
            // Both branches still run initNumEnable so the hidden or visible controls get
            // consistent enabled states.
            if(data?.type == 2 || "18" == goods?.priceType){
                // 订金
                holder.containerView.findViewById<Button>(R.id.cart_look_like).visibility = View.GONE
                holder.containerView.findViewById<ImageButton>(R.id.number_add).visibility = View.GONE
                holder.containerView.findViewById<ImageButton>(R.id.number_cut).visibility = View.GONE
                holder.containerView.findViewById<EditText>(R.id.number_edit).visibility = View.GONE
                holder.containerView.findViewById<TextView>(R.id.lankuan_item_number).visibility = View.VISIBLE
                initNumEnable(holder)
            }else{
                holder.containerView.findViewById<Button>(R.id.cart_look_like).visibility = View.GONE
                holder.containerView.findViewById<ImageButton>(R.id.number_add).visibility = View.VISIBLE
                holder.containerView.findViewById<ImageButton>(R.id.number_cut).visibility = View.VISIBLE
                holder.containerView.findViewById<EditText>(R.id.number_edit).visibility = View.VISIBLE
                holder.containerView.findViewById<TextView>(R.id.lankuan_item_number).visibility = View.GONE
                initNumEnable(holder)
            }
        }else{
            holder.containerView.findViewById<Button>(R.id.cart_look_like).visibility = View.VISIBLE
            holder.containerView.findViewById<ImageButton>(R.id.number_add).visibility = View.GONE
            holder.containerView.findViewById<ImageButton>(R.id.number_cut).visibility = View.GONE
            holder.containerView.findViewById<EditText>(R.id.number_edit).visibility = View.GONE
            holder.containerView.findViewById<TextView>(R.id.lankuan_item_number).visibility = View.GONE
        }
    }

    /**
     * Enables the field and steppers from the current field text alone, without stor or
     * limitBuySum; those bounds are applied when the buttons are pressed. Example: "1" disables
     * cut, "99" disables add, "5" enables both.
     */
    private fun initNumEnable(holder: KotlinHolder) {
        val goodsItem = data?.commodity?.item
        val maxNum = Integer.valueOf(goodsItem?.stor)
        // This repeats the condition setNum already checked, so the disabled branch is not reached
        // from setNum.
        if (maxNum > 0 && "4" == goodsItem?.proSellBit) {
            holder.containerView.findViewById<EditText>(R.id.number_edit).isEnabled = true
            val nowNum = Integer.parseInt(holder.containerView.findViewById<EditText>(R.id.number_edit).text.toString())
            holder.containerView.findViewById<ImageButton>(R.id.number_cut).isEnabled = nowNum != 1
            holder.containerView.findViewById<ImageButton>(R.id.number_add).isEnabled = nowNum != 99
        } else {
            holder.containerView.findViewById<ImageButton>(R.id.number_cut).isEnabled = false
            holder.containerView.findViewById<EditText>(R.id.number_edit).isEnabled = false
            holder.containerView.findViewById<ImageButton>(R.id.number_add).isEnabled = false
        }
    }

    /**
     * Sets the status tag and the name and price colors. Every branch sets both colors and the tag
     * visibility, so nothing carries over from an earlier bind.
     */
    private fun handleGoodsState(holder: KotlinHolder) {
        val itemView = holder.itemView
        val ctx = itemView.context
        val mGrayColor = ctx.resources.getColor(R.color.failue_color)
        val mGoods = data?.commodity?.item
        // Branch order gives priceType "18" priority over the stock check, so such an item gets
        // the front_money tag and grey text whatever its stock.
        when {
            "18" == mGoods?.priceType -> {
                // 订金
                holder.containerView.findViewById<TextView>(R.id.goodsStatusTipTv).visibility = View.VISIBLE
                holder.containerView.findViewById<TextView>(R.id.goodsStatusTipTv).setBackgroundResource(R.drawable.bg_rect_black)
                holder.containerView.findViewById<TextView>(R.id.goodsStatusTipTv).setTextColor(
                    ctx.resources.getColor(R.color.white)
                )
                holder.containerView.findViewById<TextView>(R.id.goodsStatusTipTv).setText(R.string.front_money)
                holder.containerView.findViewById<TextView>(R.id.goodsNameTv).setTextColor(mGrayColor)
                holder.containerView.findViewById<TextView>(R.id.sale_price).setTextColor(mGrayColor)
            }
            "4" == mGoods?.proSellBit -> {
                val goodsNum = Integer.valueOf(mGoods?.stor)
                // Stock thresholds: 0 or less shows no_stor in black with grey text, 1 to 5 shows
                // nervous in grey with normal text, and above 5 hides the tag.
                if (goodsNum <= 0) {
                    // 卖完
                    holder.containerView.findViewById<TextView>(R.id.goodsStatusTipTv).visibility = View.VISIBLE
                    holder.containerView.findViewById<TextView>(R.id.goodsStatusTipTv).setBackgroundResource(R.drawable.bg_rect_black)
                    holder.containerView.findViewById<TextView>(R.id.goodsStatusTipTv).setTextColor(
                        ctx.resources.getColor(R.color.white)
                    )
                    holder.containerView.findViewById<TextView>(R.id.goodsStatusTipTv).setText(R.string.no_stor)
                    holder.containerView.findViewById<TextView>(R.id.goodsNameTv).setTextColor(mGrayColor)
                    holder.containerView.findViewById<TextView>(R.id.sale_price).setTextColor(mGrayColor)
                } else if (goodsNum <= 5) {
                    holder.containerView.findViewById<TextView>(R.id.goodsStatusTipTv).visibility = View.VISIBLE
                    holder.containerView.findViewById<TextView>(R.id.goodsStatusTipTv).setBackgroundResource(R.drawable.bg_rect_grey)
                    holder.containerView.findViewById<TextView>(R.id.goodsStatusTipTv).setTextColor(
                        ctx.resources.getColor(R.color.white)
                    )
                    holder.containerView.findViewById<TextView>(R.id.goodsStatusTipTv).setText(R.string.nervous)
                    holder.containerView.findViewById<TextView>(R.id.goodsNameTv).setTextColor(
                        ctx.resources.getColor(R.color.text_color_333)
                    )
                    holder.containerView.findViewById<TextView>(R.id.sale_price).setTextColor(
                        ctx.resources.getColor(R.color.black)
                    )
                } else {
                    holder.containerView.findViewById<TextView>(R.id.goodsStatusTipTv).visibility = View.GONE
                    holder.containerView.findViewById<TextView>(R.id.goodsNameTv).setTextColor(
                        ctx.resources.getColor(R.color.text_color_333)
                    )
                    holder.containerView.findViewById<TextView>(R.id.sale_price).setTextColor(
                        ctx.resources.getColor(R.color.black)
                    )
                }
            }
            else -> {
                // Any item whose proSellBit is not "4" (and whose priceType is not "18") gets the
                // undercarriage tag in black with grey text.
                run {
                    // 下架
                    holder.containerView.findViewById<TextView>(R.id.goodsStatusTipTv).visibility = View.VISIBLE
                    holder.containerView.findViewById<TextView>(R.id.goodsStatusTipTv).setBackgroundResource(R.drawable.bg_rect_black)
                    holder.containerView.findViewById<TextView>(R.id.goodsStatusTipTv).setTextColor(
                        ctx.resources.getColor(R.color.white)
                    )
                    holder.containerView.findViewById<TextView>(R.id.goodsStatusTipTv).setText(R.string.undercarriage)
                    holder.containerView.findViewById<TextView>(R.id.goodsNameTv).setTextColor(mGrayColor)
                    holder.containerView.findViewById<TextView>(R.id.sale_price).setTextColor(mGrayColor)
                }
            }
        }
    }

    private fun initNameIcon(holder: KotlinHolder) {
        // TextUtils.equals accepts null, so a missing globalType falls through to the hidden case.
        val goodsType = data?.commodity?.item?.globalType
        when {
            TextUtils.equals("85", goodsType) -> {
                holder.containerView.findViewById<ImageView>(R.id.promotion_tips_in_cart).visibility = View.VISIBLE
            }
            TextUtils.equals("86", goodsType) -> {
                holder.containerView.findViewById<ImageView>(R.id.promotion_tips_in_cart).visibility = View.VISIBLE
            }
            TextUtils.equals("8", goodsType) -> {
                holder.containerView.findViewById<ImageView>(R.id.promotion_tips_in_cart).visibility = View.VISIBLE
            }
            else -> {
                holder.containerView.findViewById<ImageView>(R.id.promotion_tips_in_cart).visibility = View.GONE
            }
        }
    }

    /**
     * Shows up to the first two attributes as "name : value" in the color and size views. A null
     * item returns before touching these views, leaving them as they were.
     */
    private fun initAttribute(holder: KotlinHolder) {
        val item = data?.commodity?.item
        if (item == null) {
            return
        }
        val mAttrs = item.attrList
        if (CartUtils.isEmptyList(mAttrs)) {
            holder.containerView.findViewById<LinearLayout>(R.id.goods_attribute).visibility = View.GONE
            return
        }
        holder.containerView.findViewById<LinearLayout>(R.id.goods_attribute).visibility = View.VISIBLE
        holder.containerView.findViewById<TextView>(R.id.goods_attribute_color).text = ""
        holder.containerView.findViewById<TextView>(R.id.goods_attribute_size).text = ""

        // The infix downTo binds tighter than ?:, so this iterates mAttrs.indices in ascending
        // order; the list was already checked as non-empty, so the 0 downTo 1 fallback is not
        // used. The break stops after index 1.
        for (i in mAttrs?.indices ?: 0 downTo 1) {
            if (i == 2) {
                break
            }
            val attr = mAttrs?.get(i)
            if (0 == i) {
                // A value containing the text "null" anywhere hides the color view for this bind.
                if (attr?.value?.contains("null") == true) {
                    holder.containerView.findViewById<TextView>(R.id.goods_attribute_color).visibility = View.GONE
                    continue
                } else {
                    holder.containerView.findViewById<TextView>(R.id.goods_attribute_color).visibility = View.VISIBLE
                }
                holder.containerView.findViewById<TextView>(R.id.goods_attribute_color).text =
                        attr?.name + " : " + attr?.value
                // While a size value may follow, the color text is capped at 110dp so the two fit
                // side by side.
                holder.containerView.findViewById<TextView>(R.id.goods_attribute_color).maxWidth = UnitUtils.dip2px(110f)
            }
            if (1 == i) {
                // A "null" size clears the size text and lifts the color width cap. Example:
                // [Color: Red, Size: null] ends with "Color : Red" at unlimited width and an empty
                // size view. The size view's visibility is never changed here.
                if (attr?.value?.contains("null") == true) {
                    holder.containerView.findViewById<TextView>(R.id.goods_attribute_size).text = null
                    holder.containerView.findViewById<TextView>(R.id.goods_attribute_color).maxWidth = Integer.MAX_VALUE
                    continue
                }
                holder.containerView.findViewById<TextView>(R.id.goods_attribute_size).maxWidth = UnitUtils.dip2px(110f)
                holder.containerView.findViewById<TextView>(R.id.goods_attribute_size).text =
                        attr?.name + " : " + attr?.value
            }
        }
    }


    /**
     * 设置促销标签
     */
    private fun addGoodsLabelType(holder: KotlinHolder) {
        val commodity = data?.commodity
        val goods = commodity?.item
        // Labels from an earlier bind are removed first, because the steps below only append.
        if (holder.containerView.findViewById<LinearLayout>(R.id.act_prompt_layout).childCount > 0) {
            holder.containerView.findViewById<LinearLayout>(R.id.act_prompt_layout).removeAllViews()
        }
        if (goods == null) {
            return
        }
        val limitStr = goods.limitBuySum
        try {
            Integer.parseInt(limitStr)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        val itemView = holder.itemView
        val ctx = itemView.context
        // Labels are appended in a fixed order: predetermine, the priceType tag from addTag,
        // lankuan for priceType "24", and the self-pickup label. Since priceType holds one value,
        // the addTag label and the lankuan label never appear together.
        if (TextUtils.equals("1", goods.virtualSellFlag)) {
            val bgDrawable = ctx.resources.getDrawable(R.drawable.bg_ecllipse_red)
            val tv = createGoodsLabel(ctx.getString(R.string.predetermine), bgDrawable, R.color.bc_label_color, ctx)
            if (tv != null) {
                // The icon is placed at the left with 3dp padding on top of the red ellipse
                // background.
                tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yuding, 0, 0, 0)
                tv.compoundDrawablePadding = UnitUtils.dip2px(3f)
                holder.containerView.findViewById<LinearLayout>(R.id.act_prompt_layout).addView(tv)
            }
        }

        addTag(goods, holder)

        if (TextUtils.equals("24", goods.priceType)) {
            val lankuanStr = String.format("[%s]", ctx.getString(R.string.lankuan))
            val tvLankuan = createGoodsLabel(lankuanStr, R.color.bc_label_color, ctx)
            if (tvLankuan != null) {
                holder.containerView.findViewById<LinearLayout>(R.id.act_prompt_layout).addView(tvLankuan)
            }
        }

        // The self-pickup label uses the plain 999 text color and has no background.
        if (TextUtils.equals("1", goods.isTakenBySelf)) {
            val selfStr = ctx.getString(R.string.support_takeself)
            val tvSelf = createGoodsLabel(selfStr, R.color.text_color_999, ctx)
            if (tvSelf != null) {
                holder.containerView.findViewById<LinearLayout>(R.id.act_prompt_layout).addView(tvSelf)
            }
        }
    }


    fun addSwipeMenu(holder: KotlinHolder, addFavourite: Boolean) {

    }


    /**
     * 创建促销标签的标签
     */
    private fun createGoodsLabel(text: String, bgRes: Drawable?, textColor: Int, ctx: Context): TextView? {
        // Returns null for empty text, which callers check before adding the label to the layout.
        if (TextUtils.isEmpty(text)) {
            return null
        }
        val label = TextView(ctx)
        label.text = text
        label.background = bgRes
        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        val margin5 = ctx.resources.getDimensionPixelSize(R.dimen.space_5)
        val padding2 = ctx.resources.getDimensionPixelSize(R.dimen.space_2)
        // Margins go only on the top and right, so labels in a horizontal row are spaced from each
        // other and from the line above.
        layoutParams.setMargins(0, margin5, margin5, 0)
        label.layoutParams = layoutParams
        label.setPadding(margin5, padding2, margin5, padding2)
        label.gravity = Gravity.CENTER_VERTICAL
        // textColor is a color resource ID resolved here, not a color value.
        label.setTextColor(ctx.resources.getColor(textColor))
        // TextView.textSize is in sp, so labels scale with the user's font size.
        label.textSize = 12f
        return label
    }


    /**
     * Appends at most one bracketed label chosen by priceType; "13", "6", "15" and "16" map to
     * fixed strings and "20" uses activityTitle.
     */
    fun addTag(goods: Goods, holder: KotlinHolder) {
        val itemView = holder.itemView
        val ctx = itemView.context
        var name = ""
        if (TextUtils.equals("13", goods.priceType)) {
            name = ctx.getString(R.string.qiang)
        } else if (TextUtils.equals("6", goods.priceType)) {
            name = ctx.getString(R.string.san)
        } else if (TextUtils.equals("15", goods.priceType)) {
            name = ctx.getString(R.string.down)
        } else if (TextUtils.equals("16", goods.priceType)) {
            name = ctx.getString(R.string.reduce)
        } else if (TextUtils.equals("20", goods.priceType)) {
            name = goods.activityTitle
        }
        // Any other priceType, or a null or empty activityTitle, leaves name empty and adds
        // nothing.
        if (TextUtils.isEmpty(name)) {
            return
        }
        val qiangstr = String.format("[%s]", name)
        val tvQiang = createGoodsLabel(qiangstr, R.color.bc_label_color, ctx)
        if (tvQiang != null) {
            holder.containerView.findViewById<LinearLayout>(R.id.act_prompt_layout).addView(tvQiang)
        }
    }

    /**
     * Same label without a background drawable.
     */
    private fun createGoodsLabel(text: String, textColor: Int, ctx: Context): TextView? {
        return createGoodsLabel(text, null, textColor, ctx)
    }

    /**
     * A null context makes this a no-op. Otherwise it shows a short toast built from a custom
     * layout.
     */
    private fun showMyToast(s: String, mContext: Context?) {
        if (mContext != null) {
            val inflater = LayoutInflater.from(mContext)
            // The layout is inflated with no parent because the Toast, not a view group, owns this
            // view.
            val loginLayout = inflater.inflate(R.layout.bc_toast_view2, null)
            val tv = loginLayout.findViewById<TextView>(R.id.toast_tv)
            tv.text = s
            val toast = Toast(mContext)
            toast.duration = Toast.LENGTH_SHORT
            toast.view = loginLayout
            toast.show()
        }
    }
}
