/*
 * Hosts the four bottom tabs in a ViewPager and keeps the tab bar and the pager in step; three
 * pages come from other components and the category page is built here. Tab taps arrive through
 * onChanged, which moves the pager, and showTab does the same for an incoming intent while also
 * checking the tab bar. Member info is fetched again from the login component on create and on
 * restart. The cart count reaches the tab bar through updateBasketTotalGoodsNumber.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseActivity;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityMainBinding;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.category.YkCategoryFragment;
import cn.com.ixrarex.bailianmobile.quickhome.homepage.IUpdateHomeBasketTotalGoodsNumber;
import cn.com.ixrarex.bailianmobile.quickhome.homepage.OnShowTabNeedDataListener;
import cn.com.ixrarex.bailianmobile.quickhome.homepage.OnTabCheckedChangedListener;
import cn.com.ixrarex.bailianmobile.quickhome.view.TabbarView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页：首页、超市、购物车、我的四个tab，中间的按钮打开付款码
 */
public class MainActivity extends QhBaseActivity implements IUpdateHomeBasketTotalGoodsNumber, OnTabCheckedChangedListener {

    /**
     * 选中的tab：0 首页，1 超市，2 购物车，3 我的
     */
    public static final String TAB_INDEX = "tab_index";
    /**
     * Read from the intent as a string; when present and the target page implements
     * OnShowTabNeedDataListener, it is forwarded as a categoryId JSON field.
     */
    public static final String CATEGORY_ID = "categoryId";

    private ActivityMainBinding binding;
    /**
     * Pages indexed by tab position, so the order of the adds below must match the TAB_INDEX
     * values, which index straight into this list.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // 超市tab等快到家页面用的会员信息，和快到家的其他入口一样从登录组件取
        QhHandleMainCompnentHelper.getUserInfoFromMComponent();
        fragments.add(orEmpty(QhHandleMainCompnentHelper.getFindFragment()));
        fragments.add(new YkCategoryFragment());
        fragments.add(orEmpty(QhHandleMainCompnentHelper.getCartFragment()));
        fragments.add(orEmpty(QhHandleMainCompnentHelper.getMineFragment()));
        // Three offscreen pages with four tabs keeps every page alive, so switching tabs never
        // destroys a page's view.
        binding.vpList.setOffscreenPageLimit(fragments.size() - 1);
        binding.vpList.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After a restore the FragmentManager can hand back an existing fragment instead
                // of calling getItem; storing it keeps showTab talking to the attached instance.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        binding.tabbarView.setOnTabCheckedChangedListener(this);
        binding.tabbarView.setOnQrCodeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QhHandleMainCompnentHelper.gotoPayCoder(MainActivity.this);
            }
        });
        // 页面在ViewPager第一次布局时才创建视图，之后再切到intent指定的tab
        binding.vpList.post(new Runnable() {
            @Override
            public void run() {
                showTab(getIntent());
            }
        });
    }

    /**
     * 从别的页面（登录、设置等）回来时，重新取快到家的会员信息，我的tab重新查询会员信息
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        QhHandleMainCompnentHelper.getUserInfoFromMComponent();
        CC.obtainBuilder("YKMineComponent").setActionName("mineRefresh").build().callAsync();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaced so later getIntent calls see the latest request rather than the one that first
        // launched the activity.
        setIntent(intent);
        showTab(intent);
    }

    /**
     * 打开intent指定的tab，超市tab可带分类id
     */
    private void showTab(Intent intent) {
        int index = intent.getIntExtra(TAB_INDEX, TabbarView.TAB_HOME);
        // A missing or out-of-range index falls back to home; for example 7 with four pages
        // becomes TabbarView.TAB_HOME.
        if (index < 0 || index >= fragments.size()) {
            index = TabbarView.TAB_HOME;
        }
        String categoryId = intent.getStringExtra(CATEGORY_ID);
        Fragment fragment = fragments.get(index);
        // Category data is delivered before the pager moves, and only to pages that can take it; a
        // null or empty categoryId sends nothing.
        if (!TextUtils.isEmpty(categoryId) && fragment instanceof OnShowTabNeedDataListener) {
            JSONObject tabNeedData = new JSONObject();
            try {
                tabNeedData.put(CATEGORY_ID, categoryId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ((OnShowTabNeedDataListener) fragment).onShowTabNeedData(tabNeedData.toString());
        }
        // Checks the tab bar first, then moves the pager directly through onChanged.
        binding.tabbarView.setCheckedIndex(index);
        onChanged(index);
    }

    @Override
    public void onChanged(int index) {
        // Jumps without the page-slide animation.
        binding.vpList.setCurrentItem(index, false);
    }

    @Override
    public void updateBasketTotalGoodsNumber(int count, boolean animation) {
        binding.tabbarView.setCartNumber(count, animation);
    }

    /**
     * 组件还没有提供页面时，tab显示空白页
     */
    private static Fragment orEmpty(Fragment fragment) {
        // A null component fragment becomes a blank page, so the list always holds four entries
        // and the tab indices stay aligned.
        return fragment != null ? fragment : new Fragment();
    }
}
