/*
 * Runs a camera barcode scanner screen. On each resume it either runs work deferred from a
 * permission result or checks the camera permission; once permission is held, openDriver and
 * showScanCodeFragment start scanning and add the scan fragment. The camera is opened through the
 * shared CameraManager only while the preview surface exists, so hasSurface decides whether
 * initCamera runs at once or later from surfaceCreated. initCamera creates a
 * CaptureActivityHandler, which leads to handleDecode, where a non-empty result is passed on and
 * an empty one restarts decoding. onPause tears down the handler and camera, and a denied
 * permission shows a dialog that can open the app's system settings.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.scancode;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseActivity;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.zxing.ActivityScanCodeCallback;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.zxing.camera.CameraManager;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.zxing.decoding.CaptureActivityHandler;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.zxing.decoding.InactivityTimer;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.zxing.view.ViewfinderView;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhMessageDialog;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.io.IOException;
import java.util.Vector;

/**
 * 扫一扫页面
 */
public class ScScanCodeActivity extends QhBaseActivity implements SurfaceHolder.Callback, ActivityScanCodeCallback {

    /**
     * Told of activity on every decode and shut down in onDestroy.
     */
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    /**
     * Set in openDriver: true only when the ringer mode is normal, and also gated by mediaPlayer
     * being ready.
     */
    private boolean playBeep;
    private boolean vibrate;
    private SurfaceView previewView;
    private ViewfinderView viewfinder_view;
    private ImageView flash_img;
    private TextView flash_tv;
    private boolean isFlash = false;
    /**
     * Work deferred by runOnResume; the next onResume runs it once instead of the normal
     * permission check, then clears it.
     */
    private Runnable excRunnableOnResume;
    private String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};

    /**
     * True between surfaceCreated and surfaceDestroyed; camera opening needs a live surface.
     */
    private boolean hasSurface;
    /**
     * Both are handed to the CaptureActivityHandler constructor and are reset to null by
     * openDriver.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sc_scan_code);
        initView();
    }

    private void initView() {
        flash_tv = findViewById(R.id.flash_tv);
        flash_img = findViewById(R.id.flash_img);
        previewView = findViewById(R.id.preview_view);
        viewfinder_view = findViewById(R.id.viewfinder_view);
        //返回键
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //闪光灯开关
        findViewById(R.id.flash_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFlash is flipped before the icon and text are swapped, so the label always
                // offers the opposite of the current torch state.
                CameraManager cameraManager = CameraManager.get();
                if (isFlash) {
                    isFlash = false;
                    flash_img.setBackgroundResource(R.drawable.sc_turn_flash);
                    flash_tv.setText(R.string.sc_flash_open);
                    if (CameraManager.get() != null)
                        cameraManager.offLight();
                } else {
                    isFlash = true;
                    flash_img.setBackgroundResource(R.drawable.sc_flash_off);
                    flash_tv.setText(R.string.sc_flash_cloae);
                    if (CameraManager.get() != null)
                        cameraManager.openLight();
                }
            }
        });
        // The callback is registered before any surface exists, and CameraManager.init runs here,
        // ahead of any initCamera call that reaches CameraManager.get().
        previewView.getHolder().addCallback(this);
        CameraManager.init(getApplication());
        hasSurface = false;
        inactivityTimer = new InactivityTimer(getActivity());
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard means repeated surfaceCreated calls open the camera only once per surface
        // lifetime.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinder_view;
    }

    @Override
    public Handler getHandler() {
        // Null before the camera has opened, after initCamera failed, or after closeDriver.
        return captureActivityHandler;
    }

    private CaptureActivityHandler captureActivityHandler;

    @Override
    public void handleDecode(Result obj, Bitmap barcode) {
        // Resets the inactivity timer on each decoded code.
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        final String result = obj.getText();
        // When the decoded text is empty, preview and decoding restart so scanning continues.
        // Otherwise the whole Result object, not only its text, is sent under the "Code" parameter
        // with action "handleScanCodeResult".
        if (result.equals("")) {
            continuePreview();
        } else {
            CC.obtainBuilder("quickhome").setActionName("handleScanCodeResult").setContext(this).addParam("Code", obj).build().callAsync();
        }
    }

    private void playBeepSoundAndVibrate() {
        // mediaPlayer stays null when the ringer mode disabled the beep or preparing the sound
        // failed, so only vibration happens.
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getActivity().getSystemService(VIBRATOR_SERVICE);
            // Vibrates for 200 ms.
            vibrator.vibrate(200);
        }
    }


    public void continuePreview() {
        // Does nothing while the camera is not open.
        if (captureActivityHandler != null) {
            captureActivityHandler.restartPreviewAndDecode();
        }
    }

    /**
     * Opens the camera immediately if the surface already exists, otherwise waits for
     * surfaceCreated, then decides beep and vibration for this session.
     */
    public void openDriver() {
        if (previewView != null) {
            SurfaceHolder surfaceHolder = previewView.getHolder();
            if (hasSurface) {
                initCamera(surfaceHolder);
            } else {
                surfaceHolder.addCallback(this);
            }
        }
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Silent and vibrate ringer modes turn the beep off; vibration stays on either way.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // If opening fails, the method returns before creating the handler, so getHandler stays
        // null and continuePreview does nothing.
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            ioe.printStackTrace();
            return;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }
        // Only one handler is created until closeDriver clears it.
        if (captureActivityHandler == null) {
            captureActivityHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    private void initBeepSound() {
        // The player is built only once, and only when the beep is allowed.
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                // Plays the beep at 10% volume on both channels.
                mediaPlayer.setVolume(0.10f, 0.10f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // On failure the player is dropped so playBeepSoundAndVibrate skips the sound.
                mediaPlayer = null;
            }
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    private void closeDriver() {
        // The decode handler is stopped and its queued messages are removed before the camera
        // closes, so no pending decode step runs against a closed camera.
        if (captureActivityHandler != null) {
            captureActivityHandler.quitSynchronously();
            captureActivityHandler.removeCallbacksAndMessages(null);
            captureActivityHandler = null;
        }
        if (CameraManager.get() != null) {
            CameraManager.get().closeDriver();
        }
        // When no surface exists the callback is removed; openDriver adds it again on the next
        // resume.
        if (!hasSurface) {
            previewView.getHolder().removeCallback(this);
        }
    }

    @Override
    public void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released on every pause; onResume reopens it.
        closeDriver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (excRunnableOnResume != null) {
            excRunnableOnResume.run();
            excRunnableOnResume = null;
        } else {
            if (!hasDangerousPermissions(cameraPermissions)) {
                // Request code 0x1601 is matched in handlePermissionResult.
                requestDangerousPermissions(cameraPermissions, 0x1601);
            } else {
                openDriver();
                showScanCodeFragment();
            }
        }
    }

    /**
     * 显示扫一扫界面
     */
    private void showScanCodeFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        String fragmentTag = ScScanCodeFragment.class.getSimpleName();
        // The tag lookup keeps repeated resumes from adding a second fragment.
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        if (fragmentManager.findFragmentByTag(fragmentTag) == null) {
            ScScanCodeFragment scScanCodeFragment = new ScScanCodeFragment();
            fragmentManager.beginTransaction().replace(R.id.frame_layout, scScanCodeFragment, fragmentTag).commitAllowingStateLoss();
        }
    }

    //获取权限后回调
    @Override
    public boolean handlePermissionResult(final boolean isGranted, int requestCode) {
        // The outcome is routed through runOnResume so the dialog or camera start waits until the
        // screen is visible. Returning true marks the request as handled here.
        if (requestCode == 0x1601) {
            runOnResume(new Runnable() {
                @Override
                public void run() {
                    if (!isGranted) {
                        showMessageDialog("提示", "当前应用无相机权限，该功能无法正常使用。如若需要，请单击去开启按钮进行权限授权！", "取消", "去开启");
                    } else {
                        openDriver();
                        showScanCodeFragment();
                    }
                }
            });
            return true;
        }
        return super.handlePermissionResult(isGranted, requestCode);
    }

    private void runOnResume(Runnable excRunnableOnResume) {
        // Only one deferred runnable is kept; a later call replaces an earlier one that has not
        // run yet.
        if (isVisibleToUser()) {
            excRunnableOnResume.run();
        } else {
            this.excRunnableOnResume = excRunnableOnResume;
        }
    }

    private void showMessageDialog(String title, String msg, String cancel, String ok) {
        // Back and Cancel both dismiss and close the screen. OK opens this app's system details
        // page for granting permission, then also closes the screen.
        new QhMessageDialog.Builder()
                .setTitle(title)
                .setMsg(msg)
                .setCancel(cancel)
                .setOk(ok)
                .setOnDialogKeyBackListener(new QhMessageDialog.OnDialogKeyBackListener() {
                    @Override
                    public void onKeyBack(DialogInterface dialog) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setOnClickDialogButtonListener(new QhMessageDialog.OnClickDialogButtonListener() {
                    @Override
                    public void onClickCancel(DialogInterface dialog) {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onClickOk(DialogInterface dialog) {
                        dialog.dismiss();
                        //打开app详情页面，重新授权
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The "package:" URI selects this app's own details page.
                        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                        startActivity(intent);
                        finish();
                    }
                })
                .show(getSupportFragmentManager(), QhMessageDialog.class.getSimpleName());
    }

    @Override
    public Activity getScanCodeActivity() {
        return this;
    }

}
