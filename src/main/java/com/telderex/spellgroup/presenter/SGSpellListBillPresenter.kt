/*
 * Fetches the bill for one order and passes it to the view. getBillDetail builds a JSON body
 * holding the order number and a source field, posts it to the check-bill endpoint through
 * ApiManager, and the callback hands a non-null entity to setBillData or the error message to
 * showToast.
 */
package com.telderex.spellgroup.presenter

import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager

import com.telderex.spellgroup.module.SGSpellListBillEntity
import com.telderex.spellgroup.view.ISpellListBillView

import org.json.JSONException
import org.json.JSONObject

class SGSpellListBillPresenter(iSpellListBillView: ISpellListBillView) {

    private var iSpellListBillView: ISpellListBillView? = iSpellListBillView

    fun getBillDetail(orderNo: String) {
        val params = JSONObject()
        try {
            params.put("orderNo",orderNo)
            params.put("source","")
        } catch (e: JSONException) {
        }

        val apiCallback = object : ApiCallback<SGSpellListBillEntity>() {

            override fun onSuccess(result: SGSpellListBillEntity?) {
                // A null result is dropped without telling the view, so the screen keeps whatever
                // it showed before.
                if (result != null) {
                    iSpellListBillView?.setBillData(result)
                }
            }

            override fun onError(e: Exception?) {
                iSpellListBillView?.showToast(e!!.message)
            }

        }

        ApiManager.queryYkApi("/order/checkBill.htm", params,apiCallback)
    }
}
