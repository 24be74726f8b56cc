/*
 * Hosts a bridge-enabled WebView page set up from a JSON string passed in the launching intent
 * under the params extra. onCreate parses that JSON into fields, then builds one of three title
 * modes: a title view supplied by a component, a factory-made ITitle, or no title bar. It then
 * configures and loads the WebView and registers the native functions that the page's JavaScript
 * can call. File-upload requests from the page ask a component for camera permission, open a
 * camera and gallery chooser, and return the picked or captured image URI through the stored
 * ValueCallback in onActivityResult. Back navigation walks WebView history and a title stack;
 * leaving reports success to the caller identified by ccId when one was given.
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
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponentCallback;

import com.ixrarex.weblib.bljsbridge.BridgeWebView;
import com.ixrarex.weblib.bljsbridge.IJSCallFunction;
import com.ixrarex.weblib.bljsbridge.INativeCallBack;
import com.ixrarex.yike.widget.utils.UIUtils;
import com.bl.compat.utils.UriCompat;
import com.bl.sdk.base.BaseActivity;
import com.bl.sdk.base.BaseApplication;
import com.bl.sdk.utils.NetUtils;
import com.ixrarex.blweb.FunctionRegister;
import com.yk.webcontent.eventbusevent.GoHomeEvent;
import com.yk.webcontent.title.ITitle;
import com.yk.webcontent.title.RechargeTitle;
import com.yk.webcontent.title.WebTitleFactory;
import com.yk.webcontent.utils.FileUtil;

import java.io.File;
import java.util.Stack;
import java.util.concurrent.Executor;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BLWebActivity extends BaseActivity {

    /**
     * Set when finalTitle is non-empty; from then on, titles reported by the page are ignored and
     * mTitleStr is shown instead.
     */
    boolean mNoChangeTitle = false;
    /**
     * Request code shared by selectPic's startActivityForResult and the check in onActivityResult;
     * results with any other code are not handled as uploads.
     */
    private static final int FILECHOOSER_RESULTCODE = 5173;
    /**
     * 上传文件
     */
    private ValueCallback<android.net.Uri> mUploadMessage;
    /**
     * Callback from onShowFileChooser; every path that answers it, with a URI array or null,
     * clears it afterwards so a stale callback is never answered twice.
     */
    private ValueCallback<android.net.Uri[]> mUploadMessages;
    /**
     * 自定义的标题
     */
    @Nullable
    private ITitle mITitle;
    private static final String URL_KEY = "url_key";
    /**
     * Page URL from the params JSON; spaces are stripped before loading, and it also drives the
     * title factory and the back-button special case.
     */
    String mUrl;
    private String mTitleStr;

    /**
     * web需要的标题类型
     */
    private static final String NEED_CUSTOM_TITLE = "need_custom_title",
            PARAM = "params";

    /**
     * 标题栏的包装对象
     */
    private CardView cardView;
    private BridgeWebView bridgeWebView;
    private EditText editText;
    private TextView button, debug_button;


    /**
     * Raw JSON string from the launching intent; kept so it can be handed to a custom title
     * component as prePageData and to a RechargeTitle.
     */
    protected String params = null;

    /**
     * Keys that are absent or JSON null leave the defaults: url stays null and ccId stays empty.
     * The optString calls give empty strings for missing keys, and optInt turns a missing full key
     * into 0 rather than -1. A malformed string is logged, and every field not yet read keeps its
     * default.
     */
    @Override
    protected void initVariables() {
        Intent data = getIntent();
        if (data != null) {
            //get all the params from out which send to here
            params = data.getStringExtra(PARAM);
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(params);
                if (!jsonObject.isNull("url")) {
                    mUrl = jsonObject.getString("url");
                }
                if (!jsonObject.isNull("title")) {
                    // This sets the activity's own title; the visible title bar is the ITitle
                    // built later in initView.
                    setTitle(jsonObject.getString("title"));
                }
                // optString returns an empty string for a missing key, so only a non-empty
                // finalTitle locks the title.
                if (!TextUtils.isEmpty(jsonObject.optString("finalTitle"))) {
                    mTitleStr = jsonObject.optString("finalTitle");
                    mNoChangeTitle = true;
                }
                if (!jsonObject.isNull("ccId")) {
                    this.ccId = jsonObject.optString("ccId");
                }
                mNeedCustom = jsonObject.optString("needCustomTitle");
                mComponentName = jsonObject.optString("componentName");
                mActionName = jsonObject.optString("actionName");
                mNoNeedTitle = jsonObject.optString("noTitle");
                mFull = jsonObject.optInt("full");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    private String mNeedCustom;
    private String mComponentName;
    private String mActionName;
    private String mNoNeedTitle;
    /**
     * Stays -1 only if parsing fails before this key is read; only the value 1 hides the title bar
     * in initView.
     */
    private int mFull = -1;
    private String ccId = "";
    /**
     * True until the first onResume finishes, so the page reload hook is skipped on the initial
     * display.
     */
    boolean mIsFirstIn = true;


    /**
     * Name of the native function through which pages hand over comment data; see
     * registerFunction.
     */
    String BL_COMMENT = "BLMyComment#setPopDownInfo";


    /**
     * 点击跳转到app首页
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("InflateParams")
    public void subribeGoHomeEvent(GoHomeEvent goHomeEvent) {
        // Runs on the main thread. If a page has already sent comment data through BL_COMMENT, the
        // anchor view gets the comment popup instead. Otherwise it gets a popup that, when tapped,
        // dismisses itself and asks the BLComponent component to go home. A null view shows
        // nothing.
        View view = goHomeEvent.view;
        if (mCommentCallback != null && view != null) {
            commentMoreDialog(view, mCommentCallback.json);
            return;
        } else if (view != null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.bl_web_pup_go_home, null);
            // Focusable popup; together with the background drawable set below, a touch outside
            // dismisses it, and the interceptor returns false so touches pass through normally.
            final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bl_web_bg_visiable));
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    CC.obtainBuilder("BLComponent").
                            setActionName("go_home").
                            setContext(BLWebActivity.this).build().callAsync(null);
                }
            });
            // Shown slightly left of and above the anchor's bottom-left corner.
            popupWindow.showAsDropDown(view, -5, -20);
        }

    }

    /**
     * 根据json展示资讯
     *
     * @param view
     * @param json
     */
    private void commentMoreDialog(View view, final String json) {
        // The popup label shows deployName from the comment JSON; a parse failure leaves the label
        // empty. Tapping the popup forwards the whole JSON as parameters to the resourceJump
        // action.
        String deployName = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            deployName = jsonObject.optString("deployName");
        } catch (Exception e) {
            e.printStackTrace();
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.bl_web_pup_comment_more, null);
        TextView tv_name = (TextView) contentView.findViewById(R.id.comment_tv_name);
        tv_name.setText(deployName);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bl_web_bg_visiable));
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The JSON is parsed again at tap time; if it is malformed, the exception is
                // logged and no jump happens.
                try {
                    CC.obtainBuilder("ResourceJumpComponent").setContext(BLWebActivity.this)
                            .setActionName("resourceJump").setParams(new JSONObject(json)).build().callAsync();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        popupWindow.showAsDropDown(view, -5, -20);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Parsing has to come first, because initView and setWeb read mUrl, the title flags and
        // params.
        initVariables();

        // The storage permission is only requested here. Its result arrives in
        // onRequestPermissionsResult with code 701, which is forwarded to mRegister but matches no
        // case in the switch.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission
                .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 701);
        }
        setContentView(R.layout.bl_web_act);
        UIUtils.setBarTranslucent(this, Color.WHITE);
        // Order matters: initView builds the title, which may register its own functions on the
        // WebView. setWeb then loads the URL, and registerFunction creates mRegister, which the
        // lifecycle callbacks below rely on.
        initView();
        setWeb();
        registerFunction();
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent before being destroyed; failures are only logged
        // so super.onDestroy still runs.
        try {
            if (bridgeWebView.getParent() != null) {
                ((ViewGroup) bridgeWebView.getParent()).removeView(bridgeWebView);
            }
            bridgeWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        mRegister.onDestroy(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mRegister.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mRegister.onResume(this);

        // On every return after the first, asks the page to refresh itself through the
        // window.currentPageReload JavaScript hook.
        if (!mIsFirstIn) {
            bridgeWebView.callJs("window.currentPageReload");
        }
        mIsFirstIn = false;
    }

    private FunctionRegister mRegister;


    /**
     * Creates the FunctionRegister that lifecycle, activity-result and permission callbacks are
     * forwarded to, and adds the BL_COMMENT handler. Comment data goes to a RechargeTitle when
     * that is the current title. Otherwise it is stored in mCommentCallback, so the next go-home
     * event shows the comment popup.
     */
    private void registerFunction() {
        mRegister = new FunctionRegister();
        mRegister.onActivityAttach(this);
        mRegister.registerFunction(bridgeWebView, this);
        bridgeWebView.registerFunction(BL_COMMENT, new INativeCallBack() {
            @Override
            public void onCall(String msg, String json, String callbackId, IJSCallFunction function) {
                if (!setRechargeTitleEvaluate(json)) {
                    mCommentCallback = new JsCallback(callbackId, function);
                    mCommentCallback.json = json;
                }
            }
        });
    }


    /**
     * Null until a page calls BL_COMMENT without a RechargeTitle; this class never resets it, so
     * later go-home events keep showing the comment popup.
     */
    private JsCallback mCommentCallback;


    /**
     * Returns true when the current title is a RechargeTitle that took the value, which tells the
     * caller not to store it.
     */
    private boolean setRechargeTitleEvaluate(String evaluate) {
        if (mITitle != null && mITitle instanceof RechargeTitle) {
            RechargeTitle rechargeTitle = (RechargeTitle) mITitle;
            rechargeTitle.setEvaluate(evaluate);
            return true;
        }
        return false;
    }

    /**
     * Holds a JS callback id (in the url field), the bridge function and the last JSON payload;
     * only json is read in this class.
     */
    private class JsCallback {
        JsCallback(String url, IJSCallFunction call) {
            this.url = url;
            this.call = call;
        }

        String url;
        IJSCallFunction call;
        Uri uri;
        String json;

    }

    @Override
    public void onBackPressed() {
        // The title is told first; goBack then chooses between the special URL, WebView history
        // and finishing.
        if (mITitle != null) {
            mITitle.onGoBack();
        }
        goBack(bridgeWebView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWeb() {

        WebSettings webSettings = bridgeWebView.getSettings();
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " iExampleShop");
        webSettings.setJavaScriptEnabled(true);
        // Offline, cached pages are used even if expired; online, normal HTTP cache rules apply.
        // The choice is made once here, so a later change in connectivity does not switch modes.
        if (!NetUtils.checkNet(this)) {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, mixed content is blocked by default; compatibility mode lets an
            // HTTPS page load some HTTP resources.
            bridgeWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setDomStorageEnabled(true);
        // App cache and geolocation data go to private app directories named cache and database.
        String cacheDirPath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setAppCacheEnabled(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);


        webSettings.setSaveFormData(false);

        webSettings.setBuiltInZoomControls(false);
        //设置支持数据库
        webSettings.setDatabaseEnabled(true);
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        //设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(dir);


        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);


        webSettings.setGeolocationEnabled(true);


        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String titles) {
                // A fixed finalTitle always wins. Otherwise the WebView's current title is shown
                // only when it is non-empty, not URL-like (contains http) and not the store's
                // default title. One specific page title is replaced by a fixed customer-service
                // label.
                super.onReceivedTitle(view, titles);
                // 指定了固定标题时不随网页标题变化
                if (mNoChangeTitle && mITitle != null) {
                    mITitle.setTitle(mTitleStr);
                    return;
                }
                if (!TextUtils.isEmpty(view.getTitle())
                        && !view.getTitle().contains("http")
                        && !mNoChangeTitle
                        && mITitle != null && !"示例商店".equals(view.getTitle())) {


                    if ("阿里小蜜".equals(view.getTitle())) {
                        mITitle.setTitle("客服中心");
                    } else {
                        mITitle.setTitle(view.getTitle());
                    }
                }
            }

            @Override
            public void onRequestFocus(WebView view) {
                super.onRequestFocus(view);
                // Gives the WebView input focus when the page asks for it.
                view.requestFocus();
            }


            public void openFileChooser(
                    ValueCallback<android.net.Uri> uploadMsg, String AcceptType) {

                // Hidden overload used by older WebView versions; it delegates to the
                // three-argument form.
                openFileChooser(uploadMsg, AcceptType, null);
            }

            @Override
            public void openFileChooser(ValueCallback<android.net.Uri> uploadMsg,
                                        String acceptType, String capture) {


                checkPermissionSelectPic();
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants geolocation to the requesting origin without retaining the decision,
                // since retain is false.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Keeps the callback for onActivityResult or the permission-denial path; returning
                // true tells WebView that the app will answer it.
                mUploadMessages = filePathCallback;
                checkPermissionSelectPic();
                return true;
            }

        });

        if (!TextUtils.isEmpty(mUrl)) {
            // All spaces are removed, not just trimmed: "a b.html" becomes "ab.html".
            mUrl = mUrl.replaceAll(" ", "");
        }
        bridgeWebView.loadUrl(mUrl);
        // Downloads are handed to an external browsable app; if none can handle the URL, the
        // exception is logged and nothing happens.
        bridgeWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype, long contentLength) {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.addCategory(Intent.CATEGORY_BROWSABLE);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        try {
            // The register sees every result first; only FILECHOOSER_RESULTCODE results are
            // handled below.
            mRegister.onActivityResult(requestCode, resultCode, data);
            if (bridgeWebView != null && requestCode == FILECHOOSER_RESULTCODE) {
                if (mUploadMessage != null) {
                    // A cancelled result or missing data gives null.
                    Uri result = data == null || resultCode != RESULT_OK ? null
                            : data.getData();
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
                if (mUploadMessages != null) {
                    Uri result = data == null || resultCode != RESULT_OK ? null
                            : data.getData();

                    // A camera capture usually returns no data, because the photo was written to
                    // mCameraFilePath via EXTRA_OUTPUT; the file's existence is what detects that
                    // case.
                    if (result == null) {
                        File file = new File(mCameraFilePath);
                        if (file.exists()) {
                            result = UriCompat.compatFileUri(this, file);
                        }
                    }

                    if (result != null) {

                        final Uri finalResult = result;
                        Executor threadPoolExcutor = AsyncTask.THREAD_POOL_EXECUTOR;
                        // FileUtil.handlerCreameFile runs on a pool thread, and the callback is
                        // answered and cleared from that thread.
                        threadPoolExcutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                mUploadMessages.onReceiveValue(new Uri[]{FileUtil.handlerCreameFile(BLWebActivity.this, finalResult)});
                                mUploadMessages = null;
                            }
                        });
                    } else {
                        // Nothing was picked and no captured file exists: answering null completes
                        // the page's chooser.
                        mUploadMessages.onReceiveValue(null);
                        mUploadMessages = null;
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure, including one from the register, is only logged.
            e.printStackTrace();
        }


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (mRegister != null) {
            mRegister.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // For code 84, the YkComponent checkPermission action judges the grant results
        // synchronously. On success the chooser opens; on failure a pending multi-file callback is
        // answered with null.
        switch (requestCode) {
            case 84://请求相机权限
                JSONObject param = new JSONObject();
                try {
                    param.put("permissions", grantResults);
                    boolean checkResult = CC.obtainBuilder("YkComponent").setContext(this)
                            .setActionName("checkPermission").setParams(param).build().call().isSuccess();
                    if (checkResult) {
                        selectPic();
                    } else if (mUploadMessages != null) {
                        mUploadMessages.onReceiveValue(null);
                        mUploadMessages = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks YkComponent to request camera permission, with the result delivered on the main thread.
     * Only an explicit isAllowCamera true opens the chooser; a missing or false value returns
     * without touching mUploadMessages.
     */
    private void checkPermissionSelectPic() {
        CC.obtainBuilder("YkComponent").setContext(this).setActionName("requestCameraPermission").build().
                callAsyncCallbackOnMainThread(new IComponentCallback() {
                    @Override
                    public void onResult(CC cc, CCResult result) {
                        JSONObject json = result.getData();
                        if (json == null || json.isNull("isAllowCamera") || !json.optBoolean("isAllowCamera")) {
                            return;
                        }
                        selectPic();
                    }
                });
    }

    /**
     * Finds the views, shows the debug controls in debuggable builds, then picks one of three
     * title modes.
     */
    private void initView() {


        cardView = (CardView) findViewById(R.id.title_container);
        editText = (EditText) findViewById(R.id.test);
        button = (TextView) findViewById(R.id.load);
        bridgeWebView = (BridgeWebView) findViewById(R.id.web);
        debug_button = (TextView) findViewById(R.id.debug);
        if (isApkDebugAble()) {
            showDebug();
        }
        // Custom mode needs needCustomTitle equal to need_custom_title plus non-empty component
        // and action names. The component is called synchronously with the WebView and the raw
        // params. Only a pinTitle answer with a titleView zeroes the WebView margins and replaces
        // the card's content. mITitle stays null here, so title updates, the title stack and
        // recharge hooks are all skipped.
        if (TextUtils.equals(NEED_CUSTOM_TITLE, mNeedCustom) && !TextUtils.isEmpty(mComponentName) &&
                !TextUtils.isEmpty(mActionName)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("webView", bridgeWebView);
                jsonObject.put("prePageData", params);
                CCResult result = CC.obtainBuilder(mComponentName).setActionName(mActionName).setParams(jsonObject).build().call();
                JSONObject resultJson = result.getData();
                View titleView = (View) resultJson.opt("titleView");
                String pinTitle = resultJson.optString("pinTitle");
                if (TextUtils.equals("pinTitle", pinTitle) && titleView != null) {
                    // This local params shadows the params field.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bridgeWebView.getLayoutParams();
                    params.setMargins(0, 0, 0, 0);
                    cardView.removeAllViews();
                    cardView.addView(titleView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            // noTitle, or full equal to 1, hides the card, and mITitle stays null.
            if (TextUtils.equals("noTitle", mNoNeedTitle) || mFull == 1) {
                cardView.setVisibility(View.GONE);
            } else {
                // Otherwise the factory picks a title from the URL and builds it into the card. It
                // registers its JavaScript functions, and a RechargeTitle also receives the raw
                // params.
                mITitle = WebTitleFactory.produceWebTitle(mUrl, this, bridgeWebView);
                mITitle.createTitle(this, cardView);
                mITitle.registerFunction(bridgeWebView);
                setRechargeTitle(params);
            }
        }
    }

    /**
     * 是否处于debug模式
     *
     * @return
     */

    public static boolean isApkDebugAble() {
        try {
            // Reads FLAG_DEBUGGABLE from the application info; any failure counts as not
            // debuggable.
            ApplicationInfo info = BaseApplication.getInstance().getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Passes the raw params string to a RechargeTitle; returns false when the title is another
     * type or absent.
     */
    private boolean setRechargeTitle(String params) {
        if (mITitle != null && mITitle instanceof RechargeTitle) {
            RechargeTitle rechargeTitle = (RechargeTitle) mITitle;
            rechargeTitle.setAction(params);
            return true;
        }
        return false;
    }

    /**
     * Debug panel: one button loads the URL typed into the field, and the other loads a fixed
     * development address, both through loadNewUrl.
     */
    private void showDebug() {
        findViewById(R.id.ll_debug).setVisibility(View.VISIBLE);
        editText.setVisibility(View.VISIBLE);
        button.setVisibility(View.VISIBLE);
        debug_button.setVisibility(View.VISIBLE);
        editText.setText(mUrl);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bridgeWebView.loadNewUrl(editText.getText().toString());
            }
        });
        debug_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bridgeWebView.loadNewUrl("http://192.168.29.48/nativeFn/app/");
            }
        });

    }


    /**
     * Overwritten by createCameraIntent each time the chooser is built; onActivityResult falls
     * back to this file when the result carries no URI.
     */
    private String mCameraFilePath;

    /**
     * 上传头像和图片
     * 单选
     */
    private void selectPic() {
// 创建返回结果的Intent
        Intent resultIntent = new Intent(Intent.ACTION_GET_CONTENT);
        // Result intent placed in EXTRA_INTENT: a generic openable image picker, listed in the
        // chooser with the camera and gallery entries.
        resultIntent.addCategory(Intent.CATEGORY_OPENABLE);
        resultIntent.setType("image/*");
        // 创建选择的Intent
        Intent intent = createChooseIntent(createCameraIntent(), createPicChooseIntent());
        // 设置返回结果的Intent
        intent.putExtra(Intent.EXTRA_INTENT, resultIntent);
        startActivityForResult(intent, FILECHOOSER_RESULTCODE);
    }

    // 通过Intent选择其它应用的api
    public Intent createChooseIntent(Intent... intents) {
        // EXTRA_INITIAL_INTENTS entries are offered in the chooser alongside the targets of the
        // EXTRA_INTENT set by the caller; the title is a fixed label.
        Intent chooseIntentBase = new Intent(android.content.Intent.ACTION_CHOOSER);
        chooseIntentBase.putExtra(android.content.Intent.EXTRA_INITIAL_INTENTS, intents);
        chooseIntentBase.putExtra(Intent.EXTRA_TITLE, "图片选择");
        return chooseIntentBase;
    }

    /**
     * 创建选择图片的意图
     */
    private Intent createPicChooseIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
    }

    /**
     * 创建照相的意图
     */
    private Intent createCameraIntent() {
        // Builds a path such as DCIM/yk-browser-photos/123456.jpg when the clock reads 123456 ms,
        // and stores it in mCameraFilePath as a side effect.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        directory = new File(directory.getAbsolutePath() + File.separator + "yk-browser-photos");
        directory.mkdirs();
        mCameraFilePath = directory.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        Uri uri = UriCompat.compatFileUri(this, new File(mCameraFilePath));
        cameraIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, uri);
        return cameraIntent;
    }


    /**
     * Starts this activity with the JSON string as the params extra; for null or empty params it
     * starts nothing and returns false.
     */
    public static boolean startAct(Context context, String params) {
        if (!TextUtils.isEmpty(params)) {
            Intent intent = new Intent(context, BLWebActivity.class);
            intent.putExtra(PARAM, params);
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    private Stack<ITitle> mTitleStack = new Stack<>();

    public void goBack(BridgeWebView bridgeWebView) {


        // Pages whose URL contains the fixed customer-service path close at once instead of
        // walking history, reporting success to the waiting caller when ccId is set.
        if (!TextUtils.isEmpty(mUrl) && (mUrl.contains("shop.example/#/customerService?"))) {
            if (!TextUtils.isEmpty(this.ccId)) {
                CC.sendCCResult(this.ccId, CCResult.success());
            }
            finish();
            return;
        }
        // After the first back step, cache is bypassed for the rest of this WebView's life,
        // because nothing here sets the mode again.
        if (bridgeWebView.canGoBack()) {
            bridgeWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            bridgeWebView.goBack();
            // 标题未自行处理返回时，恢复上一个标题
            if (mITitle != null && !mITitle.onGoBack()) {
                // When the title did not handle the back step itself, the top title is dropped and
                // the one beneath it is rebuilt into the card, then pushed back so it stays on
                // top. Example: stack [A, B] becomes [A], with A shown.
                if (!mTitleStack.isEmpty()) {
                    mTitleStack.pop();
                }

                if (!mTitleStack.isEmpty()) {
                    mITitle = mTitleStack.pop();
                    mITitle.createTitle(this, cardView);
                    mTitleStack.push(mITitle);
                }

            }
        } else {
            // No history is left: report success to the caller waiting on ccId, if there is one,
            // then close.
            if (!TextUtils.isEmpty(this.ccId)) {
                CC.sendCCResult(this.ccId, CCResult.success());
            }
            finish();
        }
    }
}
