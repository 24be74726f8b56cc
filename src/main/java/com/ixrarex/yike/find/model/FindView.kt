/*
 * Callbacks the home screen implements; the owner pushes each query result through one method,
 * which renders that part of the page or opens a dialog.
 */
package com.ixrarex.yike.find.model

import com.ixrarex.yike.find.entity.FindCouponEntity
import com.ixrarex.yike.find.entity.FindPreAddrInfoEntity
import com.ixrarex.yike.find.entity.ResDeployEntity
import com.ixrarex.yike.find.entity.StoreDelivery
import com.ixrarex.yike.find.entity.StoreEntity
import com.ixrarex.yike.widget.entity.YKUpdataVersionEntity
import com.uis.groupadapter.GroupAdapter

/**
 * 首页视图：FindOwner 查询的结果交给它显示
 */
interface FindView {

    fun stopRefresh()

    /** 首页楼层列表的适配器 */
    fun getGroupAdapter(): GroupAdapter

    /** 浮层图片 */
    fun onLayerImage(res: ResDeployEntity)

    fun onMessageCount(count: Int)

    /** 搜索框提示词 */
    fun onSearchContent(content: String)

    fun onStoreAddress(addr: String)

    fun onStoreInfo(entity: StoreEntity)

    fun onStoreDelivery(store: StoreDelivery)

    /** 活动弹窗 */
    fun showActivity(entity: ResDeployEntity)

    fun showCoupon(couponItemEntity: FindCouponEntity)

    /**
     * Takes a nullable entity, so implementations must handle null.
     */
    fun showUpdate(versionEntity: YKUpdataVersionEntity?)

    /**
     * The list itself may be null, not just empty.
     */
    fun setDefaultAddrInfo(list: ArrayList<FindPreAddrInfoEntity>?)

    fun showMsgUnRead(isShow: Boolean)
}
