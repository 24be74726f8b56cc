/*
 * Runs a decode loop between the main thread and a separate decode thread. This handler lives on
 * the main looper. Frames requested from CameraManager arrive at decodeHandler, whose thread runs
 * zxing on the framing-rect crop and replies here with DECODE_SUCCEEDED or DECODE_FAILED. A
 * failure while in PREVIEW asks for the next frame. A success moves to SUCCESS and stops the loop
 * until restartPreviewAndDecode. quitSynchronously moves to DONE, so late replies start nothing.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.zxing.ActivityScanCodeCallback;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.zxing.camera.CameraManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * 扫码流程：在解码线程里解每一帧预览，解出结果交给页面，解不出再取下一帧
 */
public final class CaptureActivityHandler extends Handler {

    /**
     * DECODE goes to decodeHandler; the other two come back to this handler.
     */
    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;

    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final ActivityScanCodeCallback activity;
    /**
     * Used only on the decode thread; its hints are set once in the constructor.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private State state;

    /**
     * formats、characterSet 为空时解商品条码（一维码）与二维码
     */
    public CaptureActivityHandler(ActivityScanCodeCallback activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        // Null or empty formats fall back to the seven listed here.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector<>();
            decodeFormats.add(BarcodeFormat.EAN_13);
            decodeFormats.add(BarcodeFormat.EAN_8);
            decodeFormats.add(BarcodeFormat.UPC_A);
            decodeFormats.add(BarcodeFormat.UPC_E);
            decodeFormats.add(BarcodeFormat.CODE_128);
            decodeFormats.add(BarcodeFormat.CODE_39);
            decodeFormats.add(BarcodeFormat.QR_CODE);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        // Without a character set no charset hint is given, and zxing chooses one itself.
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);

        decodeThread = new HandlerThread("decode");
        // The thread is started first because getLooper waits for a started thread's looper and
        // returns null for one never started.
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == DECODE) {
                    decode((byte[]) message.obj, message.arg1, message.arg2);
                }
            }
        };
        // Starting in SUCCESS lets restartPreviewAndDecode pass its check and send the first frame
        // request.
        state = State.SUCCESS;
        // The camera driver must already be open; otherwise preview never starts and no frame ever
        // arrives.
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == DECODE_SUCCEEDED) {
            // Leaving PREVIEW means a later DECODE_FAILED no longer asks for a frame.
            state = State.SUCCESS;
            activity.handleDecode((Result) message.obj, (Bitmap) message.getData().getParcelable("barcode_bitmap"));
        } else if (message.what == DECODE_FAILED && state == State.PREVIEW) {
            CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    /**
     * 解码线程：只解取景框内的部分
     */
    private void decode(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source = CameraManager.get().buildLuminanceSource(data, width, height);
        Result result = null;
        try {
            // decodeWithState reuses the hints given to setHints instead of taking new ones.
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // 这一帧里没有码
        } finally {
            // reset runs after success and failure alike, before the next frame.
            reader.reset();
        }
        if (result == null) {
            obtainMessage(DECODE_FAILED).sendToTarget();
            return;
        }
        Message message = obtainMessage(DECODE_SUCCEEDED, result);
        // A thumbnail of the cropped area. The key must match the one read in handleMessage.
        message.getData().putParcelable("barcode_bitmap", Bitmap.createBitmap(source.renderThumbnail(),
                source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888));
        message.sendToTarget();
    }

    /**
     * 上一次解码成功后，重新开始取帧解码
     */
    public void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
            activity.getViewfinderView().drawViewfinder();
        }
    }

    /**
     * 停止预览，等解码线程结束
     */
    public void quitSynchronously() {
        // DONE is set first, so a DECODE_FAILED already queued cannot request another frame.
        state = State.DONE;
        CameraManager.get().stopPreview();
        // quit lets the current message finish, so a frame request in the middle of its sleep
        // still completes. join waits at most 500 ms for that.
        decodeThread.quit();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see the interrupt.
            Thread.currentThread().interrupt();
        }
        // Drops replies still queued, so handleDecode is not called after quitting.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }
}
