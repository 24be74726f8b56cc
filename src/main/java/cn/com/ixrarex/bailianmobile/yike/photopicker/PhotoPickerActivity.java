/*
 * Relays to the system camera or gallery. It sets no content view of its own. onCreate launches a
 * camera or gallery intent chosen from the builder's extras. onActivityResult decodes the returned
 * image, optionally crops it to the requested ratio, writes it as a JPEG into the cache directory
 * and returns the file path. It always finishes after one result, so each start yields at most one
 * image. Any failure while reading, cropping or writing is caught and leaves the default cancelled
 * result.
 */
package cn.com.ixrarex.bailianmobile.yike.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * PhotoPicker 的过程：打开系统相机或相册，取回图片，按比例居中裁剪，存成 jpg 后把路径交回
 */
public class PhotoPickerActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent args = getIntent();
        if (args.hasExtra(PhotoPicker.EXTRA_STATUS_BAR_COLOR) && Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(args.getIntExtra(PhotoPicker.EXTRA_STATUS_BAR_COLOR, 0)));
        }
        // After recreation the external picker is already running, so it must not be launched a
        // second time.
        if (savedInstanceState != null) {
            return;
        }
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent pick;
        if (args.getBooleanExtra(PhotoPicker.EXTRA_OPEN_CAMERA, false)) {
            pick = camera;
        } else {
            pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Multiple selection is requested only when more than one photo is allowed, but only
            // the first selected image is used later.
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, args.getIntExtra(PhotoPicker.EXTRA_PHOTO_COUNT, 1) > 1);
            if (args.getBooleanExtra(PhotoPicker.EXTRA_SHOW_CAMERA, true)) {
                // Showing the camera, which is the default when the extra is absent, wraps the
                // gallery in a chooser that lists the camera as an extra choice.
                pick = Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
        }
        // If nothing can handle the intent, the activity finishes at once without setting a
        // result.
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (Exception e) {
            // 没有相机或相册
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        try {
            // A cancelled pick, missing data or an image that cannot be decoded leaves the result
            // unset, so the caller receives RESULT_CANCELED.
            Bitmap bitmap = resultCode == RESULT_OK && data != null ? readBitmap(data) : null;
            if (bitmap != null) {
                Intent args = getIntent();
                if (args.getBooleanExtra(PhotoPicker.EXTRA_CROP, false)) {
                    bitmap = crop(bitmap, args.getIntExtra(PhotoPicker.EXTRA_CROP_X, 0), args.getIntExtra(PhotoPicker.EXTRA_CROP_Y, 0));
                }
                // The timestamp gives each pick a new file name in the app cache; earlier files
                // are not removed here.
                File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    // Always saved as JPEG at quality 90, whatever the source format.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                setResult(RESULT_OK, new Intent().putExtra(PhotoPicker.EXTRA_PATH, file.getAbsolutePath()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    /**
     * 相机给的缩略图，或相册里选中的图片
     */
    private Bitmap readBitmap(Intent data) throws Exception {
        Uri uri = data.getData();
        // With multiple selection, the image may arrive only in the clip data, and only its first
        // item is taken.
        if (uri == null && data.getClipData() != null && data.getClipData().getItemCount() > 0) {
            uri = data.getClipData().getItemAt(0).getUri();
        }
        if (uri == null) {
            // Without a URI, the camera's small bitmap in the data extra is used instead.
            return data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * 按 x:y 居中裁剪，未给比例时不裁
     */
    private static Bitmap crop(Bitmap bitmap, int x, int y) {
        // A zero or negative ratio part, including the default 0 when setCropXY was never called,
        // skips cropping.
        if (x <= 0 || y <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Cross-multiplying compares width/height with x/y without division. Example: 1200x800 at
        // 1:1 gives 1200 > 800, so w = 800 and the crop starts at x = 200, keeping a centred
        // 800x800.
        if (width * y > height * x) {
            int w = height * x / y;
            return Bitmap.createBitmap(bitmap, (width - w) / 2, 0, w, height);
        }
        // Otherwise the image is too tall for the ratio. Example: 600x900 at 1:1 gives h = 600 and
        // a top offset of (900 - 600) / 2 = 150.
        int h = width * y / x;
        return Bitmap.createBitmap(bitmap, 0, (height - h) / 2, width, h);
    }
}
