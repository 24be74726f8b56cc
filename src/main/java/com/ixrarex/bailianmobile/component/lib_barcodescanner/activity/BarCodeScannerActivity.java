/*
 * Scans a barcode from the camera preview and returns its text to the caller. The surface callback
 * opens the camera once the surface exists, asking for the camera permission first on API 23 and
 * later. Each preview frame is decoded with ZXing until one succeeds, which sets the result and
 * finishes the page. Surface destruction releases the camera, and a denied permission or a failed
 * open shows a toast and finishes with no result.
 */
package com.ixrarex.bailianmobile.component.lib_barcodescanner.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * 扫描卡号条码：相机预览逐帧识别，识别到后以 resultCode 100、"Code" 返回
 */
public class BarCodeScannerActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public static final int RESULT_CODE = 100;
    private static final int REQUEST_CAMERA = 1;

    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    private SurfaceHolder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView surfaceView = new SurfaceView(this);
        setContentView(surfaceView);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Kept so openCamera can attach the preview after an asynchronous permission grant.
        this.holder = holder;
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        } else {
            openCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults, as after an interrupted request, counts as denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            Toast.makeText(this, "请允许使用相机", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void openCamera() {
        try {
            // Camera.open returns null when there is no back camera and throws when the camera is
            // busy; both cases land in the catch.
            camera = Camera.open();
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            Toast.makeText(this, "相机打开失败", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            // The whole frame is read as luminance: the first width × height bytes of the default
            // NV21 preview format are the Y plane.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
            setResult(RESULT_CODE, new Intent().putExtra("Code", result.getText()));
            finish();
        } catch (Exception e) {
            // 这一帧没有条码
        } finally {
            // Resetting clears the reader's state so each frame is decoded on its own.
            reader.reset();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The preview callback is cleared first so no frame reaches a stopped, released
            // camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
