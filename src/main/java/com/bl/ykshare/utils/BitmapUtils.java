/*
 * Image helpers for sharing: drawing QR codes and cropped barcodes with ZXing, downloading icons
 * off the calling thread, choosing where picture files go, reading streams into white-backed
 * RGB_565 bitmaps, and shrinking bitmaps until their JPEG bytes fit a limit (32 KB for thumbnails,
 * 10 MB for originals, about 100 KB in compressImage). Most methods print and swallow exceptions,
 * then return null or false, so callers must check the result. getJpgBitmap always recycles its
 * input, and getBytesFromBitmap does so on request; a recycled bitmap cannot be drawn again.
 */
package com.bl.ykshare.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Environment;

import cn.com.ixrarex.bailianmobile.libs.network.download.DownloadCallback;
import cn.com.ixrarex.bailianmobile.libs.network.download.DownloadClient;
import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;

public class BitmapUtils {

    /**
     * Encodes str as a 150×150 QR code using UTF-8, one ARGB pixel per matrix cell, black where
     * the cell is set and white elsewhere; returns null if encoding throws.
     */
    public static Bitmap createQRBitmap(String str) {

        Bitmap bitmap = null;
        try {
            HashMap<EncodeHintType, String> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE,
                    150, 150, hints);
            int width = 150;
            int height = 150;
            // The row-major index y * width + x matches the stride of width passed to setPixels
            // below.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Encodes text in the given format at the requested size, then crops the white margin, so the
     * bitmap can be smaller than w×h; returns null if any step throws.
     */
    public static Bitmap createBarcodeBitmap(String text, BarcodeFormat format, int w, int h) {
        Bitmap bitmap = null;
        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix bitMatrix = writer.encode(text, format, w, h);
            BitMatrix matrix = deleteBarcodeWhite(bitMatrix);

            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private static BitMatrix deleteBarcodeWhite(BitMatrix matrix) {
        // getEnclosingRectangle gives left, top, width and height of the set bits; e.g. {10, 0,
        // 80, 40} copies columns 10 to 89 into a new 80×40 matrix. An all-white matrix yields null
        // here, the resulting exception is caught by createBarcodeBitmap, and it returns null.
        int[] rec = matrix.getEnclosingRectangle();
        // The result keeps exactly the reported width and height.
        int resWidth = rec[2];
        int resHeight = rec[3];
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1]))
                    resMatrix.set(i, j);
            }
        }
        return resMatrix;
    }

    /**
     * Queues the download on AsyncTask's shared thread pool and returns at once; the outcome
     * arrives only through callback.
     */
    public static void getIconBitmap(final File parent, final String url, final DownloadCallback callback) {

        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                DownloadClient client = new DownloadClient();
                client.downlaod(parent, url, callback);
            }
        });
    }

    /**
     * Uses the public DCIM folder when external storage is mounted, else app-private internal
     * storage, and names the file bl-<current millis>.png, so two calls in the same millisecond
     * get the same name. The mkdirs result is not checked.
     */
    public static File newPictureFile(Context context) {
        File parent;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            parent = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        } else {
            parent = context.getFilesDir();
        }
        parent.mkdirs();
        String fileName = String.format("bl-%s.png", System.currentTimeMillis());
        return new File(parent, fileName);
    }

    /**
     * Same storage choice as newPictureFile, but with the app's own external Downloads folder
     * instead of the public DCIM one.
     */
    public static File newFileParent(Context context) {
        File parent;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            parent = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        } else {
            parent = context.getFilesDir();
        }
        parent.mkdirs();
        return parent;
    }

    /**
     * Decodes the stream to a white-backed bitmap, then compresses it to at most 32 KB of JPEG,
     * recycling the intermediate bitmap if it had to be scaled; yields null when decoding fails.
     */
    public static byte[] getIconByte(InputStream is) {
        Bitmap bitmap = BitmapUtils.getIconBitmap(is);
        return getWechatBitmapByte(bitmap, true);
    }

    /**
     * Reads the whole stream into memory in 1 KB chunks before decoding; the stream is not closed
     * here. If the bytes do not decode, getJpgBitmap throws on the null bitmap and the method
     * returns null.
     */
    public static Bitmap getIconBitmap(InputStream is) {

        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer, 0, 1024)) != -1) {
                output.write(buffer, 0, len);
                output.flush();
            }
            byte[] bytes = output.toByteArray();
            output.close();
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            return getJpgBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Bitmap getJpgBitmap(Bitmap origin) {
        // Draws origin onto a white RGB_565 canvas of the same size, so transparent areas turn
        // white before JPEG encoding. It then recycles origin, which the caller must not use
        // afterwards.
        Bitmap result = Bitmap.createBitmap(origin.getWidth(), origin.getHeight(), Bitmap.Config.RGB_565);
        Canvas _canvas = new Canvas(result);
        _canvas.drawColor(Color.WHITE);
        _canvas.drawBitmap(origin, 0, 0, null);
        origin.recycle();
        return result;
    }

    /**
     * 32 KB is the thumbnail limit used by getWechatBitmapByte; WECHAT_ORIGINAL_SIZE is 10 MB.
     */
    private final static long mICONSIZE = (long) (32 * 1024);
    private static final long WECHAT_ORIGINAL_SIZE = 10 * 1024 * 1024;

    // 压缩到32KB以内
    public static byte[] getWechatBitmapByte(Bitmap bitmap, boolean isRecycle) {
        return getBytesFromBitmap(bitmap, mICONSIZE, isRecycle);
    }

    /**
     * Never recycles the input, so the caller keeps ownership of bitmap.
     */
    public static byte[] getWechatOriginalBitmapBytes(Bitmap bitmap) {
        return getBytesFromBitmap(bitmap, WECHAT_ORIGINAL_SIZE, false);
    }

    public static byte[] getBytesFromBitmap(Bitmap bitmap, long maxSize, boolean isRecycle) {
        // Returns null for a null or zero-width bitmap. Otherwise it encodes at JPEG quality 100
        // and estimates one linear scale as sqrt(maxSize / bytes), since the byte count grows
        // roughly with pixel area. E.g. 128 KB against a 32 KB limit gives scale 0.5, turning
        // 1000×800 into 500×400.
        if (bitmap == null || bitmap.getWidth() <= 0) {
            Logger.e("bitmap is null");
            return null;
        }

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        float scale = (float) Math.sqrt(maxSize * 1.0f / outputStream.size());
        if (scale < 1.f) {
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The original is recycled only when a scaled copy replaces it; an image already
            // within maxSize is returned as bytes and never recycled, even with isRecycle true.
            if (isRecycle) {
                bitmap.recycle();
            }
            outputStream.reset();
            bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            // If the first estimate still overshoots, each pass shrinks the previous copy by 5%
            // per side, so after n passes the sides are 0.95^n of the first scaled size.
            while (outputStream.size() > maxSize) {
                matrix.setScale(0.95f, 0.95f);
                bitmap2 = (Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), matrix, true));
                outputStream.reset();
                bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            }
        }
        Logger.e("bitmap size = " + (outputStream.size() / 1024));
        return outputStream.toByteArray();
    }

    /**
     * Writes a PNG, which ignores the quality argument, and returns true only if every step
     * finished without an exception.
     */
    public static boolean saveBitmap2File(Bitmap bitmap, File bitmapFile) {
        boolean isWriteFile = false;
        try {
            if (!bitmapFile.getParentFile().exists()) {
                bitmapFile.getParentFile().mkdirs();
            }
            FileOutputStream output = new FileOutputStream(bitmapFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            output.flush();
            output.close();
            isWriteFile = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isWriteFile;
    }

    /**
     * Creates the parent folders and the file if needed, overwrites any existing content, and
     * returns false if any step throws.
     */
    public static boolean saveBytes2File(byte[] bytes, File file) {
        boolean isWriteFile = false;
        try {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(bytes);
            fos.flush();
            fos.close();
            isWriteFile = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isWriteFile;
    }

    /**
     * Encodes as PNG in memory; unlike the helpers above, it catches nothing.
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Targets at most about 20000 pixels in area, i.e. sides up to 141. Taking the smaller ratio
     * brings the longer side down to that, so the image is only ever shrunk.
     */
    public static Bitmap ImageCompress(Bitmap image) {
        double maxSize = 20000;
        double sqrt = Math.sqrt(maxSize);
        if (image.getWidth() > sqrt || image.getHeight() > sqrt) {
            Matrix matrix = new Matrix();
            float scale = (float) Math.min(sqrt / image.getWidth(), sqrt / image.getHeight());
            matrix.postScale(scale, scale);
            return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
        }
        return image;
    }

    /**
     * 根据压缩分辨率方式大小
     *
     * @param bitmap
     * @return
     */
    public static byte[] compressScale(Bitmap bitmap) {
        // First encodes at quality 100, falling back to 80 above 100 KB. It then reads only the
        // dimensions of that JPEG and decodes it again with inSampleSize equal to the longer side
        // divided by 512, truncated. E.g. 2000×1500 gives 3.9, so 3, which the decoder rounds down
        // to a power of two, 2. A square image of any size takes the else branch and is not
        // subsampled.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        if (os.toByteArray().length / 1024 > 100) {
            os.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        }
        ByteArrayInputStream is = new ByteArrayInputStream(os.toByteArray());
        //先设置 BitmapFactory.Options
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // 只解码尺寸，以获取outHeight和outWidth
        BitmapFactory.decodeStream(is, null, options);

        options.inJustDecodeBounds = false;// 在decode到内存时，确保是可以绘制的
        int expectWidth = 512;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (outWidth > outHeight && outWidth > expectWidth) {// 如果宽度更大的话
            options.inSampleSize = (int) (options.outWidth / (float) expectWidth);// 设置缩放比例
        } else if (outWidth < outHeight && outHeight > expectWidth) {
            options.inSampleSize = (int) (options.outHeight / (float) expectWidth);// 设置缩放比例
        } else {
            options.inSampleSize = 1;// 设置缩放比例
        }
        options.inSampleSize = options.inSampleSize <= 0 ? 1 : options.inSampleSize;// 防止其值小于或等于0
        Bitmap bitmap2 = BitmapFactory.decodeStream(new ByteArrayInputStream(os.toByteArray()), null, options);
        return compressImage(bitmap2);// 压缩好比例大小后再进行质量压缩
    }

    /**
     * 根据质量压缩方式
     *
     * @param bitmap
     * @return
     */
    public static byte[] compressImage(Bitmap bitmap) {
        // Starts at quality 100 and, while the JPEG exceeds 100 KB, re-encodes at 90, 80, 70 and
        // so on. The size is compared in whole KB, so anything under 103424 bytes (101 KB) passes.
        int quality = 90;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        while (os.toByteArray().length / 1024 > 100) {
            os.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            quality -= 10;
        }
        return os.toByteArray();
    }
}
