/*
 * Filter bar with four tabs: sort, price, brand and screen. Each tab opens a popup or toggles a
 * state, and the bar builds two strings for a host. getSaleStockStatus returns the sort clause,
 * and getQ returns the concatenated filter fragments, each shaped as " AND field:value". The host
 * supplies sort types and brands through setters and gets QhScreenViewListener callbacks:
 * queryGoods after an applied change, queryBrand when brands are needed, and doAnalytics with one
 * of the tab constants. Each popup is built on its first opening and reused afterwards, so
 * selections and field contents persist between openings.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhBrandAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhSortTypeAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhSortType;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplayHelper;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhToastUtil;

import java.util.List;

/**
 * Acts as the brand adapter's selection callback, and as the key listener and text watcher for the
 * two custom-price fields.
 */
public class QhScreenView extends LinearLayout implements QhBrandAdapter.QhBrandAdapterSelectedBrandListener,
        View.OnKeyListener, TextWatcher{

    /**
     * Passed to doAnalytics to tell which tab was tapped.
     */
    public static final int ANALYTICS_COMPREHENSIVE = 0;
    public static final int ANALYTICS_PRICE = 1;
    public static final int ANALYTICS_BRAND = 2;
    public static final int ANALYTICS_SCREEN = 3;

    private LinearLayout sale_stock,price,brand,screen;
    private TextView tv_sale_stock,tv_brand,tv_screen;
    private ImageView img_sale_stock,price_up,price_dwon,img_brand,img_screen;

    private PopupWindow pop_Sort,pop_Brand,pop_screen;

    private TextView screen_1,screen_2,screen_3,screen_4,screen_5,all_price,custom_price,promotion;
    private EditText min_price,max_price;

    private List<QhSortType> sortTypeList;//排序
    private RecyclerView brand_table;
    private List<QhGoodsInfoBean> brand_list;//品牌
    private QhBrandAdapter brandAdapter;
    private QhScreenViewListener listener;
    /**
     * Id of the highlighted option in the screen popup. initChooseTv looks this id up in that
     * popup's content view, so it must be one of the option ids there.
     */
    private int chooseId = R.id.all_price;
    /**
     * Every value assigned here starts with a comma. After the initial default, it is replaced by
     * the chosen sort type's getStort or by a price direction.
     */
    private String saleStockStatus = ",goodsScore desc";
    private String q_total = "";//用于价格搜索
    private String q_brand = "";//用于品牌搜索
    private String q_promotion = "";//用于促销品搜索
    /**
     * Pixel height applied to each popup's top strip before every show, so a value from
     * setParamsHeight takes effect at the next opening.
     */
    private int paramsHeight = QhDisplayHelper.dpToPx(80);
    public QhScreenView(Context context) {
        super(context);
        init();
    }

    public QhScreenView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QhScreenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init(){
        // Attaches the layout to this view before initView looks up its children.
        LayoutInflater.from(getContext()).inflate(R.layout.qh_screen_layout,this);
        initView();
    }
	private void initView(){
        sale_stock = (LinearLayout)findViewById(R.id.sale_stock);
        price = (LinearLayout)findViewById(R.id.price);
        brand = (LinearLayout)findViewById(R.id.brand);
        screen = (LinearLayout)findViewById(R.id.screen);

        tv_sale_stock  = (TextView)findViewById(R.id.tv_sale_stock);
        tv_brand  = (TextView)findViewById(R.id.tv_brand);
        tv_screen  = (TextView)findViewById(R.id.tv_screen);

        img_sale_stock  = (ImageView)findViewById(R.id.img_sale_stock);
        price_up  = (ImageView)findViewById(R.id.price_up);
        price_dwon  = (ImageView)findViewById(R.id.price_dwon);
        img_brand  = (ImageView)findViewById(R.id.img_brand);
        img_screen  = (ImageView)findViewById(R.id.img_screen);

        sale_stock.setOnClickListener(noDoubleClickListener);
        price.setOnClickListener(noDoubleClickListener);
        brand.setOnClickListener(noDoubleClickListener);
        screen.setOnClickListener(noDoubleClickListener);
    }
    /**
     * Shared by the four tabs and by the screen popup's options, which are wired to it only when
     * that popup is first built. Dispatch is by view id.
     */
    private OnSingleClickListener noDoubleClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if(v.getId() == R.id.sale_stock){
                doSaleStock();
            }else if(v.getId() == R.id.price){
                doSalePrice();
            }else if(v.getId() == R.id.brand){
                //显示品牌列表
                if (brand_list == null && listener != null){
                    listener.queryBrand();
                } else{
                    showBrandDialog();
                }
                if (listener != null) {
                    listener.doAnalytics(ANALYTICS_BRAND);
                }
            }else if(v.getId() == R.id.screen){
                showScreenPopup();
            }else if(v.getId() == R.id.screen_1 || v.getId() == R.id.screen_2
                    || v.getId() == R.id.screen_3 || v.getId() == R.id.screen_4
                    || v.getId() == R.id.screen_5){
                doPriceSearch((TextView)v);
            }else if(v.getId() == R.id.all_price){
                // Clears only the price clause. The query runs when the popup's determine button
                // is tapped.
                chooseId = R.id.all_price;
                q_total = "";
                initChooseTv();
            }else if(v.getId() == R.id.promotion){
                doPromotion();
            }
        }
    };

    /**
     * sortTypeList is handed to the adapter only when the popup is first built, so setSortTypeList
     * must come before the first tap on this tab.
     */
    private void doSaleStock(){
        if(pop_Sort == null){
            View popView = LayoutInflater.from(getContext()).inflate(R.layout.qh_sort_layout,this,false);
            ListView list = popView.findViewById(R.id.list);
            final QhSortTypeAdapter sortTypeAdapter = new QhSortTypeAdapter(getContext(),sortTypeList);
            list.setAdapter(sortTypeAdapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a sort greys both price arrows and sets price_type back to 0, so the
                    // next price tap sorts ascending.
                    price_up.setBackgroundResource(R.drawable.price_up_no);
                    price_dwon.setBackgroundResource(R.drawable.price_dwon_no);
                    price_type = 0;
                    sortTypeAdapter.setState(position);
                    saleStockStatus = ","+sortTypeAdapter.getItem(position).getStort();
                    tv_sale_stock.setText(sortTypeAdapter.getItem(position).getAbbreviationName());
                    queryGoods();
                    pop_Sort.dismiss();
                }
            });
            popView.findViewById(R.id.top_view).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop_Sort.dismiss();
                }
            });
            popView.findViewById(R.id.bottom_view).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop_Sort.dismiss();
                }
            });
            // Full-screen and focusable. The top and bottom views act as tap-out areas that
            // dismiss it.
            pop_Sort = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,true);
            pop_Sort.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Runs on every dismissal path, restoring the tab's arrow.
                    img_sale_stock.setBackgroundResource(R.drawable.price_dwon_no);
                }
            });
        }
        initPopupWindowTopViewHeight(pop_Sort.getContentView().findViewById(R.id.top_view));
        // The highlight stays after dismissal; only doSalePrice greys this text again.
        tv_sale_stock.setTextColor(Color.parseColor("#19B5BE"));
        img_sale_stock.setBackgroundResource(R.drawable.price_up_no);
        pop_Sort.showAtLocation(this, Gravity.BOTTOM, 0, 1);
        if (listener != null) {
            listener.doAnalytics(ANALYTICS_COMPREHENSIVE);
        }
    }

    private void initPopupWindowTopViewHeight(View topView){
        ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
        layoutParams.height = paramsHeight;
        topView.setLayoutParams(layoutParams);
    }

    /**
     * 0 is neutral, 2 means ascending is active and 1 means descending is active. Taps go
     * 0→2→1→2→1, and only a sort pick or viewInitialization returns the value to 0.
     */
    private int price_type = 0;
    private void doSalePrice(){
        tv_sale_stock.setTextColor(Color.parseColor("#333333"));
        if(price_type == 0 || price_type == 1){
            price_up.setBackgroundResource(R.drawable.price_up_yes);
            price_dwon.setBackgroundResource(R.drawable.price_dwon_no);
            saleStockStatus = ",salePrice asc";
            price_type = 2;
        }else if(price_type == 2){
            price_up.setBackgroundResource(R.drawable.price_up_no);
            price_dwon.setBackgroundResource(R.drawable.price_down_yes);
            price_type = 1;
            saleStockStatus = ",salePrice desc";
        }
        queryGoods();
        if (listener != null) {
            listener.doAnalytics(ANALYTICS_PRICE);
        }
    }

    /**
     * Public so the host can open it once brands arrive after queryBrand. The height rule below is
     * checked only on the first build. For example, 16 brands on a 1080px-wide screen give an
     * 864px list; a later, longer list keeps the first height.
     */
    public void showBrandDialog(){
        if(pop_Brand == null) {
            View popView = LayoutInflater.from(getContext()).inflate(R.layout.qh_pop_brand_layout, this, false);
            brand_table = popView.findViewById(R.id.brand_table);
            if(brand_list != null && brand_list.size() > 15){//超过15个品牌时 列表高度取屏幕宽度的80%
                ViewGroup.LayoutParams layoutParams = brand_table.getLayoutParams();
                layoutParams.height = (int)(getResources().getDisplayMetrics().widthPixels * 0.8);
                brand_table.setLayoutParams(layoutParams);
            }
            GridLayoutManager  manager = new GridLayoutManager(getContext(),3);
            brand_table.setLayoutManager(manager);
            brandAdapter = new QhBrandAdapter(getContext());
            // The adapter reports selections through onSelected.
            brandAdapter.setListener(this);
            brandAdapter.setmList(brand_list);
            brand_table.setAdapter(brandAdapter);
            popView.findViewById(R.id.tv_reset).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset clears selections without querying; only determine applies them.
                    onBrandReset();
                }
            });
            popView.findViewById(R.id.tv_determine).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doBrandSearch();
                    pop_Brand.dismiss();
                }
            });
            popView.findViewById(R.id.bottom_view).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop_Brand.dismiss();
                }
            });
            popView.findViewById(R.id.top_view).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop_Brand.dismiss();
                }
            });
            pop_Brand = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,true);
            pop_Brand.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    img_brand.setBackgroundResource(R.drawable.price_dwon_no);
                }
            });
        }
        initPopupWindowTopViewHeight(pop_Brand.getContentView().findViewById(R.id.top_view));
        img_brand.setBackgroundResource(R.drawable.price_up_no);
        pop_Brand.showAtLocation(this, Gravity.BOTTOM, 0, 1);
    }
    private void onBrandReset(){
        q_brand = "";
        tv_brand.setTextColor(Color.parseColor("#666666"));
        if(brandAdapter != null){
            brandAdapter.onReset();
        }
    }
    /**
     * Joins the selected brand sids with spaces and drops the trailing one. For example, sids A
     * and B give "A B " and then " AND brandSid:(A B)". With nothing selected the clause is
     * cleared. If the adapter has no items, neither the clause nor the query changes.
     */
    private void doBrandSearch() {
        if (brandAdapter.getItemCount() > 0) {
            String placeStr = "";
            for (int i = 0; i < brandAdapter.getmList().size(); i++) {
                if (brandAdapter.getmList().get(i).isSelected()) {
                    placeStr += brandAdapter.getmList().get(i).getBrandSid()+" ";
                }
            }
            if (!TextUtils.isEmpty(placeStr)) {
                q_brand = " AND brandSid:("+placeStr.substring(0,placeStr.length()-1)+")";
            }else{
                q_brand = "";
            }
            queryGoods();
        }
    }
    public void setSortTypeList(List<QhSortType> sortTypeList) {
        this.sortTypeList = sortTypeList;
    }

    public void setListener(QhScreenViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelected() {
        tv_brand.setTextColor(Color.parseColor("#19B5BE"));
    }

    /**
     * Stores the caller's list reference, clears the brand clause and selections, and refreshes
     * the adapter if the popup exists. Passing null makes the next brand tap call queryBrand
     * again.
     */
    public void setBrandList(List<QhGoodsInfoBean> brand){
        this.brand_list = brand;
        onBrandReset();
        if (brandAdapter != null) {
            brandAdapter.setmList(brand_list);
        }
    }

    /**
     * The option fields below exist only after the first call, which is why initChooseTv checks
     * pop_screen.
     */
    private void showScreenPopup() {
        if (pop_screen == null) {
            View popView = LayoutInflater.from(getContext()).
                    inflate(R.layout.screen_pupop_favourable, this,false);
            popView.findViewById(R.id.top_view).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop_screen.dismiss();
                }
            });
            popView.findViewById(R.id.bottom_view).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop_screen.dismiss();
                }
            });
            custom_price = (TextView) popView.findViewById(R.id.custom_price);
            promotion = (TextView) popView.findViewById(R.id.promotion);
            all_price = (TextView) popView.findViewById(R.id.all_price);
            screen_1 = (TextView) popView.findViewById(R.id.screen_1);
            screen_2 = (TextView) popView.findViewById(R.id.screen_2);
            screen_3 = (TextView) popView.findViewById(R.id.screen_3);
            screen_4 = (TextView) popView.findViewById(R.id.screen_4);
            screen_5 = (TextView) popView.findViewById(R.id.screen_5);
            min_price = (EditText) popView.findViewById(R.id.min_price);
            max_price = (EditText) popView.findViewById(R.id.max_price);
            all_price.setOnClickListener(noDoubleClickListener);
            screen_1.setOnClickListener(noDoubleClickListener);
            screen_2.setOnClickListener(noDoubleClickListener);
            screen_3.setOnClickListener(noDoubleClickListener);
            screen_4.setOnClickListener(noDoubleClickListener);
            screen_5.setOnClickListener(noDoubleClickListener);
            promotion.setOnClickListener(noDoubleClickListener);
            // Both price fields share the key handling and the text watcher below.
            min_price.setOnKeyListener(this);
            max_price.setOnKeyListener(this);
            min_price.addTextChangedListener(this);
            max_price.addTextChangedListener(this);
            popView.findViewById(R.id.tv_reset).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    q_promotion = "";
                    q_total = "";
                    promotion.setTextColor(Color.parseColor("#666666"));
                    // Clearing the fields fires afterTextChanged, which switches chooseId to
                    // custom_price. chooseId must therefore be reset after these two calls.
                    min_price.setText("");
                    max_price.setText("");
                    chooseId = R.id.all_price;
                    initChooseTv();
                }
            });
            popView.findViewById(R.id.tv_determine).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The custom path validates, queries and dismisses on its own. On an invalid
                    // range it returns with the popup still open.
                    if (chooseId == R.id.custom_price) {
                        doCustomPrice();
                    }else{
                        queryGoods();
                        pop_screen.dismiss();
                    }
                }
            });
            pop_screen = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,true);
            // Price picks and the promotion toggle set their clauses immediately. Closing without
            // determine leaves them in getQ for the next query.
            pop_screen.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    img_screen.setBackgroundResource(R.drawable.price_dwon_no);
                    tv_screen.setTextColor(Color.parseColor("#666666"));
                }
            });
        }
        // Reapplies the highlight on every opening, so the current chooseId is shown.
        initChooseTv();
        initPopupWindowTopViewHeight(pop_screen.getContentView().findViewById(R.id.top_view));
        img_screen.setBackgroundResource(R.drawable.price_up_no);
        tv_screen.setTextColor(Color.parseColor("#19B5BE"));
        pop_screen.showAtLocation(this, Gravity.BOTTOM, 0, 1);
        if (listener != null) {
            listener.doAnalytics(ANALYTICS_SCREEN);
        }
    }

    private void initChooseTv(){
        // Greys every option, then highlights the one whose id is chooseId.
        if (pop_screen != null) {
            all_price.setTextColor(Color.parseColor("#bbbbbb"));
            screen_1.setTextColor(Color.parseColor("#666666"));
            screen_2.setTextColor(Color.parseColor("#666666"));
            screen_3.setTextColor(Color.parseColor("#666666"));
            screen_4.setTextColor(Color.parseColor("#666666"));
            screen_5.setTextColor(Color.parseColor("#666666"));
            custom_price.setTextColor(Color.parseColor("#bbbbbb"));
            TextView tv = pop_screen.getContentView().findViewById(chooseId);
            tv.setTextColor(Color.parseColor("#19B5BE"));
        }
    }

    private void queryGoods(){
        if(listener != null){
            listener.queryGoods();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Back on a price field closes the popup and consumes the key.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            pop_screen.dismiss();
            return true;
        }else if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
            EditText editText = (EditText) v;
            InputMethodManager imm = (InputMethodManager)getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(),0);
            doCustomPrice();
        }

        return false;
    }
    /**
     * An empty field becomes "*", which leaves that end open. For example, min "100" and max ""
     * give " AND salePrice:[100 TO *]". When both are given, they are compared as integers, and
     * max below min shows a toast and changes nothing.
     */
    private void doCustomPrice(){
        String max = max_price.getText().toString();
        String min = min_price.getText().toString();
        if(TextUtils.isEmpty(max)){
            max = "*";
        }
        if(TextUtils.isEmpty(min)){
            min = "*";
        }
        if(!TextUtils.equals("*",max) && !TextUtils.equals("*",min)){
            if(new Integer(max) < new Integer(min)){
                QhToastUtil.showLong(getContext(),getContext().getString(R.string.qh_max_must_be_greater_than_min));
                return;
            }
        }
        this.q_total = " AND salePrice:[" + min + " TO " + max + "]";
        queryGoods();
        pop_screen.dismiss();
    }

    /**
     * Parses the option's label: text before "-" is the minimum, and text between "-" and the
     * first space is the maximum. For example, "50-100 x" gives " AND salePrice:[50 TO 100]". A
     * label without "-" gets a fixed lower bound with an open top. No query runs here.
     */
    private void doPriceSearch(TextView tv){
        chooseId = tv.getId();
        String txt = tv.getText().toString();
        if(txt.indexOf("-") == -1 )
            q_total = " AND salePrice:[150 TO *]";
        else
            q_total = " AND salePrice:["+ txt.substring(0,txt.indexOf("-"))+" TO "+ txt.substring(txt.indexOf("-")+1,txt.indexOf(" ")) +"]";
        initChooseTv();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit in either field, including a programmatic clear, selects the custom-price
        // option.
        if(chooseId != R.id.custom_price){
            chooseId = R.id.custom_price;
            initChooseTv();
        }
    }

    private void doPromotion(){
        // Each tap toggles the promotion clause between set and empty, and updates the text colour
        // to match.
        if(TextUtils.isEmpty(q_promotion)){
            promotion.setTextColor(Color.parseColor("#19B5BE"));
            q_promotion = " AND promotion:*";
        }else{
            promotion.setTextColor(Color.parseColor("#666666"));
            q_promotion = "";
        }
    }

    /**
     * Fragment order is price, brand, promotion. It returns an empty string when nothing is set,
     * and otherwise, for example, " AND salePrice:[50 TO 100] AND promotion:*".
     */
    public String getQ(){
        return q_total + q_brand + q_promotion;
    }

    /**
     * Clears the clauses only; highlights and field contents are left as they are.
     */
    public void clearQ(){
        q_total = "";
        q_brand = "";
        q_promotion = "";
    }


    /**
     * Returns tabs and clauses to their defaults without querying. The sort resets to the first
     * sort type only when one exists; otherwise saleStockStatus keeps its value. The price text
     * fields keep their contents.
     */
    public void viewInitialization(){
        //品牌
        setBrandList(null);
        //价格
        price_up.setBackgroundResource(R.drawable.price_up_no);
        price_dwon.setBackgroundResource(R.drawable.price_dwon_no);
        price_type = 0;
        if (sortTypeList != null && sortTypeList.size() > 0){
            //排序
            saleStockStatus = ","+sortTypeList.get(0).getStort();
            tv_sale_stock.setText(sortTypeList.get(0).getAbbreviationName());
        }
        chooseId = R.id.all_price;
        initChooseTv();
        if (promotion != null) {
            promotion.setTextColor(Color.parseColor("#666666"));
        }
        clearQ();
    }

    public String getSaleStockStatus() {
        return saleStockStatus;
    }

    public void setParamsHeight(int paramsHeight) {
        this.paramsHeight = paramsHeight;
    }

    public void clearBrandList(){
        if(brand_list != null){
            // Empties, in place, the same list object that was passed to setBrandList. The list
            // stays non-null, so the next brand tap opens the popup instead of calling queryBrand.
            brand_list.clear();
            if(brandAdapter != null){
                brandAdapter.setmList(brand_list);
                brandAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Callbacks the host implements: queryGoods re-runs the search using getQ and
     * getSaleStockStatus, queryBrand loads brands for setBrandList, and doAnalytics receives an
     * ANALYTICS constant.
     */
    public interface QhScreenViewListener{
        void queryGoods();
        void queryBrand();
        void doAnalytics(int type);
    }
}
