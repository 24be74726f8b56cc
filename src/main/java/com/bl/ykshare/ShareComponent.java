/*
 * Dispatches a CC call by action name down one of two paths. The dialog actions need an Activity
 * context; they parse params into a ShareEntity, attach a ShareAction with a sensor listener and a
 * chain of preparation steps, and show ShareDialog in goods or common mode. The image actions take
 * one Bitmap or a JSONArray of Bitmaps from params and hand the entity straight to an
 * AssistActionChain with the requested scene. Each path sends exactly one CC result, and onCall
 * returns false on every path.
 */
package com.bl.ykshare;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;

import com.bl.ykshare.action.ShareAction;
import com.bl.ykshare.action.sensor.CommonSensor;
import com.bl.ykshare.action.sensor.GoodsSensor;
import com.bl.ykshare.chain.AssistActionChain;
import com.bl.ykshare.chain.DeliveryCodeChain;
import com.bl.ykshare.chain.ImageLoadChain;
import com.bl.ykshare.chain.OldBeltNewChain;
import com.bl.ykshare.chain.RRHSensorChain;
import com.bl.ykshare.dialog.ShareDialog;
import com.bl.ykshare.listener.OnActionListener;
import com.bl.ykshare.listener.OnChainListener;
import com.bl.ykshare.listener.ShareInterface;
import com.bl.ykshare.module.ShareEntity;
import com.bl.ykshare.utils.ShareUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 分享组件。commonRRH、quickhomeGoods：弹出分享栏（微信好友、朋友圈、链接、二维码）；
 * quickhomeImage（bitmap 为一张图）、photosToShare（bitmap 为一组图）：按 scene
 * （0 微信好友，1 朋友圈，4 保存）直接分享或保存图片
 */
public class ShareComponent implements IComponent {

    @Override
    public String getName() {
        return "ShareComponent";
    }

    @Override
    public boolean onCall(CC cc) {
        Context context = cc.getContext();
        JSONObject params = cc.getParams();
        String action = cc.getActionName();
        if ("commonRRH".equals(action) || "quickhomeGoods".equals(action)) {
            // The dialog needs an Activity context; any other context is reported as an error
            // result and nothing is shown.
            if (!(context instanceof Activity)) {
                CC.sendCCResult(cc.getCallId(), CCResult.error("context is not instance of activity"));
                return false;
            }
            showShareDialog(context, params, "quickhomeGoods".equals(action));
        } else if ("quickhomeImage".equals(action) || "photosToShare".equals(action)) {
            ShareEntity entity = getImageEntity(params);
            // getImageEntity always creates bitmapList, so this check never meets a null list; a
            // missing or wrongly typed bitmap param ends here.
            if (entity.bitmap == null && entity.bitmapList.isEmpty()) {
                CC.sendCCResult(cc.getCallId(), CCResult.error("bitmap is empty"));
                return false;
            }
            // optInt returns 0 when scene is absent or not a number, so such calls use scene 0.
            new AssistActionChain(context, new ShareAction(context), params.optInt("scene")).onChain(entity);
        } else {
            CC.sendCCResult(cc.getCallId(), CCResult.error("actionName not specified"));
            return false;
        }
        // Success is sent as soon as the dialog is shown or the chain has started, not when the
        // user finishes sharing.
        CC.sendCCResult(cc.getCallId(), CCResult.success());
        return false;
    }

    /**
     * 分享栏弹出时，先准备分享内容（图标、带任务参数的链接、邀请文案），点击后分享并埋点
     */
    private void showShareDialog(Context context, JSONObject params, boolean goods) {
        ShareEntity entity = ShareUtils.parserJsonParam(new ShareEntity(), params);
        OnActionListener action = new ShareAction(context);
        action.setShareEntity(entity);
        action.setActionListener(goods ? new GoodsSensor(context) : new CommonSensor(context));

        // Links are added in the order ImageLoadChain, RRHSensorChain, DeliveryCodeChain,
        // OldBeltNewChain, and the dialog receives the head of this chain.
        OnChainListener chain = new ImageLoadChain(context);
        chain.setChainListener(new RRHSensorChain(context))
                .setChainListener(new DeliveryCodeChain(context))
                .setChainListener(new OldBeltNewChain(context));

        ShareDialog dialog = new ShareDialog(context);
        dialog.setOnActionListener(action);
        dialog.setOnChainListener(chain);
        // Goods mode pairs GoodsSensor with showGoodsQR; otherwise CommonSensor is paired with
        // showCommonRRH.
        if (goods) {
            dialog.showGoodsQR();
        } else {
            dialog.showCommonRRH();
        }
    }

    private ShareEntity getImageEntity(JSONObject params) {
        ShareEntity entity = new ShareEntity();
        // The whole params object is kept as property, so later steps can read extra keys such as
        // weChatAppId.
        entity.property = params;
        entity.bitmapList = new ArrayList<>();
        Object bitmap = params.opt("bitmap");
        if (bitmap instanceof Bitmap) {
            entity.subType = ShareInterface.WXimage;
            entity.bitmap = (Bitmap) bitmap;
        } else if (bitmap instanceof JSONArray) {
            entity.subType = ShareInterface.WXPhotos;
            // Elements that are not Bitmaps are skipped silently, so an array made only of such
            // elements leaves the list empty and the call fails.
            for (int i = 0; i < ((JSONArray) bitmap).length(); i++) {
                if (((JSONArray) bitmap).opt(i) instanceof Bitmap) {
                    entity.bitmapList.add((Bitmap) ((JSONArray) bitmap).opt(i));
                }
            }
        }
        return entity;
    }
}
