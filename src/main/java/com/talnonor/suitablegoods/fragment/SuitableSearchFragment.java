/*
 * Shows a filter panel inside a drawer: a header with three on/off options and a min/max price,
 * above a list of property groups built from a preloaded search response. PreLoader delivers the
 * response for mKey under the "SuitableFilterCategoryDataLoader" group member, and it is parsed
 * with Gson. Property titles are paired with their value lists and handed to the adapter. Confirm
 * copies the current selections into the request bean kept by SuitableDraftBox and then refreshes
 * "SuitableSearchGoodsDataLoader" for the same key; reset clears those fields and refreshes too.
 * mKey must be read from the arguments in onCreate before onCreateView registers the listener.
 */
package com.talnonor.suitablegoods.fragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.billy.android.preloader.PreLoader;
import com.billy.android.preloader.interfaces.GroupedDataListener;
import com.google.gson.Gson;
import com.talnonor.suitablegoods.R;
import com.talnonor.suitablegoods.adapter.SuitableSearchAdapter;
import com.talnonor.suitablegoods.bean.SuitablePropListBean;
import com.talnonor.suitablegoods.bean.SuitablePropTitlesBean;
import com.talnonor.suitablegoods.bean.SuitableReqSearchBean;
import com.talnonor.suitablegoods.bean.SuitableSarchResultBean;
import com.talnonor.suitablegoods.bean.SuitableTitlePropsBean;
import com.talnonor.suitablegoods.utils.SuitableDraftBox;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SuitableSearchFragment extends Fragment {
    private SuitableSearchAdapter mSearchAdapter;
    private TextView mTvReset, mTvDetermine;
    private View rootView;
    /**
     * PreLoader id read from the arguments; it stays 0 when the fragment has no arguments.
     */
    private int mKey;
    /**
     * Latest property groups parsed from the response; setReqDate reads their selection flags, and
     * it stays null until data first arrives.
     */
    private List<SuitableTitlePropsBean> mPropsBeans;
    private ListView mLvScreen;
    private DrawerLayout mDrawerLayout;
    private FrameLayout mFrContent;
    private View mSearchHeadView;
    private TextView mTvSince, mTvGlobal, mTvStock;
    private EditText mEtMinPrice, mEtMaxPrice;
    /**
     * Created in setData; both reset and confirm read the request bean through it and write it
     * back.
     */
    private SuitableDraftBox mDraftBox;
    private static final String ARG_PARAM1 = "Key";

    /**
     * 新建过滤筛选界面实例
     *
     * @param key 用于读取数据
     */
    public static SuitableSearchFragment newInstance(int key) {
        // The key travels in the arguments bundle, which Android restores when it recreates the
        // fragment, rather than in a constructor field.
        SuitableSearchFragment fragment = new SuitableSearchFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, key);
        fragment.setArguments(args);
        return fragment;
    }

    public SuitableSearchFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mKey = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.suitable_search_fragment, container, false);
            initView();
            initListener();
            setData();
        } else {
            // A reused root may still be attached to the container of the previous view; detaching
            // it first avoids the "child already has a parent" error when it is added again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // The setup runs only when the root is first inflated, so the header view, adapter and
        // PreLoader listener are created once for the reused root.
        return rootView;
    }

    private void initView() {
        mLvScreen = (ListView) findViewById(R.id.lv_screen);
        mTvReset = (TextView) findViewById(R.id.tv_reset);
        mTvDetermine = (TextView) findViewById(R.id.tv_determine);
        //头部View
        mSearchHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.suitable_search_head_view, null);
        mTvSince = (TextView) mSearchHeadView.findViewById(R.id.tv_since);
        mTvGlobal = (TextView) mSearchHeadView.findViewById(R.id.tv_global);
        mTvStock = (TextView) mSearchHeadView.findViewById(R.id.tv_stock);
        mEtMinPrice = (EditText) mSearchHeadView.findViewById(R.id.et_min_price);
        mEtMaxPrice = (EditText) mSearchHeadView.findViewById(R.id.et_max_price);

        // These views are looked up in the hosting activity, not in the fragment root, so the
        // activity layout must contain both for confirm to close the drawer.
        mFrContent = (FrameLayout) getActivity().findViewById(R.id.fr_content);
        mDrawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
    }

    private void initListener() {
        // Each toggle only flips its selected state; nothing is sent until confirm reads the three
        // states.
        mTvSince.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (!mTvSince.isSelected()) {
                    mTvSince.setSelected(true);
                } else {
                    mTvSince.setSelected(false);
                }
            }
        });

        mTvGlobal.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (!mTvGlobal.isSelected()) {
                    mTvGlobal.setSelected(true);
                } else {
                    mTvGlobal.setSelected(false);
                }
            }
        });

        mTvStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mTvStock.isSelected()) {
                    mTvStock.setSelected(true);
                } else {
                    mTvStock.setSelected(false);
                }
            }
        });


        //重置按钮
        mTvReset.setOnClickListener(new NoDoubleClickListener() {
            @Override protected void onNoDoubleClick(View v) {
                // Clears the header, then the adapter's selections, and only then the stored
                // request fields, so the screen and the request agree before the goods reload.
                resetHeardView();
                if (mSearchAdapter != null) {
                    mSearchAdapter.setAllNotSelect();
                }
                resetReqDataInfo();
            }
        });

        //确定按钮
        mTvDetermine.setOnClickListener(new NoDoubleClickListener() {
            @Override protected void onNoDoubleClick(View v) {
                // The request is written and the refresh started before the drawer closes.
                setReqDate();
                mDrawerLayout.closeDrawer(mFrContent);
            }
        });
    }

    private void setData() {
        mDraftBox=new SuitableDraftBox(getActivity());
        // The header is added before setAdapter, which older ListView versions require.
        mLvScreen.addHeaderView(mSearchHeadView);//头部
        mSearchAdapter = new SuitableSearchAdapter(getActivity());
        mLvScreen.setAdapter(mSearchAdapter);

        // The listener is bound to mKey, and keyInGroup picks which loader's result in that group
        // is delivered here as a string.
        PreLoader.listenData(mKey, new GroupedDataListener<String>() {
            @Override public String keyInGroup() {
                return "SuitableFilterCategoryDataLoader";
            }

            @Override public void onDataArrived(String response) {
                SuitableSarchResultBean sarchResultBean = getSearchResultBean(response);
                List<SuitablePropTitlesBean> propTitlesBean = getPropTitlesBean(sarchResultBean);
                mPropsBeans = getPropListBean(propTitlesBean, sarchResultBean);
                // An empty result leaves the adapter's earlier data on screen, but mPropsBeans is
                // still replaced by the empty list, so the next confirm writes no property keys.
                if ((null != mPropsBeans) && (mPropsBeans.size() > 0)) {
                    mSearchAdapter.setSearchData(mPropsBeans);
                }
            }
        });
    }

    /**
     * Looks up inside rootView and throws before inflation, which is why initView runs only after
     * inflate.
     */
    public <T extends View> View findViewById(@IdRes int id) {
        if (rootView == null) throw new NullPointerException("ContentView is null.");
        return rootView.findViewById(id);
    }

    private void resetHeardView() {
        mTvSince.setSelected(false);
        mTvGlobal.setSelected(false);
        mTvStock.setSelected(false);
        mEtMinPrice.setText("");
        mEtMaxPrice.setText("");
    }


    private void resetReqDataInfo() {
        // Only the three toggle fields and attribute are blanked; any other field of the stored
        // bean is kept as it was.
        SuitableReqSearchBean reqSearchBean = mDraftBox.getCreateSearchInfo();
        reqSearchBean.yunType = "";
        reqSearchBean.goodsType = "";
        reqSearchBean.isava = "";
        reqSearchBean.attribute = "";
        mDraftBox.putCreateSearchInfo(reqSearchBean);
        Log.e("xp", "--重置数据-----" + reqSearchBean.toString());
        PreLoader.refresh(mKey, "SuitableSearchGoodsDataLoader");
    }

    /**
     * Each toggle writes its fixed code when selected and an empty string when not.
     */
    private void setReqDate() {
        SuitableReqSearchBean reqSearchBean = mDraftBox.getCreateSearchInfo();
        if (reqSearchBean != null) {
            if (mTvSince.isSelected()) {
                reqSearchBean.yunType = "1";
            } else {
                reqSearchBean.yunType = "";
            }
            if (mTvGlobal.isSelected()) {
                reqSearchBean.goodsType = "8";
            } else {
                reqSearchBean.goodsType = "";
            }
            if (mTvStock.isSelected()) {
                reqSearchBean.isava = "1";
            } else {
                reqSearchBean.isava = "";
            }
            // A new object is built on every confirm, so attribute holds only the current price
            // and property selections, and salePrice is absent when both prices are empty.
            JSONObject jsonObject = new JSONObject();
            try {
                String minPrice = mEtMinPrice.getText().toString().trim();
                String maxPrice = mEtMaxPrice.getText().toString().trim();
                if ((TextUtils.isEmpty(minPrice)) && (TextUtils.isEmpty(maxPrice))) {
                    jsonObject.remove("salePrice");
                }
                // A max price with no min price becomes a range that starts at zero. For example,
                // max 200 gives "0-200". A min price with no max price becomes a range with no
                // upper end. For example, min 20 gives "20-".
                if ((TextUtils.isEmpty(minPrice)) && (!TextUtils.isEmpty(maxPrice))) {
                    jsonObject.put("salePrice", "0" + "-" + maxPrice);
                }
                if ((!TextUtils.isEmpty(minPrice)) && (TextUtils.isEmpty(maxPrice))) {
                    jsonObject.put("salePrice", minPrice + "-");
                }
                if ((!TextUtils.isEmpty(minPrice)) && (!TextUtils.isEmpty(maxPrice))) {
                    jsonObject.put("salePrice", minPrice + "-" + maxPrice);

                }
                // For each group the selected item codes are joined with a trailing comma. For
                // example, group "color" with items "12" and "15" selected gives "color":
                // "12,15,", and a group with nothing selected gets no key.
                if ((null != mPropsBeans) && (mPropsBeans.size() > 0)) {
                    for (SuitableTitlePropsBean propsBean : mPropsBeans) {
                        String key = "";
                        for (int i = 0; i < propsBean.mPropsBean.size(); i++) {
                            SuitablePropListBean propListBean = propsBean.mPropsBean.get(i);
                            if (propListBean.isSelect) {
                                key += propListBean.code + ",";
                            }
                        }
                        if (!TextUtils.isEmpty(key)) {
                            jsonObject.put(propsBean.code, key);
                        } else {
                            jsonObject.remove(propsBean.code);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(jsonObject.toString())) {
                reqSearchBean.attribute = jsonObject.toString();
            } else {
                reqSearchBean.attribute = "";
            }
        }
        // Stores the updated bean, and the refresh makes the goods loader run again with it.
        mDraftBox.putCreateSearchInfo(reqSearchBean);
        Log.e("xp", "--确定-----" + reqSearchBean.toString());
        PreLoader.refresh(mKey, "SuitableSearchGoodsDataLoader");
    }

    private SuitableSarchResultBean getSearchResultBean(String response) {
        // Returns null for an empty response, and also when Gson yields no bean or no resultInfo,
        // so the callers need only one null check.
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        Gson gson = new Gson();
        SuitableSarchResultBean resultBean = gson.fromJson(response, SuitableSarchResultBean.class);
        return (resultBean == null || resultBean.resultInfo == null) ? null : resultBean;
    }

    /**
     * Returns an empty list rather than null when the result, its props or the titles are missing.
     * The output keeps the order of the titles. For example, titles [categorySearchIds, color]
     * with props {color: [{name: Red, code: 01}]} give one group "color" holding the item Red/01.
     */
    private List<SuitableTitlePropsBean> getPropListBean(List<SuitablePropTitlesBean> propTitlesBean, SuitableSarchResultBean sarchResultBean) {
        List<SuitableTitlePropsBean> mPropsBeans = new ArrayList<>();
        if (sarchResultBean == null || sarchResultBean.resultInfo == null) {
            return mPropsBeans;
        }
        // Keyed by title code; each entry is a list of maps that carry "name" and "code".
        Map<String, List<Map<String, String>>> props = sarchResultBean.resultInfo.props;
        if ((props == null) || (props.size() == 0)) {
            return mPropsBeans;
        }

        if (propTitlesBean == null || propTitlesBean.size() == 0) {
            return mPropsBeans;
        }
        //准备过滤的数据
        for (int i = 0; i < propTitlesBean.size(); i++) {
            SuitablePropTitlesBean tlesBean = propTitlesBean.get(i);
            // These two title codes are never turned into filter groups in this panel.
            if (TextUtils.equals("categorySearchIds", tlesBean.code) || TextUtils.equals("displayBrandSid", tlesBean.code)) {
                continue;
            } else {
                SuitableTitlePropsBean titleProps = new SuitableTitlePropsBean();
                titleProps.code = tlesBean.code;
                titleProps.name = tlesBean.name;

                List<Map<String, String>> maps = props.get(tlesBean.code);
                // A title with no values in props is still added as a group, with its item list
                // left unset.
                if (maps != null && maps.size() > 0) {
                    List<SuitablePropListBean> propListBeen = new ArrayList<>();
                    for (int j = 0; j < maps.size(); j++) {
                        SuitablePropListBean propListBean = new SuitablePropListBean();
                        String name = maps.get(j).get("name");
                        String code = maps.get(j).get("code");
                        propListBean.name = name;
                        propListBean.code = code;
                        propListBeen.add(propListBean);
                    }
                    titleProps.mPropsBean = propListBeen;
                }
                mPropsBeans.add(titleProps);
            }
        }
        return mPropsBeans;
    }

    private List<SuitablePropTitlesBean> getPropTitlesBean(SuitableSarchResultBean sarchResultBean) {
        // Returns null for both a missing list and an empty one; getPropListBean treats the two
        // the same.
        if (sarchResultBean == null || sarchResultBean.resultInfo == null) {
            return null;
        }
        List<SuitablePropTitlesBean> propTitlesBean = sarchResultBean.resultInfo.propTitles;
        if (propTitlesBean == null || propTitlesBean.size() == 0) {
            return null;
        }
        return propTitlesBean;
    }
}
