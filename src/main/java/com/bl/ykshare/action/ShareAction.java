/*
 * Handles the action codes passed to onAction and works on the ShareEntity held by BaseActionImpl.
 * WeChat session and timeline share either a webpage, a single image or several images. The link
 * action copies entity.url, the QR action shows it in a QRImageDialog, and download writes the
 * images and adds them to the system album. The download and multi-image paths both use
 * saveImages. Only handled actions reach super.onAction.
 */
package com.bl.ykshare.action;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.widget.Tips;

import com.bl.compat.utils.UriCompat;
import com.bl.ykshare.dialog.QRImageDialog;
import com.bl.ykshare.listener.BaseActionImpl;
import com.bl.ykshare.listener.ShareInterface;
import com.bl.ykshare.utils.BitmapUtils;
import com.bl.ykshare.utils.ShareUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 执行分享：发给微信好友 / 朋友圈（网页、图片、多图）、复制链接、展示二维码、保存图片，
 * 之后交给下一个动作（埋点）
 */
public class ShareAction extends BaseActionImpl {

    public ShareAction(Context context) {
        super(context);
    }

    @Override
    public void onAction(int action) {
        Context ctx = context.get();
        // A context that is already gone or an entity that was never set makes the call do
        // nothing, with no follow-up action either.
        if (ctx == null || entity == null) {
            return;
        }
        switch (action) {
            case ShareInterface.ActionSession:
            case ShareInterface.ActionTimeline:
                shareToWechat(ctx, action == ShareInterface.ActionTimeline);
                break;
            case ShareInterface.ActionLink:
                ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("url", entity.url));
                Tips.show(ctx, "链接已复制");
                break;
            case ShareInterface.ActionQRCode:
                new QRImageDialog(ctx).show(entity.url);
                break;
            case ShareInterface.ActionDownload:
                List<File> files = saveImages(ctx);
                for (File file : files) {
                    UriCompat.saveToSysAlbum(ctx, file);
                }
                // Partial success still reports that the images were saved; only an empty list
                // counts as failure.
                Tips.show(ctx, files.isEmpty() ? "保存失败" : "图片已保存到相册");
                break;
            default:
                // Unknown codes return before super.onAction, so no follow-up runs for them.
                return;
        }
        super.onAction(action);
    }

    private void shareToWechat(Context ctx, boolean timeline) {
        String appId = ShareUtils.getJsonValue(entity.property, "weChatAppId");
        // A weChatAppId in the entity's property overrides the default ShareInterface.WXAppId.
        IWXAPI api = WXAPIFactory.createWXAPI(ctx, TextUtils.isEmpty(appId) ? ShareInterface.WXAppId : appId, true);
        boolean sent;
        if (entity.subType == ShareInterface.WXPhotos) {
            // The installed check short-circuits, so no image files are written when WeChat is not
            // installed.
            sent = api.isWXAppInstalled() && sharePhotos(ctx, timeline);
        } else {
            WXMediaMessage msg;
            if (entity.subType == ShareInterface.WXimage) {
                msg = new WXMediaMessage(new WXImageObject(entity.bitmap));
                // The thumbnail comes from a compressed copy of the image, while the full bitmap
                // goes into the image object.
                msg.thumbData = BitmapUtils.getWechatBitmapByte(BitmapUtils.ImageCompress(entity.bitmap), false);
            } else {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = entity.url;
                msg = new WXMediaMessage(webpage);
                msg.title = entity.title;
                msg.description = entity.content;
                msg.thumbData = entity.iconByte;
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the request's transaction id.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            sent = api.sendReq(req);
        }
        // A false sendReq and every failed multi-image path show the same failure tip.
        if (!sent) {
            Tips.show(ctx, "分享失败，请确认已安装微信");
        }
    }

    /**
     * 多图由微信的分享页接收
     */
    private boolean sharePhotos(Context ctx, boolean timeline) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // Targets WeChat's image-share screens directly, the timeline screen or the chat screen.
        intent.setComponent(new ComponentName("com.tencent.mm",
                timeline ? "com.tencent.mm.ui.tools.ShareToTimeLineUI" : "com.tencent.mm.ui.tools.ShareImgUI"));
        intent.setType("image/*");
        ArrayList<Uri> uris = new ArrayList<>();
        try {
            for (File file : saveImages(ctx)) {
                // compatFileUri is given the intent together with each saved file.
                uris.add(UriCompat.compatFileUri(ctx, file, intent));
            }
            // The Uris are also stored on the entity, where later steps can read them.
            entity.imgUri = uris;
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A missing target activity or a failed Uri throws into the catch, which returns
            // false.
            ctx.startActivity(intent);
            // The intent is launched even when no files were saved, yet that case still reports
            // failure.
            return !uris.isEmpty();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 图片（单图或多图）写到相册目录，返回写成功的文件
     */
    private List<File> saveImages(Context ctx) {
        List<Bitmap> bitmaps = new ArrayList<>();
        if (entity.bitmap != null) {
            bitmaps.add(entity.bitmap);
        }
        if (entity.bitmapList != null) {
            bitmaps.addAll(entity.bitmapList);
        }
        List<File> files = new ArrayList<>();
        // Only the directory of the file that newPictureFile returns is used; the file names are
        // chosen below.
        File parent = BitmapUtils.newPictureFile(ctx).getParentFile();
        for (int i = 0; i < bitmaps.size(); i++) {
            // The index keeps names distinct when several bitmaps share a millisecond, for example
            // bl-T-0.png and bl-T-1.png for two bitmaps at time T.
            File file = new File(parent, String.format("bl-%s-%s.png", System.currentTimeMillis(), i));
            // A bitmap that fails to save is dropped, so the list can be shorter than the input.
            if (BitmapUtils.saveBitmap2File(bitmaps.get(i), file)) {
                files.add(file);
            }
        }
        return files;
    }
}
