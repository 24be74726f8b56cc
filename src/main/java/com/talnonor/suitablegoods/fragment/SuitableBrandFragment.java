/*
 * Shows a drawer panel where the user picks up to five brands for a goods search. Brand data
 * arrives through PreLoader group listening under the filter loader's key. Gson parses the JSON,
 * and the "displayBrandSid" entry of resultInfo.props becomes a sorted list of name/code beans for
 * the adapter. Item clicks toggle a bean's isSelect flag and keep mSelectBeanList in step, while
 * the all row clears that list. Confirming joins the picked codes into the draft-box search bean,
 * refreshes the search-goods loader and closes the drawer owned by the host activity.
 */
package com.talnonor.suitablegoods.fragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.widget.BLToast;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.billy.android.preloader.PreLoader;
import com.billy.android.preloader.interfaces.GroupedDataListener;
import com.google.gson.Gson;
import com.talnonor.suitablegoods.R;
import com.talnonor.suitablegoods.adapter.SuitableBrandAdapter;
import com.talnonor.suitablegoods.bean.SuitableBrandSearchBean;
import com.talnonor.suitablegoods.bean.SuitableReqSearchBean;
import com.talnonor.suitablegoods.bean.SuitableSarchResultBean;
import com.talnonor.suitablegoods.utils.SuitableDraftBox;
import com.talnonor.suitablegoods.view.SuitableSelectStateIm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SuitableBrandFragment extends Fragment {
    private View rootView;
    private ImageButton mBtBack;
    private TextView mTvTitle;
    private TextView mTvDefine;
    private FrameLayout mFlHeatBrand;
    private FrameLayout mFlLetterBrand;
    private TextView mHeatBrand;
    private TextView mLetterBrand;
    private View mViBarOne;
    private View mViBarTwo;
    private RelativeLayout mRlAllView;
    private SuitableSelectStateIm mImCheck;
    private ListView mLlBrandView;
    private SuitableBrandAdapter mBrandAdapter;
    private FrameLayout mFrContent;
    private DrawerLayout mDrawerLayout;
    /**
     * Beans currently ticked, in click order; they are the same objects the adapter returns, so
     * their isSelect flags and this list must change together. setBrandSelectBean caps the list at
     * five.
     */
    private List<SuitableBrandSearchBean> mSelectBeanList;
    private SuitableDraftBox mDraftBox;

    private static final String ARG_PARAM1 = "Key";
    /**
     * PreLoader task id passed in through newInstance; it stays 0 if the fragment is created
     * without arguments. Both the data listener and the search refresh use it.
     */
    private int mKey;

    /**
     * Stores key in the arguments bundle so it survives fragment re-creation; onCreate then reads
     * it back into mKey.
     */
    public static SuitableBrandFragment newInstance(int key) {
        SuitableBrandFragment fragment = new SuitableBrandFragment();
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
        // The inflated view is kept across onCreateView calls, so views, listeners and the
        // PreLoader listener are set up only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.suitable_brand_fragment, container, false);
            initView();
            initListener();
            setData();
        } else {
            // A reused view may still be attached to its previous container, and a View can have
            // only one parent, so it is detached before being returned to be added again.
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
        mTvDefine = (TextView) findViewById(R.id.tv_define);
        mFlHeatBrand =  (FrameLayout)findViewById(R.id.fl_heat_brand);
        mFlLetterBrand = (FrameLayout) findViewById(R.id.fl_letter_brand);
        mHeatBrand = (TextView) findViewById(R.id.tv_heat_brand);
        mLetterBrand = (TextView) findViewById(R.id.tv_letter_brand);
        mViBarOne = findViewById(R.id.vi_bar_one);
        mViBarTwo = findViewById(R.id.vi_bar_two);
        mRlAllView = (RelativeLayout) findViewById(R.id.rl_all_view);
        mImCheck = (SuitableSelectStateIm) findViewById(R.id.im_check);
        mLlBrandView = (ListView) findViewById(R.id.ll_brand_view);
        // These two are looked up in the host activity's layout, not in rootView; the back and
        // confirm buttons close the drawer through them.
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

        mTvDefine.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Writes the brand selection into the draft box and starts the goods search
                // refresh before the drawer closes.
                reqDataBrandInfo();
                mDrawerLayout.closeDrawer(mFrContent);
            }
        });

        mRlAllView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Choosing all ticks the all row, drops every picked bean and lets the adapter
                // reset its own selection state.
                mImCheck.setSelectState(true);
                clearSelectBean();
                mBrandAdapter.setAllSelectData();
            }
        });

        mFlHeatBrand.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The bars are passed crosswise to the labels: bar two slides toward the heat tab
                // and is then hidden while bar one is shown. The letter tab below does the
                // reverse.
                setTabAnimation(mHeatBrand,mLetterBrand,mViBarTwo,mViBarOne);
                mBrandAdapter.setLetterData(false);
            }
        });

        mFlLetterBrand.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                setTabAnimation(mLetterBrand,mHeatBrand,mViBarOne,mViBarTwo);
                mBrandAdapter.setLetterData(true);
            }
        });

        mLlBrandView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Any item click unticks the all row, even one that deselects the last picked
                // brand.
                mImCheck.setSelectState(false);
                setBrandSelectBean(i);
            }
        });

    }

    private void setData(){
        mTvTitle.setText("全部品牌");
        mImCheck.setSelectState(true);
        mTvDefine.setVisibility(View.VISIBLE);
        // The selection list, draft box and adapter must exist before the listener is registered,
        // because onDataArrived and the click handlers use them.
        mSelectBeanList = new ArrayList<>();
        mDraftBox = new SuitableDraftBox(getActivity());
        mBrandAdapter = new SuitableBrandAdapter(getActivity());
        mLlBrandView.setAdapter(mBrandAdapter);

        // Registers with PreLoader task mKey as the group member keyed
        // "SuitableFilterCategoryDataLoader"; onDataArrived receives that loader's raw JSON
        // string.
        PreLoader.listenData(mKey, new GroupedDataListener<String>() {
            @Override
            public void onDataArrived(String data) {
                List<SuitableBrandSearchBean> brandData = getBrandData(getGroupBean(data));
                // getBrandData never returns null, so only the empty case shows the toast; the
                // empty list is still handed to the adapter, replacing any brands shown before.
                if(brandData==null||brandData.size()==0){
                    showToast();
                }
                mBrandAdapter.setBrandData(brandData);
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

    private void reqDataBrandInfo(){
        // Reads the search bean stored in the draft box, changes only displayBrandSid and writes
        // it back, leaving its other fields as read.
        SuitableReqSearchBean searchBean = mDraftBox.getCreateSearchInfo();
        if(mSelectBeanList==null&&mSelectBeanList.size()<=0){
            searchBean.displayBrandSid = "";
        }else {
            // Codes are joined with a trailing comma: codes "A1" and "B2" give "A1,B2,". An empty
            // selection leaves brand empty, so displayBrandSid becomes the empty string.
            String brand = "";
            for (SuitableBrandSearchBean bean: mSelectBeanList){
                brand+=bean.code+",";
            }
            if(!TextUtils.isEmpty(brand)){
                searchBean.displayBrandSid = brand;
            }else {
                searchBean.displayBrandSid = "";
            }
        }
        mDraftBox.putCreateSearchInfo(searchBean);
        Log.e("xp","--品牌---"+searchBean.toString());
        // Refreshes the search-goods loader of the same PreLoader task so it loads again with the
        // saved search bean.
        PreLoader.refresh(mKey, "SuitableSearchGoodsDataLoader");
    }

    private void clearSelectBean() {
        // The list object itself is kept and only emptied, so the field never becomes null here.
        if(mSelectBeanList==null||mSelectBeanList.size()==0){
            return;
        }else {
            mSelectBeanList.clear();
        }
    }

    /**
     * Highlights the clicked tab label, greys the other, and slides viLineOne by the horizontal
     * distance between the two labels over 200 ms. Example: clicked label at x=40 and other label
     * at x=400 give a shift of -360 px.
     */
    private void setTabAnimation(TextView clickView, TextView OtherView, final View viLineOne, final View viLineTwo) {
        clickView.setTextColor(ContextCompat.getColor(getActivity(), R.color.suitable_E6133C));
        OtherView.setTextColor(ContextCompat.getColor(getActivity(), R.color.suitable_333333));

        int position[] = new int[2];
        clickView.getLocationOnScreen(position);
        int[] desPosition = new int[2];
        OtherView.getLocationOnScreen(desPosition);
        Animation moveAnimation = new TranslateAnimation(0, position[0] - desPosition[0], 0, 0);
        moveAnimation.setDuration(200);
        moveAnimation.setRepeatCount(0);
        moveAnimation.setRepeatMode(Animation.RESTART);
        moveAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // TranslateAnimation only moves the drawing, not the view's layout position, so at
                // the end the moved bar is hidden and the bar under the clicked tab is shown
                // instead.
                viLineOne.setVisibility(View.GONE);
                viLineTwo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        viLineOne.startAnimation(moveAnimation);
    }

    private void setBrandSelectBean(int groupPosition) {
        // A click before setData has created the adapter has nothing to toggle.
        if(mBrandAdapter==null){
            return;
        }

        // The adapter's item is changed in place, so the same object sits in mSelectBeanList and
        // notifyDataSetChanged redraws its tick.
        SuitableBrandSearchBean item = mBrandAdapter.getItem(groupPosition);
        if(item.isSelect){
            item.isSelect = false;
            mSelectBeanList.remove(item);
        }else {
            // A size above four means five are already picked; a sixth pick is refused with a
            // toast and nothing changes. Deselecting is never limited.
            if(mSelectBeanList!=null&&mSelectBeanList.size()>4){
                BLToast.showToast(getActivity(),"最多选五个品牌");
                return;
            }
            item.isSelect = true;
            mSelectBeanList.add(item);
        }
        mBrandAdapter.notifyDataSetChanged();
    }

    private List<SuitableBrandSearchBean> getBrandData(List<Map<String,String>> beanlist){
        List<SuitableBrandSearchBean> brandList = new ArrayList<>();
        // Null or empty input gives an empty list, never null.
        if(beanlist==null||beanlist.size()==0){
            return brandList;
        }

        // Each map's "name" and "code" entries become one bean; a missing key gives a null field.
        for(int i=0;i<beanlist.size();i++){
            String name = beanlist.get(i).get("name");
            String id = beanlist.get(i).get("code");
            brandList.add(new SuitableBrandSearchBean(name,id));
        }
        // Collections.sort uses the bean's natural ordering, so SuitableBrandSearchBean must
        // implement Comparable.
        Collections.sort(brandList);
        return brandList;
    }

    private List<Map<String,String>> getGroupBean(String data){
        // Returns null for empty data, a missing resultInfo or an empty props map; malformed JSON
        // makes Gson throw instead.
        if(TextUtils.isEmpty(data)){
            return null;
        }
        SuitableSarchResultBean suitableMainBean = new Gson().fromJson(data, SuitableSarchResultBean.class);
        if(suitableMainBean == null || suitableMainBean.resultInfo == null){
            return null;
        }

        Map<String, List<Map<String, String>>> props = suitableMainBean.resultInfo.props;
        if(props == null || props.size() == 0 ){
            return null;
        }
        //判断哪一个组，就会获取哪一组数据
        List<Map<String, String>> groupBeanList = props.get("displayBrandSid");

        // Can also be null when props has no displayBrandSid entry; getBrandData treats that like
        // an empty list.
        return groupBeanList;
    }


    public void showToast(){
        BLToast.showToast(getActivity(),"没有相关品牌");
    }
}
