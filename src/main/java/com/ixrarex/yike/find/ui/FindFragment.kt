/*
 * The main feed screen: a pull-to-refresh list backed by MainGroupAdapter, under a header that
 * shows the delivery address, store, delivery status, message badge and a floating layer image.
 * FindOwner is built with this fragment as its FindView. The fragment calls owner methods such as
 * attach, setAddress, refreshByAddr, getDefaultAddrInfo and queryUnRead, and results come back
 * through the FindView overrides that fill the header or open dialogs. Location runs in a loop:
 * check permissions, start the LocationComponent, and on failure show LocationFailDialog. The
 * dialog's choice opens a system settings screen under request code 100, and returning from it
 * starts location again. currStore, address, cityName and searchContent hold the latest values
 * received and are read later by other methods.
 */
package com.ixrarex.yike.find.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import cn.com.ixrarex.bailianmobile.libs.component.CC
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.component.IComponentCallback

import com.ixrarex.yike.find.FailLocationPermission
import com.ixrarex.yike.find.FailLocationService
import com.ixrarex.yike.find.R
import com.ixrarex.yike.find.gp_size
import com.ixrarex.yike.find.gp_viewpager
import com.ixrarex.yike.find.adapter.MainGroupAdapter
import com.ixrarex.yike.find.entity.DP
import com.ixrarex.yike.find.entity.FindCouponEntity
import com.ixrarex.yike.find.entity.FindJump
import com.ixrarex.yike.find.entity.FindPreAddrInfoEntity
import com.ixrarex.yike.find.entity.ResDeployEntity
import com.ixrarex.yike.find.entity.StoreDelivery
import com.ixrarex.yike.find.entity.StoreEntity
import com.ixrarex.yike.find.model.FindOwner
import com.ixrarex.yike.find.model.FindView
import com.ixrarex.yike.widget.dialog.BannerDialog
import com.ixrarex.yike.widget.dialog.UpdateDialog
import com.ixrarex.yike.widget.entity.YKUpdataVersionEntity
import com.ixrarex.yike.widget.entity.YkResourceEntity
import com.ixrarex.yike.widget.utils.YKJumpUtil
import com.ixrarex.yike.widget.utils.YKUserInfoUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.uis.adsorbent.ParentRecyclerView
import com.uis.groupadapter.GroupAdapter

/**
 * Implements FindView so FindOwner can push data into the header and list, and
 * OnLocationFailListener so LocationFailDialog can report which settings screen to open.
 */
class FindFragment : Fragment(), FindView, OnLocationFailListener {

    private val adapter = MainGroupAdapter()
    /**
     * Built with this fragment as its view when the fragment is constructed; it is only given the
     * activity later, in onCreateView.
     */
    val owner = FindOwner(this)
    /**
     * Resting translation of dv_layer in pixels: it sits 45dp above its laid-out position until
     * the scroll listener moves it.
     */
    private val firstDy = -DP.dp2px(45).toFloat()
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Filled by onSearchContent and passed to the search screen; it stays empty until the owner
     * supplies a value.
     */
    private var searchContent = ""
    /**
     * Both permissions must be granted before location starts; the same array is passed to
     * requestPermissions.
     */
    private val locations = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    private var locationFailDialog: LocationFailDialog? = null
    /**
     * Set by onStoreInfo and read by refreshDeliveryTxt for flag 2; while it is null, flag 2 only
     * sets the label text.
     */
    private var currStore: StoreEntity? = null
    /**
     * Mirrors setUserVisibleHint; together with isResumed it decides whether the activity, coupon
     * and update dialogs may open.
     */
    private var isVisibleToUser: Boolean = false
    /**
     * Written by the location picker result in jumpLocation; address is written by
     * refreshLocationTxt for every real address message.
     */
    var cityName = ""
    var address = ""

    companion object {
        private var sInstance: FindFragment? = null

        @get:JvmName("instance") val instance: FindFragment get() = getInstance()

        /**
         * Creates one shared fragment on the first call and returns that same object afterwards,
         * so its fields survive between uses.
         */
        fun getInstance(): FindFragment {
            if (null == sInstance) {
                sInstance = FindFragment()
            }
            return sInstance!!
        }
    }

    /**
     * Returns the root view and throws NullPointerException before onCreateView has supplied one
     * or after it is gone; every view lookup here goes through it.
     */
    private fun requireView(): View = view!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The feed adapter is set up with five groups; position lookups such as
        // getPositon(gp_viewpager) assume that group exists.
        adapter.initGroup(gp_size)
    }

    /**
     * The owner is attached and the permission check runs before the layout exists. The check
     * either starts location right away or requests permissions with code 200.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        owner.attach(activity)
        checkLocationPermission()
        return inflater.inflate(R.layout.f_ui_mainpage, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val view = requireView().findViewById<SimpleDraweeView>(R.id.dv_layer)
        view.setTranslationY(firstDy)

        // The placeholder string is treated specially by refreshLocationTxt: it is shown without
        // the delivery prefix and is not stored as the address.
        refreshLocationTxt(resources.getString(R.string.f_txt_getlocate))

        layoutManager = LinearLayoutManager(context)
        requireView().findViewById<ParentRecyclerView>(R.id.recyclerview).layoutManager = layoutManager
        requireView().findViewById<ParentRecyclerView>(R.id.recyclerview).adapter = adapter
        // The user must pull 100dp to trigger a refresh; RefreshCallback keeps this fragment, and
        // stopRefresh ends the spinner.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefresh).setDistanceToTriggerSync(DP.dp2px(100))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefresh)
            .setColorSchemeColors(Color.parseColor("#ff27cfd9"))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefresh)
            .setOnRefreshListener(RefreshCallback(this))
        // Logged-in users go to the message center; everyone else is sent to login first.
        requireView().findViewById<ImageView>(R.id.iv_message).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (YKUserInfoUtil.isLogin()) {
                    YKJumpUtil.jump2MessageCenter(this@FindFragment.context)
                } else {
                    YKJumpUtil.jump2Login(this@FindFragment.context)
                }
            }
        })
        requireView().findViewById<ImageView>(R.id.iv_search).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                FindJump.jump2Search(activity, searchContent)
            }
        })
        // The content text, the locate icon and the store info row below all open the same
        // location picker.
        requireView().findViewById<TextView>(R.id.tv_content).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                jumpLocation()
            }
        })
        requireView().findViewById<ImageView>(R.id.iv_locate).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                jumpLocation()
            }
        })
        requireView().findViewById<LinearLayout>(R.id.lly_store_info).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                jumpLocation()

            }
        })
        // Tapping self-pickup checks take-out again at once, so the selection returns to take-out;
        // the self-pickup dialog is shown only while an activity is attached.
        requireView().findViewById<RadioButton>(R.id.rbtn_take_self).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val rbtnTakeOut = requireView().findViewById<RadioButton>(R.id.rbtn_take_out)
                rbtnTakeOut.isChecked = true
                activity?.let {
                    SelfLiftingDialog(it).show()
                }
            }
        })
        requireView().findViewById<SimpleDraweeView>(R.id.dv_gotop).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requireView().findViewById<ParentRecyclerView>(R.id.recyclerview).smoothScrollToPosition(0)
            }
        })
        requireView().findViewById<ParentRecyclerView>(R.id.recyclerview)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Once any single scroll step moves more than 20px either way, the address banner
                // is hidden. Only refreshLocationTxt with a real address shows it again.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    var relativeLayout = requireView().findViewById<RelativeLayout>(R.id.relative_locate)
                    if (relativeLayout.visibility == View.VISIBLE && Math.abs(dy) > 20) {
                        relativeLayout = requireView().findViewById<RelativeLayout>(R.id.relative_locate)
                        relativeLayout.visibility = View.GONE
                    }
                    val dvLayer = requireView().findViewById<SimpleDraweeView>(R.id.dv_layer)
                    if (dvLayer.visibility == View.VISIBLE) {
                        // Tracks the top of group gp_viewpager's view. While its top is within 0..45dp,
                        // dv_layer moves up by that amount, e.g. top 30dp gives translation -30dp;
                        // outside that range it goes back to firstDy.
                        val v = layoutManager?.findViewByPosition(adapter.getPositon(gp_viewpager))
                        if (v != null) {
                            var offset = v.top
                            if (offset < DP.dp2px(45) && offset >= 0) {
                                val view = requireView().findViewById<SimpleDraweeView>(R.id.dv_layer)
                                view.setTranslationY(-offset.toFloat())
                            } else {
                                val view = requireView().findViewById<SimpleDraweeView>(R.id.dv_layer)
                                view.setTranslationY(firstDy)
                            }
                            // When the list can no longer scroll down, the indicator turns white
                            // and becomes 30dp narrower than the item. For example, with
                            // measuredWidth 1080 and dp2px(30) of 90, the width is 990; otherwise
                            // it spans the full 1080.
                            val view = v.findViewById<View>(R.id.indicator)
                            val param = view.layoutParams
                            var marginR = param.width
                            if (!recyclerView.canScrollVertically(1)) {
                                view.setBackgroundColor(Color.WHITE)
                                param.width = v.measuredWidth - DP.dp2px(30)
                            } else {
                                view.setBackgroundColor(Color.parseColor("#F7F8FD"))
                                param.width = v.measuredWidth
                            }
                            // Layout params are reapplied only when the width changed, so most
                            // scroll events cause no new layout pass.
                            if (param.width != marginR) {
                                view.setLayoutParams(param)
                            }
                        }
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Checked only when scrolling stops: the go-to-top button is shown while the
                    // list can still scroll up and hidden once it is at the top.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val view = requireView().findViewById<SimpleDraweeView>(R.id.dv_gotop)
                        view.visibility =
                            if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
                    }
                }
            })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
    }

    /**
     * Opens the location picker. On success it reads userAddr and cityName from the result data,
     * shows the address and asks the owner to reload the feed for that address and city.
     */
    private fun jumpLocation() {
        YKJumpUtil.jump2Location(activity, object : IComponentCallback {
            override fun onResult(cc: CC, result: CCResult) {
                if (result.isSuccess) {
                    val addr = result.data.optString("userAddr")
                    if (addr != null) {
                        cityName = result.data.optString("cityName")
                        refreshLocationTxt(addr)
                        owner.setAddress(addr)
                        owner.refreshByAddr(addr, cityName)
                    }
                }
            }
        })
    }

    /**
     * check ends true only if every permission in locations is granted; have holds just the last
     * permission's state. A denial leads to a request with code 200, which
     * onRequestPermissionsResult handles.
     */
    fun checkLocationPermission() {
        var have = false
        var check = true
        locations.forEach { permission ->
            have = ActivityCompat.checkSelfPermission(
                requireContext(),
                permission
            ) == PackageManager.PERMISSION_GRANTED
            check = check && have
        }
        if (check) {
            startLocationService()
        } else {
            requestPermissions(locations, 200)
        }
    }

    /**
     * Called by LocationFailDialog. A permission failure opens this app's details page so
     * permissions can be granted; a service failure opens the system location settings.
     */
    override fun onLocationFail(fail: Int) {
        when (fail) {
            FailLocationPermission -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.setData(Uri.fromParts("package", this@FindFragment.getContext()?.packageName, null))
                // Request code 100 is shared by both settings screens; the result is delivered to
                // onActivityResult on return, which restarts location.
                startActivityForResult(intent, 100)
            }
            FailLocationService ->
                startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 100)
        }
    }

    /**
     * For code 200 every grant must succeed. An empty grantResults leaves check true, so location
     * starts anyway. On a denial, logged-in users fall back to their saved default address through
     * owner.getDefaultAddrInfo, which answers in setDefaultAddrInfo.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (200 == requestCode) {
            var check = true
            grantResults.forEach { permission ->
                check = check && permission == PackageManager.PERMISSION_GRANTED
            }
            if (check) {
                startLocationService()
            } else if (YKUserInfoUtil.isLogin()) {
                owner.getDefaultAddrInfo()
            } else {
                showLocationFailDialog(FailLocationPermission)
            }
        } else if (100 == requestCode) {
            startLocationService()
        }
    }

    /**
     * Location restarts on any return from the settings screens, whatever the resultCode; if it
     * fails again, the failure path runs once more.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (100 == requestCode) {
            startLocationService()
        }
    }

    /**
     * Logged-in users get a fresh unread count from the owner; for logged-out users the badge is
     * simply hidden.
     */
    fun checkStatus() {
        if (YKUserInfoUtil.isLogin()) {
            owner.queryUnRead()
        } else {
            if (requireView().findViewById<View>(R.id.v_marker) != null) {
                requireView().findViewById<View>(R.id.v_marker).visibility = View.GONE
            }
        }
    }

    //定位服务
    private fun startLocationService() {
        // Asks the component named LocationComponent for its getLocation action. The reply arrives
        // on the main thread in LocationResultCallback, which holds this fragment.
        CC.obtainBuilder("LocationComponent")
            .setContext(context)
            .setActionName("getLocation")
            .build().callAsyncCallbackOnMainThread(LocationResultCallback(this))
    }

    /**
     * Hides the address banner (empty message) and shows the failure text in the flag 3 style. If
     * either the network or GPS provider is enabled, the service is on, so the permission dialog
     * is chosen; if both are off, the service dialog.
     */
    internal fun getLocationFailHint() {
        refreshLocationTxt()
        refreshDeliveryTxt(3, resources.getString(R.string.f_txt_locatefail))
        context?.let { ctx ->
            val ls = ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (ls.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || ls.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                showLocationFailDialog(FailLocationPermission)
            } else {
                showLocationFailDialog(FailLocationService)
            }
        }
    }

    /**
     * Each call builds a new LocationFailDialog with this fragment as listener, so the user's
     * choice comes back through onLocationFail; nothing is shown while detached.
     */
    private fun showLocationFailDialog(fail: Int) {
        activity?.let {
            if (null != locationFailDialog) {
                locationFailDialog = null
            }
            locationFailDialog = LocationFailDialog(it, fail, this)
            locationFailDialog!!.show()
        }
    }

    /**
     * Ends the pull-to-refresh spinner, but only if it is running.
     */
    override fun stopRefresh() {
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefresh) != null &&
            requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isRefreshing
        ) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefresh).isRefreshing =
                false
        }
    }

    /**
     * The owner fills the list's groups through this adapter.
     */
    override fun getGroupAdapter(): GroupAdapter {
        return adapter
    }

    /**
     * Loads the layer image, and hides the layer when mediaUrl is empty. This matters because the
     * scroll listener only moves dv_layer while it is visible. Tapping the layer opens the
     * configured resource.
     */
    override fun onLayerImage(res: ResDeployEntity) {
        if (requireView().findViewById<SimpleDraweeView>(R.id.dv_layer) != null) {
            requireView().findViewById<SimpleDraweeView>(R.id.dv_layer).setImageURI(res.mediaUrl, context)
        }
        if (requireView().findViewById<SimpleDraweeView>(R.id.dv_layer) != null) {
            requireView().findViewById<SimpleDraweeView>(R.id.dv_layer).visibility = if (TextUtils.isEmpty(res.mediaUrl)) View.GONE else View.VISIBLE
        }
        if (requireView().findViewById<SimpleDraweeView>(R.id.dv_layer) != null) {
            requireView().findViewById<SimpleDraweeView>(R.id.dv_layer).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    FindJump.jump2Resources(activity, res)
                }
            })
        }
    }

    /**
     * The badge shows for counts above zero; zero or negative counts hide it.
     */
    override fun onMessageCount(count: Int) {
        if (requireView().findViewById<View>(R.id.v_marker) != null) {
            requireView().findViewById<View>(R.id.v_marker).visibility =
                if (count > 0) View.VISIBLE else View.GONE
        }
    }

    override fun onSearchContent(content: String) {
        searchContent = content
    }

    override fun onStoreAddress(addr: String) {
        refreshLocationTxt(addr)
    }

    /**
     * The stored entity affects later flag 2 delivery updates. If onStoreDelivery arrives before
     * this, only the label text changes.
     */
    override fun onStoreInfo(entity: StoreEntity) {
        currStore = entity
        requireView().findViewById<TextView>(R.id.tv_store_name).text = entity.storeName
    }

    override fun onStoreDelivery(store: StoreDelivery) {
        refreshDeliveryTxt(store.flag, store.labelStr)
    }

    /**
     * Serialising to JSON and back converts ResDeployEntity into YkResourceEntity by matching
     * field names. A popup that arrives while the fragment is hidden or not resumed is dropped,
     * not queued.
     */
    override fun showActivity(entity: ResDeployEntity) {
        if (!isVisibleToUser || !isResumed) {
            return
        }
        val str = Gson().toJson(entity)
        BannerDialog.newInstance(Gson().fromJson(str, YkResourceEntity::class.java)).show(fragmentManager, "bannner")
    }

    override fun showCoupon(couponItemEntity: FindCouponEntity) {
        if (!isVisibleToUser || !isResumed) {
            return
        }
        // The coupon dialog opens only for a non-empty list; a null list throws here.
        if (couponItemEntity.list!!.size > 0) {
            val fcd = FindCouponDialog(couponItemEntity.list!!)
            fcd.show(fragmentManager, "findCoupon")
        }
    }

    /**
     * The version entity is passed to the dialog as is, even when it is null.
     */
    override fun showUpdate(versionEntity: YKUpdataVersionEntity?) {
        if (!isVisibleToUser || !isResumed) {
            return
        }
        val hintCommonDialog = UpdateDialog()
        hintCommonDialog.setVersionData(versionEntity)
        hintCommonDialog.show(fragmentManager, "update")
    }

    /**
     * Uses the first entry whose defaultFlag is 0. Its address text is province, district and
     * street joined with no separator; for example "A", "B" and "C" give "ABC". The city name goes
     * to the owner separately. A null list, or one with no matching entry, ends in the location
     * failure hint.
     */
    override fun setDefaultAddrInfo(list: ArrayList<FindPreAddrInfoEntity>?) {
        if (list != null) {
            var isDefault = false
            for (prAddrInfoEntity in list) {
                if (prAddrInfoEntity.defaultFlag == 0) {
                    isDefault = true
                    refreshLocationTxt(prAddrInfoEntity.provinceName + prAddrInfoEntity.districtName + prAddrInfoEntity.address!!)
                    owner.setAddress(prAddrInfoEntity.provinceName + prAddrInfoEntity.districtName + prAddrInfoEntity.address!!)
                    owner.refreshByAddr(
                        prAddrInfoEntity.provinceName + prAddrInfoEntity.districtName + prAddrInfoEntity.address!!,
                        prAddrInfoEntity.cityName
                    )
                    break
                }
            }
            if (!isDefault) {
                getLocationFailHint()
            }
        } else {
            getLocationFailHint()
        }
    }

    /**
     * Flag 1 (closed style, white text) and flag 3 (error style) both show msg in tv_content and
     * hide the store name. Flag 2 puts msg in the label and picks the visible views from
     * currStore. Any other flag changes nothing.
     */
    private fun refreshDeliveryTxt(flag: Int, msg: String) {
        val bgOnehour = R.drawable.f_bg_locate_onehour
        val bgColseed = R.drawable.f_bg_locate_closed
        val bgLocateerror = R.drawable.f_bg_locate_error
        val closeedTxt = R.color.white
        val locateerror = R.color.f_delivery
        when (flag) {
            1 -> {
                requireView().findViewById<TextView>(R.id.tv_content)
                    .setBackgroundResource(bgColseed)
                requireView().findViewById<TextView>(R.id.tv_content)
                    .setTextColor(resources.getColor(closeedTxt))
                requireView().findViewById<TextView>(R.id.tv_content).text = msg
                requireView().findViewById<TextView>(R.id.tv_content).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_store_name).visibility =
                    View.GONE
            }
            3 -> {
                requireView().findViewById<TextView>(R.id.tv_content)
                    .setBackgroundResource(bgLocateerror)
                requireView().findViewById<TextView>(R.id.tv_content)
                    .setTextColor(resources.getColor(locateerror))
                requireView().findViewById<TextView>(R.id.tv_content).text = msg
                requireView().findViewById<TextView>(R.id.tv_content).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_store_name).visibility =
                    View.GONE
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.tv_label).text = msg
                if (currStore != null) {
                    currStore?.let { store ->
                        store?.isRecommend?.let { isRcommend ->
                            if ("0".equals(isRcommend)) {
                                requireView().findViewById<TextView>(R.id.tv_label).visibility =
                                    View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tv_content)
                                    .visibility = View.GONE
                                requireView().findViewById<TextView>(R.id.tv_store_name)
                                    .visibility = View.VISIBLE
                            } else {
                                requireView().findViewById<TextView>(R.id.tv_label).visibility =
                                    View.GONE
                                requireView().findViewById<TextView>(R.id.tv_content)
                                    .visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tv_content).text =
                                    getString(R.string.f_txt_onehoure)
                                requireView().findViewById<TextView>(R.id.tv_store_name)
                                    .visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles three cases. An empty message hides the banner. The placeholder string is shown as
     * is and leaves address and the owner untouched. Any other text is stored in address, shown
     * after the "送至:" prefix, makes the banner visible and is passed to owner.setAddress.
     */
    internal fun refreshLocationTxt(msg: String = "") {
        if (msg!!.length > 0) {
            if (resources.getString(R.string.f_txt_getlocate) == msg) {
                if (requireView().findViewById<TextView>(R.id.tv_locate_msg) != null) {
                    requireView().findViewById<TextView>(R.id.tv_locate_msg).text = msg
                }
            } else {
                address = msg!!
                if (requireView().findViewById<TextView>(R.id.tv_locate_msg) != null) {
                    requireView().findViewById<TextView>(R.id.tv_locate_msg).text = "送至:" + msg
                }
                if (requireView().findViewById<RelativeLayout>(R.id.relative_locate) != null) {
                    requireView().findViewById<RelativeLayout>(R.id.relative_locate).visibility =
                        View.VISIBLE
                }
                owner!!.setAddress(msg)
            }
        } else {
            if (requireView().findViewById<RelativeLayout>(R.id.relative_locate) != null) {
                requireView().findViewById<RelativeLayout>(R.id.relative_locate).visibility =
                    View.GONE
            }
        }
    }


    /**
     * Unlike onMessageCount, this looks up v_marker without a null check.
     */
    override fun showMsgUnRead(isShow: Boolean) {
        if (isShow) {
            requireView().findViewById<View>(R.id.v_marker).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.v_marker).visibility = View.GONE
        }
    }
}
