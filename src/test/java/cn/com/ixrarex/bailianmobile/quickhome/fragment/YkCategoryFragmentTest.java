/*
 * Opens MainActivity, switches to the supermarket tab and waits for YkCategoryFragment to show the
 * current store's categories and goods. Every test saves S001 as the current store before the
 * activity is built. tearDown waits for StandInServer to settle, logs out and ends the activity's
 * lifecycle. The tests cover the category list and goods, adding goods with "+" and the cart
 * badge, sort types loaded by SplashActivity, and retrying after the categories fail to load.
 */
package cn.com.ixrarex.bailianmobile.quickhome.fragment;

import static cn.com.ixrarex.bailianmobile.quickhome.activity.QhSearchTest.singleClick;
import static cn.com.ixrarex.bailianmobile.quickhome.activity.QhSearchTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.MainActivity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev3Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhSortType;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.category.YkCategoryFragment;
import cn.com.ixrarex.bailianmobile.yike.SplashActivity;

import com.google.gson.Gson;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/**
 * 超市 tab：当前门店的分类（店长推荐在最前）和门店商品
 */
@RunWith(RobolectricTestRunner.class)
public class YkCategoryFragmentTest {

    /**
     * Kept so tearDown can destroy the activity a test built; while it is null, tearDown skips
     * that step.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        NetworkConfig.setup(RuntimeEnvironment.getApplication(), "prd");
        // Saved before any activity is built, so the tab loads S001's categories and goods from
        // the start.
        YkStoreUtil.saveStore(new Gson().fromJson("{\"storeCode\":\"S001\",\"storeType\":\"2010\",\"shopCode\":\"M001\","
                + "\"comSid\":\"2000\",\"storeName\":\"一刻便利 南京西路店\"}", YkStoreEntity.class));
    }

    /** 首页、我的页的 Fragment 是进程里唯一的：关掉主页面，它们不留在这个页面上 */
    @After
    public void tearDown() throws Exception {
        StandInServer.settle();
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
        if (controller != null) {
            // Going through pause, stop and destroy in lifecycle order releases the main page and
            // the shared fragments on it.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void supermarketTabShowsTheStoresCategoriesAndGoods() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity main = controller.setup().get();
        // The supermarket tab loads only after this click, so every check below waits for its
        // data.
        main.findViewById(R.id.lly_supermarket).performClick();

        final ExpandableListView categories = main.findViewById(R.id.class_list);
        final RecyclerView goods = main.findViewById(R.id.swipe_target);
        // The ExpandableListView has no adapter until the categories arrive, so the null check
        // must come before counting groups.
        waitFor(() -> categories.getExpandableListAdapter() != null && categories.getExpandableListAdapter().getGroupCount() == 5
                && goods.getAdapter().getItemCount() > 0);
        assertEquals("一刻便利 南京西路店", ((TextView) main.findViewById(R.id.store_name)).getText().toString());
        // 店长推荐 + 种子的四个大类
        assertEquals("店长推荐", ((QhCategoryLev3Bean) categories.getExpandableListAdapter().getGroup(0)).getName());
        assertEquals("水果蔬菜", ((QhCategoryLev3Bean) categories.getExpandableListAdapter().getGroup(1)).getName());
        // S001 的六件商品（一页）加“已到底”
        assertEquals(7, goods.getAdapter().getItemCount());
    }

    /**
     * Returns once the goods list has more than one item. One item alone would be just the
     * end-of-list row that the first test counts.
     */
    private MainActivity supermarketTab() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity main = controller.setup().get();
        main.findViewById(R.id.lly_supermarket).performClick();
        final RecyclerView goods = main.findViewById(R.id.swipe_target);
        waitFor(() -> goods.getAdapter().getItemCount() > 1);
        return main;
    }

    /** 替身答能直接加车（isAddCart "1"）的商品：“+”加进购物车，购物车 tab 的角标算上它 */
    @Test
    public void plusAddsGoodsThatCanBeAddedDirectly() throws Exception {
        UserInfo user = new UserInfo();
        user.member_id = "100001";
        user.member_token = "mt-100001-seed";
        // The "+" button adds to the cart of a logged-in member, so the member is saved before the
        // page opens.
        SpUserInfo.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), user);
        MainActivity main = supermarketTab();
        RecyclerView goods = main.findViewById(R.id.swipe_target);
        goods.measure(0, 0);
        // Layout binds the rows, so position 0 has a ViewHolder to click.
        goods.layout(0, 0, 1080, 1920);
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_add).performClick();
        // The has check comes first, because getJSONArray throws when the key is missing and the
        // cart can be empty before the first add.
        waitFor(() -> StandInServer.data().has("cartLines") && StandInServer.data().getJSONArray("cartLines").length() == 1);

        main.findViewById(R.id.lly_shoppingcart).performClick();
        // The badge is looked up inside the tab bar, because tv_cart_num also occurs elsewhere, as
        // on the promotion page.
        TextView badge = main.findViewById(R.id.tabbar_view).findViewById(R.id.tv_cart_num);
        waitFor(() -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));
    }

    /** 启动页查了快到家的应用配置：超市 tab 的综合排序列出替身的排序方式 */
    @Test
    public void sortListShowsTheSortTypesTheStartLoaded() throws Exception {
        // Clearing the static sort list means only the splash start can fill it. Otherwise a list
        // left by an earlier test could pass the check.
        QhAppContext.setSortTypeList(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits until the splash screen's configuration requests have answered before the main
        // page reads the sort types.
        StandInServer.settle();
        MainActivity main = supermarketTab();
        singleClick(main.findViewById(R.id.sale_stock));
        // The sort choices open in a popup window, so the list is taken from the latest popup's
        // content view.
        ListView sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list);
        assertEquals(3, sorts.getAdapter().getCount());
        // The list holds three sort types, and the second is 销量优先.
        assertEquals("销量优先", ((QhSortType) sorts.getAdapter().getItem(1)).getName());
    }

    /** 门店分类没取到：加载框收起，给出重试；再试取到了就列出分类 */
    @Test
    public void categoriesThatFailToLoadCanBeRetried() throws Exception {
        // Removing categories makes the category load fail. remove returns the removed value so it
        // can be put back before the retry.
        Object categories = StandInServer.data().remove("categories");
        controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity main = controller.setup().get();
        main.findViewById(R.id.lly_supermarket).performClick();
        YkCategoryFragment tab = null;
        // Finds the tab among the manager's fragments; if none matched, tab stays null and the
        // next line fails.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof YkCategoryFragment) {
                tab = (YkCategoryFragment) fragment;
            }
        }
        final View retry = tab.getView().findViewById(R.id.no_network_layout);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        // After the failure the loading dialog must be gone, not left over the retry view.
        assertFalse(tab.getLoadingDialog().isShowing());

        // The categories go back before the retry, so the retry's request can succeed.
        StandInServer.data().put("categories", categories);
        singleClick(retry.findViewById(R.id.retry));
        final ExpandableListView list = tab.getView().findViewById(R.id.class_list);
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 5);
        // Once the categories load, the retry view is hidden again.
        assertEquals(View.GONE, retry.getVisibility());
    }
}
