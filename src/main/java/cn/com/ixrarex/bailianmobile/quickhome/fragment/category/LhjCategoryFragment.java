/*
 * Category screen with a first-level list, a second-level list and a search box. First-level
 * categories are requested once while the view is built. Second-level categories are fetched for
 * the chosen first-level id and cached in twoLeveCategoryMap, and twoLeveShownId decides which
 * reply may reach the screen. A category id passed in from outside through onShowTabNeedData is
 * applied by whichever comes last: that call or the arrival of the first-level data. It is then
 * cleared. Pending presenter calls are cancelled in onPause.
 */
package cn.com.ixrarex.bailianmobile.quickhome.fragment.category;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.LhjOneCategoryAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.LhjTwoCategoryAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseFragment;
import cn.com.ixrarex.bailianmobile.quickhome.bean.jsd.OneLeveCategory;
import cn.com.ixrarex.bailianmobile.quickhome.bean.jsd.TwoLeveCategory;
import cn.com.ixrarex.bailianmobile.quickhome.homepage.OnShowTabNeedDataListener;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.presenter.PtCategoryFragmentPresenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类 Fragment
 */

public class LhjCategoryFragment extends QhBaseFragment implements LhjOneCategoryAdapter.PtOneCategoryAdapterListener, OnShowTabNeedDataListener {

    private EditText tv_search;

    private RecyclerView recyclerview_one_category;
    private LhjOneCategoryAdapter lhjOneCategoryAdapter;
    private List<OneLeveCategory> oneCategoryList;

    private RecyclerView recyclerview_two_category;
    private LhjTwoCategoryAdapter ptTwoCategoryAdapter;
    private List<TwoLeveCategory> twoCategoryList;

    /**
     * Cache of second-level lists keyed by first-level categorySid. A missing or null entry makes
     * onSelected fetch again.
     */
    private Map<String, List<TwoLeveCategory>> twoLeveCategoryMap;

    private PtCategoryFragmentPresenter presenter;

    /**
     * Pending id from onShowTabNeedData. It stays set until a matching first-level row has been
     * selected, then it is set back to null.
     */
    private String categoryId;

    public LhjCategoryFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pt_category, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // The collections are created before the adapters that receive them. Later updates fill
        // these lists in place and then call a notify method on the matching adapter.
        this.twoLeveCategoryMap = new HashMap<>();
        this.oneCategoryList = new ArrayList<>();
        this.twoCategoryList = new ArrayList<>();

        tv_search = view.findViewById(R.id.tv_search);
        recyclerview_one_category = view.findViewById(R.id.recyclerview_one_category);
        recyclerview_two_category = view.findViewById(R.id.recyclerview_two_category);
        recyclerview_one_category.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerview_two_category.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        lhjOneCategoryAdapter = new LhjOneCategoryAdapter(oneCategoryList);
        lhjOneCategoryAdapter.setListener(this);
        recyclerview_one_category.setAdapter(lhjOneCategoryAdapter);
        ptTwoCategoryAdapter = new LhjTwoCategoryAdapter(twoCategoryList);
        recyclerview_two_category.setAdapter(ptTwoCategoryAdapter);
        tv_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action needs non-empty text, while SEND, DONE or an Enter key-down
                // fire even when the box is empty. Example: an empty box with IME_ACTION_SEARCH
                // returns false and nothing is launched.
                if ((!TextUtils.isEmpty(tv_search.getText().toString()) && actionId == EditorInfo.IME_ACTION_SEARCH) ||
                        actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    JSONObject params = new JSONObject();
                    try {
                        params.put("searchkey", tv_search.getText().toString());
                        params.put("isLHJ", true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The typed text and the isLHJ flag go as params to the "showProductList"
                    // action, called asynchronously.
                    CC.obtainBuilder("ProductListCompenent")
                            .setContext(v.getContext())
                            .setActionName("showProductList")
                            .setParams(params)
                            .build()
                            .callAsync();
                    //隐藏软键盘
                    disssInput();
                    // Returning true consumes the editor action.
                    return true;
                }
                return false;
            }
        });
        presenter = new PtCategoryFragmentPresenter(this);
        // Each onCreateView runs initView again, which creates fresh lists and asks for the first
        // level again.
        presenter.requestOneLeve(oneLeveApiCallback);
    }

    /**
     * Scans every first-level row for the pending id. On a match it selects that row, requests its
     * sub-levels and clears categoryId so the id is applied only once.
     */
    private void setSelectedOneCategoryItemForCategoryID() {
        for (int i = 0; i < oneCategoryList.size(); i++) {
            OneLeveCategory oneLeveCategory = oneCategoryList.get(i);
            if (TextUtils.equals(categoryId, oneLeveCategory.getCategorySid())) {
                lhjOneCategoryAdapter.setSelected(i);
                //选中某一个
                lhjOneCategoryAdapter.notifyDataSetChanged();
                //获取他的二级
                presenter.requestTwoLeve(oneLeveCategory.getCategorySid(), twoLeveApiCallback(oneLeveCategory.getCategorySid()));
                categoryId = null;
            }
        }
    }

    /**
     * Parses "resultInfo" as a JSON array of first-level categories and appends it to the list. A
     * missing or null resultInfo leaves the screen unchanged.
     */
    private ApiCallback<String> oneLeveApiCallback = new ApiCallback<String>() {
        @Override
        public void onSuccess(String result) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (!jsonObject.isNull("resultInfo")) {
                    Type type = new TypeToken<List<OneLeveCategory>>() {
                    }.getType();
                    List<OneLeveCategory> categoryList = new Gson().fromJson(jsonObject.optString("resultInfo"), type);
                    oneCategoryList.addAll(categoryList);
                    if (oneCategoryList.size() > 0) {
                        //如果没有外围传过来的 categoryID 那么就默认第一个
                        if (TextUtils.isEmpty(categoryId)) {
                            lhjOneCategoryAdapter.notifyDataSetChanged();
                            presenter.requestTwoLeve(oneCategoryList.get(0).getCategorySid(), twoLeveApiCallback(oneCategoryList.get(0).getCategorySid()));
                        } else {
                            //如果有挑出它
                            setSelectedOneCategoryItemForCategoryID();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Failures are ignored, so the first-level list stays empty and no sub-levels are
        // requested.
        @Override
        public void onError(Exception e) {

        }
    };

    /**
     * The categorySid whose second-level list belongs on screen. It is written whenever a request
     * is started or a cached list is shown.
     */
    private String twoLeveShownId;

    /**
     * Must be called at the moment of the request, because calling it moves twoLeveShownId.
     * Example: tap A (shown becomes A), then tap B (shown becomes B). A's late reply is stored
     * under A but not displayed, and B's reply is displayed.
     */
    private ApiCallback<String> twoLeveApiCallback(final String requestedId) {
        twoLeveShownId = requestedId;
        return new ApiCallback<String>() {
        @Override
        public void onSuccess(String result) {

            try {
                JSONObject jsonObject = new JSONObject(result);
                Type type = new TypeToken<List<TwoLeveCategory>>() {
                }.getType();
                // getJSONObject throws if resultInfo is missing. The catch absorbs that, and the
                // loading indicator is still dismissed after it.
                List<TwoLeveCategory> categoryList =
                        new Gson().fromJson(jsonObject.getJSONObject("resultInfo").optString("categorys"), type);
                // The result is stored under the id that was requested, and shown only if that
                // category is still the one on screen.
                twoLeveCategoryMap.put(requestedId, categoryList);
                if (TextUtils.equals(requestedId, twoLeveShownId)) {
                    twoCategoryList.clear();
                    // A null or empty result empties the list rather than keeping the previous
                    // category's rows.
                    if (categoryList != null && categoryList.size() > 0) {
                        twoCategoryList.addAll(categoryList);
                    }
                    ptTwoCategoryAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs after both a successful parse and a caught JSONException, so the loading
            // indicator never stays up on a reply.
            dismissLoading();
        }

        @Override
        public void onError(Exception e) {
            dismissLoading();
        }
    };
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Each selection resets the second-level list to the top. Only an uncached category shows
     * loading and goes to the network.
     */
    @Override
    public void onSelected(OneLeveCategory oneLeveCategory) {
        recyclerview_two_category.scrollToPosition(0);
        if (twoLeveCategoryMap.get(oneLeveCategory.getCategorySid()) == null) {
            showLoading();
            presenter.requestTwoLeve(oneLeveCategory.getCategorySid(), twoLeveApiCallback(oneLeveCategory.getCategorySid()));
        } else {
            // Updating the shown id here keeps an older pending reply from replacing the cached
            // list that is now displayed.
            twoLeveShownId = oneLeveCategory.getCategorySid();
            twoCategoryList.clear();
            twoCategoryList.addAll(twoLeveCategoryMap.get(oneLeveCategory.getCategorySid()));
            ptTwoCategoryAdapter.notifyDataSetChanged();
        }
        // getActivity() returns null once the fragment is detached, and then this block is
        // skipped.
        Activity context = getActivity();
        if (context != null) {
            String customEventID = String.format(context.getString(R.string.pt_category_button_name), oneLeveCategory.getCategorySid());
            String navigationLevel = context.getString(R.string.qh_navigation_left);
            String categoryPageId = context.getString(R.string.qh_category_pageid);
            JSONObject params = new JSONObject();
            try {
                params.put("additionType", context.getString(R.string.qh_category_id));
                params.put("additionValue", oneLeveCategory.getCategorySid());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    public void disssInput() {
        // A null context means the fragment is not attached, and no keyboard call is made.
        Context context = getContext();
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(tv_search.getWindowToken(), 0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is created in initView, so it is null if the view was never built.
        if (presenter != null) {
            presenter.cancelAllApiCall();
        }
    }

    /**
     * If first-level rows are already loaded, the id is applied at once. Otherwise it waits in
     * categoryId until oneLeveApiCallback applies it after loading.
     */
    @Override
    public void onShowTabNeedData(String category) {
        this.categoryId = category;
        if (lhjOneCategoryAdapter != null && lhjOneCategoryAdapter.getItemCount() > 0) {
            setSelectedOneCategoryItemForCategoryID();
        }
    }
}
