package com.ixrarex.yike.find.model

import android.app.Activity
import android.support.annotation.NonNull
import android.text.TextUtils

import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager

import com.google.gson.Gson
import com.ixrarex.yike.find.ResourcesId
import com.ixrarex.yike.find.entity.FindCouponEntity
import com.ixrarex.yike.find.entity.FindPreAddrInfoEntity
import com.ixrarex.yike.find.entity.GoodsEntity
import com.ixrarex.yike.find.entity.GoodsResp
import com.ixrarex.yike.find.entity.HolderBanner
import com.ixrarex.yike.find.entity.HolderHeader
import com.ixrarex.yike.find.entity.HolderViewpager
import com.ixrarex.yike.find.entity.ResDeployEntity
import com.ixrarex.yike.find.entity.StoreDelivery
import com.ixrarex.yike.find.entity.StoreEntity
import com.ixrarex.yike.find.entity.StoreResp
import com.ixrarex.yike.find.gp_banner
import com.ixrarex.yike.find.gp_head
import com.ixrarex.yike.find.gp_looper
import com.ixrarex.yike.find.gp_size
import com.ixrarex.yike.find.gp_viewpager
import com.ixrarex.yike.find.vt_banner
import com.ixrarex.yike.find.vt_header
import com.ixrarex.yike.find.vt_looper
import com.ixrarex.yike.find.vt_viewpager
import com.ixrarex.yike.widget.entity.YKUpdataVersionEntity
import com.ixrarex.yike.widget.utils.YKUserInfoUtil
import com.ixrarex.yike.widget.utils.YkStoreUtil
import com.uis.groupadapter.GroupEntity

import org.json.JSONObject

/**
 * 首页的数据：按地址找门店，再查门店的配送时间、资源位、商品、优惠券，结果交给 FindView
 */
class FindOwner(private val view: FindView) {

    companion object {
        /** 首页的资源位：头部时段、滚动公告、左右 banner、商品分页标题、浮层、活动弹窗、搜索提示词 */
        const val RES_HEAD = "3010002"
        const val RES_LOOPER = "3010003"
        const val RES_BANNER_LEFT = "3010007"
        const val RES_BANNER_RIGHT = "3010022"
        const val RES_PAGER = "3010023"
        const val RES_LAYER = "3010024"
        const val RES_ACTIVITY = "3010005"
        const val RES_SEARCH = "3010004"
    }

    private var activity: Activity? = null
    private var address = ""
    private var cityName: String? = null
    private var store: StoreEntity? = null
    /** 已弹过活动和优惠券的门店，换了门店才再弹 */
    private var popupStoreCode: String? = null
    private var versionChecked = false

    /** 资源位的一组投放 */
    private class ResList(val onlineDeployList: List<ResDeployEntity>?)

    /** 收货地址列表 */
    private class AddrList(val list: ArrayList<FindPreAddrInfoEntity>?)

    fun attach(activity: Activity?) {
        this.activity = activity
        if (!versionChecked) {
            versionChecked = true
            queryVersion()
        }
    }

    fun setAddress(addr: String) {
        address = addr
    }

    /** 下拉刷新：按当前地址重新查询 */
    fun refresh() {
        if (TextUtils.isEmpty(address)) {
            view.stopRefresh()
        } else {
            refreshByAddr(address, cityName)
        }
    }

    /**
     * 查询地址所在的门店，取第一家为当前门店；没有门店时清空首页
     */
    fun refreshByAddr(addr: String, cityName: String?) {
        this.cityName = cityName
        val params = HashMap<String, Any?>()
        params["address"] = addr
        params["cityName"] = cityName
        params["rangeCode"] = "15"
        params["specialService"] = "1"
        ApiManager.queryMiddlewareApi("/app/site/nsRangeByPosOrAddr.htm", params, object : ApiCallback<StoreResp>() {
            override fun onSuccess(response: StoreResp?) {
                val list = response?.list
                if (list == null || list.isEmpty()) {
                    store = null
                    view.getGroupAdapter().initGroup(gp_size)
                    view.stopRefresh()
                    return
                }
                YkStoreUtil.saveStoreListJson(Gson().toJson(list))
                onStore(list[0])
            }

            override fun onError(exception: Exception) {
                view.stopRefresh()
            }
        })
    }

    private fun onStore(entity: StoreEntity) {
        store = entity
        YkStoreUtil.saveStore(Gson().toJson(entity))
        view.onStoreInfo(entity)
        queryDelivery(entity)
        val popup = popupStoreCode != entity.storeCode
        popupStoreCode = entity.storeCode
        queryResources(entity, popup)
        if (popup) {
            queryCoupon(entity)
        }
    }

    /** 门店的配送时间与标签 */
    private fun queryDelivery(entity: StoreEntity) {
        val params = JSONObject()
        params.put("shopCode", entity.storeCode)
        params.put("bizId", entity.storeType)
        ApiManager.queryYkApi("/site/queryDeliveryTime.htm", params, object : ApiCallback<StoreDelivery>() {
            override fun onSuccess(response: StoreDelivery?) {
                response?.let { view.onStoreDelivery(it) }
            }

            override fun onError(exception: Exception) {
            }
        })
    }

    /** 首页资源位，拼成楼层 */
    private fun queryResources(entity: StoreEntity, popup: Boolean) {
        val params = JSONObject()
        params.put("channelId", "53")
        params.put("resourceIds", ResourcesId)
        params.put("shopId", entity.storeCode)
        params.put("bizId", entity.storeType)
        params.put("status", "4")
        NetworkHelper.query(activity, "app/siteResourse/queryResourseV1.htm", params, object : NetworkCallback<List<ResList>>() {
            override fun onSuccess(@NonNull result: CCResult, data: List<ResList>?) {
                val res = HashMap<String, List<ResDeployEntity>>()
                data?.forEach { list ->
                    list.onlineDeployList?.firstOrNull()?.let { res[it.resourceId] = list.onlineDeployList }
                }
                showFloors(entity, res, popup)
            }

            override fun onFailed(@NonNull result: CCResult) {
                showFloors(entity, HashMap(), popup)
            }

            override fun onFinally(@NonNull result: CCResult) {
                view.stopRefresh()
            }
        })
    }

    private fun showFloors(entity: StoreEntity, res: Map<String, List<ResDeployEntity>>, popup: Boolean) {
        val adapter = view.getGroupAdapter()
        adapter.initGroup(gp_size)
        val head = res[RES_HEAD]
        if (head != null) {
            val header = HolderHeader(head, null)
            adapter.addEntity(gp_head, GroupEntity(vt_header, header))
            queryGoodsLists(entity, head) { goods ->
                // 刷新这一项时显示它的可能是新的 holder：时段页（从第一页起）连同商品一起交给它
                header.index = 0
                header.goods = goods
                header.isGoods = true
                adapter.notifyItemChanged(adapter.getPositon(gp_head))
            }
        }
        res[RES_LOOPER]?.let { adapter.addEntity(gp_looper, GroupEntity(vt_looper, it)) }
        val left = res[RES_BANNER_LEFT]
        if (left != null) {
            adapter.addEntity(gp_banner, GroupEntity(vt_banner, HolderBanner(left, res[RES_BANNER_RIGHT]?.get(0))))
        }
        res[RES_PAGER]?.let { titles ->
            queryGoodsLists(entity, titles) { goods ->
                if (adapter.getSize(gp_viewpager) == 0) {
                    adapter.addEntity(gp_viewpager, GroupEntity(vt_viewpager, HolderViewpager(ArrayList(titles), goods)))
                }
            }
        }
        res[RES_LAYER]?.let { view.onLayerImage(it[0]) }
        res[RES_SEARCH]?.let { view.onSearchContent(it[0].picDesc1 ?: "") }
        if (popup) {
            res[RES_ACTIVITY]?.let { view.showActivity(it[0]) }
        }
    }

    /**
     * 每个资源位（分类 pPageId）一页商品，全部返回后按资源位的顺序交出
     */
    private fun queryGoodsLists(entity: StoreEntity, resList: List<ResDeployEntity>, done: (List<List<GoodsEntity>>) -> Unit) {
        val goods = arrayOfNulls<List<GoodsEntity>>(resList.size)
        var left = resList.size
        resList.forEachIndexed { index, res ->
            val params = JSONObject()
            params.put("comId", entity.comSid)
            params.put("bizId", entity.storeType)
            params.put("shopCode", entity.storeCode)
            params.put("merchantId", entity.shopCode)
            params.put("categoryId", res.getpPageId())
            params.put("pageNumber", 0)
            params.put("pageSize", 20)
            params.put("onlyHasGoods", true)
            ApiManager.queryQhApi2("/h5-web/kdjapp/goods/V3/searchApi.html", params, object : ApiCallback<GoodsResp>() {
                override fun onSuccess(response: GoodsResp?) {
                    goods[index] = response?.goodsInfoList
                    finish()
                }

                override fun onError(exception: Exception) {
                    finish()
                }

                private fun finish() {
                    left--
                    if (left == 0 && store === entity) {
                        done(goods.map { it ?: emptyList() })
                    }
                }
            })
        }
    }

    /** 门店可领的优惠券 */
    private fun queryCoupon(entity: StoreEntity) {
        val params = JSONObject()
        params.put("memberToken", YKUserInfoUtil.getMemberToken())
        params.put("comId", entity.comSid)
        params.put("shopId", entity.storeCode)
        params.put("channelId", "53")
        params.put("pageSize", 20)
        params.put("pageNum", 1)
        ApiManager.queryQhApi2("/h5-web/kdjapp/coupon/v2/list.html", params, object : ApiCallback<FindCouponEntity>() {
            override fun onSuccess(response: FindCouponEntity?) {
                if (response?.list != null) {
                    view.showCoupon(response)
                }
            }

            override fun onError(exception: Exception) {
            }
        })
    }

    /** 定位失败时取会员的收货地址 */
    fun getDefaultAddrInfo() {
        val params = HashMap<String, Any?>()
        params["member_token"] = YKUserInfoUtil.getMemberToken()
        params["sysid"] = "1103"
        ApiManager.queryMiddlewareApi("/app/myInformation/getDeliveryAddress.htm", params, object : ApiCallback<AddrList>() {
            override fun onSuccess(response: AddrList?) {
                view.setDefaultAddrInfo(response?.list)
            }

            override fun onError(exception: Exception) {
                view.setDefaultAddrInfo(null)
            }
        })
    }

    /** 未读消息数 */
    fun queryUnRead() {
        val params = JSONObject()
        params.put("memberToken", YKUserInfoUtil.getMemberToken())
        ApiManager.queryYkApi("/message/queryUnReadCount.htm", params, object : ApiCallback<String>() {
            override fun onSuccess(response: String?) {
                view.onMessageCount(if (TextUtils.isEmpty(response)) 0 else JSONObject(response).optInt("count"))
            }

            override fun onError(exception: Exception) {
                view.showMsgUnRead(false)
            }
        })
    }

    /** 新版本，有则提示更新 */
    private fun queryVersion() {
        val params = JSONObject()
        params.put("appType", "android")
        ApiManager.queryYkApi("/app/queryNewVersion.htm", params, object : ApiCallback<YKUpdataVersionEntity>() {
            override fun onSuccess(response: YKUpdataVersionEntity?) {
                if (response != null && !TextUtils.isEmpty(response.version)) {
                    view.showUpdate(response)
                }
            }

            override fun onError(exception: Exception) {
            }
        })
    }
}
