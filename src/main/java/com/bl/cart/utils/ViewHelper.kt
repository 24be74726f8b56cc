/*
 * Drives the cart screen's layout from a single root view. initVIew binds the click handlers once,
 * and the in*View methods then switch the screen between buy, edit, empty, logged-out and
 * network-error modes by toggling visibility on the same child views. The CartModifyState passed
 * in is shared: the top-right toggle flips it, and the empty, logged-out and reset paths call rest
 * on it. User actions go to the ViewAction the caller assigns, while navigation goes through
 * CartJumpUtils with the weakly held activity. Listeners read action only when clicked, so it may
 * be assigned before or after initVIew.
 */
package com.bl.cart.utils

import android.support.v4.app.FragmentActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.ixrarex.bailianmobile.libs.commonbiz.UserInfoUtil
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KAdapter
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener
import cn.com.ixrarex.bailianmobile.libs.widget.neterror.NeterrorLayout
import cn.com.ixrarex.bailianmobile.libs.widget.neterror.OnNetRefresh

import com.bl.cart.R
import com.bl.cart.action.ViewAction
import com.bl.cart.dataloader.ResourceLoader
import com.bl.cart.entity.BLAdDeploy
import com.bl.cart.entity.BLResourceItem

import java.lang.ref.WeakReference
import java.math.BigDecimal

import kotlinx.android.extensions.LayoutContainer

/**
 * containerView is the root for every child lookup below; the activity is only used as a context,
 * for navigation and for going back.
 */
class ViewHelper(override val containerView: View,
                 activity: FragmentActivity?,
                 var state: CartModifyState) : LayoutContainer {

    /**
     * Held weakly so this helper does not keep the activity alive; get() returns null once it is
     * collected, and showBack then does nothing.
     */
    internal var mAct: WeakReference<FragmentActivity?> = WeakReference(activity)
    var action: ViewAction? = null
    var resourceLoader = ResourceLoader()
    /**
     * Last checked-item count given to updatePriceInfo; starts at 0 and may be set to null.
     */
    var checkNum: Int? = 0

    fun initVIew() {
        containerView?.let {
            with(it) {
                // The list's layout manager takes the activity as its context, so this expects the
                // activity to still be reachable at setup.
                goodsContent.layoutManager = LinearLayoutManager(mAct.get())
                neterror.setOnNetRefresh(object : OnNetRefresh {
                    override fun onNetRefresh() {
                        action?.refresh()
                    }
                })
                rightLayout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The branch reads the mode before state.change() flips it: while editing,
                        // a tap restores the buy layout and then leaves edit mode, and in buy mode
                        // it does the reverse.
                        if (state.isModifyState()) {
                            inBuyStateView()
                        } else {
                            inModifyStateView()
                        }
                        state.change()
                        // The adapter is refreshed after the flip so every row is rebound once the
                        // mode has changed.
                        notifyView()
                    }
                })
                // Six views share the one click listener, which tells them apart by view id.
                priceLayout.deleteSelect.setOnClickListener(click)
                priceLayout.addCollection.setOnClickListener(click)
                priceLayout.okBtn.setOnClickListener(click)
                emptyBuy.setOnClickListener(click)
                loginLayout.setOnClickListener(click)
                notifyCancel.setOnClickListener(click)
                // An empty listener makes the price bar clickable, so taps on it are consumed and
                // do not reach views underneath.
                priceLayout.setOnClickListener { }

                priceLayout.selectAll.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The selection is flipped first and the new value is passed on: an
                        // unselected select-all becomes selected and changeSelect(true) is called.
                        v?.isSelected = !priceLayout.selectAll.isSelected
                        action?.changeSelect(priceLayout.selectAll.isSelected)
                    }
                })

                // The tip banner is requested only for logged-in users. It uses the first ad of
                // the first otherResource entry, and missing or empty lists leave the banner as it
                // was. On failure the banner is hidden.
                if (UserInfoUtil.isLogin()) {
                    resourceLoader.getResource(object : NetworkCallback<BLAdDeploy>() {
                        override fun onFinally(result: CCResult) {
                        }

                        override fun onSuccess(rawResult: CCResult, convertedResult: BLAdDeploy?) {
                            convertedResult?.run {
                                if (otherResource != null && otherResource.size > 0 && otherResource[0].advList != null && otherResource[0].advList.size > 0) {
                                    val resourceItem = otherResource[0].advList[0] as BLResourceItem
                                    handleTips(resourceItem)
                                }
                            }
                        }

                        override fun onFailed(result: CCResult) {
                            containerView?.let {
                                it.tipsLayout.visibility = View.GONE
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Ids other than the six listed fall through the when and do nothing.
     */
    var click: NoDoubleClickListener = object : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
            when (v?.id) {
                R.id.okBtn -> {
                    action?.settleAccounts()
                }
                R.id.addCollection -> {
                    action?.addToCollection()
                }
                R.id.deleteSelect -> {
                    action?.deleteGoods()
                }
                R.id.loginLayout -> {
                    CartJumpUtils.jumpToLogin(mAct.get())
                }
                R.id.emptyBuy -> {
                    // A null action or null isQh result is passed as false.
                    CartJumpUtils.jumpToMain(mAct.get(), action?.isQh() ?: false)
                }
                R.id.notifyCancel -> {
                    containerView?.tipsLayout?.visibility = View.GONE
                }
            }
        }
    }

    fun initContent(adapter: KAdapter?) {
        containerView?.goodsContent?.adapter = adapter
    }

    /**
     * Edit layout: the delete row replaces the normal price row and the checkout button is hidden.
     * Any network-error view is closed first, as in the other mode methods.
     */
    fun inModifyStateView() {
        hideNetError()
        containerView?.run {
            rightLayout.text = "完成"
            rightLayout.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
            priceLayout.visibility = View.VISIBLE
            priceLayout.deleteLayout.visibility = View.VISIBLE
            priceLayout.normalLayout.visibility = View.GONE
            priceLayout.okBtn.visibility = View.GONE
            loginLayout.visibility = View.GONE
        }
    }

    /**
     * Empty layout: the price bar and the top-right toggle are hidden and the empty view is shown.
     * The inner rows are put back to their buy-mode visibility, and rest is called on the shared
     * state.
     */
    fun inEmptyStateView() {
        hideNetError()
        containerView?.run {
            rightLayout.text = "编辑"
            rightLayout.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
            priceLayout.visibility = View.GONE
            priceLayout.deleteLayout.visibility = View.GONE
            priceLayout.normalLayout.visibility = View.VISIBLE
            priceLayout.okBtn.visibility = View.VISIBLE
            loginLayout.visibility = View.GONE
        }
        state.rest()
    }

    fun inBuyStateView() {
        hideNetError()
        containerView?.run {
            rightLayout.text = "编辑"
            rightLayout.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
            priceLayout.visibility = View.VISIBLE
            priceLayout.deleteLayout.visibility = View.GONE
            priceLayout.normalLayout.visibility = View.VISIBLE
            priceLayout.okBtn.visibility = View.VISIBLE
            loginLayout.visibility = View.GONE
        }
    }

    /**
     * Logged-out layout: unlike the other modes it also hides the tip banner, and it leaves the
     * inner price rows as they were because the whole price bar is hidden.
     */
    fun inUnLoginView() {
        hideNetError()
        containerView?.run {
            rightLayout.text = "编辑"
            rightLayout.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
            priceLayout.visibility = View.GONE
            loginLayout.visibility = View.VISIBLE
            tipsLayout.visibility = View.GONE
        }
        state.rest()
    }

    /**
     * The error view is always made visible: true shows the timeout form, and false calls
     * onConnected. The other mode methods remove it through hideNetError.
     */
    fun inNetErrorView(vis: Boolean) {
        containerView?.run {
            neterror.visibility = View.VISIBLE
            if (vis) {
                containerView.neterror.onTimeoutError()
            } else {
                containerView.neterror.onConnected()
            }
        }
    }

    /**
     * Resets the title, zeroes both amounts, puts a zero count into the checkout label and
     * disables checkout, then switches to the empty layout. That layout calls rest again, so rest
     * runs twice on this path.
     */
    fun restView() {
        state.rest()
        containerView?.titleTv?.setText(R.string.cart)
        containerView?.priceLayout?.totalMoneyValueTv?.text = "￥ 0.00"
        containerView?.priceLayout?.discountPrice?.text = "-￥ 0.00"
        // The format template comes from the button's own context; if the button is missing, an
        // empty template produces empty text.
        containerView?.okBtn?.text = String.format(containerView?.okBtn?.context?.getString(R.string.cash_words) ?: "", "0")
        containerView?.okBtn?.isEnabled = false
        containerView?.selectAll?.isSelected = false
        containerView?.rightLayout?.setText(R.string.modify)
        inEmptyStateView()
    }

    fun handleTips(resourceItem: BLResourceItem?) {

        // The listener captures resourceItem, so later taps open this item even after another call
        // replaces the banner text.
        containerView?.tipsLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                CartJumpUtils.resJump(resourceItem, mAct.get())
            }
        })

        containerView?.tipsLayout?.visibility = View.VISIBLE
        // A null item leaves the banner visible with null hint text.
        containerView?.notifyTipsContent?.text = resourceItem?.hint

    }

    fun hideNetError() {
        containerView?.neterror?.run {
            if (visibility == View.VISIBLE)
                visibility = View.GONE
        }
    }

    fun showBack() {
        containerView?.leftBack?.visibility = View.VISIBLE
        containerView?.leftBack?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mAct.get()?.onBackPressed()
            }
        })
    }

    private fun notifyView() {
        containerView?.goodsContent?.adapter?.notifyDataSetChanged()
    }

    /**
     * Both labels are built from string templates loaded through the title view's context:
     * goodsNum fills the title and checkNum fills the checkout button. Amounts are rounded to two
     * places half-up, so 12.345 shows as 12.35, and unlike restView no currency sign is added.
     */
    fun updatePriceInfo(goodsNum: Int?, checkNum: Int?, goodsAmount: BigDecimal?, discount: BigDecimal?) {
        this.checkNum = checkNum

        val title = String.format(containerView?.titleTv?.context?.getString(R.string.cart_title)
                ?: "", goodsNum)
        val btn = String.format(containerView?.titleTv?.context?.getString(R.string.cash_words)
                ?: "", checkNum)

        containerView?.titleTv?.text = title
        containerView?.okBtn?.text = btn
        containerView?.priceLayout?.totalMoneyValueTv?.text = goodsAmount?.setScale(2, BigDecimal.ROUND_HALF_UP).toString()
        containerView?.priceLayout?.discountPrice?.text = discount?.setScale(2, BigDecimal.ROUND_HALF_UP).toString()
    }
}

// Lookups of the cart layout's child views by id
private val View.goodsContent: RecyclerView get() = findViewById<RecyclerView>(R.id.goodsContent)
/**
 * Each property access runs a fresh findViewById on the receiver. priceLayout is typed as a plain
 * View, so chains such as priceLayout.okBtn search only inside it, while containerView.okBtn
 * searches the whole tree.
 */
private val View.neterror: NeterrorLayout get() = findViewById<NeterrorLayout>(R.id.neterror)
private val View.rightLayout: Button get() = findViewById<Button>(R.id.rightLayout)
private val View.priceLayout: View get() = findViewById<View>(R.id.priceLayout)
private val View.deleteSelect: Button get() = findViewById<Button>(R.id.deleteSelect)
private val View.addCollection: Button get() = findViewById<Button>(R.id.addCollection)
private val View.okBtn: Button get() = findViewById<Button>(R.id.okBtn)
private val View.emptyBuy: Button get() = findViewById<Button>(R.id.emptyBuy)
private val View.loginLayout: LinearLayout get() = findViewById<LinearLayout>(R.id.loginLayout)
private val View.notifyCancel: ImageView get() = findViewById<ImageView>(R.id.notifyCancel)
private val View.selectAll: TextView get() = findViewById<TextView>(R.id.selectAll)
private val View.tipsLayout: LinearLayout get() = findViewById<LinearLayout>(R.id.tipsLayout)
private val View.emptyView: LinearLayout get() = findViewById<LinearLayout>(R.id.emptyView)
private val View.deleteLayout: LinearLayout get() = findViewById<LinearLayout>(R.id.deleteLayout)
private val View.normalLayout: LinearLayout get() = findViewById<LinearLayout>(R.id.normalLayout)
private val View.titleTv: TextView get() = findViewById<TextView>(R.id.titleTv)
private val View.totalMoneyValueTv: TextView get() = findViewById<TextView>(R.id.totalMoneyValueTv)
private val View.discountPrice: TextView get() = findViewById<TextView>(R.id.discountPrice)
private val View.notifyTipsContent: TextView get() = findViewById<TextView>(R.id.notifyTipsContent)
private val View.leftBack: ImageButton get() = findViewById<ImageButton>(R.id.leftBack)
