/*
 * Drives the search bar, sort dropdown, style toggle and side drawer on the goods activity.
 * Keyword and sort choices are written into the search info stored in SuitableDraftBox, and then
 * only the search goods loader of the preload group mKey is refreshed. The drawer hosts three
 * fragments, looked up by the tags in FRAGMENT_TAG. switchPage creates or shows the requested
 * fragment and hides the other two, and the search fragment comes back whenever the drawer closes.
 * bindView must supply the presenter before the style toggle does anything.
 */
package com.talnonor.suitablegoods.uimanager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.billy.android.preloader.PreLoader;
import com.google.gson.Gson;
import com.talnonor.suitablegoods.R;
import com.talnonor.suitablegoods.activity.SuitableGoodsActivity;
import com.talnonor.suitablegoods.bean.SuitableParsBean;
import com.talnonor.suitablegoods.bean.SuitableReqSearchBean;
import com.talnonor.suitablegoods.fragment.SuitableBrandFragment;
import com.talnonor.suitablegoods.fragment.SuitableCategoryFragment;
import com.talnonor.suitablegoods.fragment.SuitableSearchFragment;
import com.talnonor.suitablegoods.presenter.SuitablePresenter;
import com.talnonor.suitablegoods.utils.SuitableDraftBox;
import com.talnonor.suitablegoods.utils.SuitableViewUtil;
import com.talnonor.suitablegoods.view.SuitableComplexFilterView;
import com.talnonor.suitablegoods.view.SuitableSelectStateIm;
import com.talnonor.suitablegoods.view.SuitableSelectStateTv;

import java.lang.ref.WeakReference;

public class SuitableGoodsFilterManager {

    private ImageButton mBtBack;
    private EditText mEtLike;
    private ImageView mImDelete;
    private ImageButton mChangeStyle;
    private SuitableSelectStateTv mTvSort,mTvBrand,mTvScreen;
    private TextView mTvComplex;
    private LinearLayout mLlComplex,mLlScreen;
    private SuitableSelectStateIm mIvComplex,mIvScreen;
    private SuitableComplexFilterView mComplexFilterView;
    private FrameLayout mFrContent;
    private DrawerLayout mDrawerLayout;
    private SuitableDraftBox mDraftBox;

    private String mCurrentState;
    /**
     * Index order matters: 0 is the category drawer page, 1 is brand, 2 is search, and the callers
     * below refer to the tags by index.
     */
    public static final String[] FRAGMENT_TAG = new String[]{"category","brand","search"};
    private SuitablePresenter mPresenter;
    private WeakReference<SuitableGoodsActivity> mGoodsActivity;
    private int mKey;
    private SuitableParsBean mParsBean;

    public SuitableGoodsFilterManager(SuitableGoodsActivity goodsActivity,int key)
    {
        this.mKey = key;
        // Must be set before initView, because initView creates the draft box and calls switchPage
        // through this reference.
        mGoodsActivity = new WeakReference<>(goodsActivity);
        initView(goodsActivity);
        initListener();
        initSearchListener();
    }

    private void initView(SuitableGoodsActivity suitableGoodsActivity) {
        mBtBack = suitableGoodsActivity.findViewById(R.id.bt_back);
        mEtLike = suitableGoodsActivity.findViewById(R.id.et_like);
        mImDelete = suitableGoodsActivity.findViewById(R.id.im_delete);
        mChangeStyle = suitableGoodsActivity.findViewById(R.id.im_change_style);
        mTvSort = suitableGoodsActivity.findViewById(R.id.tv_sort);
        mTvBrand = suitableGoodsActivity.findViewById(R.id.tv_brand);
        mLlComplex = suitableGoodsActivity.findViewById(R.id.ll_complex);
        mTvComplex = suitableGoodsActivity.findViewById(R.id.tv_complex);
        mIvComplex = suitableGoodsActivity.findViewById(R.id.iv_complex);
        // The tag records whether the sort dropdown is open. It starts as false, the show and hide
        // callbacks below update it, and the click handler reads it to choose between showing and
        // hiding.
        mLlComplex.setTag(false);

        mLlScreen = suitableGoodsActivity.findViewById(R.id.ll_screen);
        mTvScreen = suitableGoodsActivity.findViewById(R.id.tv_screen);
        mIvScreen = suitableGoodsActivity.findViewById(R.id.iv_screen);

        mComplexFilterView = suitableGoodsActivity.findViewById(R.id.ll_complex_filter_view);
        mFrContent = suitableGoodsActivity.findViewById(R.id.fr_content);
        mDrawerLayout = suitableGoodsActivity.findViewById(R.id.drawer_layout);
        mDraftBox = new SuitableDraftBox(mGoodsActivity.get());
        // Puts the search fragment into the drawer container at startup, so it exists before any
        // drawer tab is used.
        switchPage(FRAGMENT_TAG[2]);
    }


    private void initListener() {
        mBtBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mGoodsActivity.get().finish();
            }
        });

        mImDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mEtLike.setText("");
                closeKeyboard(mEtLike,mGoodsActivity.get());
                // Clearing the field also runs a search with an empty keyword, which resets the
                // stored keyword.
                searchLikeKey("");
            }
        });

        mEtLike.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // 判断是否为回车键
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    closeKeyboard(mEtLike,mGoodsActivity.get());
                    String key = mEtLike.getText().toString().trim();
                    searchLikeKey(key);
                }
                // Returning false leaves the Enter key to the EditText's normal handling. The
                // ACTION_DOWN check limits the search to one run per key press.
                return false;
            }});

        mChangeStyle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Does nothing until bindView has supplied the presenter. The icon reflects the
                // flag after the flip: true shows the line icon and false shows the grid icon.
                // Only the search goods loader is refreshed after the flip.
                if (mPresenter != null) {
                    mPresenter.resetCombines();
                    if (mPresenter.isCheckStyle()) {
                        mChangeStyle.setImageResource(R.mipmap.suitable_line_head);
                    } else {
                        mChangeStyle.setImageResource(R.mipmap.suitable_grid_head);
                    }
                    PreLoader.refresh(mKey, "SuitableSearchGoodsDataLoader");
                }
            }
        });

        mComplexFilterView.setItemsClickListener(new SuitableComplexFilterView.OnComplexItemsClickListener() {
            @Override
            public void onItemSelectClick(int complexIndex) {
                // Closes the dropdown before the sort is applied; the hide callback then resets
                // the open tag.
                mComplexFilterView.hideView();

                setSelectFilter(complexIndex);
            }

            @Override
            public void onHideViewClick() {
                mLlComplex.setTag(false);
                mIvComplex.setImagViewAnimationData(false);
                mComplexFilterView.setVisibility(View.GONE);
            }

            @Override
            public void onShowViewClick() {
                mLlComplex.setTag(true);
                mIvComplex.setImagViewAnimationData(true);
                mComplexFilterView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Writes the keyword into the draft box's search info, storing "" when the key is empty, then
     * reloads only the search goods loader.
     */
    private void searchLikeKey(String key)
    {
        SuitableReqSearchBean searchInfo = mDraftBox.getCreateSearchInfo();
        if (searchInfo != null) {
            if (!TextUtils.isEmpty(key)) {
                searchInfo.k = key;
            } else {
                searchInfo.k = "";
            }
        }

        mDraftBox.putCreateSearchInfo(searchInfo);

        PreLoader.refresh(mKey,"SuitableSearchGoodsDataLoader");

    }



    /**
     * Maps the dropdown index to a label and sort fields. Index 2 gives "pri" with sortType "1",
     * and index 3 gives "pri" with "0". Index 0, or any index not listed, falls to the default
     * "defSort". For every index except 2 and 3, sortType stays "", which overwrites any earlier
     * price direction.
     */
    private void setSelectFilter(int complexIndex) {

        String sortCol = "",sortType = "";

        switch (complexIndex)
        {
            default://综合
                mTvComplex.setText("综合");
                sortCol = "defSort";
                break;
            case 1://销量
                mTvComplex.setText("销量");
                sortCol = "sal";
                break;
            case 2://价格
                mTvComplex.setText("价格");
                sortCol = "pri";
                sortType = "1";
                break;
            case 3://价格
                mTvComplex.setText("价格");
                sortCol = "pri";
                sortType = "0";
                break;
            case 4://评价
                mTvComplex.setText("评价");
                sortCol = "eva";
                break;
            case 5://新品
                mTvComplex.setText("新品");
                sortCol = "sal";
                break;
        }

        // Both sort fields are overwritten together, then the search info is stored back and the
        // search goods loader is refreshed.
        SuitableReqSearchBean searchInfo = mDraftBox.getCreateSearchInfo();
        if (searchInfo != null) {
            searchInfo.sorTye = sortType;
            searchInfo.sorCol = sortCol;
        }

        mDraftBox.putCreateSearchInfo(searchInfo);

        PreLoader.refresh(mKey,"SuitableSearchGoodsDataLoader");

    }

    private void initSearchListener() {
        // The category, brand and screen tabs each switch the drawer to their own fragment before
        // opening it, so the drawer never opens on a stale page.
        mTvSort.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                switchPage(FRAGMENT_TAG[0]);
                mDrawerLayout.openDrawer(mFrContent);
            }
        });

        mTvBrand.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                switchPage(FRAGMENT_TAG[1]);
                mDrawerLayout.openDrawer(mFrContent);
            }
        });

        mLlComplex.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The tag is true while the dropdown is open, so a tap on an open dropdown hides
                // it and a tap on a closed one shows it.
                setHideFilterView((Boolean) mLlComplex.getTag());
            }
        });

        mLlScreen.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                switchPage(FRAGMENT_TAG[2]);

                mDrawerLayout.openDrawer(mFrContent);
            }
        });

        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Returning to the search fragment on close means the category and brand fragments
                // are visible only while the drawer is open.
                switchPage(FRAGMENT_TAG[2]);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * false shows the dropdown and true hides it, so the argument is the current open state and
     * not the wanted one.
     */
    public void setHideFilterView(boolean isObServiceOpen)
    {
        if (mComplexFilterView == null)
            return;

        if (!isObServiceOpen) {
            mComplexFilterView.showView();
        }else {
            mComplexFilterView.hideView();
        }
    }

    public void closeKeyboard(EditText mEtSearch, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the field's window token, so it works whichever view holds focus in that window.
        imm.hideSoftInputFromWindow(mEtSearch.getWindowToken(), 0);
    }

    /**
     * An empty splitPars keeps the bean from an earlier call. The presenter is always replaced,
     * even when it is null.
     */
    public void bindView(SuitablePresenter presenter,String splitPars)
    {
        this.mPresenter = presenter;
        if (!TextUtils.isEmpty(splitPars))
            mParsBean = new Gson().fromJson(splitPars,SuitableParsBean.class);

        if (mParsBean != null)
            mCurrentState = SuitableViewUtil.getAllState(mParsBean.type);
    }

    /**
     * A fragment that does not exist yet is created and added, and adding it makes it visible. An
     * existing one is shown again. In both cases every other tag's fragment is then hidden.
     */
    public void switchPage(String typePar)
    {
        Fragment fragment = getTagFragment(typePar);
        if (fragment == null)
        {
            fragment = createTagFragment(typePar);
        }else {
            showFragment(fragment);
        }

        hideTagElseFragment(typePar);
    }

    private Fragment getTagFragment(String typePar)
    {
        return mGoodsActivity.get().getSupportFragmentManager().findFragmentByTag(typePar);
    }

    /**
     * A tag outside FRAGMENT_TAG yields null, and nothing is added. Each new fragment gets the
     * preload id so it can use the same loader group.
     */
    private Fragment createTagFragment(String typePar)
    {
        Fragment fragment = null;
        if (TextUtils.equals(typePar, FRAGMENT_TAG[0]))
        {
            fragment = SuitableCategoryFragment.newInstance(mKey);
        }else if (TextUtils.equals(typePar, FRAGMENT_TAG[1]))
        {
            fragment = SuitableBrandFragment.newInstance(mKey);
        }else if (TextUtils.equals(typePar, FRAGMENT_TAG[2]))
        {
            fragment = SuitableSearchFragment.newInstance(mKey);
        }

        if (fragment != null) {
            addTagFragment(fragment,typePar);
        }

        return fragment;
    }

    public void showFragment(Fragment fragment)
    {
        // Each transaction uses commitAllowingStateLoss, so calling it after the activity has
        // saved its state does not throw.
        if (fragment != null)
            mGoodsActivity.get().getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    /**
     * Tags whose fragment has not been created yet give null here, and hideFragment ignores them.
     */
    private void hideTagElseFragment(String typePar)
    {
        for (String item : FRAGMENT_TAG)
        {
            if (!TextUtils.equals(item, typePar))
            {
                Fragment hideFragment = getTagFragment(item);
                hideFragment(hideFragment);
            }

        }
    }

    private void addTagFragment(Fragment fragment, String typePar)
    {
        if (fragment != null)
            mGoodsActivity.get().getSupportFragmentManager().beginTransaction().add(R.id.fr_content,fragment,typePar).commitAllowingStateLoss();

    }

    private void hideFragment(Fragment hideFragment) {
        if (hideFragment != null)
            mGoodsActivity.get().getSupportFragmentManager().beginTransaction().hide(hideFragment).commitAllowingStateLoss();

    }
}
