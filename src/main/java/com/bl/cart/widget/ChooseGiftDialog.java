/*
 * Shows the gifts attached to one cart item as a bottom dialog of swipeable three-column grid
 * pages and lets the user check up to a set number of them. The constructor clones the parent's
 * gift list into pages of six and counts the gifts already selected. A SelectCountManager built
 * from that count is shared with every page adapter, which updates it as boxes are toggled. The
 * confirm button turns every gift's checked flag into a SelectRequest for the listener. notifyData
 * later applies stock results for the same dialog session and rebuilds the pages.
 */
package com.bl.cart.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.cart.R;
import com.bl.cart.entity.GIftExtra;
import com.bl.cart.entity.Goods;
import com.bl.cart.entity.NoStorGift;
import com.bl.cart.entity.SelectGift;
import com.bl.cart.entity.SelectRequest;
import com.bl.cart.entity.SelectResItem;
import com.bl.cart.utils.CartUtils;
import com.bl.sdk.utils.UnitUtils;
import com.viewpagerindicator.LinePageIndicator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ChooseGiftDialog extends Dialog {
    private OnGiftSelected onGiftSelected;

    public OnGiftSelected getOnGiftSelected() {
        return onGiftSelected;
    }

    public void setOnGiftSelected(OnGiftSelected onGiftSelected) {
        this.onGiftSelected = onGiftSelected;
    }

    public interface OnGiftSelected{
        void onSelected(SelectRequest req,long curTime);
    }
    /**
     * Page index to that page's gifts, at most six cloned Goods each; these copies, not
     * parentGoods, carry the user's checks until getReadyReq reads them.
     */
    private SparseArray<List<Goods>> datas = new SparseArray<List<Goods>>();
    private WeakReference<Activity> mAct;
    private ViewPager pager;
    /**
     * One GridView per page, in the same order as datas, so the pager position equals the page
     * key.
     */
    private List<GridView> mViews = new ArrayList<GridView>();
    private LinePageIndicator indicator;
    PagerAdapter adapter = new PagerAdapter() {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The pager reuses the prebuilt grids rather than creating views, so the
            // position-indexed list must match getCount at all times.
            container.addView(mViews.get(position), 0);
            return mViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViews.get(position));
        }


        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    };
    /**
     * Stamped in onCreate and passed out with each confirm; notifyData drops any result carrying a
     * different stamp.
     */
    private long curTime;
    private TextView giftNum;
    /**
     * Maximum number of gifts that may be checked, handed to each new SelectCountManager.
     */
    private int selectNum;
    private Goods parentGoods;
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if(id == R.id.gift_dialog_sure){
                SelectRequest req = getReadyReq();
                if(onGiftSelected != null){
                    onGiftSelected.onSelected(req,curTime);
                }
            }else if(id == R.id.dialog_close){
                dismiss();
            }

        }
    };
    private TextView giftTitle;
    private TextView giftDes;
    private String des;

    public ChooseGiftDialog(Activity act, Goods parentGoods,int selectNum,String stortTribute) {
        super(act, R.style.selct_sp_style);
        this.mAct = new WeakReference<Activity>(act);
        this.parentGoods = parentGoods;
        List<Goods> goods = parentGoods.getSeleGiftList();
        this.selectNum = selectNum;
        // Fills the gift_des string format with the caller's stortTribute text; the text is
        // applied to giftDes in initViewClick once views exist.
        des = String.format(getContext().getResources().getString(R.string.gift_des),stortTribute);
        formatData(goods);
        int hasSelNum = getHasSelectNum(goods);
        this.selectCountManager = new SelectCountManager(hasSelNum,selectNum);
    }

    /**
     * Counts gifts that are checked and have a goodsNumber above zero; a number that fails to
     * parse counts as zero, so such a gift is not counted even when checked.
     */
    private int getHasSelectNum(List<Goods> goods) {
        if(CartUtils.isEmptyList(goods)){
            return 0;
        }
        int number = 0;
        for(int i = 0; i < goods.size(); i++){
            Goods good = goods.get(i);
            int g_num = 0;
            try{
                g_num = Integer.parseInt(good.getGoodsNumber());
            }catch(Exception e){}
            if(good.getChecked() && g_num > 0){
                number += 1;
            }

        }
        return number;
    }

    /**
     * Splits the list into pages of six cloned gifts; for example, 14 gifts give page 0 with items
     * 0-5, page 1 with 6-11 and page 2 with 12-13.
     */
    private void formatData(List<Goods> goods) {
        if(CartUtils.isEmptyList(goods)){
            return;
        }
        List<Goods> sub = null;
        int page = 0;
        for(int i = 0; i < goods.size(); i++){
            if(i % 6 == 0){
                // A page is stored only when the next one starts, so item 0 just opens the first
                // list.
                if(i != 0){
                    datas.put(page,sub);
                    page ++;
                }
                sub = new ArrayList<Goods>();
            }
            Goods good = goods.get(i);
            sub.add(good.clone());
        }
        // Stores the final page, which the loop never reaches a seventh item to flush.
        if(sub.size() > 0){
            datas.put(page,sub);
        }
    }

    private SelectCountManager selectCountManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bc_gift_dialog_layout);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Each showing gets a new stamp, so results for an earlier showing no longer match.
        curTime = System.currentTimeMillis();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // initViewClick must run first: it binds giftNum and giftTitle, which initViews writes,
        // and builds the pages that need pager and indicator.
        initViewClick();
        initViews();
    }

    /**
     * Writes the title with the selectable maximum and the "selected / maximum" counter from the
     * current SelectCountManager.
     */
    private void initViews() {
        String title = String.format(getContext().getResources().getString(R.string.gift_title),selectCountManager.getCanSelectNum());
        String giftSelectedNum = String.format(getContext().getResources().getString(R.string.gift_num),
                selectCountManager.getHasSelectNum(),selectCountManager.getCanSelectNum());

        giftNum.setText(giftSelectedNum);
        giftTitle.setText(title);
    }

    private ChooseGiftGridAdapter.OnItemSelected itemSelected = new ChooseGiftGridAdapter.OnItemSelected() {
        @Override
        public void onSelected(String goodsId,boolean checked) {
            String giftSelectedNum = String.format(getContext().getResources().getString(R.string.gift_num),
                    selectCountManager.getHasSelectNum(),selectCountManager.getCanSelectNum());
            // gift_select_num
            giftNum.setText(giftSelectedNum);
            // With a limit of one, checking a gift unchecks every other gift on all pages, leaving
            // only goodsId checked.
            if(selectCountManager.getCanSelectNum() == 1){
                if(checked){
                    clearSelectGoods(goodsId);
                }
            }
        }

        @Override
        public void jump() {
            dismiss();
        }
    };

    private void clearSelectGoods(String goodsId) {
        for(int page = 0; page < datas.size(); page++){
            List<Goods> datasA = datas.get(page);
            for(int i = 0; i < datasA.size(); i++){
                Goods goods = datasA.get(i);
                goods.setChecked(false);
                if(TextUtils.equals(goodsId,goods.getGoodsId())){
                    goods.setChecked(true);
                }
            }
        }
    }



    private void initViewClick() {
        findViewById(R.id.gift_dialog_sure).setOnClickListener(clickListener);
        findViewById(R.id.dialog_close).setOnClickListener(clickListener);
        giftTitle = (TextView) findViewById(R.id.gift_dialog_satisfied_tv);
        giftNum = (TextView) findViewById(R.id.gift_select_num);
        giftDes = (TextView) findViewById(R.id.gift_dialog_des);
        pager = (ViewPager) findViewById(R.id.gift_content);
        indicator = (LinePageIndicator) findViewById(R.id.gift_indicator);
        giftDes.setText(des);
        initPages();
    }

    /**
     * Rebuilds one grid per page, each with its own adapter sharing the current selectCountManager
     * and itemSelected callback.
     */
    private void initPages() {
        mViews.clear();
        int padding16 = UnitUtils.dip2px(16);
        int padding12 = UnitUtils.dip2px(12);
        // Vertical spacing of 35 − 18 = 17 dp, converted to pixels.
        int h32 = UnitUtils.dip2px(35 - 18);
        for (int key = 0; key < datas.size(); key++) {
            List<Goods> goodses = datas.get(key);
            GridView view = new GridView(getContext());
            view.setNumColumns(3);
            view.setPadding(padding16, padding12, padding16, 0);
            view.setVerticalSpacing(h32);
            view.setHorizontalSpacing(padding12);
            ChooseGiftGridAdapter ggadapter = new ChooseGiftGridAdapter(goodses, mAct.get(),selectCountManager);
            ggadapter.setOnItemSelected(itemSelected);
            view.setAdapter(ggadapter);
            view.setCacheColorHint(0);
            view.setSelector(R.color.transparent);
            // When the first page holds three gifts or fewer it is a single row, so both the grid
            // and the pager get a fixed height of 165 dp.
            if(key == 0 && goodses.size() <= 3){
                int h = UnitUtils.dip2px(165);
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
                pager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
            }
            mViews.add(view);
        }

        pager.setAdapter(adapter);
        // The line indicator is hidden only when there is exactly one page.
        if(datas.size() == 1){
            indicator.setVisibility(View.GONE);
        }else{
            indicator.setVisibility(View.VISIBLE);
        }
        indicator.setViewPager(pager);

        adapter.notifyDataSetChanged();


    }

    /**
     * Builds a request with one entry for the parent goods that lists every gift on every page
     * with its checked flag, checked or not.
     */
    private SelectRequest getReadyReq() {
        SelectRequest req = new SelectRequest();
        List<SelectResItem> goods = new ArrayList<SelectResItem>();
        SelectResItem item = new SelectResItem();
        item.setGoodsId(parentGoods.getGoodsId());
        item.setGoodsLineNbr(parentGoods.getGoodsLineNbr());
        List<SelectGift> selectGifts = new ArrayList<SelectGift>();
        String ruleId = null;
        for (int key = 0; key < datas.size(); key++) {
            List<Goods> goodses = datas.get(key);
            for (int i = 0; i < goodses.size(); i++) {
                Goods goods1 = goodses.get(i);
                SelectGift gift = new SelectGift();
                gift.setChecked(goods1.getChecked());
                gift.setGoodsId(goods1.getGoodsId());
                // Overwritten on each gift, so the request carries the strategy id of the last
                // gift, or null when there are none.
                ruleId = goods1.getStrategyId();
                selectGifts.add(gift);
            }

        }
        item.setSeleGiftList(selectGifts);
        goods.add(item);
        req.setGoodsList(goods);
        req.setRuleId(ruleId);
        return req;
    }

    /**
     * Applies stock data to the parent's own gift list, then repages, recounts the selection and
     * rebuilds the pages and text with a new SelectCountManager.
     */
    public void notifyData(GIftExtra gIftExtra) {

        if(gIftExtra.getTime() != curTime){
            return;
        }
        List<Goods> goodsSele = parentGoods.getSeleGiftList();
        List<NoStorGift> goodsNoStor = gIftExtra.getList();
        for(int i = 0; i < goodsSele.size(); i++){
            String g_id = goodsSele.get(i).getGoodsId();
            Goods g = goodsSele.get(i);
            // Copies goodsNumber and stor from the first no-stock entry whose goods id matches;
            // gifts without a match keep their values.
            for(int j = 0; j < goodsNoStor.size(); j++){
                if(TextUtils.equals(g_id,goodsNoStor.get(j).getGoodsId())){
                    g.setGoodsNumber(""+goodsNoStor.get(j).getGoodsNumber());
                    g.setStor(""+goodsNoStor.get(j).getStor());
                    break;
                }
            }

        }
        formatData(goodsSele);
        int hasSelectNum = getHasSelectNum(goodsSele);
        this.selectCountManager = new SelectCountManager(hasSelectNum,selectNum);
        initPages();
        initViews();
    }
}
