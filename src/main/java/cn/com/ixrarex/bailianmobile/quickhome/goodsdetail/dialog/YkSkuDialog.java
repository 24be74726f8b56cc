/*
 * Lets the user pick a specification combination for one goods item, choose a quantity and add the
 * matching SKU to the cart. show first requests the spec data from the server and converts it with
 * SpecificationConvert; only then does it build the dialog through create, which sets plain fields
 * instead of fragment arguments. Inside the dialog, the adapter reports label clicks through
 * onLabelClick, and the value of getSoleIndex picks the SKU from the spec's goods map; a missing
 * entry switches the dialog to the out-of-stock state. The quantity buttons keep the count between
 * 1 and the SKU's stock, and every change recomputes the subtotal. The add-cart result goes to the
 * optional callback before an animated close.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.widget.Tips;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.GoodsSpecification;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.YkGoodsSkuDetailBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.YkGoodsSpec;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.YkPropDetail;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.DialogFragmentYkSkuBinding;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.YkSkuAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.utils.SpecificationConvert;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.utils.AnimUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.ixrarex.yike.widget.impl.ICartImpl;
import com.ixrarex.yike.widget.utils.CartUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 新零售sku dialog
 */
public class YkSkuDialog extends DialogFragment implements YkSkuAdapter.ISkuCallBack, View.OnClickListener {

    /**
     * Holds the instance made by the latest create call; only create writes it.
     */
    private static YkSkuDialog dialog;

    private DialogFragmentYkSkuBinding binding;
    private YkSkuAdapter adapter;
    private Context context;
    private YkGoodsSpec ykGoodsSpec;
    private YkGoodsSkuDetailBean selectGoods;

    /**
     * Replaced by whatever create receives, and addCart passes it on to the cart request.
     */
    private String cartType = "8";
    private IYkSkuDialogCallBack iYkSkuDialogCallBack;
    /**
     * Created in viewInit, used only to delay dismiss behind the close animation, and cleared in
     * onDestroy.
     */
    private Handler mHandler = null;

    /**
     * Loads the goods specs from the server first and only then shows the dialog; nothing is shown
     * if the request fails or the screen was left before the answer came.
     */
    public static void show(Context context, FragmentManager fragmentManager, String goodsSid, String cartType) {
        // Passes a null callback, so add-cart results only show tips and close the dialog.
        querySkus(context, goodsSid, cartType, null, fragmentManager);
    }

    public static void show(Context context, FragmentManager fragmentManager, String goodsSid, String cartType, IYkSkuDialogCallBack iYkSkuDialogCallBack) {
        querySkus(context, goodsSid, cartType, iYkSkuDialogCallBack, fragmentManager);
    }

    /**
     * context must be set before onCreateView, because viewInit uses it for the layout manager and
     * the adapter.
     */
    public static YkSkuDialog create(Context context, YkGoodsSpec ykGoodsSpec, String cartType, IYkSkuDialogCallBack iYkSkuDialogCallBack) {
        dialog = new YkSkuDialog();
        dialog.context = context;
        dialog.ykGoodsSpec = ykGoodsSpec;
        dialog.cartType = cartType;
        dialog.iYkSkuDialogCallBack = iYkSkuDialogCallBack;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        View vLayout = inflater.inflate(R.layout.dialog_fragment_yk_sku, null);
        binding = DataBindingUtil.bind(vLayout);

        viewInit();
        // A dialog the system recreates (rotation, process restore) comes back without its specs,
        // so it closes itself.
        if (ykGoodsSpec == null) {
            dismiss();
            return vLayout;
        }
        dataInit();
        return vLayout;
    }

    private void viewInit() {
        // The cut button starts disabled; the add branch of onClick enables it once the count goes
        // above 1.
        binding.numberCut.setEnabled(false);
        binding.rvSpecs.setLayoutManager(new LinearLayoutManager(context));
        adapter = new YkSkuAdapter(context, this);
        binding.rvSpecs.setAdapter(adapter);

        binding.imgClose.setOnClickListener(this);
        binding.btnAddCart.setOnClickListener(this);
        binding.numberCut.setOnClickListener(this);
        binding.numberAdd.setOnClickListener(this);

        mHandler = new Handler();
    }

    private void dataInit() {
        // The adapter's initial selection decides which SKU viewShow looks up first.
        adapter.setData(ykGoodsSpec.getSpecList());
        viewShow();

        binding.llyContent.startAnimation(AnimUtils.openAnimation(300));
    }

    private void viewShow() {
        // The value of the adapter's getSoleIndex is the key into the goods map; no entry for it
        // switches to the out-of-stock state.
        selectGoods = ykGoodsSpec.getGoodMap().get(adapter.getSoleIndex());
        if (selectGoods == null) {
            stockout();
            return;
        }
        // viewShow never re-enables the add and cart buttons itself; onLabelClick does that before
        // calling it after a stockout.
        binding.tvName.setText(selectGoods.getGoodsSalesName());
        binding.sdvGoods.setImageURI(selectGoods.getPictureUrl());
        binding.tvPrice.setText(String.format(getString(R.string.goods_price), selectGoods.getSalePrice()));
        binding.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.color_19B5BE));
        binding.tvSelected.setText(String.format(getString(R.string.qh_selected_label), adapter.getSelectLabel()));

        calc();
    }

    /**
     * 无货
     */
    private void stockout() {
        // Disables adding and the cart button but still updates the selected label, so another
        // combination can be picked.
        binding.sdvGoods.setActualImageResource(R.drawable.yk_icon_default);
        binding.tvName.setText("");
        binding.tvPrice.setText("无货");
        binding.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.text_color_666));
        binding.numberAdd.setEnabled(false);
        binding.btnAddCart.setEnabled(false);
        binding.tvSelected.setText(String.format(getString(R.string.qh_selected_label), adapter.getSelectLabel()));
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setLayout(dm.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onLabelClick(int skuIndex, int skuItemIndex, YkPropDetail.PropType propType) {
        binding.tvSelected.setText(String.format(getString(R.string.qh_selected_label), adapter.getSelectLabel()));

        // A new selection resets the count to 1 and clears the subtotal; viewShow refills it
        // through calc when a SKU matches, while stockout leaves it empty.
        binding.numberEdit.setText("1");
        binding.tvMoney.setText("");
        selectGoods = ykGoodsSpec.getGoodMap().get(adapter.getSoleIndex());
        if (selectGoods != null) {
            binding.numberAdd.setEnabled(true);
            binding.btnAddCart.setEnabled(true);
            viewShow();
        } else {
            stockout();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.imgClose) {
            dismissWithAnim();
        } else if (v == binding.btnAddCart) {
            // The SKU is looked up again here instead of reusing selectGoods, and its stock is
            // checked with QhUtil.isHasStockNum before any request.
            YkGoodsSkuDetailBean goodsSkuDetailBean = ykGoodsSpec.getGoodMap().get(adapter.getSoleIndex());
            if (goodsSkuDetailBean == null || !QhUtil.isHasStockNum(goodsSkuDetailBean.getStockNum())) {
                Tips.showCenter(context, "库存不足");
                return;
            }
            addCart(goodsSkuDetailBean.getGoodsSid(), binding.numberEdit.getText().toString(), adapter.getRemark(), cartType);
        } else if (v == binding.numberCut) {
            // Counts of 1 or less are left unchanged; reaching exactly 1 disables the cut button,
            // e.g. 2 becomes 1 and cut turns off.
            int number = Integer.parseInt(binding.numberEdit.getText().toString());
            if (number > 1) {
                number--;
                if (number == 1) {
                    binding.numberCut.setEnabled(false);
                }
                binding.numberEdit.setText("" + number);

                calc();
            }
        } else if (v == binding.numberAdd) {
            if (selectGoods == null) {
                return;
            }

            int number = Integer.parseInt(binding.numberEdit.getText().toString());
            number++;

            // The next count is checked against the SKU's stock before it is shown, e.g. at 3 with
            // stock "3" the tap only shows the tip and the count stays 3.
            if (number > Integer.parseInt(selectGoods.getStockNum())) {
                Tips.showCenter(context, "库存不足");
                return;
            }

            if (number > 1) {
                binding.numberCut.setEnabled(true);
            }
            binding.numberEdit.setText("" + number);

            calc();
        }
    }

    /**
     * 加购
     */
    private void addCart(String goodsId, String quantity, String remark, String cartType) {
        // The remark is split on "、" into the tag list, e.g. "A、B" gives ["A", "B"]; an empty
        // remark gives a one-element list holding "".
        List<String> goodsPrivateTagList = Arrays.asList(remark.split("、"));

        CartUtil.addCartCallbackOnMainThread(context, goodsId, quantity, goodsPrivateTagList, cartType, new ICartImpl() {
            @Override
            public void success(CCResult ccResult) {
                Tips.showCenter(context, "加入购物车成功");

                if (iYkSkuDialogCallBack != null) {
                    iYkSkuDialogCallBack.addCartSuccess();
                }
                dismissWithAnim();
            }

            @Override
            public void fail(CCResult ccResult) {
                Tips.showCenter(context, ccResult.getErrorMessage());

                if (iYkSkuDialogCallBack != null) {
                    iYkSkuDialogCallBack.addCartFail(ccResult.getErrorMessage());
                }
                dismissWithAnim();
            }
        });
    }

    private void calc() {
        // E.g. a count of 3 at a sale price of "12.5" gives 37.5, passed as "37.5" to
        // QhUtil.formatPrice.
        binding.tvMoney.setText("小计:￥" + QhUtil.formatPrice("" + calcTotalAmount()));
    }

    private double calcTotalAmount() {
        double result = 0;

        int count = 0;
        double unitPrice = 0;
        // Any parse failure, including a null selectGoods, returns 0, so calc formats "0.0".
        try {
            count = Integer.parseInt(binding.numberEdit.getText().toString());
            unitPrice = Double.parseDouble(selectGoods.getSalePrice());
        } catch (Exception e) {
            return result;
        }

        double total = count * unitPrice;
        return total;
    }

    /**
     * 带动画关闭
     */
    private void dismissWithAnim() {
        // dismiss is posted 250 ms after the 300 ms close animation starts, so the window goes
        // away shortly before the animation ends.
        binding.llyContent.startAnimation(AnimUtils.closeAnimation(300));
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 250);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending delayed dismiss so it cannot run after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 新零售sku
     */
    private static void querySkus(Context context, String goodsId, String cartType, IYkSkuDialogCallBack iYkSkuDialogCallBack, FragmentManager fragmentManager) {
        // Sends fixed bizId and channelSid values, the goods id, and the shop and merchant codes
        // of the current store from YkStoreUtil.
        Map<String, String> map = new HashMap<String, String>();
        map.put("bizId", "3110");
        map.put("channelSid", "1");
        map.put("goodsSid", goodsId);
        map.put("shopSid", YkStoreUtil.getCurrentStore().getStoreCode());
        map.put("merchantId", YkStoreUtil.getCurrentStore().getShopCode());

        ApiManager.queryYkApi("/pcmBus/goods/queryYIKEGoodsPropInfo.htm", new JSONObject(map), new ApiCallback<GoodsSpecification>() {
            @Override
            public void onSuccess(GoodsSpecification goodsSpecification) {
                // The screen may have been left while the specs were loading; a dialog can no
                // longer be shown there.
                if (fragmentManager.isStateSaved()) {
                    return;
                }
                // Converts the server product for this goods id into the spec model, then shows
                // the new dialog tagged with the class's simple name.
                YkGoodsSpec ykGoodsSpec = SpecificationConvert.convert(goodsSpecification.getProduct(), goodsId);
                YkSkuDialog.create(context, ykGoodsSpec, cartType, iYkSkuDialogCallBack).show(fragmentManager, YkSkuDialog.class.getSimpleName());
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * addCartFail receives the same error message that the tip shows; both methods run before the
     * animated close starts.
     */
    public interface IYkSkuDialogCallBack {
        void addCartSuccess();

        void addCartFail(String errorMsg);
    }
}
