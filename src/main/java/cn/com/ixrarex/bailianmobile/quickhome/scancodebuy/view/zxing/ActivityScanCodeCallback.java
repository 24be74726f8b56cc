/*
 * Connects the scan page with the decoding flow: CaptureActivityHandler asks it for the viewfinder
 * to redraw and hands each decoded result, with its thumbnail, to handleDecode.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.zxing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;

import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.zxing.view.ViewfinderView;

import com.google.zxing.Result;

/**
 * 扫码页面与解码流程之间的回调
 */
public interface ActivityScanCodeCallback {

    ViewfinderView getViewfinderView();

    /**
     * 解码结果回到这个 Handler（页面的 CaptureActivityHandler）
     */
    Handler getHandler();

    /**
     * 解码成功
     */
    void handleDecode(Result obj, Bitmap barcode);

    Activity getScanCodeActivity();
}
