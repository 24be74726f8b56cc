/*
 * Runs a search screen that takes a keyword, optionally prefilled from the launch intent, and
 * either passes it to the presenter when a current store exists or opens the "map_qh_favourable"
 * route with it. Past keywords live in mList and in the private file "qh_history" as a JSON string
 * array. The history view shows one chip per mList entry, in the same order. Resource code "6077"
 * supplies the input hint, and doSearchResourceId6078 fills a hot-search area. A submit comes from
 * either the IME search action or a typed newline. When the field is empty but shows a hint, a
 * submit acts on the hint's resource instead.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseActivity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.presenter.QhSearchPresenter;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhFileUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhResourceHelper;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhStatusBarHelper;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhClearAllSearchHistoryDialog;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhWordWrapView;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.entity.YkResourceListEntity;
import com.ixrarex.yike.widget.utils.YKJumpUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the field's TextWatcher and editor-action listener, so every edit and IME
 * action on tvSearch lands in the methods below.
 */
public class QhSearchActivity extends QhBaseActivity implements TextWatcher, TextView.OnEditorActionListener {
    private EditText tvSearch;
    private FrameLayout clearHistory; //清除全部历史的父布局
    private QhWordWrapView history;
    /**
     * Loaded from R.string.search_condition and shown as a toast when a submit has no usable text.
     */
    private String prompt; //缺少提示语
    /**
     * Chip positions reported by the history view index straight into this list, so the chips must
     * be rebuilt in list order whenever it changes.
     */
    private ArrayList<String> mList = new ArrayList<>();
    private ImageView ivTextClear;
    private TextView noHistory;
    private QhWordWrapView hotSearch; //最热搜索
    private RelativeLayout hotSearchLayout;//最热搜索父布局
    private QhClearAllSearchHistoryDialog historyDialog = null;
    private QhSearchPresenter presenter;
    /**
     * Stays null until the "6077" response arrives.
     */
    private YkResourceEntity hintResourceBean;
    /**
     * Created on the main thread in onCreate; it runs the delayed keyboard popup and is cleared in
     * onDestroy.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QhStatusBarHelper.setWhiteStatusBar(this);
        setContentView(R.layout.activity_qh_search);
        tvSearch = (EditText) findViewById(R.id.tv_search);
        clearHistory = (FrameLayout) findViewById(R.id.clear_history);
        history = (QhWordWrapView) findViewById(R.id.history);
        ivTextClear = (ImageView) findViewById(R.id.iv_text_clear);
        noHistory = (TextView) findViewById(R.id.no_history);
        hotSearch = (QhWordWrapView) findViewById(R.id.hot_search);
        hotSearchLayout = (RelativeLayout) findViewById(R.id.hot_search_layout);
        handler = new Handler();

        // Runs after the findViewById calls because it attaches listeners to those views and fills
        // the history chips.
        initVariables();
        initData();
    }

    /**
     * The intent extra "params" takes priority over the "key" field of the JSON body. With no JSON
     * body, nothing is prefilled, even if the extra is present. setText also fires
     * afterTextChanged, which cuts the text to 15 characters and shows the clear icon. A malformed
     * body is only logged.
     */
    private void initData() {

        try {
            String json = getJsonBody();
            if (TextUtils.isEmpty(json))
                return;
            String params = "";
            if (getIntent().hasExtra("params"))
                params = getIntent().getStringExtra("params");
            else {
                JSONObject object = new JSONObject(json);
                params = object.optString("key");
            }
            if (!TextUtils.isEmpty(params)) {
                tvSearch.setText(params);
                // Moves the cursor to the end of the prefilled text.
                tvSearch.setSelection(tvSearch.length());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        disssInput();
        super.onBackPressed();
    }

    protected void initVariables() {
        presenter = new QhSearchPresenter(this);
        // Only response entries whose resource code is "6077" are used, through apiCallback.
        presenter.requestSiteResourceList("6077", apiCallback);
        presenter.queryResourse();
        prompt = getString(R.string.search_condition);
        findViewById(R.id.cancel).setOnClickListener(click);
        clearHistory.setOnClickListener(click);
        ivTextClear.setOnClickListener(click);
        tvSearch.setOnEditorActionListener(this);
        history.setListener(new QhWordWrapView.ItemViewClickListener() {
            @Override
            public void Click(View view, int posion) {
                if (YkStoreUtil.getCurrentStore() != null) {
                    presenter.requestPasswordRedEnvelopes(mList.get(posion));
                } else {
                    goFavourable(mList.get(posion));
                }

            }
        });
        tvSearch.addTextChangedListener(this);
        getHistoryList();

        tvSearch.setFocusable(true);
        tvSearch.setFocusableInTouchMode(true);
        // Focus is taken here so that the delayed showSoftInput posted in onResume targets this
        // field.
        tvSearch.requestFocus();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The 400 ms delay is posted through handler so that onDestroy can remove it if the screen
        // closes first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) tvSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(tvSearch, 0);
            }
        }, 400);
    }

    /**
     * Each entry with code "6077" and a non-empty deploy list overwrites the hint, so the last
     * match wins. Errors are ignored, which leaves the hint unchanged.
     */
    private ApiCallback<List<QhResourceListBean>> apiCallback = new ApiCallback<List<QhResourceListBean>>() {
        @Override
        public void onSuccess(List<QhResourceListBean> response) {
            if (response != null) {
                for (QhResourceListBean bean : response) {
                    if (bean != null) {
                        if (bean.getOnlineDeployList() != null && bean.getOnlineDeployList().size() > 0) {
                            if (TextUtils.equals("6077", bean.getResourceCode())) {
                                doSearchResourceId6077(bean);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onError(Exception error) {
        }
    };

    private void disssInput() {
        InputMethodManager inputManager =
                (InputMethodManager) tvSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(tvSearch.getWindowToken(), 0);
    }
    /**
     * The dialog object is kept and reused. Its clear listener is set again on every open before
     * show.
     */
    private void clearHistoryDialog() {
        if (historyDialog == null)
            historyDialog = new QhClearAllSearchHistoryDialog();
        historyDialog.setOnClearSearchHistoryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSearchDate();
                historyDialog.dismiss();
            }
        });
        historyDialog.show(getSupportFragmentManager(), QhClearAllSearchHistoryDialog.class.getSimpleName());
    }

    /**
     * Empties the list and the chips first, then overwrites "qh_history" with the JSON of the
     * now-empty list, that is "[]". A failed write is only logged, and the in-memory history stays
     * cleared.
     */
    private void clearSearchDate() {
        mList.clear();
        history.removeAllViews();
        try {
            FileOutputStream outfile = getApplicationContext().openFileOutput("qh_history", MODE_PRIVATE);
            outfile.write(new Gson().toJson(mList, new TypeToken<List<String>>() {
            }.getType()).toString().getBytes("UTF-8"));
            outfile.close();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Switches the screen to the no-history state, since mList is now empty.
        unsearch();
    }

    /**
     * Routes the three clickable views by id. Every branch leaves the screen, opens the dialog or
     * clears the field.
     */
    private OnSingleClickListener click = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v.getId() == R.id.cancel) {
                disssInput();
                finish();
            } else if (v.getId() == R.id.clear_history) {
                clearHistoryDialog();
            } else if (v.getId() == R.id.iv_text_clear) {
                // The empty text re-enters afterTextChanged, which hides this clear icon.
                tvSearch.setText("");
            }
        }
    };

    /**
     * trim() removes surrounding spaces and line breaks, so input made only of whitespace shows
     * the prompt and is wiped. Otherwise the trimmed text goes to the presenter when a current
     * store is set, or to goFavourable when none is.
     */
    private void getShop() {
        String etString = tvSearch.getText().toString().trim();
        if(TextUtils.isEmpty(etString)) {
            showToast(prompt);
            tvSearch.setText("");
            return;
        }
        if (YkStoreUtil.getCurrentStore() != null) {
            presenter.requestPasswordRedEnvelopes(etString);
        } else {
            goFavourable(etString);
        }

    }

    /**
     * Sends the keyword as the JSON {"key": key} and finishes, so pressing back on the next screen
     * does not return here.
     */
    public void goFavourable(String key) {
        disssInput();
        JsonObject object = new JsonObject();
        object.addProperty("key", key);
        QhRouter.navigate(QhSearchActivity.this, "map_qh_favourable", object.toString());
        finish();
    }

    /**
     * Keeps at most 8 entries, newest first. A keyword already in the file returns early, so it
     * keeps its old position. For example, with 8 stored entries a new keyword goes in at index 0
     * and the ninth entry is dropped. Neither mList nor the chips change here; they reflect the
     * file only on the next getHistoryList.
     */
    public void saveData(String text) {
        File file = new File(getFilesDir(), "qh_history");
        if (!file.isFile()) { //文件不存在,创建新文件
            QhFileUtils.createFile(file);
        }
        String json = QhFileUtils.readStringFromFile(file);
        List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(list.get(i), text))// 顺序不变
                    return;
            }
        } else {
            list = new ArrayList<>();
        }
        list.add(0, text);

        while (list.size() > 8) {
            String str = list.remove(list.size() - 1);
            // Drops any earlier copy of the string just trimmed from the tail.
            list.remove(str);
        }
        QhFileUtils.writeStringToFile(file.getPath(), new Gson().toJson(list), false);
    }


    @Override
    protected void onNewIntent(Intent intent) { //有新数据过来
        super.onNewIntent(intent);
        getHistoryList();
        tvSearch.setText("");
    }

    /**
     * mList is replaced only when the file exists and is not empty. Gson creates an ArrayList for
     * a List type, which makes the cast hold. Chips are rebuilt only when the list has entries.
     * The finally block always runs unsearch, so the visibility tracks mList even when parsing
     * fails.
     */
    private void getHistoryList() {

        try {
            File file = new File(getFilesDir(), "qh_history");
            if (file.isFile()) {
                String json = QhFileUtils.readStringFromFile(file);
                if (!TextUtils.isEmpty(json)) {
                    mList = (ArrayList<String>) new Gson().fromJson(json, new TypeToken<List<String>>() {
                    }.getType());
                }

                if (mList.size() > 0) {
                    history.removeAllViews();
                    for (int i = 0; i < mList.size(); i++) {
                        initTextView(mList.get(i), history);
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            unsearch();
        }

    }

    /**
     * Each chip is added at the end, so its child index equals its list index. setPadding takes
     * pixels and setTextSize(13) is in sp.
     */
    private void initTextView(String lable, QhWordWrapView view) {
        TextView textView = new TextView(this);
        textView.setText(lable);
        textView.setPadding(13, 3, 13, 3);
        textView.setMinWidth(120);
        textView.setTextSize(13);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.qh_search_histroy_item);
        textView.setTextColor(Color.parseColor("#666666"));
        view.addView(textView);
    }

    /**
     * 设置一个页面的缺省和历史界面切换
     */
    public void unsearch() {
        // The no-history text and the clear-all area are never shown together; which one shows
        // depends only on mList's size.
        if (mList.size() > 0) {
            noHistory.setVisibility(View.GONE);
            clearHistory.setVisibility(View.VISIBLE);
        } else {
            noHistory.setVisibility(View.VISIBLE);
            clearHistory.setVisibility(View.GONE);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The newline check comes before the length check, so a typed Enter submits even on long text.
     * Example: for "abc\n", getShop works on the trimmed "abc", then setText("abc") re-enters this
     * method without the newline.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString();
        //监听换行符
        if (str.endsWith("\n")) {
            if(tvSearch.getText().toString().length() == 0 && tvSearch.getHint() != null && tvSearch.getHint().length() != 0){
                disssInput();
                onResourceBeanClick(hintResourceBean);
                return;
            }
            getShop();
            tvSearch.setText(str.substring(0, str.length() - 1));
            return;
        }
        //监听长度
        if (str.length() > 15) {
            tvSearch.setText(str.substring(0, 15));
            tvSearch.setSelection(15);
            return;
        }

        //监听文字
        if (str.length() == 0) {
            ivTextClear.setVisibility(View.INVISIBLE);
        } else {
            ivTextClear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending keyboard runnable so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void doSearchResourceId6077(QhResourceListBean response) {
        // Only the first deployed entry becomes the hint. The caller ensures the list is
        // non-empty.
        hintResourceBean = response.getOnlineDeployList().get(0);
        // This picDesc1 is also the keyword used later by onResourceBeanClick for jump types that
        // go through goFavourable.
        tvSearch.setHint(hintResourceBean.getPicDesc1());
    }

    /**
     * The hot area becomes visible only for a non-empty list. It adds at most 10 chips, breaking
     * right after the tenth, at i == 9. Existing chips are not removed first. A clicked position
     * indexes the full list, which matches because the chips are its first entries in order.
     */
    public void doSearchResourceId6078(YkResourceListEntity response) {
        final List<YkResourceEntity> list = response.getOnlineDeployList();
        if (list != null && list.size() > 0) {
            hotSearch.setVisibility(View.VISIBLE);
            hotSearchLayout.setVisibility(View.VISIBLE);
            hotSearch.setMaxRow(10);
            for (int i = 0; i < list.size(); i++) {
                initTextView(list.get(i).getPicDesc1(), hotSearch);
                if (i == 9) {
                    break;
                }
            }

            hotSearch.setListener(new QhWordWrapView.ItemViewClickListener() {
                @Override
                public void Click(View view, int position) {
                    YKJumpUtil.jumpByResourse(QhSearchActivity.this, list.get(position));
                }
            });
        }
    }


    /**
     * Jump types "30" and "52" go through QhResourceHelper and close the screen. Any other type
     * searches the bean's picDesc1 text through goFavourable, which also closes the screen.
     */
    private void onResourceBeanClick(YkResourceEntity bean) {
        if (TextUtils.equals("30", bean.getJumpType()) || TextUtils.equals("52", bean.getJumpType())) {
            QhResourceHelper.clickResource(this, bean);
            finish();
        } else {
            goFavourable(bean.getPicDesc1());
        }
    }

    /**
     * Only IME_ACTION_SEARCH is consumed; other actions return false and keep their default
     * handling. An empty field that shows a hint acts on the hint resource. Non-empty text goes to
     * getShop, which still rejects text made only of whitespace. An empty field with no hint shows
     * the prompt.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            int len = tvSearch.getText().toString().length();
            if (len == 0 && tvSearch.getHint() != null && tvSearch.getHint().length() != 0) {
                disssInput();
                onResourceBeanClick(hintResourceBean);
            } else {
                if (len != 0) {
                    getShop();
                } else {
                    showToast(prompt);
                }
            }
            return true;
        }
        return false;
    }
    /**
     * Pending presenter calls are cancelled on every pause. The two resource requests are issued
     * only in initVariables, so they are not sent again after a resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.cancelAllApiCall();
        }
    }
}
