/*
 * Shows one list of bills filtered by a status integer, loading it lazily the first time the
 * fragment is both laid out and visible to the user. BillPresenter owns the adapter, paging flags
 * and data requests, and reports back through the IBillView methods. Pull-down and load-more
 * gestures on the XRefreshView go to the presenter, and loadComplete stops whichever gesture is
 * running. Payment is handed to the cashier component through CC. Results coming back through
 * onActivityResult refresh the list and the host activity's counts, and a successful payment also
 * opens the pay result screen.
 */
package com.yk.billlist.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.ixrarex.bailianmobile.libs.component.CC
import cn.com.ixrarex.bailianmobile.libs.widget.dialog.LoadingProgressDialog
import com.andview.refreshview.XRefreshView
import com.ixrarex.yike.widget.utils.YKJumpUtil
import com.yk.billlist.R
import com.yk.billlist.activity.DetailsActivity
import com.yk.billlist.buttons.PayButton
import com.yk.billlist.callbacks.IBillView
import com.yk.billlist.callbacks.ICountRefresh
import com.yk.billlist.preseneter.BillPresenter
import com.yk.billlist.widget.BillFooter
import org.json.JSONException
import org.json.JSONObject

class BillFragment : Fragment(), IBillView {
    /**
     * Built with the fragment itself so the presenter can call the IBillView methods back; it also
     * owns the adapter attached in initBillContent.
     */
    private var presenter = BillPresenter(this)
    /**
     * Created on the first showLoading and reused after that.
     */
    private var loading: LoadingProgressDialog? = null
    /**
     * Together with the next two flags, gates tryLoadData so the first load runs once, only after
     * the view exists and the page is visible, whichever of onViewCreated and setUserVisibleHint
     * comes first.
     */
    private var isViewCreated = false
    private var isVisibleToUser = false
    private var isDataLoaded = false

    companion object {
        /**
         * onViewCreated copies the status into presenter.type; without this argument the type
         * falls back to 0.
         */
        fun newInstance(status: Int): BillFragment {
            val args = Bundle()
            args.putInt("status", status)
            val fragment = BillFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun showEmptyView() {
        // Does nothing when the fragment has no view, for example when a callback arrives after
        // the view is destroyed.
        if (null != view?.findViewById<XRefreshView>(R.id.billRefresh)) {
            view?.findViewById<XRefreshView>(R.id.billRefresh)?.setEmptyView(emptyView())
            view?.findViewById<XRefreshView>(R.id.billRefresh)?.enableEmptyView(true)
        }
    }

    override fun showLoading() {
        if (loading == null) {
            // createDialog takes the activity, so the dialog is made on first use rather than when
            // the fragment is constructed.
            loading = LoadingProgressDialog.createDialog(activity)
        }
        if (loading != null && !loading!!.isShowing) loading!!.show()
    }

    override fun dismisLoading() {
        if (loading != null) loading!!.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bill_list_layout, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        // The type must be set before tryLoadData, which may send the first request right here.
        presenter.type = arguments?.getInt("status") ?: 0
        initRefresh()
        initBillContent()
        tryLoadData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        tryLoadData()
    }

    /**
     * Example: setUserVisibleHint(true) before onViewCreated does nothing because isViewCreated is
     * false; onViewCreated then finds both flags true and loads. Every later call finds
     * isDataLoaded true and skips.
     */
    private fun tryLoadData() {
        if (isViewCreated && isVisibleToUser && !isDataLoaded) {
            loadData()
            isDataLoaded = true
        }
    }

    private fun loadData() {
        // The dialog is closed again in loadComplete.
        showLoading()
        presenter.getListData()
    }

    private fun initBillContent() {
        view!!.findViewById<RecyclerView>(R.id.billContent).layoutManager = LinearLayoutManager(activity)
        view!!.findViewById<RecyclerView>(R.id.billContent).adapter = presenter.adapter
        presenter.adapter.notifyDataSetChanged()
    }

    private fun initRefresh() {
        view?.findViewById<XRefreshView?>(R.id.billRefresh)?.setPullRefreshEnable(true)
        view?.findViewById<XRefreshView?>(R.id.billRefresh)?.setPinnedTime(1300)
        view?.findViewById<XRefreshView?>(R.id.billRefresh)?.enablePullUpWhenLoadCompleted(false)
        view?.findViewById<XRefreshView?>(R.id.billRefresh)?.setMoveForHorizontal(true)
        view?.findViewById<XRefreshView>(R.id.billRefresh)?.setHideFooterWhenComplete(false)
        view?.findViewById<XRefreshView>(R.id.billRefresh)?.setAutoLoadMore(false)
        if (activity != null) presenter.adapter.setCustomLoadMoreView(BillFooter(activity!!))
        view?.findViewById<XRefreshView>(R.id.billRefresh)?.setPullLoadEnable(true)
        view?.findViewById<XRefreshView?>(R.id.billRefresh)
            ?.setXRefreshViewListener(object : XRefreshView.SimpleXRefreshListener() {
                override fun onLoadMore(isSilence: Boolean) {
                    super.onLoadMore(isSilence)
                    // The fragment keeps no page state; it just asks the presenter for more data.
                    presenter.getListData()
                }

                override fun onRefresh(isPullDown: Boolean) {
                    // Clears the completed state set by loadComplete, so load-more works again
                    // after a refresh.
                    view?.findViewById<XRefreshView?>(R.id.billRefresh)?.setLoadComplete(false)
                    refresh()
                }
            })
    }

    /**
     * Cases: with more pages and a refresh running, the pull-down stops; with more pages
     * otherwise, load-more stops; with no more pages, the refresh stops and loading is marked
     * complete, which blocks further pull-up because of enablePullUpWhenLoadCompleted(false).
     */
    override fun loadComplete() {
        dismisLoading()
        if (presenter.canLoadMore) {
            if (presenter.isRefresh) {
                view?.findViewById<XRefreshView>(R.id.billRefresh)?.stopRefresh()
            } else {
                view?.findViewById<XRefreshView>(R.id.billRefresh)?.stopLoadMore()
            }
        } else {
            view?.findViewById<XRefreshView>(R.id.billRefresh)?.stopRefresh()
            view?.findViewById<XRefreshView>(R.id.billRefresh)?.setLoadComplete(true)
        }
    }

    private fun emptyView(): View {
        return LayoutInflater.from(activity).inflate(R.layout.bill_empty_layout, null)
    }

    override fun refresh() {
        presenter.refresh()
        refreshCount()
    }

    /**
     * Order number from the last toPay; paySuccess uses it because onActivityResult reads only the
     * status, pay type and amount from the intent.
     */
    private var tempOrderNo = ""
    @Throws(JSONException::class)
    override fun toPay(data: JSONObject) {
        // Precondition: data must hold a nested "data" object carrying orderNo.
        val data1 = data.optJSONObject("data")
        val orderNo = data1.optString("orderNo")
        tempOrderNo = orderNo
        // put changes data1 in place, so the caller's JSON also holds this fragment afterwards.
        data1.put("fragment", this)

        CC.obtainBuilder("BLCashierComponent")
            .setContext(context)
            .setParams(data1)
            .setActionName("actionCashier")
            .build().call()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Null when no intent came back, so the success check below fails.
        val res = data?.getStringExtra("PayStatue")
        // Every pay result refreshes the list; only a PayStatue of "1" also opens the pay result
        // screen.
        if (requestCode == PayButton.REQUEST_CODE) {
            refresh()

            if (TextUtils.equals("1", res)) {
                val userPayType = data?.getStringExtra("userPayType")
                val payAmt = data?.extras?.getString("payAmt")
                paySuccess(userPayType, payAmt)
            }
        } else if (requestCode == DetailsActivity.REQUEST_CODE) {
            // Coming back from the details screen also reloads the list and the counts.
            refresh()
        }
    }


    private fun paySuccess(userPayType: String?, payAmt: String?) {
        YKJumpUtil.jump2PayResult(activity, tempOrderNo, payAmt, "", userPayType)
    }

    fun refreshCount() {
        // Does nothing when the fragment is detached (a null activity fails the is check) or the
        // host does not implement ICountRefresh.
        if (activity is ICountRefresh) (activity as ICountRefresh).refreshCount()
    }
}
