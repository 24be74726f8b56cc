/*
 * Robolectric tests that feed floors into a RecyclerView through an AbstractPresenter and check
 * what the list binds. floorsFromData parses one Floor of each kind from small JSON strings with
 * Gson. show hosts a given floor list in a fresh Activity, where a single floor combine adds every
 * floor once the UI is ready. Each test then measures and lays out the list by hand at 1080 by
 * 1920 pixels and inspects the bound rows: their view types, click handling on the two-image
 * floor, and the text in recycled icon rows.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.aformat.AFormatEntity;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.banner.BannerEntity;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.bformat.BFormatEntity;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.blank.BlankFactory;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.boomgoods.BoomGoodsBean;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.brandhoz.BrandEntity;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.data.CouponEntity;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.data.GoodsHozItem;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.data.ProductEntity;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.flooricons.FloorIconsEntity;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.floorsinglebann.FloorSingleEntity;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.line.ThineLineFactory;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.threeact.ThreeActEntity;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.twoact.TwoActEntity;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.twogoods.TwoGoodsEntity;
import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager.AbstractFloorCombine;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager.AbstractPresenter;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager.ICombinesProvider;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager.IFloorCombine;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager.IUI;

@RunWith(RobolectricTestRunner.class)
public class FloorListTest {

    /**
     * AD is embedded in most floor payloads and is also parsed alone for the title floors; GOODS
     * and PRODUCT fill the goods and product floors.
     */
    private static final String AD = "{\"picUrl\":\"http://127.0.0.1/p.png\",\"mediaUrl\":\"http://127.0.0.1/m.png\",\"picDesc1\":\"新品\",\"deployName\":\"新品\",\"jumpType\":\"30\"}";
    private static final String GOODS = "{\"sid\":\"10768080\",\"goods_sales_name\":\"糙米\",\"sale_price\":\"3.69\",\"url\":\"http://127.0.0.1/g.png\"}";
    private static final String PRODUCT = "{\"goodsId\":\"1\",\"goodsMsg\":\"糙米\",\"goodsPrice\":\"3.69\",\"marketPrice\":\"4.00\",\"limitBuyPersonSum\":\"2\"}";

    private final Gson gson = new Gson();

    /** 每种楼层的 viewType 和数据，都从 JSON 解析 */
    private List<Floor> floorsFromData() {
        // The adapter is expected to keep this order, which the first test compares position by
        // position.
        List<Floor> floors = new ArrayList<>();
        floors.add(Floor.buildFloor(FloorViewType.FLOOR_VIEW_TYPE_TITLE_ONE, gson.fromJson(AD, AdvListBean.class)));
        floors.add(Floor.buildFloor(FloorViewType.FLOOR_VIEW_TYPE_TITLE_TWO, gson.fromJson(AD, AdvListBean.class)));
        // The banner payload nests two copies of AD under bannerResource.advList.
        floors.add(Floor.buildFloor(FloorViewType.FLOOR_VIEW_TYPE_BANNER, gson.fromJson("{\"bannerResource\":{\"advList\":[" + AD + "," + AD + "]}}", BannerEntity.class)));
        floors.add(Floor.buildFloor(FloorViewType.FLOOR_VIEW_TYPE_ONE, gson.fromJson("{\"data\":[" + AD + "," + AD + "]}", FloorIconsEntity.class)));
        // This floor takes its own ad plus one entry that pairs an ad with goods data carrying a
        // single promotion.
        floors.add(Floor.buildFloor(FloorViewType.FLOOR_VIEW_TYPE_TWO, gson.fromJson("{\"mAdvListBean\":" + AD + ",\"isShowMore\":true,\"data\":[{\"advListBean\":" + AD
                + ",\"refreshGoodsBean\":{\"mainPicturesUrl\":\"http://127.0.0.1/g.png\",\"salePrice\":\"9.9\",\"originalPrice\":\"12\",\"promotion\":[{\"ruletype\":6}]}}]}", BoomGoodsBean.class)));
        floors.add(Floor.buildFloor(FloorViewType.FLOOR_VIEW_TYPE_THREE, gson.fromJson("{\"data\":[" + AD + "," + AD + "," + AD + "]}", ThreeActEntity.class)));
        floors.add(Floor.buildFloor(FloorViewType.FLOOR_VIEW_TYPE_FOUR, gson.fromJson("{\"advListBean\":" + AD + ",\"data\":[" + GOODS + "," + GOODS + "]}", AFormatEntity.class)));
        floors.add(Floor.buildFloor(FloorViewType.FLOOR_VIEW_TYPE_FIVE, gson.fromJson("{\"mAdvListBean\":" + AD + ",\"mAdvListBeans\":[" + AD + "]}", BFormatEntity.class)));
        floors.add(Floor.buildFloor(FloorViewType.FLOOR_VIEW_TYPE_SIX, gson.fromJson("{\"data\":[" + AD + "," + AD + "]}", BrandEntity.class)));
        floors.add(Floor.buildFloor(FloorViewType.FLOOR_VIEW_TYPE_EIGHT, gson.fromJson("{\"left\":" + AD + ",\"right\":" + AD + "}", TwoActEntity.class)));
        floors.add(Floor.buildFloor(FloorViewType.FLOOR_VIEW_TYPE_NINE, gson.fromJson("{\"mAdvListBean\":" + AD + "}", FloorSingleEntity.class)));
        floors.add(Floor.buildFloor(FloorViewType.FLOOR_VIEW_TYPE_TEN, gson.fromJson("{\"left\":" + GOODS + ",\"right\":" + GOODS
                + ",\"leftPriceEntity\":{\"price\":\"3.50\",\"promotion\":[{\"ruletype\":1,\"popDes\":\"满30减5\"}]}}", TwoGoodsEntity.class)));
        // Blank and thin-line floors come from their factories rather than from JSON.
        floors.add(BlankFactory.createBlankFloor(10, -1));
        floors.add(ThineLineFactory.createThinLineFloor());
        // These floors use a layout resource id as the view type; the title floor's data is just a
        // string.
        floors.add(Floor.buildFloor(R.layout.item_act_title, "秒杀"));
        floors.add(Floor.buildFloor(R.layout.item_act_timing, gson.fromJson("{\"type\":\"basket\",\"picUrl\":\"http://127.0.0.1/l.png\",\"actTitle\":\"限时抢\",\"remainTime\":\"02:00:00\",\"beginningPrice\":\"9.9\"}", GoodsHozItem.class)));
        floors.add(Floor.buildFloor(R.layout.item_act_goods, gson.fromJson("{\"mHotProduct\":[" + PRODUCT + "]}", ProductEntity.class)));
        floors.add(Floor.buildFloor(R.layout.item_wg_two_product, gson.fromJson("{\"singleProduct\":{\"left\":" + PRODUCT + ",\"right\":" + PRODUCT + "}}", ProductEntity.class)));
        floors.add(Floor.buildFloor(R.layout.details_classify, gson.fromJson("{\"leftTitle\":\"全部\",\"searchCateListBean\":{\"searchCategory\":[{\"name\":\"粮油\"},{\"name\":\"零食\"}]}}", ProductEntity.class)));
        floors.add(Floor.buildFloor(R.layout.coupon_list, gson.fromJson("{\"couponBeans\":[{\"couponName\":\"满30减5\",\"offsetAmount\":\"5\",\"buttonFlag\":\"1\"}]}", CouponEntity.class)));
        // The ending floor is built with null data, yet the first test still expects a bound
        // holder for it.
        floors.add(Floor.buildFloor(FloorViewType.FLOOR_VIEW_TYPE_ENDING, null));
        return floors;
    }

    /** 楼层由 AbstractPresenter 的一个楼层组合加进列表，列表放在一个 Activity 里 */
    private static RecyclerView show(final List<Floor> floors) {
        // Each call builds a fresh, fully set-up Activity to host the list, so no views are shared
        // between tests.
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final RecyclerView recyclerView = new RecyclerView(activity);
        activity.setContentView(recyclerView);
        // The provider returns exactly one combine, built with whatever key the presenter passes
        // to createCombines.
        AbstractPresenter presenter = new AbstractPresenter(1) {
            @Override
            protected ICombinesProvider provideCombinesProvider() {
                return new ICombinesProvider() {
                    @Override
                    public List<IFloorCombine> createCombines(int key) {
                        return Collections.<IFloorCombine>singletonList(new AbstractFloorCombine(key) {
                            @Override
                            protected void onUIReady(IUI ui, boolean isWrappedByOtherCombine) {
                                // Every floor is added before a single infoCombineDataChanged
                                // call, so the adapter learns of the whole batch at once rather
                                // than floor by floor.
                                for (Floor floor : floors) {
                                    add(floor);
                                }
                                infoCombineDataChanged();
                            }
                        });
                    }
                };
            }

            // visitNet does nothing here, so the floors passed to show are the only data.
            @Override
            public void visitNet(boolean userRefresh) {
            }
        };
        // attachUI hands the presenter the Activity and the RecyclerView to fill; showInfo does
        // nothing.
        presenter.attachUI(new IUI() {
            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public RecyclerView getRecyclerView() {
                return recyclerView;
            }

            @Override
            public void showInfo() {
            }
        });
        // Runs everything queued on the main looper, so floors added from posted work are in the
        // adapter before the list is returned.
        ShadowLooper.idleMainLooper();
        return recyclerView;
    }

    @Test
    public void floorListShowsEachFloorType() {
        List<Floor> floors = floorsFromData();
        RecyclerView recyclerView = show(floors);

        // The adapter must hold exactly one item per floor: 21 for floorsFromData.
        assertEquals(floors.size(), recyclerView.getAdapter().getItemCount());
        List<String> shown = new ArrayList<>();
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < floors.size(); i++) {
            // Each position is scrolled into view and the list is laid out again, so its row is
            // bound before the holder is looked up.
            recyclerView.scrollToPosition(i);
            recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            recyclerView.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            expected.add(String.valueOf(floors.get(i).getViewType()));
            // A position with no bound holder is recorded as none instead of failing here, so the
            // final comparison reports every mismatched position at once.
            shown.add(holder == null ? "none" : String.valueOf(holder.getItemViewType()));
        }
        assertEquals(expected, shown);
    }

    @Test
    public void tappingATwoImageFloorWithoutAnEventDoesNothing() {
        // The two-image floor carries no click event and is the only item in the list.
        Floor floor = Floor.buildFloor(FloorViewType.FLOOR_VIEW_TYPE_EIGHT,
                gson.fromJson("{\"left\":" + AD + ",\"right\":" + AD + "}", TwoActEntity.class));
        RecyclerView recyclerView = show(Collections.singletonList(floor));
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        // Position 0 is the only row, so after this layout its holder exists.
        View item = recyclerView.findViewHolderForAdapterPosition(0).itemView;

        // performClick returns true only when a click listener ran, so each image must have a
        // listener, and the tap must not throw even though no event was set.
        assertTrue(item.findViewById(R.id.sdv_left_pic).performClick());
        assertTrue(item.findViewById(R.id.sdv_right_pic).performClick());
    }

    @Test
    public void aRecycledIconFloorShowsItsOwnIcons() {
        List<Floor> floors = new ArrayList<>();
        // Thirty floors are used so that scrolling pushes the early rows off screen and their
        // views get reused.
        for (int i = 0; i < 30; i++) {
            floors.add(Floor.buildFloor(FloorViewType.FLOOR_VIEW_TYPE_ONE,
                    gson.fromJson("{\"data\":[" + AD.replace("新品", "图标" + i) + "]}", FloorIconsEntity.class)));
        }
        RecyclerView recyclerView = show(floors);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        // Scrolling 5000 pixels down recycles the first rows' views and binds them to later
        // positions.
        recyclerView.scrollBy(0, 5000);

        List<String> shown = new ArrayList<>();
        List<String> expected = new ArrayList<>();
        // Each visible child must show the text of its own adapter position: the row at position
        // 12 shows 图标12, never the text of the floor its view held before.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View item = recyclerView.getChildAt(i);
            expected.add("图标" + recyclerView.getChildAdapterPosition(item));
            shown.add(((TextView) item.findViewById(R.id.tv_pic_desc)).getText().toString());
        }
        assertEquals(expected, shown);
    }
}
