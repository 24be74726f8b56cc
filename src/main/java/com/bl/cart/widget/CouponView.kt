/*
 * Shows a cart coupon panel as a list of floors built from CouponData, and handles the events
 * those floors raise. updateData replaces the data and rebuilds the list, and showContent adds
 * each coupon's floors and sizes the RecyclerView. Goods selection updates couponData and is
 * forwarded to selectChange. Claiming a coupon shows loading and goes through CouponPresenter,
 * whose callbacks afterGainCoupon, finish and fail come back here. mCtx, selectChange and loading
 * are lateinit and must be assigned by the host, and updateData must run once before any floor
 * event.
 */
package com.bl.cart.widget

import android.app.Activity
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import cn.com.ixrarex.bailianmobile.libs.component.CC
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KAdapter
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinFloor
import cn.com.ixrarex.bailianmobile.libs.util.UnitUtil
import cn.com.ixrarex.bailianmobile.libs.widget.Tips
import cn.com.ixrarex.bailianmobile.libs.widget.dialog.LoadingProgressDialog
import com.bl.cart.ICouponView
import com.bl.cart.R
import com.bl.cart.data.store.QHStoreInfo
import com.bl.cart.entity.CouponData
import com.bl.cart.floor.coupon.CouponEntity
import com.bl.cart.floor.coupon.CouponFloor
import com.bl.cart.floor.coupon.ICouponEvent
import com.bl.cart.floor.couponlist.CouponListEntity
import com.bl.cart.floor.couponlist.CouponListFloor
import com.bl.cart.floor.couponlist.ICouponListEvent
import com.bl.cart.floor.divider.BlankFloor
import com.bl.cart.floor.divider.ThineEntity
import com.bl.cart.floor.divider.ThineFloor
import com.bl.cart.presenter.CouponPresenter
import com.google.gson.Gson
import java.lang.ref.WeakReference
import org.json.JSONObject

class CouponView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleAttr: Int = 0
) : LinearLayout(context, attributeSet, styleAttr), ICouponEvent, ICouponListEvent, ICouponView {

    /**
     * The adapter wraps this same list instance, so it is cleared and refilled in place and then
     * notified. Assigning a new list here would leave the adapter showing the old one.
     */
    var floors: MutableList<KotlinFloor<*>> = mutableListOf()
    lateinit var adapter: KAdapter
    /**
     * Together with horizontalOffset and couponTemplateId, this records the scroll state of the
     * goods list last changed in hasChange, so that a rebuild can restore it.
     */
    private var position: Int = 0
    var horizontalOffset: Int = 0
    var couponTemplateId: String = ""
    var presenter = CouponPresenter(this)
    lateinit var couponData: CouponData
    lateinit var mCtx: WeakReference<Activity>

    /**
     * This runs after the property initializers above, so floors already exists when init hands it
     * to the adapter.
     */
    init {
        init(context)
    }

    interface CouponSelectChange {

        fun select(goodsKey: String, selected: Boolean)
    }

    /**
     * hasChange and afterGainCoupon both call this. afterGainCoupon passes an empty key and false.
     */
    lateinit var selectChange: CouponSelectChange
    lateinit var loading: LoadingProgressDialog

    fun init(context: Context) {

        LinearLayout.inflate(context, R.layout.bc_coupon_activity, this)

        // The dismiss area and the close button only hide the view. The floors and data stay, and
        // show() makes the panel visible again.
        findViewById<View>(R.id.dismiss_area).setOnClickListener {
            this@CouponView.visibility = View.GONE
        }
        findViewById<ImageView>(R.id.coupon_close).setOnClickListener {
            this@CouponView.visibility = View.GONE
        }
        findViewById<RecyclerView>(R.id.bc_coupon_content)
            .layoutManager = LinearLayoutManager(context)
        adapter = KAdapter(floors as MutableList<Any>)
        findViewById<RecyclerView>(R.id.bc_coupon_content).adapter = adapter
    }

    override fun gainCoupon(couponTemplateId: String?) {
        // A null or empty id returns before showLoading, so no dialog is left open for a request
        // that never starts.
        if (TextUtils.isEmpty(couponTemplateId)) {
            Tips.show(mCtx.get(), "券异常")
            return
        }
        // The dialog is cancelled only in finish().
        showLoading()
        presenter.gainCoupon(couponTemplateId)
    }

    override fun toPieceTogether(coupon: CouponData.Coupon?) {
        // For the "quickHome" group, the current store is serialized with Gson and sent with the
        // template id. Other groups send the coupon's jump fields to a different component.
        if (TextUtils.equals(couponData.groupId, "quickHome")) {
            val instance = QHStoreInfo.getInstance()
            val currentSotre = instance.currentSotre
            val jObject = JSONObject()
            val stringStore = Gson().toJson(currentSotre)
            // A JSON error is swallowed, and the call still goes out with whatever fields were put
            // before it.
            try {
                jObject.put("store", JSONObject(stringStore))
                jObject.put("couponTemplateId", coupon?.couponTemplateId)
            } catch (e: Exception) {
            }

            CC.obtainBuilder("quickhome")
                    .setActionName("goQuickHomeCouponGoods")
                    .setContext(mCtx.get())
                    .setParams(jObject)
                    .build()
                    .callAsync()
        } else {
            val jObject = JSONObject()
            // With org.json, putting a null value removes the key, so a null coupon or field is
            // simply left out of the params.
            jObject.put("jumpType", coupon?.jumpType)
            jObject.put("jumpValue", coupon?.jumpValue)
            jObject.put("couponTemplateId", coupon?.couponTemplateId)
            jObject.put("couponName", coupon?.couponName)
            jObject.put("effectiveTime", coupon?.enableTimeFrom)
            jObject.put("expireTime", coupon?.enableTimeTo)

            CC.obtainBuilder("CouponComponent")
                .setActionName("couponJump")
                .setContext(mCtx.get())
                .setParams(jObject)
                .build()
                .callAsync()
        }

    }

    /**
     * The scroll state is saved before the host is told, so a later updateData can hand it back to
     * the matching goods list.
     */
    override fun hasChange(goodsKey: String, selected: Boolean, horizontalOffset: Int, couponTemplateId: String, position: Int) {
        this.horizontalOffset = horizontalOffset
        this.couponTemplateId = couponTemplateId
        this.position = position
        couponData.change(goodsKey, selected)
        selectChange.select(goodsKey, selected)
    }


    fun updateData(data: CouponData) {
        // The old floors must be cleared first, because showContent only appends.
        floors.clear()
        couponData = data
        showContent()
    }

    fun show() {
        this.visibility = View.VISIBLE
    }

    override fun afterGainCoupon() {
        // 领劵成功后重新刷新
        selectChange.select("", false)
    }

    override fun finish() {
        dismissLoading()
    }

    private fun showContent() {
        couponData.cartCouponInfoList?.forEach {
            addCoupon(it)
            addCouponGoods(it)
        }
        adapter.notifyDataSetChanged()

        val params = findViewById<RecyclerView>(R.id.bc_coupon_content).layoutParams
        // With two or more coupons the list is fixed at 500dp and scrolls inside the panel. With
        // zero or one it wraps its content. For example, 3 coupons gives 500dp and 1 coupon gives
        // WRAP_CONTENT.
        if ((couponData.cartCouponInfoList?.size ?: 0) >= 2) {
            params.height = UnitUtil.dip2px(500f)
            findViewById<RecyclerView>(R.id.bc_coupon_content).layoutParams = params
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            findViewById<RecyclerView>(R.id.bc_coupon_content).layoutParams = params
        }
    }

    private fun addCouponGoods(coupon: CouponData.Coupon) {
        // Each coupon ends up as either 2 floors (coupon, blank) or 4 floors (coupon, divider,
        // goods list, blank). The goods floors are added only when goodsList is non-null and
        // non-empty.
        if (coupon.goodsList != null && coupon.goodsList.size > 0) {
            val thineEntity = ThineEntity().apply {
                setLeft(15f)
                setRight(15f)
            }
            val thineFloor = ThineFloor().apply { setData(thineEntity) }
            floors.add(thineFloor)

            val couponListEntity = CouponListEntity()
            val couponListFloor = CouponListFloor().apply {
                setData(couponListEntity)
            }
            couponListEntity.coupon = coupon
            couponListEntity.event = this
            // restore the scroll state of the goods list that was last changed
            if (TextUtils.equals(this.couponTemplateId, coupon.couponTemplateId)) {
                couponListFloor.horizontalOffset = this.horizontalOffset
                couponListFloor.position = this.position
            }
            floors.add(couponListFloor)
        }

        val blank = BlankFloor()
        this.floors.add(blank)
    }

    /**
     * This floor is added before the goods floors, so each coupon header comes directly above its
     * goods.
     */
    private fun addCoupon(coupon: CouponData.Coupon) {
        val entity = CouponEntity()
        entity.coupon = coupon
        entity.event = this
        val kotlinFloor = CouponFloor().apply { setData(entity) }
        floors.add(kotlinFloor)
    }

    fun showLoading() {
        loading.show()
    }

    private fun dismissLoading() {
        loading.cancel()
    }

    /**
     * This uses the view's own context rather than mCtx, so it does not depend on the weak
     * activity reference.
     */
    override fun fail(msg: String) {
        Tips.show(context, msg)
    }
}
