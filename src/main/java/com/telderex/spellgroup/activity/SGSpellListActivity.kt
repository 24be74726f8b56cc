/*
 * Shows the group order's shared cart and drives its lifecycle through SGSpellListPresenter.
 * onCreate asks for the cart status. setShopCartData keeps that status and queries cart type 9,
 * and setCart rebuilds the member rows with the user's own row first. Settlement flattens every
 * member's goods and asks the presenter to mark the cart as settling, and jumpOrder sends those
 * goods to order confirmation. Cancel, clear and return-from-category all end by reloading the
 * status, which reruns the same chain.
 */
package com.telderex.spellgroup.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import android.widget.Toast
import cn.com.ixrarex.bailianmobile.libs.component.CC
import cn.com.ixrarex.bailianmobile.libs.component.CCResult
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter
import com.google.gson.Gson
import com.ixrarex.yike.widget.impl.ICartImpl
import com.ixrarex.yike.widget.utils.CartUtil
import com.ixrarex.yike.widget.utils.YKUserInfoUtil
import com.ixrarex.yike.widget.utils.YkStoreUtil
import com.telderex.spellgroup.R
import com.telderex.spellgroup.adapter.SGSpellListAdapter
import com.telderex.spellgroup.dialog.SGCancelSpellListDialog
import com.telderex.spellgroup.module.SGConfirmOrderEntity
import com.telderex.spellgroup.module.SGShopCartEntity
import com.telderex.spellgroup.module.SGShopCartSpellListEntity
import com.telderex.spellgroup.module.SGShopCartSpellListGoodsEntity
import com.telderex.spellgroup.module.SGShopingCartStutasEntity
import com.telderex.spellgroup.presenter.SGSpellListPresenter
import com.telderex.spellgroup.view.ISpellListView

/**
 * 拼单列表：拼单购物车（购物车类型 9）里每位成员选的商品，自己的在第一行。
 * 可再选一件、删除成员的商品、不拼（取消拼单，清空购物车）和去结算
 */
class SGSpellListActivity : AppCompatActivity(), ISpellListView, SGSpellListAdapter.OnClickDialogListener {

    companion object {
        /** 拼单购物车状态：结算中 */
        const val STATUS_SETTLEMENT = "1"
        /** 拼单购物车状态：已取消 */
        const val STATUS_CANCEL = "2"
    }

    /**
     * Built at field initialization with this activity as its view, so it exists before onCreate.
     * onDestroy releases it before calling super.
     */
    private val presenter = SGSpellListPresenter(this)
    /**
     * The adapter receives this same list object, so the list is always changed in place and then
     * notified, never replaced.
     */
    private val list = ArrayList<SGShopCartSpellListEntity>()
    private lateinit var adapter: SGSpellListAdapter
    /**
     * Null until the first status arrives. Calls made before then pass a null cartId to the
     * presenter.
     */
    private var cartStatus: SGShopingCartStutasEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sg_activity_spell_list)
        findViewById<TextView>(R.id.tv_title).setText(R.string.sg_title_spell_list)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        adapter = SGSpellListAdapter(this, list)
        adapter.setOnClickDialogListener(this)
        findViewById<RecyclerView>(R.id.rv_spell_list).run {
            layoutManager = LinearLayoutManager(this@SGSpellListActivity)
            adapter = this@SGSpellListActivity.adapter
        }
        findViewById<View>(R.id.tv_settlement).setOnClickListener {
            // Checks the flattened goods of all rows, so the user's own placeholder row, which has
            // no goods, counts as nothing to settle.
            if (getSettlementData().isNullOrEmpty()) {
                showToast(getString(R.string.sg_empty))
            } else {
                presenter.setShopCartStatus(STATUS_SETTLEMENT, cartStatus?.cartId, true)
            }
        }
        presenter.getShoppingCartStauts()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    /**
     * 拿到拼单购物车的状态后查询购物车里的商品
     */
    override fun setShopCartData(result: SGShopingCartStutasEntity) {
        cartStatus = result
        CartUtil.queryCartOnMainThread(this, "9", object : ICartImpl {
            override fun success(result: CCResult?) {
                // A missing resultInfo object yields a null cart. setCart still handles that case,
                // showing only the user's own row and a zero total.
                val info = result?.data?.optJSONObject("resultInfo")
                setCart(if (info == null) null else Gson().fromJson(info.toString(), SGShopCartEntity::class.java))
            }

            override fun fail(result: CCResult?) {
                showToast(result?.errorMessage)
            }
        })
    }

    private fun setCart(cart: SGShopCartEntity?) {
        list.clear()
        cart?.goodsGroupDtoList?.let { list.addAll(it) }
        // 自己的拼单放在第一行，还没选商品时也有这一行（选一件）
        val memberId = YKUserInfoUtil.getMemberId()
        // Example: rows [A, me, B] become [me, A, B]. If there is no row for me, a placeholder is
        // inserted, built from the stored member id, nickname and head image, with null goods.
        val mine = list.firstOrNull { it.memberId == memberId }
        if (mine != null) {
            list.remove(mine)
        }
        list.add(0, mine ?: SGShopCartSpellListEntity(memberId, memberId, YKUserInfoUtil.getNickName(),
                YKUserInfoUtil.getMemberHeadUrl(), null))
        adapter.notifyDataSetChanged()
        // Falls back to "0.00" when there is no cart or no order amount.
        findViewById<TextView>(R.id.tv_order_pay).text = getString(R.string.sg_order_pay, cart?.orderPay ?: "0.00")
    }

    override fun getSettlementData(): ArrayList<SGShopCartSpellListGoodsEntity>? {
        // Flattens member rows, then their groups, then their goods. A null group or goods list is
        // skipped, so the result is empty rather than null.
        val goods = ArrayList<SGShopCartSpellListGoodsEntity>()
        for (entity in list) {
            entity.goodsGroupList?.forEach { group -> group.goodsList?.let { goods.addAll(it) } }
        }
        return goods
    }

    override fun jumpOrder(goodsList: ArrayList<SGShopCartSpellListGoodsEntity>) {
        // The store and goods are serialized with Gson and passed to the route as a single string
        // argument.
        val params = SGConfirmOrderEntity(true, YkStoreUtil.getCurrentStore(), null, goodsList)
        QhRouter.navigate(this, "/confirmOrder", Gson().toJson(params))
    }

    override fun clearShopCartSuccess() {
        presenter.getShoppingCartStauts()
    }

    /**
     * 再选一件：拼单分类选商品，选好回来后刷新
     */
    override fun onContinueToChoose() {
        CC.obtainBuilder("quickhome").setContext(this).setActionName("spellCategory").build()
                .callAsyncCallbackOnMainThread { _, result ->
                    if (result.isSuccess && result.getDataItem("isNeedRefresh", false)) {
                        // Reloads only when the category page reported success and set
                        // isNeedRefresh; a missing flag counts as false.
                        presenter.getShoppingCartStauts()
                    }
                }
    }

    override fun deleteSpellListPeople(goodsListEntity: ArrayList<SGShopCartSpellListGoodsEntity>?) {
        // A null list is sent as an empty one, so the presenter always gets a non-null argument.
        presenter.deleteSpellListPeople(goodsListEntity ?: ArrayList())
    }

    override fun onNotSpellList(goodsListEntity: ArrayList<SGShopCartSpellListGoodsEntity>) {
        val dialog = SGCancelSpellListDialog()
        dialog.setTitle(getString(R.string.sg_cancel_title))
        dialog.setContent(getString(R.string.sg_cancel_content))
        dialog.setOnConfirmCancelListener(object : SGCancelSpellListDialog.OnConfirmCancelListener {
            override fun onConfirm() {
                // Cancellation goes through the same presenter call as settlement. It passes
                // STATUS_CANCEL and false where settlement passes STATUS_SETTLEMENT and true.
                presenter.setShopCartStatus(STATUS_CANCEL, cartStatus?.cartId, false)
            }
        })
        dialog.show(supportFragmentManager, "cancelSpellList")
    }

    override fun showLoading() {
        findViewById<View>(R.id.pb_loading).visibility = View.VISIBLE
    }

    override fun hiddenLoading() {
        findViewById<View>(R.id.pb_loading).visibility = View.GONE
    }

    override fun showToast(msg: String?) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
