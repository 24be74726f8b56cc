/*
 * Shows a goods-sharing card in a dialog: a square product picture, an optional promotion row, the
 * name, the price, a reference price when the item is discounted, and a share-code image from the
 * server. The card data arrives as a Parcelable ShareData in the fragment arguments and is read
 * once in onCreate. That data feeds both the views built in onCreateView and the share-code
 * request started from onStart. The request result fills the code image, with a QR code of the
 * share URL as the fallback when no usable image comes back. Each share button snapshots the card
 * layout through its drawing cache and passes it, with a scene code, to the share component;
 * onDismiss turns that cache off and cancels the pending request.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplayHelper;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhQRImageUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareGoodsDetailDialog extends DialogFragment {


    /**
     * Never null after onCreate; without arguments it is an empty ShareData whose fields are all
     * null.
     */
    private ShareData mShareData;
    private ImageView ivClose;
    private ImageView ivCode;
    /**
     * The layout captured as the shared image; its drawing cache stays enabled from the first
     * share until onDismiss.
     */
    private RelativeLayout rlGoodsShare;

    /**
     * Holds the latest share-code request started by onStart, kept so onDismiss can cancel it;
     * null if onStart never ran.
     */
    private ApiCall apiCall;

    /**
     * Stores the data in the arguments under "data", and onCreate reads it back under the same
     * key, so the data lives in the fragment's arguments rather than in a plain field.
     */
    public static ShareGoodsDetailDialog newInstance(ShareData shareData) {
        Bundle args = new Bundle();
        args.putParcelable("data", shareData);

        ShareGoodsDetailDialog fragment = new ShareGoodsDetailDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mShareData = arguments.getParcelable("data");
        }
        // The empty fallback means the getter calls below never need a null check on the object
        // itself, only on the field values they return.
        if (mShareData == null) {
            mShareData = new ShareData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // Removes the title and lets an outside touch cancel; the transparent window background
        // leaves only the inflated layout visible as the card.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));

        View rootView = inflater.inflate(R.layout.dialog_qh_goods_detail_share, container, false);

        rlGoodsShare = (RelativeLayout) rootView.findViewById(R.id.rl_goods_share);

        FrameLayout flPicContainer = (FrameLayout) rootView.findViewById(R.id.fl_pic_container);
        ViewGroup.LayoutParams layoutParams = flPicContainer.getLayoutParams();
        // Setting the height to the dialog width keeps the picture area square, e.g. a 1080 px
        // wide screen gives a 936 px wide dialog and a 936 x 936 picture area.
        layoutParams.height = getDialogWidth();
        flPicContainer.setLayoutParams(layoutParams);

        SimpleDraweeView sdvPic = (SimpleDraweeView) rootView.findViewById(R.id.sdv_pic);
        sdvPic.setImageURI(mShareData.getPicUrl());

        LinearLayout llPromotion = (LinearLayout) rootView.findViewById(R.id.ll_promotion);
        TextView tvPromotionLabel = (TextView) rootView.findViewById(R.id.tv_promotion_label);
        TextView tvPromotionDesc = (TextView) rootView.findViewById(R.id.tv_promotion_desc);
        // An empty or null label hides the whole promotion row; otherwise the label ends up
        // wrapped in square brackets, e.g. "Sale" becomes "[Sale]", next to the description.
        if (TextUtils.isEmpty(mShareData.getPromotionLabel())) {
            llPromotion.setVisibility(View.GONE);
        } else {
            tvPromotionLabel.setText(mShareData.getPromotionLabel());
            tvPromotionLabel.setText("[" + mShareData.getPromotionLabel() + "]");
            tvPromotionDesc.setText(mShareData.getPromotionDesc());
        }

        ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ivCode = (ImageView) rootView.findViewById(R.id.iv_code);
        TextView tvGoodsName = (TextView) rootView.findViewById(R.id.tv_goods_name);
        tvGoodsName.setText(QhUtil.goodsName(mShareData.getGoodsName()));


        TextView tvPrice = (TextView) rootView.findViewById(R.id.tv_goods_price);
        tvPrice.setText(QhUtil.formatPrice(mShareData.getPromotionPrice()));

        TextView tvReferencePrice = (TextView) rootView.findViewById(R.id.tv_reference_price);
        String salesPrice = mShareData.getSalePrice();
        boolean isDiscount = false;

        // The reference price appears only when the promotion price is strictly lower, e.g. "8.50"
        // against "10.00". A null or non-numeric price makes BigDecimal throw, and the catch
        // leaves isDiscount false.
        try {
            BigDecimal curPrice = new BigDecimal(mShareData.getPromotionPrice());
            BigDecimal bigSale = new BigDecimal(salesPrice);
            isDiscount = curPrice.compareTo(bigSale) < 0;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isDiscount) {
            tvReferencePrice.setText("参考价¥" + QhUtil.formatPrice(salesPrice));
        } else {
            // INVISIBLE rather than GONE keeps the space of the reference price, so the rest of
            // the layout stays where it is.
            tvReferencePrice.setVisibility(View.INVISIBLE);
        }

        LinearLayout llWechat = (LinearLayout) rootView.findViewById(R.id.ll_wechat);
        // The three buttons differ only in the scene code they hand to share: 0, 1 and 4.
        llWechat.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                share(0);
            }
        });

        LinearLayout llWechatFriend = (LinearLayout) rootView.findViewById(R.id.ll_wechat_friend);
        llWechatFriend.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                share(1);
            }
        });

        LinearLayout llSave = (LinearLayout) rootView.findViewById(R.id.ll_save);
        llSave.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                share(4);
            }
        });

        return rootView;
    }

    /**
     * Sends the card snapshot and the scene code asynchronously to the component named
     * "YKShareComponent" with the action "quickhomeImage". The close icon is hidden while the
     * cache is read and shown again right after the async call is started, not after it finishes.
     */
    private void share(int scene) {

        ivClose.setVisibility(View.INVISIBLE);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("scene", scene);

            // With a transparent cache background, areas the layout does not paint stay
            // transparent in the bitmap; the bitmap goes into the JSON object as an object, not as
            // text.
            rlGoodsShare.setDrawingCacheBackgroundColor(0x00000000);
            rlGoodsShare.setDrawingCacheEnabled(true);
            jsonObject.put("bitmap", rlGoodsShare.getDrawingCache());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        CC.obtainBuilder("YKShareComponent")
                .setActionName("quickhomeImage")
                .setContext(getContext())
                .setParams(jsonObject)
                .build()
                .callAsync();

        ivClose.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Turning the drawing cache off discards the snapshot that share built.
        rlGoodsShare.setDrawingCacheEnabled(false);

        if (apiCall != null) {
            apiCall.cancel();
        }

        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fixes the window width at the same value used for the square picture; the height wraps
        // the content.
        getDialog().getWindow().setLayout(getDialogWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);


        // Runs on every onStart, so coming back to the screen sends the request again and apiCall
        // keeps only the newest one.
        queryProductshareCode();
    }

    /**
     * 获取dialog宽度
     */
    private int getDialogWidth() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Keeps 325 of every 375 px of screen width, truncated to int, e.g. 720 px gives 624 px.
        return (int) (dm.widthPixels * 325f / 375f);
    }


    /**
     * The request body carries the goods, store and short-code fields of the share data plus a
     * fixed channel and page path; both the success and the error outcome end in showCode.
     */
    public void queryProductshareCode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("productId", mShareData.getGoodsId());
            jsonObject.put("shopId", mShareData.getStoreCode());
            jsonObject.put("bizId", mShareData.getStoreType());
            jsonObject.put("shortCode", mShareData.getShortCode());
            jsonObject.put("channelId", "1");
            jsonObject.put("page", "pages/goodsDetail/goodsDetail");
        } catch (Exception e) {
            e.printStackTrace();
        }

        apiCall = ApiManager.queryQhApi2("/h5-web/kdjapp/product/shareCode.html", jsonObject, new ApiCallback<String>() {

            @Override
            public void onSuccess(String response) {
                String codeBase64 = null;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The field is expected as a data URI such as "data:image/png;base64,XXXX",
                    // and only the segment after the first comma is kept. A missing field gives ""
                    // and an index error, which is caught and leaves codeBase64 null.
                    codeBase64 = jsonObject.optString("codeBase64").split(",")[1];
                } catch (Exception e) {
                    e.printStackTrace();
                }

                showCode(codeBase64);
            }

            @Override
            public void onError(java.lang.Exception exception) {
                // A failed request is handled like an unusable image, so the QR fallback still
                // fills the slot.
                showCode(null);
            }
        });
    }

    /**
     * BitmapFactory returns null for bytes it cannot decode, so a null or empty input and an
     * undecodable one both fall through to the QR branch.
     */
    private void showCode(String base64) {

        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(base64)) {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }

        if (bitmap != null) {
            ivCode.setImageBitmap(bitmap);
        } else {
            // The fallback QR code encodes the share URL in a square of 95 dp, converted to pixels
            // for the current screen density.
            int size = QhDisplayHelper.dp2px(getContext(), 95);
            bitmap = QhQRImageUtils.createQRImage(mShareData.getShareUrl(), size, size);
            ivCode.setImageBitmap(bitmap);
        }
    }

    /**
     * Carries the card fields, all of them strings including the prices, into the dialog through
     * its arguments.
     */
    public static class ShareData implements Parcelable {

        public static final Creator<ShareData> CREATOR = new Creator<ShareData>() {
            @Override
            public ShareData createFromParcel(Parcel parcel) {
                return new ShareData(parcel);
            }

            @Override
            public ShareData[] newArray(int size) {
                return new ShareData[size];
            }
        };
        private String goodsId;
        private String picUrl;
        private String goodsName;
        private String promotionPrice;
        private String salePrice;
        private String promotionLabel;
        private String promotionDesc;
        private String shareUrl;
        private String storeCode;
        private String storeType;
        private String shortCode;

        public ShareData() {
        }

        /**
         * Must read the fields in exactly the order writeToParcel writes them; all eleven are
         * strings, so a new field has to go at the same position in both methods.
         */
        protected ShareData(Parcel in) {
            goodsId = in.readString();
            picUrl = in.readString();
            goodsName = in.readString();
            promotionPrice = in.readString();
            salePrice = in.readString();
            promotionLabel = in.readString();
            promotionDesc = in.readString();
            shareUrl = in.readString();
            storeCode = in.readString();
            storeType = in.readString();
            shortCode = in.readString();

        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(goodsId);
            dest.writeString(picUrl);
            dest.writeString(goodsName);
            dest.writeString(promotionPrice);
            dest.writeString(salePrice);
            dest.writeString(promotionLabel);
            dest.writeString(promotionDesc);
            dest.writeString(shareUrl);
            dest.writeString(storeCode);
            dest.writeString(storeType);
            dest.writeString(shortCode);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getShortCode() {
            return shortCode;
        }

        public void setShortCode(String shortCode) {
            this.shortCode = shortCode;
        }


        public String getStoreCode() {
            return storeCode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public String getStoreType() {
            return storeType;
        }

        public void setStoreType(String storeType) {
            this.storeType = storeType;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(String promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getPromotionLabel() {
            return promotionLabel;
        }

        public void setPromotionLabel(String promotionLabel) {
            this.promotionLabel = promotionLabel;
        }

        public String getPromotionDesc() {
            return promotionDesc;
        }

        public void setPromotionDesc(String promotionDesc) {
            this.promotionDesc = promotionDesc;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
