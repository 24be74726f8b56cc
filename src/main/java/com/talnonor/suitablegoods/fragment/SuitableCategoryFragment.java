/*
 * Shows a drawer panel with an expandable category list that narrows a goods search to one
 * category. It listens through PreLoader to the same filter loader as the brand panel, reads
 * resultInfo.propsObj.categorySearchIds from the JSON and gives that list to the adapter. Picking
 * a child category or the all row updates the adapter's selection and the all-row tick, then
 * closes the drawer. It also writes the category id, or an empty string for all, into the
 * draft-box search bean's c field and refreshes the search-goods loader.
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
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.widget.BLToast;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.billy.android.preloader.PreLoader;
import com.billy.android.preloader.interfaces.GroupedDataListener;
import com.google.gson.Gson;
import com.talnonor.suitablegoods.R;
import com.talnonor.suitablegoods.adapter.SuitableCategoryAdapter;
import com.talnonor.suitablegoods.bean.SuitableCategorySearchIdsBean;
import com.talnonor.suitablegoods.bean.SuitablePropsBean;
import com.talnonor.suitablegoods.bean.SuitablePropsObjBean;
import com.talnonor.suitablegoods.bean.SuitableReqSearchBean;
import com.talnonor.suitablegoods.bean.SuitableSarchResultBean;
import com.talnonor.suitablegoods.utils.SuitableDraftBox;
import com.talnonor.suitablegoods.view.SuitableSelectStateIm;
import com.talnonor.suitablegoods.view.SuitableSelectStateTv;

import java.util.List;

public class SuitableCategoryFragment extends Fragment {
    private View rootView;
    private ImageButton mBtBack;
    private TextView mTvTitle;
    private RelativeLayout mRlCategoryAll;
    private SuitableSelectStateTv mCategoryAll;
    private SuitableSelectStateIm mCategoryCheck;
    private ExpandableListView mCategoryView;
    private SuitableCategoryAdapter mCategoryAdapter;
    private FrameLayout mFrContent;
    private DrawerLayout mDrawerLayout;
    /**
     * Holds the bean last read from the draft box; reqDataInfo re-reads it on each request, so the
     * field only carries the latest copy.
     */
    private SuitableReqSearchBean mSearchBean;
    private SuitableDraftBox mDraftBox;

    private static final String ARG_PARAM1 = "Key";
    /**
     * PreLoader task id from newInstance; 0 if no arguments were set.
     */
    private int mKey;

    public static SuitableCategoryFragment newInstance(int key) {
        SuitableCategoryFragment fragment = new SuitableCategoryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mKey = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views and the PreLoader listener are set up only on first inflation; later calls reuse
        // rootView after detaching it from any old parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.suitable_category_fragment, container, false);
            initView();
            initListener();
            setData();
        } else {
            ViewGroup group = (ViewGroup) this.rootView.getParent();
            if (group != null) {
                group.removeView(rootView);
            }
        }

        return rootView;
    }

    private void initView(){
        mBtBack =  (ImageButton) findViewById(R.id.bt_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mRlCategoryAll = (RelativeLayout) findViewById(R.id.rl_all_view);
        mCategoryAll = (SuitableSelectStateTv) findViewById(R.id.tv_all);
        mCategoryCheck = (SuitableSelectStateIm) findViewById(R.id.im_check);
        mCategoryView = (ExpandableListView) findViewById(R.id.lv_category_view);
        // Found in the host activity's layout; the back button, the all row and child clicks close
        // the drawer through them.
        mFrContent = (FrameLayout) getActivity().findViewById(R.id.fr_content);
        mDrawerLayout = (DrawerLayout) getActivity(). findViewById(R.id.drawer_layout);

    }

    private void initListener(){
        mBtBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mDrawerLayout.closeDrawer(mFrContent);
            }
        });

        mRlCategoryAll.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // All resets everything: tick shown, adapter selection cleared, and a null bean
                // makes reqDataInfo store an empty category.
                setCategoryAllCheck(true);
                mCategoryAdapter.clearSelectPropBean();
                mDrawerLayout.closeDrawer(mFrContent);
                reqDataInfo(null);

            }
        });

        mCategoryView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Only plays the group's check icon animation; returning false lets
                // ExpandableListView expand or collapse the group as usual.
                SuitableSelectStateIm checkBox = (SuitableSelectStateIm) v.findViewById(R.id.im_group_check);
                checkBox.changeAnimation();
                return false;
            }
        });

        mCategoryView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Marks the picked child in the adapter, hides the all tick and searches by its
                // categorySid; c holds only this one id afterwards.
                SuitablePropsBean bean = mCategoryAdapter.getChildBean(groupPosition, childPosition);
                mCategoryAdapter.setSelectPropBean(bean);
                setCategoryAllCheck(false);
                mDrawerLayout.closeDrawer(mFrContent);
                reqDataInfo(bean);
                return false;
            }
        });
    }

    private void setData(){
        mTvTitle.setText("全部分类");
        mDraftBox = new SuitableDraftBox(getActivity());
        mCategoryAdapter = new SuitableCategoryAdapter(getActivity());
        mCategoryView.setAdapter(mCategoryAdapter);
        // Removes the built-in expand arrow and separator lines from the list.
        mCategoryView.setGroupIndicator(null);
        mCategoryView.setDivider(null);
        // Starts with the all row ticked before any child is picked.
        setCategoryAllCheck(true);

        // Listens under the same group key as the brand panel, so both panels parse the same
        // filter response.
        PreLoader.listenData(mKey, new GroupedDataListener<String>() {
            @Override
            public void onDataArrived(String data) {
                List<SuitableCategorySearchIdsBean> categoryList = getGroupBean(data);
                setCategoryData(categoryList);
            }

            @Override
            public String keyInGroup() {
                return "SuitableFilterCategoryDataLoader";
            }
        });
    }

    @SuppressWarnings("unchecked")
    public <T extends View> View findViewById(@IdRes int id) {
        if (rootView == null) {
            throw new NullPointerException("ContentView is null.");
        }
        return rootView.findViewById(id);
    }

    /**
     * INVISIBLE rather than GONE keeps the tick's space, so the row layout does not shift when the
     * tick toggles.
     */
    public void setCategoryAllCheck(boolean isSelect) {
        if (isSelect) {
            mCategoryCheck.setVisibility(View.VISIBLE);
        } else {
            mCategoryCheck.setVisibility(View.INVISIBLE);
        }
    }

    private void reqDataInfo(SuitablePropsBean bean){
        // Only c is changed on the stored search bean; a null bean or an empty categorySid both
        // store the empty string. Example: a child with categorySid "1001" stores c = "1001".
        mSearchBean = mDraftBox.getCreateSearchInfo();
        if(mSearchBean!=null){
            if(bean==null||TextUtils.isEmpty(bean.categorySid)){
                mSearchBean.c = "";
            }else {
                mSearchBean.c = bean.categorySid;
            }
        }
        mDraftBox.putCreateSearchInfo(mSearchBean);
        Log.e("xp","--分类----"+mSearchBean.toString());
        // Re-runs the search-goods loader of task mKey with the updated draft.
        PreLoader.refresh(mKey, "SuitableSearchGoodsDataLoader");
    }

    private void setCategoryData(List<SuitableCategorySearchIdsBean> categoryList){
        // Empty or missing data only shows a toast and leaves the adapter's previous categories in
        // place.
        if(categoryList==null||categoryList.size()==0){
            showToast();
        }else {
            mCategoryAdapter.setCategoryData(categoryList);
        }
    }

    private List<SuitableCategorySearchIdsBean> getGroupBean(String data){
        // Null for empty data, a missing resultInfo or propsObj, or an empty categorySearchIds
        // list, so callers get either null or a non-empty list; malformed JSON makes Gson throw.
        if(TextUtils.isEmpty(data)){
            return null;
        }
        SuitableSarchResultBean suitableMainBean = new Gson().fromJson(data, SuitableSarchResultBean.class);
        if(suitableMainBean == null || suitableMainBean.resultInfo == null){
            return null;
        }

        SuitablePropsObjBean propsObj = suitableMainBean.resultInfo.propsObj;
        if(propsObj == null || propsObj.categorySearchIds == null || propsObj.categorySearchIds.size() == 0 ){
            return null;
        }
        List<SuitableCategorySearchIdsBean> categorySearchIds = propsObj.categorySearchIds;

        return categorySearchIds;
    }


    public void showToast(){
        BLToast.showToast(getActivity(),"当前没有分类数据");
    }
}
