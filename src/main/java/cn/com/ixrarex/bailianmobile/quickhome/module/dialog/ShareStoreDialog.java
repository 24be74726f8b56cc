/*
 * Shows a dialog with a store's share card and mini-program code, and lets the user share or save
 * a snapshot of that card. onCreateView sizes the card and binds the close button and the three
 * share buttons. onStart sizes the window and calls getStoreCodeImg, whose response is decoded by
 * showCode into ivCode. share captures rlShare as a bitmap for the chosen scene, and onDismiss
 * cancels any pending code request through the shared apiCall field.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhRrhShare;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享门店Dialog
 */

public class ShareStoreDialog extends DialogFragment {
    /**
     * rlShare is the card that share() snapshots, and ivCode receives the decoded code image; both
     * are set in onCreateView.
     */
    private RelativeLayout rlShare;
    private ImageView ivClose, ivCode;
    /**
     * Holds the latest code request so onDismiss can cancel it; each onStart replaces it with a
     * new call.
     */
    private ApiCall apiCall;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // The title feature is requested before the dialog's content view is attached. The fully
        // transparent window background lets only the inflated layout's own shapes show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = inflater.inflate(R.layout.dialog_qh_store_share, container, false);
        rlShare = view.findViewById(R.id.rl_share);
        ViewGroup.LayoutParams params = rlShare.getLayoutParams();
        // The height is set to the same value that onStart uses as the window width, so the card
        // is square. On a 1080 px wide screen both are 936 px.
        params.height = getDialogWidth();
        rlShare.setLayoutParams(params);
        ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ivCode = view.findViewById(R.id.iv_code);

        // The three buttons all go through share() and differ only in the scene code they pass (0,
        // 1 or 4). OnSingleClickListener is used so that repeated taps go through onSingleClick.
        LinearLayout weChat = view.findViewById(R.id.ll_wechat);
        weChat.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                share(0);
            }
        });

        LinearLayout weChatFriend = view.findViewById(R.id.ll_wechat_friend);
        weChatFriend.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                share(1);
            }
        });

        LinearLayout ll_picture = view.findViewById(R.id.ll_save);
        ll_picture.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                share(4);
            }
        });
        return view;
    }

    /**
     * Builds the share params from the scene code and a snapshot of rlShare, then hands them to
     * the share builder under the component and action names given. The close icon is hidden while
     * the snapshot is taken and made visible again once the call has been issued.
     */
    private void share(int scene) {
        ivClose.setVisibility(View.INVISIBLE);
        JSONObject data = new JSONObject();
        try {
            data.put("scene", scene);
            // A transparent cache background keeps the unpainted areas of the card transparent in
            // the captured bitmap.
            rlShare.setDrawingCacheBackgroundColor(0x00000000);
            rlShare.setDrawingCacheEnabled(true);
            Bitmap bitmap = rlShare.getDrawingCache();
            // The Bitmap object itself is stored as a JSON value, not an encoded string, so
            // whoever reads these params has to fetch it as an object.
            data.put("bitmap", bitmap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CC.obtainBuilder("ShareComponent")
                .setActionName("quickhomeImage")
                .setContext(getContext())
                .setParams(data)
                .build()
                .callAsync();
        ivClose.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Turns off the drawing cache enabled in share(), and cancels the code request if one was
        // started.
        rlShare.setDrawingCacheEnabled(false);
        if (apiCall != null) {
            apiCall.cancel();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width is 325/375 of the screen width and the height wraps content. Because
        // getStoreCodeImg runs here, each time the dialog is started it requests the code again.
        getDialog().getWindow().setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        getStoreCodeImg();
    }

    /**
     * Scales a 325dp width designed for a 375dp-wide screen to the real pixel width. For example,
     * 720 px gives 325 × 720 / 375 = 624 px.
     */
    private int getDialogWidth() {
        // 参照 375dp 宽度下的 325dp
        return (int) (325f * getResources().getDisplayMetrics().widthPixels / 375f);
    }

    public void getStoreCodeImg() {
        JSONObject params = new JSONObject();
        try {
            // The scene is "jd_" + store type + "_" + store code + "_A_", followed by the new
            // short code only when the user is logged in and the share data exists. A store of
            // type 1 with code S01 and no login gives "jd_1_S01_A_".
            StringBuilder scene = new StringBuilder();
            YkStoreEntity store = YkStoreUtil.getCurrentStore();
            if (null != store) {
                scene.append("jd_");//短码规则
                scene.append(store.getStoreType());
                scene.append("_");
                scene.append(store.getStoreCode());
                scene.append("_A_");
                QhRrhShare share = QhAppContext.getRRH();
                if (YKUserInfoUtil.isLogin() && share != null) {
                    scene.append(share.getNewShortCode());
                }
            }
            // When there is no current store, the scene is sent as an empty string. The page, a
            // width of 280 and the isHyaline flag are always sent the same way.
            params.put("scene", scene.toString());
            params.put("page", "pages/index/index");
            params.put("width", 280);
            params.put("isHyaline", true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        apiCall = ApiManager.queryQhApi2("/h5-web/xcx/codeV2.html", params, new ApiCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                //base64 数据 -> bitmap
                String base64 = null;
                try {
                    // The response is expected as a prefix, a comma, then Base64 data. If there is
                    // no comma, reading array[1] throws, the exception is caught, and base64 stays
                    // null.
                    String[] array = msg.split(",");
                    base64 = array[1];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showCode(base64);
            }

            @Override
            public void onError(Exception e) {
                // On failure showCode receives null, so the code image is left as it was.
                showCode(null);
            }
        });
    }

    private void showCode(String base64) {
        // Null or empty input is skipped. BitmapFactory returns null for bytes it cannot decode,
        // and in that case too the previous image stays.
        if (!TextUtils.isEmpty(base64)) {
            byte[] data = Base64.decode(base64, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap != null) {
                ivCode.setImageBitmap(bitmap);
            }
        }
    }
}
