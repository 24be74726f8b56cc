/*
 * Opens a web page in a BridgeWebView, driven by a JSON string passed in the "params" intent
 * extra. startAct packs that string into the intent, initVariables reads url and title from it,
 * and onCreate sets up the window and views and then calls setWeb, which configures the settings
 * and loads the page. File inputs on the page leave a pending callback; a camera permission check
 * through CC leads to selectPic, and onActivityResult answers the callback with the picked or
 * captured image. Back presses walk the web history and close the activity when none is left.
 */
package com.yk.webcontent;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponentCallback;

import com.bl.compat.utils.UriCompat;
import com.bl.sdk.base.BaseActivity;
import com.bl.sdk.base.BaseApplication;
import com.bl.sdk.utils.NetUtils;
import com.yk.webcontent.R;
import com.yk.webcontent.aliWebVeiw.BridgeWebView;
import com.yk.webcontent.title.ITitle;
import com.yk.webcontent.utils.FileUtil;

import java.io.File;
import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 阿里H5
 * <p>使用h5 cc component web
 */
public class AliWebActivity extends BaseActivity {
    /**
     * Filled from the intent JSON, stripped of spaces in setWeb, and consulted by goBack.
     */
    String mUrl;
    private static final String PARAM = "params";
    /**
     * Ties selectPic's chooser to onActivityResult; results under other codes are ignored there.
     */
    private static final int FILECHOOSER_RESULTCODE = 5173;
    /**
     * goBack sends a success result under this id only when it is non-empty.
     */
    private String ccId = "";
    protected String params = null;
    private Stack<ITitle> mTitleStack = new Stack<>();
    private EditText editText;
    private TextView button;
    private BridgeWebView bridgeWebView;
    private TextView debug_button;
    private ImageView mIvBack;

    /**
     * Returns false without starting anything when param is null or empty; the string is not
     * checked as JSON here.
     */
    public static boolean startAct(Context context, String param) {
        if (!TextUtils.isEmpty(param)) {
            Intent intent = new Intent(context, AliWebActivity.class);
            intent.putExtra(PARAM, param);
            context.startActivity(intent);
            return true;
        } else {
            return false;
        }
    }


    /**
     * 解析传入的参数（url、title）
     */
    @Override
    protected void initVariables() {
        Intent intent = getIntent();
        if (intent != null) {
            params = intent.getStringExtra(PARAM);
            // A malformed string is only printed, leaving mUrl null and the title unchanged.
            try {
                JSONObject jsonObject = new JSONObject(params);
                // isNull skips keys that are absent or JSON null, so mUrl stays null rather than
                // becoming the text "null".
                if (!jsonObject.isNull("url")) {
                    mUrl = jsonObject.getString("url");
                }
                if (!jsonObject.isNull("title")) {
                    String title = jsonObject.getString("title");
                    setTitle(title);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so mUrl is ready when initView and setWeb use it.
        initVariables();
        // The storage request is not waited on; layout and page loading continue at once.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 申请读写内存卡内容的权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 701);
        }

        setContentView(R.layout.bl_ali_web_act);
        Window window = getWindow();
        // Clearing translucency and letting the window draw the bar background is what makes the
        // white status bar colour below take effect, and the light status bar flag keeps its icons
        // dark enough to see on white.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // setStatusBarColor only exists from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(Color.WHITE);
        }
        initView();
        setWeb();
    }

    @Override
    protected void onDestroy() {
        try {
            // The web view is detached from its parent before destroy; any failure is printed so
            // super.onDestroy still runs.
            if (bridgeWebView.getParent() != null) {
                ((ViewGroup) bridgeWebView.getParent()).removeView(bridgeWebView);
            }
            bridgeWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 系统返回
     */
    public void onBackPressed() {
        // System back and the toolbar back icon share goBack, so both follow the same rules.
        goBack(bridgeWebView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWeb() {
        WebSettings settings = bridgeWebView.getSettings();

        //设置ua
        String userAgentString = settings.getUserAgentString();
        // Appends a fixed marker to the platform's default user agent instead of replacing it, so
        // the original browser details stay in the string.
        settings.setUserAgentString(userAgentString + " talnoNor");
        //设置是否支持js
        settings.setJavaScriptEnabled(true);
        //判断是否有网
        if (!NetUtils.checkNet(this)) {
            //无网时优先使用缓存
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            //有网情况下根据header的cache-control计算
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets an https page still load some http sub-resources instead of
            // blocking all of them.
            bridgeWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setDomStorageEnabled(true);
        // App cache and geolocation data live in private app directories created by getDir.
        settings.setAppCachePath(getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        settings.setAppCacheEnabled(true);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(false);
        settings.setBuiltInZoomControls(false);

        //开启数据库
        settings.setDatabaseEnabled(true);
        settings.setGeolocationDatabasePath(this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        // 不允许js自动打开新的窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(false);

        // 开启地理定位
        settings.setGeolocationEnabled(true);

        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onRequestFocus(WebView view) {
                super.onRequestFocus(view);
                view.requestFocus();
            }

            // These openFileChooser overloads have no @Override; older WebView versions call them
            // by name, so their exact signatures must stay.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg, acceptType, null);

            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                // Only the callback is kept; acceptType and capture are ignored and an image
                // chooser is always offered.
                mUploadMessage = uploadMsg;

                AliWebActivity.this.checkPermissionSelectPic();
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants location to every origin without asking, and retain=false means the grant
                // is not stored.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true means this activity takes over the callback, so it must always be
                // answered, with null on cancel, or the page's file input will not fire again.
                mUploadMessages = filePathCallback;
                AliWebActivity.this.checkPermissionSelectPic();
                return true;
            }
        });
        if (!TextUtils.isEmpty(mUrl)) {
            // Removes every space, including those inside query values, so "a b" becomes "ab".
            mUrl = mUrl.replaceAll(" ", "");
        }
        bridgeWebView.loadUrl(mUrl);
        bridgeWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Set each time createCameraIntent runs; onActivityResult falls back to this file when the
     * chooser returns no data, as happens when the camera wrote to EXTRA_OUTPUT.
     */
    private String mCameraFilePath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A destroyed view or another request code skips the result entirely.
            if (bridgeWebView == null || requestCode != FILECHOOSER_RESULTCODE) {
                return;
            }
            if (mUploadMessage != null) {
                // Cancel or missing data gives null, which is still delivered so the page's input
                // is released.
                Uri result = data == null || resultCode != RESULT_OK ? null
                        : data.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
            if (mUploadMessages != null) {
                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                if (result == null) {
                    // A camera capture leaves its image at mCameraFilePath rather than in data;
                    // the exists check tells a capture from a cancel.
                    File cameraFile = new File(mCameraFilePath);
                    if (cameraFile.exists()) {
                        result = UriCompat.compatFileUri(this, cameraFile);
                    }
                }
                if (result != null) {
                    final Uri finalResult = result;
                    // FileUtil.handlerCreameFile runs on a background pool thread, and the array
                    // callback is answered and cleared from that thread.
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                        @Override
                        public void run() {
                            mUploadMessages.onReceiveValue(new Uri[]{FileUtil.handlerCreameFile(AliWebActivity.this, finalResult)});
                            mUploadMessages = null;
                        }
                    });

                } else {
                    mUploadMessages.onReceiveValue(null);
                    mUploadMessages = null;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Grant results for request 84 go to the "checkPermission" action; success opens the
        // picker, and failure answers both pending callbacks with null so the page's input is
        // released.
        if (84 == requestCode) {
            // 权限申请结果回调
            JSONObject object = new JSONObject();
            try {
                object.put("permissions", grantResults);
                CCResult cr = CC.obtainBuilder("YkComponent").setContext(this).setActionName("checkPermission").setParams
                        (object).build().call();
                if (cr.isSuccess()) {
                    selectPic();
                } else {
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                        mUploadMessage = null;
                    }
                    if (mUploadMessages != null) {
                        mUploadMessages.onReceiveValue(null);
                        mUploadMessages = null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Asks for camera permission asynchronously with the answer on the main thread; the picker
     * opens only when the result data has isAllowCamera set to true.
     */
    private void checkPermissionSelectPic() {
        CC.obtainBuilder("YkComponent")
                .setContext(this)
                .setActionName("requestCameraPermission")
                .build()
                .callAsyncCallbackOnMainThread(new IComponentCallback() {
                    @Override
                    public void onResult(CC cc, CCResult result) {
                        JSONObject data = result.getData();
                        if (data != null && !data.isNull("isAllowCamera") && data.optBoolean("isAllowCamera")) {
                            AliWebActivity.this.selectPic();
                        }
                    }
                });
    }


    /**
     * Pending upload answers: the single-Uri form from openFileChooser, the array form from
     * onShowFileChooser; each is set to null once answered so it is delivered only once.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadMessages;

    private void initView() {
        editText = findViewById(R.id.test);
        button = findViewById(R.id.load);
        bridgeWebView = findViewById(R.id.web);
        debug_button = findViewById(R.id.debug);
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(bridgeWebView);
            }
        });
        // Debug controls appear only when the installed app is debuggable.
        if (isApkDebugAble()) {
            showDebug();
        }
    }

    /**
     * 是否为debug模式
     */
    public static boolean isApkDebugAble() {
        try {
            ApplicationInfo info = BaseApplication.getInstance().getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit; any exception while reading the info yields false.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void showDebug() {
        findViewById(R.id.ll_debug).setVisibility(View.VISIBLE);
        editText.setVisibility(View.VISIBLE);
        button.setVisibility(View.VISIBLE);
        debug_button.setVisibility(View.VISIBLE);
        // Prefilled with the start URL so it can be edited and reloaded with the load button.
        editText.setText(mUrl);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bridgeWebView.loadUrl(editText.getText().toString());
            }
        });
        debug_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads a fixed test page for debugging.
                bridgeWebView.loadUrl("http://203.0.113.48/nativeFn/app/");
            }
        });
    }

    private void selectPic() {
        // openAblum, set as EXTRA_INTENT, is the chooser's main target, while the camera and
        // gallery intents are added as extra entries via EXTRA_INITIAL_INTENTS.
        Intent openAblum = new Intent(Intent.ACTION_GET_CONTENT);
        openAblum.addCategory(Intent.CATEGORY_OPENABLE);
        openAblum.setType("image/*");
        // 获取图片
        Intent chooser = createChooseIntent(createCameraIntent(), createPicChooseIntent());

        chooser.putExtra(Intent.EXTRA_INTENT, openAblum);
        startActivityForResult(chooser, FILECHOOSER_RESULTCODE);
    }


    public Intent createChooseIntent(Intent... intents) {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);

        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        chooser.putExtra(Intent.EXTRA_TITLE, "图片选择");
        return chooser;
    }


    private Intent createPicChooseIntent() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setType("image/*");
        return pickIntent;
    }

    private Intent createCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // A photos folder under the public DCIM directory; mkdirs does nothing if it already
        // exists and its result is not checked.
        File cameraDataDir = new File(externalDataDir.getAbsolutePath() + File.separator + "yk-browser-photos");
        cameraDataDir.mkdirs();
        // Names the photo after the current time in milliseconds, as "<millis>.jpg", so each
        // capture gets its own file.
        mCameraFilePath = cameraDataDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        // The camera writes the photo to this path, which onActivityResult checks when no data
        // comes back.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, UriCompat.compatFileUri(this, new File(mCameraFilePath)));
        return cameraIntent;
    }

    /**
     * 点击返回，如果浏览器可返回，则webView处理返回 否则关闭当前activity
     */
    public void goBack(BridgeWebView bbsWebView) {
        // For a URL containing the customer-service route, back always closes the activity instead
        // of walking the web history, after reporting success under ccId.
        if (!TextUtils.isEmpty(mUrl) && mUrl.contains("mall.example/#/customerService?")) {
            if (!TextUtils.isEmpty(ccId)) {
                CC.sendCCResult(ccId, CCResult.success());
            }
            finish();
        } else {
            if (bbsWebView.canGoBack()) {
                //禁用缓存
                bbsWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                bbsWebView.goBack();
            } else {
                if (!TextUtils.isEmpty(ccId)) {
                    CC.sendCCResult(ccId, CCResult.success());
                }
                finish();
            }
        }
    }

}
