/*
 * A fluent builder that collects picker options as extras on one Intent, then starts
 * PhotoPickerActivity for a result under REQUEST_CODE. The package-private key constants are
 * shared with PhotoPickerActivity, which reads them back. Options that are never set fall back to
 * that activity's defaults.
 */
package cn.com.ixrarex.bailianmobile.yike.photopicker;

import android.app.Activity;
import android.content.Intent;

/**
 * 选图片：拍照或从相册选，可按比例裁剪。结果以 REQUEST_CODE 回到调用的 Activity，
 * 图片文件的路径在 EXTRA_PATH 里。
 */
public class PhotoPicker {

    public static final int REQUEST_CODE = 101;
    /**
     * The caller reads the saved file path with this key, so the key text must stay exactly as it
     * is.
     */
    public static final String EXTRA_PATH = "CAMEAR_PATH";

    /**
     * Keys read by PhotoPickerActivity; changing one here changes it on both sides.
     */
    static final String EXTRA_OPEN_CAMERA = "open_camera";
    static final String EXTRA_SHOW_CAMERA = "show_camera";
    static final String EXTRA_PHOTO_COUNT = "photo_count";
    static final String EXTRA_CROP = "crop";
    static final String EXTRA_CROP_X = "crop_x";
    static final String EXTRA_CROP_Y = "crop_y";
    static final String EXTRA_STATUS_BAR_COLOR = "status_bar_color";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        /**
         * Every setter writes into this one intent, so a Builder keeps its options across calls.
         */
        private final Intent intent = new Intent();

        /** 直接拍照 */
        public Builder setOpenCamera(boolean openCamera) {
            intent.putExtra(EXTRA_OPEN_CAMERA, openCamera);
            return this;
        }

        /** 相册里同时给出拍照 */
        public Builder setShowCamera(boolean showCamera) {
            intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
            return this;
        }

        public Builder setPhotoCount(int photoCount) {
            intent.putExtra(EXTRA_PHOTO_COUNT, photoCount);
            return this;
        }

        /** 系统相册选中即返回，没有预览这一步 */
        public Builder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        public Builder setCrop(boolean crop) {
            intent.putExtra(EXTRA_CROP, crop);
            return this;
        }

        /** 裁剪的宽高比 */
        public Builder setCropXY(int x, int y) {
            intent.putExtra(EXTRA_CROP_X, x);
            intent.putExtra(EXTRA_CROP_Y, y);
            return this;
        }

        /** 选图时标题栏和状态栏的颜色 */
        public Builder setCropColors(int toolbarColor, int statusBarColor) {
            intent.putExtra(EXTRA_STATUS_BAR_COLOR, statusBarColor);
            return this;
        }

        /**
         * The result comes back to the calling activity's onActivityResult with REQUEST_CODE.
         * Setters called after start do not affect the activity already launched.
         */
        public void start(Activity activity) {
            intent.setClass(activity, PhotoPickerActivity.class);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
