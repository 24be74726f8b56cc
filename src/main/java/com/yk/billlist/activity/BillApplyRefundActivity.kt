/*
 * Collects a refund request and submits it through BillApplyRefundPresenter. At start it asks the
 * presenter for the refundable goods, limited to the orderDetailNos extra, and for the list of
 * refund reasons. queryRefundData then fills the goods and contact fields and requests the refund
 * amount. Proof photos come from the camera or the album and are kept as file paths in pics. On
 * submit, any photos are Base64-encoded and uploaded first, and upload then calls submitApply with
 * the returned entries; with no photos, submitApply runs at once.
 */
package com.yk.billlist.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import cn.com.ixrarex.bailianmobile.libs.widget.dialog.LoadingProgressDialog
import com.bl.compat.utils.UriCompat
import com.ixrarex.yike.widget.dialog.YkChooseImageDialog
import com.yk.billlist.R
import com.yk.billlist.adapter.BillApplyCaseAdapter
import com.yk.billlist.adapter.BillApplyRefundGoodsAdapter
import com.yk.billlist.adapter.BillCredentialsAdapter
import com.yk.billlist.beans.BillApplyRefundBean
import com.yk.billlist.beans.BillRefundAmountBean
import com.yk.billlist.beans.BillRefundCaseBean
import com.yk.billlist.beans.BillUploadDataBean
import com.yk.billlist.beans.BillUploadHeadBean
import com.yk.billlist.callbacks.IApplyRefundView
import com.yk.billlist.preseneter.BillApplyRefundPresenter
import java.io.File

/**
 * 申请退款：退货商品和退款金额、退款原因、问题描述、凭证图片（最多 6 张）和联系人。
 * intent 的 orderNo 为订单号，orderDetailNos 为要退的子订单号（为空时退整单）
 */
class BillApplyRefundActivity : AppCompatActivity(), IApplyRefundView {

    companion object {
        /**
         * These request codes let onActivityResult tell a camera result from an album result.
         */
        private const val REQUEST_CAMERA = 201
        private const val REQUEST_ALBUM = 202
    }

    private val presenter = BillApplyRefundPresenter(this)
    private var loading: LoadingProgressDialog? = null
    private var orderNo = ""
    private var refundData: BillApplyRefundBean? = null
    private var caseAdapter: BillApplyCaseAdapter? = null
    /**
     * Absolute paths of the chosen photos. The credentials adapter reads this same list, so adding
     * a path and notifying the adapter is enough to show it.
     */
    private val pics = ArrayList<String>()
    private lateinit var credentialsAdapter: BillCredentialsAdapter
    /**
     * Kept across the camera activity so the result handler knows which file the camera wrote to.
     */
    private var cameraFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bill_apply_refund_act)
        findViewById<TextView>(R.id.tv_title).setText(R.string.bill_title_apply_refund)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        orderNo = intent.getStringExtra("orderNo") ?: ""

        credentialsAdapter = BillCredentialsAdapter(this, pics)
        credentialsAdapter.setOnClickChoosePicListener(object : BillCredentialsAdapter.OnClickChoosePicListener {
            override fun choosePic() {
                val dialog = YkChooseImageDialog(this@BillApplyRefundActivity)
                dialog.setOnSelectPhotoTypeListener { type ->
                    when (type) {
                        1 -> takePicture()
                        2 -> startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM)
                    }
                }
                dialog.show()
            }
        })
        findViewById<RecyclerView>(R.id.rv_credentials).run {
            // Four photo cells per row.
            layoutManager = GridLayoutManager(this@BillApplyRefundActivity, 4)
            adapter = credentialsAdapter
        }
        findViewById<View>(R.id.tv_submit).setOnClickListener { submit() }

        // A missing orderDetailNos extra becomes an empty list rather than null.
        presenter.getRefundData(orderNo, intent.getStringArrayListExtra("orderDetailNos") ?: ArrayList())
        // Reasons load independently of the goods. submit checks that both have arrived.
        presenter.queryRefundCase()
    }

    private fun takePicture() {
        // Uses the app's external cache and falls back to the internal cache when externalCacheDir
        // is null. The timestamp gives each shot its own file name.
        val file = File(externalCacheDir ?: cacheDir, "refund_${System.currentTimeMillis()}.jpg")
        cameraFile = file
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With EXTRA_OUTPUT, the camera writes the full image into this file instead of returning
        // it in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, UriCompat.compatFileUri(this, file, intent))
        startActivityForResult(intent, REQUEST_CAMERA)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick leaves pics unchanged.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_CAMERA) {
            // The path is added only if the camera actually created the file, so a result with no
            // output adds nothing.
            cameraFile?.takeIf { it.exists() }?.let { pics.add(it.absolutePath) }
        } else if (requestCode == REQUEST_ALBUM) {
            // 选中的图片复制到缓存目录，上传时按文件读取
            val uri = data?.data ?: return
            // The picked image is copied into a local file so that submit can read every photo the
            // same way with File.readBytes, whatever content Uri the album returned.
            val file = File(cacheDir, "refund_${System.currentTimeMillis()}.jpg")
            contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            pics.add(file.absolutePath)
        }
        credentialsAdapter.notifyDataSetChanged()
    }

    private fun selectedCase(): BillRefundCaseBean? {
        val adapter = caseAdapter ?: return null
        // selectMap maps a row index to its checked state. The first entry marked true is taken as
        // the chosen reason, and the result is null when none is checked.
        val index = adapter.selectMap.entries.firstOrNull { it.value }?.key ?: return null
        // Also null when the adapter has no list.
        return adapter.list?.get(index)
    }

    private fun submit() {
        // Both the goods data and a chosen reason are required. If either is missing, the same
        // choose-reason toast is shown.
        if (refundData == null || selectedCase() == null) {
            showToast(getString(R.string.bill_refund_choose_case))
            return
        }
        if (pics.isEmpty()) {
            submitApply(null)
        } else {
            // Each photo is read fully into memory, Base64-encoded without line breaks and named
            // after its file. Every photo is sent as image/jpeg, including album picks copied
            // under a .jpg name.
            val medias = pics.map {
                val file = File(it)
                BillUploadDataBean(Base64.encodeToString(file.readBytes(), Base64.NO_WRAP), file.name, "image/jpeg")
            }
            // The upload result comes back in upload, which then continues to submitApply.
            presenter.uploadPic("refund", medias.toMutableList())
        }
    }

    private fun submitApply(picList: MutableList<BillUploadHeadBean>?) {
        // Reached only after submit has checked that both a reason and refundData exist.
        val case = selectedCase()!!
        presenter.submitApplyAfterSales(
            findViewById<EditText>(R.id.et_desc).text.toString(),
            case.label,
            case.id,
            orderNo,
            findViewById<EditText>(R.id.et_contact_name).text.toString(),
            findViewById<EditText>(R.id.et_contact_phone).text.toString(),
            picList,
            refundData!!.orderDetailList
        )
    }

    override fun setRefundAmount(amount: String) {
        // The amount string is inserted as given by the presenter into the bill_refund_amount
        // format.
        findViewById<TextView>(R.id.tv_refund_amount).text = String.format(getString(R.string.bill_refund_amount), amount)
    }

    override fun queryRefundCase(result: MutableList<BillRefundCaseBean>?) {
        // A null result returns before any list is set up. No reason can then be chosen, and
        // submit keeps showing its toast.
        caseAdapter = BillApplyCaseAdapter(this, ArrayList(result ?: return))
        findViewById<RecyclerView>(R.id.rv_case).run {
            layoutManager = LinearLayoutManager(this@BillApplyRefundActivity)
            adapter = caseAdapter
        }
    }

    override fun upload(bean: List<BillUploadHeadBean>) {
        submitApply(bean.toMutableList())
    }

    override fun queryRefundData(bean: BillApplyRefundBean) {
        refundData = bean
        findViewById<RecyclerView>(R.id.rv_goods).run {
            layoutManager = LinearLayoutManager(this@BillApplyRefundActivity)
            adapter = BillApplyRefundGoodsAdapter(this@BillApplyRefundActivity, bean.orderDetailList)
        }
        val name = findViewById<EditText>(R.id.et_contact_name)
        // Contact fields are prefilled from the order only while they are empty, so text the user
        // already typed is kept.
        if (TextUtils.isEmpty(name.text)) name.setText(bean.receptName)
        val phone = findViewById<EditText>(R.id.et_contact_phone)
        if (TextUtils.isEmpty(phone.text)) phone.setText(bean.orderPhone)
        // The amount is requested with each item's maxReturnQuantity, which is the full returnable
        // quantity of every line. The answer arrives in setRefundAmount.
        presenter.getRefundAmount(orderNo, bean.orderDetailList.map { BillRefundAmountBean(it.maxReturnQuantity, it.orderDetailNo) })
    }

    /**
     * 提交成功：打开该订单的售后列表
     */
    override fun submitRefundReselut() {
        showToast(getString(R.string.bill_refund_submitted))
        // Opens the after-sales list for this order. RESULT_OK goes back to whichever screen
        // started this one for a result.
        startActivity(Intent(this, BillAfterSalesActivity::class.java).putExtra("orderNo", orderNo))
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showLoading() {
        if (loading == null) {
            loading = LoadingProgressDialog.createDialog(this)
        }
        // Same single reused dialog as the other screens, shown only when not already visible.
        if (loading?.isShowing == false) loading?.show()
    }

    override fun dismisLoading() {
        loading?.dismiss()
    }

    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
