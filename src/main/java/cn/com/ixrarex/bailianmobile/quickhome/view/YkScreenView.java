/*
 * Filter bar for a goods list, with four tabs: a sort-type popup, a price-sort toggle, a brand
 * grid popup and a price-range/promotion popup. Each tab edits filter strings held in fields
 * (q_brand, q_total, q_promotion, saleGoodsStatus, saleStockStatus), which the getters expose.
 * After a filter is applied, the view calls the registered QhScreenViewListener's queryGoods, and
 * it reports tab taps through doAnalytics. Each popup is built lazily on first use and then
 * reused, so lists and sizes read at build time stay fixed. setListener, setSortTypeList and
 * setBrandList should be called before the matching tabs are used.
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
 * 筛选View
 */

public class YkScreenView extends LinearLayout implements QhBrandAdapter.QhBrandAdapterSelectedBrandListener, View.OnKeyListener, TextWatcher {


    /**
     * Codes passed to doAnalytics: 0 on the sort tab, 1 on the price toggle, 2 on the brand tab, 3
     * on the filter popup tab.
     */
    public static final int ANALYTICS_COMPREHENSIVE = 0;
    public static final int ANALYTICS_PRICE = 1;
    public static final int ANALYTICS_BRAND = 2;
    public static final int ANALYTICS_SCREEN = 3;

    private LinearLayout sale_stock;
    private LinearLayout price;
    private LinearLayout brand;
    private LinearLayout screen;

    private ImageView img_sale_stock, price_up, price_dwon, img_brand, img_screen;
    private TextView tv_sale_stock, tv_brand, tv_screen;

    /**
     * 销量库存
     */
    private PopupWindow pop_Sort;
    /**
     * 品牌
     */
    private PopupWindow pop_Brand;
    /**
     * 筛选
     */
    private PopupWindow pop_screen;

    private List<QhGoodsInfoBean> brand_list;
    private RecyclerView brand_table;
    private QhBrandAdapter brandAdapter;

    /**
     * Id of the price option currently highlighted in the filter popup: all_price, screen_1 to
     * screen_5, or custom_price. initChooseTv looks the view up by this id, so it must name a view
     * inside that popup.
     */
    private int chooseId = R.id.all_price;

    /*价格排序条件*/
    private String saleStockStatus = "";
    /*自定义价格输入框*/
    private EditText min_price, max_price;
    /**
     * These strings are empty when their filter is off; saleGoodsStatus keeps the default sort key
     * until an entry is picked in the sort popup.
     */
    private String q_brand = "", q_total = "", q_promotion = "", saleGoodsStatus = "goodsScore desc";
    /*自定义价格*/
    private TextView custom_price;
    /*商品排序类型列表*/
    private List<QhSortType> sortTypeList;
    private TextView screen_1, screen_2, screen_3, screen_4, screen_5, all_price, promotion;

    private QhScreenViewListener listener;
    /**
     * Height given to each popup's top_view on every show, so a change through setParamsHeight
     * takes effect the next time a popup opens.
     */
    private int paramsHeight = QhDisplayHelper.dpToPx(80);
    //排序 0：无  1：价格降序  2：价格升序
    private int price_type = 0;

    public YkScreenView(Context context) {
        super(context);
        init();
    }

    public YkScreenView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public YkScreenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.qh_screen_layout, this);
        initView();
    }

    private void initView() {
        //销量库存
        sale_stock = findViewById(R.id.sale_stock);
        price = findViewById(R.id.price);
        brand = findViewById(R.id.brand);
        screen = findViewById(R.id.screen);


        tv_sale_stock = findViewById(R.id.tv_sale_stock);
        tv_brand = findViewById(R.id.tv_brand);
        tv_screen = findViewById(R.id.tv_screen);

        img_sale_stock = findViewById(R.id.img_sale_stock);
        price_up = findViewById(R.id.price_up);
        price_dwon = findViewById(R.id.price_dwon);
        img_brand = findViewById(R.id.img_brand);
        img_screen = findViewById(R.id.img_screen);

        sale_stock.setOnClickListener(noDoubleClickListener);
        price.setOnClickListener(noDoubleClickListener);
        brand.setOnClickListener(noDoubleClickListener);
        screen.setOnClickListener(noDoubleClickListener);

    }


    /**
     * One listener is shared by the four tabs and by the option views of the filter popup, and it
     * dispatches on view id. The popup options only reach it after showScreenPopup has registered
     * them.
     */
    private OnSingleClickListener noDoubleClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v.getId() == R.id.sale_stock) {
                doSaleStock();
            } else if (v.getId() == R.id.price) {
                doSalePrice();
            } else if (v.getId() == R.id.brand) {
                // With no brand list yet, the listener is asked to fetch one and no popup opens on
                // this tap. If no listener is set, the dialog still opens, with a null list.
                if (brand_list == null && listener != null)
                    listener.queryBrand();
                else
                    showBrandDialog();
                if (listener != null)
                    listener.doAnalytics(ANALYTICS_BRAND);
            } else if (v.getId() == R.id.screen) {
                showScreenPopup();
            } else if (v.getId() == R.id.screen_1 || v.getId() == R.id.screen_2
                    || v.getId() == R.id.screen_3 || v.getId() == R.id.screen_4 || v.getId() == R.id.screen_5) {
                doPriceSearch((TextView) v);
            } else if (v.getId() == R.id.promotion) {
                doPromotion();
            } else if (v.getId() == R.id.all_price) {
                // Choosing "all prices" clears the range only; the goods query runs when the
                // filter popup is confirmed.
                chooseId = R.id.all_price;
                q_total = "";
                initChooseTv();
            }
        }
    };


    //销量库存
    private void doSaleStock() {
        // The sort popup is built only once, so the adapter keeps the sortTypeList that was set at
        // that moment; a later setSortTypeList does not reach it.
        if (pop_Sort == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.qh_sort_layout, this, false);
            ListView listView = view.findViewById(R.id.list);
            QhSortTypeAdapter adapter = new QhSortTypeAdapter(getContext(), sortTypeList);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a sort type clears the price arrows and sets price_type back to 0,
                    // so the next price tap starts again with ascending.
                    price_up.setBackgroundResource(R.drawable.price_up_no);
                    price_dwon.setBackgroundResource(R.drawable.price_dwon_no);
                    price_type = 0;
                    adapter.setState(position);
                    saleGoodsStatus = adapter.getItem(position).getStort();
                    tv_sale_stock.setText(adapter.getItem(position).getAbbreviationName());
                    queryGoods();
                    pop_Sort.dismiss();
                }
            });

            //弹窗上方区域，消失
            view.findViewById(R.id.top_view).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    pop_Sort.dismiss();
                }
            });
            //弹窗下方区域，消失
            view.findViewById(R.id.bottom_view).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    pop_Sort.dismiss();
                }
            });


            // Full-screen popup that takes focus; the transparent top and bottom views are the
            // dismiss areas around the list.
            pop_Sort = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

            pop_Sort.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The tab arrow is turned back to "down" on every dismiss, whether it comes
                    // from an item pick or a tap outside.
                    img_sale_stock.setBackgroundResource(R.drawable.price_dwon_no);
                }
            });
        }

        // Reapplied on each show so the top band matches the current paramsHeight.
        initPopupWindowTopViewHeight(pop_Sort.getContentView().findViewById(R.id.top_view));
        tv_sale_stock.setTextColor(Color.parseColor("#19B5BE"));
        img_sale_stock.setBackgroundResource(R.drawable.price_up_no);
        pop_Sort.showAtLocation(YkScreenView.this, Gravity.BOTTOM, 0, 1);
        if (listener != null)
            listener.doAnalytics(ANALYTICS_COMPREHENSIVE);

    }

    /**
     * Resizes the popup's top band, which is set to leave the filter bar region uncovered. Assumes
     * topView already has layout params from inflation.
     */
    private void initPopupWindowTopViewHeight(View topView)
    {
        ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
        layoutParams.height = paramsHeight;
        topView.setLayoutParams(layoutParams);
    }

    //价格排序
    private void doSalePrice() {
        tv_sale_stock.setTextColor(Color.parseColor("#333333"));
        //价格升序
        if (price_type == 0 || price_type == 1) {
            price_up.setBackgroundResource(R.drawable.price_up_yes);
            price_dwon.setBackgroundResource(R.drawable.price_dwon_no);
            saleStockStatus = "salePrice asc";
            price_type = 2;
            //价格降序
        } else if (price_type == 2) {
            price_up.setBackgroundResource(R.drawable.price_up_no);
            price_dwon.setBackgroundResource(R.drawable.price_down_yes);
            price_type = 1;
            saleStockStatus = "salePrice desc";
        }
        queryGoods();
        if (listener != null)
            listener.doAnalytics(ANALYTICS_PRICE);
    }

    public void showBrandDialog() {
        if (pop_Brand == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.qh_pop_brand_layout, this, false);
            brand_table = view.findViewById(R.id.brand_table);
            // With 3 columns, more than 15 brands means more than 5 rows, so the grid is capped at
            // 80% of the screen width, e.g. 864 px on a 1080 px-wide screen. This is checked only
            // when the popup is first built, so a longer list set later keeps the first height.
            if (brand_list != null && brand_list.size() > 15) {//如果超过5行
                ViewGroup.LayoutParams layoutParams = brand_table.getLayoutParams();
                layoutParams.height = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
                brand_table.setLayoutParams(layoutParams);
            }
            GridLayoutManager layoutManager2 = new GridLayoutManager(getContext(), 3);
            brand_table.setLayoutManager(layoutManager2);
            brandAdapter = new QhBrandAdapter(getContext());


            // The adapter calls back onSelected, which highlights the brand tab.
            brandAdapter.setListener(YkScreenView.this);
            brandAdapter.setmList(brand_list);
            brand_table.setAdapter(brandAdapter);
            //重置
            view.findViewById(R.id.tv_reset).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBrandReset();
                }
            });
            //确定
            view.findViewById(R.id.tv_determine).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The query must run before dismiss; the dismiss listener only resets the
                    // arrow icon.
                    doBrandSearch();
                    pop_Brand.dismiss();
                }
            });

            view.findViewById(R.id.bottom_view).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    pop_Brand.dismiss();
                }
            });

            view.findViewById(R.id.top_view).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    pop_Brand.dismiss();
                }
            });

            pop_Brand = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            pop_Brand.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    img_brand.setBackgroundResource(R.drawable.price_dwon_no);
                }
            });

        }

        initPopupWindowTopViewHeight(pop_Brand.getContentView().findViewById(R.id.top_view));
        img_brand.setBackgroundResource(R.drawable.price_up_no);
        pop_Brand.showAtLocation(YkScreenView.this, Gravity.BOTTOM, 0, 1);

    }


    /**
     * 品牌,重置
     */
    private void onBrandReset() {
        // Clears the brand filter and the tab colour together. The adapter's own selection is
        // reset only once the popup has been built.
        q_brand = "";
        tv_brand.setTextColor(Color.parseColor("#666666"));
        if (brandAdapter != null)
            brandAdapter.onReset();
    }

    /**
     * 品牌,确定
     */
    private void doBrandSearch() {
        // Joins the brandSid of each selected brand with commas and removes the trailing comma.
        // For example, picking sids 11 and 27 gives "11,27," and then "11,27". With none selected
        // the filter becomes empty. An empty adapter skips the query entirely. This relies on
        // brandAdapter, which exists once showBrandDialog has run.
        if (brandAdapter.getItemCount() > 0) {
            String brandId = "";

            for (int i = 0; i < brandAdapter.getmList().size(); i++) {

                if (brandAdapter.getmList().get(i).isSelected()) {
                    brandId += brandAdapter.getmList().get(i).getBrandSid() + ",";
                }

            }
            if (!TextUtils.isEmpty(brandId))
                q_brand = brandId.substring(0, brandId.length() - 1);
            else
                q_brand = "";
            queryGoods();
        }

    }

    /**
     * 设置排序类型
     *
     * @param sortTypeList
     */
    public void setSortTypeList(List<QhSortType> sortTypeList) {
        this.sortTypeList = sortTypeList;
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    public void setListener(QhScreenViewListener listener) {
        this.listener = listener;
    }

    /**
     * A new list always drops the previous brand selection first, so a stale q_brand is never sent
     * with brands that belong to another list. Passing null makes the next brand tap ask the
     * listener for a fresh list.
     */
    public void setBrandList(List<QhGoodsInfoBean> brandList) {
        this.brand_list = brandList;
        onBrandReset();
        if (brandAdapter != null)
            brandAdapter.setmList(brandList);
    }

    @Override
    public void onSelected() {//刷新品牌选中状态
        tv_brand.setTextColor(Color.parseColor("#19B5BE"));

    }

    /**
     * 显示筛选弹框
     */
    private void showScreenPopup() {

        // All popup option views are looked up here, so every field from custom_price to max_price
        // stays null until this first build.
        if (pop_screen == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.screen_pupop_favourable, this, false);

            //弹窗上方区域，消失
            view.findViewById(R.id.top_view).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    pop_screen.dismiss();
                }
            });
            //弹窗下方区域，消失
            view.findViewById(R.id.bottom_view).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    pop_screen.dismiss();
                }
            });

            custom_price = view.findViewById(R.id.custom_price);
            //促销
            promotion = view.findViewById(R.id.promotion);
            all_price = view.findViewById(R.id.all_price);
            screen_1 = view.findViewById(R.id.screen_1);
            screen_2 = view.findViewById(R.id.screen_2);
            screen_3 = view.findViewById(R.id.screen_3);
            screen_4 = view.findViewById(R.id.screen_4);
            screen_5 = view.findViewById(R.id.screen_5);
            min_price = view.findViewById(R.id.min_price);
            max_price = view.findViewById(R.id.max_price);

            all_price.setOnClickListener(noDoubleClickListener);
            screen_1.setOnClickListener(noDoubleClickListener);
            screen_2.setOnClickListener(noDoubleClickListener);
            screen_3.setOnClickListener(noDoubleClickListener);
            screen_4.setOnClickListener(noDoubleClickListener);
            screen_5.setOnClickListener(noDoubleClickListener);
            promotion.setOnClickListener(noDoubleClickListener);

            // Key and text listeners go only on the two price inputs, so onKey and
            // afterTextChanged run only after this popup exists.
            min_price.setOnKeyListener(this);
            max_price.setOnKeyListener(this);

            min_price.addTextChangedListener(this);
            max_price.addTextChangedListener(this);

            //价格重置
            view.findViewById(R.id.tv_reset).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reset clears the range and promotion but does not query. setText("") can
                    // fire afterTextChanged, which switches chooseId to custom_price, so chooseId
                    // is set back to all_price only after the inputs are cleared.
                    q_promotion = "";
                    q_total = "";
                    promotion.setTextColor(Color.parseColor("#666666"));
                    min_price.setText("");
                    max_price.setText("");
                    chooseId = R.id.all_price;
                    initChooseTv();
                }
            });
            //价格确定
            view.findViewById(R.id.tv_determine).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    //如果是自定义价格
                    if (chooseId == R.id.custom_price) {
                        doCustomPrice();
                    } else {

                        queryGoods();
                        pop_screen.dismiss();

                    }
                }
            });


            pop_screen = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            pop_screen.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    img_screen.setBackgroundResource(R.drawable.price_dwon_no);
                    tv_screen.setTextColor(Color.parseColor("#666666"));
                }
            });
        }
        // Runs on every open so the highlight follows chooseId, which reset and viewInitialization
        // may have changed while the popup was closed.
        initChooseTv();

        initPopupWindowTopViewHeight(pop_screen.getContentView().findViewById(R.id.top_view));
        img_screen.setBackgroundResource(R.drawable.price_up_no);
        tv_screen.setTextColor(Color.parseColor("#19B5BE"));
        pop_screen.showAtLocation(YkScreenView.this, Gravity.BOTTOM, 0, 1);


        if (listener != null)
            listener.doAnalytics(ANALYTICS_SCREEN);


    }

    private void initChooseTv() {
        // Before the popup is built the option views are null, so nothing is coloured. Afterwards
        // all options are greyed and only the view whose id equals chooseId is highlighted.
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

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Back closes the filter popup from either price input and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            pop_screen.dismiss();
            return true;
        }
        //监听回车
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            EditText editText = (EditText) v;
            //先隐藏键盘
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(editText.getWindowToken(),
                            0);

            doCustomPrice();


        }
        return false;
    }

    /**
     * 自定义价格
     */
    private void doCustomPrice() {
        String min = min_price.getText().toString();
        String max = max_price.getText().toString();

        // An empty bound becomes "*", meaning no limit, and the order check runs only when both
        // bounds are given. For example, min 50 and max 20 shows a toast and returns with the
        // popup open and q_total unchanged. An empty min with max 100 gives "*-100", and both
        // empty give "*-*". Text that is not a decimal integer makes the Integer constructor throw
        // NumberFormatException.
        if (TextUtils.isEmpty(max)) {
            max = "*";
        }
        if (TextUtils.isEmpty(min)) {
            min = "*";
        }
        if (!TextUtils.equals("*", max) && !TextUtils.equals("*", min)) {
            if (new Integer(max) < new Integer(min)) {
                QhToastUtil.showLong(getContext(), getContext().getString(R.string.qh_max_must_be_greater_than_min));
                return;
            }
        }
        q_total = min + "-" + max;
        queryGoods();
        pop_screen.dismiss();
    }


    /**
     * 刷新列表
     */
    private void queryGoods() {
        // Without a listener, filter changes are stored but no query is sent.
        if (listener != null)
            listener.queryGoods();
    }


    /**
     * 总价搜索
     *
     * @param view
     */
    private void doPriceSearch(TextView view) {
        // Turns the option's label into a range. Text without "-" gives "150-*". Otherwise the
        // text before the dash and the text from the dash up to the first space are joined, so
        // "50-100 元" gives "50-100". With a dash but no space, indexOf(" ") is -1 and substring
        // throws StringIndexOutOfBoundsException. No query runs until the popup is confirmed.
        chooseId = view.getId();
        String price = view.getText().toString();

        if (price.indexOf("-") == -1) {
            q_total = "150-*";
        } else {
            q_total = price.substring(0, price.indexOf("-")) + "-" + price.substring(price.indexOf("-") + 1, price.indexOf(" "));
        }
        initChooseTv();

    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any edit to the min or max input selects the custom-price option, which routes the
        // confirm button through doCustomPrice.
        if (chooseId != R.id.custom_price) {
            chooseId = R.id.custom_price;
            initChooseTv();
        }
    }

    /**
     * 促销
     */
    private void doPromotion() {
        // Toggles the promotion filter between empty and "promotion:*"; as with the price options,
        // the query waits for confirmation.
        if (TextUtils.isEmpty(q_promotion)) {
            promotion.setTextColor(Color.parseColor("#19B5BE"));
            q_promotion = "promotion:*";
        } else {
            promotion.setTextColor(Color.parseColor("#666666"));
            q_promotion = "";

        }
    }


    /**
     * 获取品牌id
     */
    public String getBrandId() {
        return q_brand;
    }

    /**
     * 获取价格搜索对象
     */
    public String getTotal() {
        return q_total;
    }

    public String getSaleGoodsStatus() {
        return saleGoodsStatus;
    }

    public String getPromotion() {
        return q_promotion;
    }

    /**
     * Only the three query strings are cleared; the highlight colours and the brand adapter keep
     * their state.
     */
    public void clearQ() {
        q_total = "";
        q_brand = "";
        q_promotion = "";
    }

    /**
     * 初始化View
     */
    public void viewInitialization() {

        // Goes through setBrandList so that the brand selection, tab colour and stored list are
        // all dropped, and the next brand tap fetches again.
        setBrandList(null);
        price_up.setBackgroundResource(R.drawable.price_up_no);
        price_dwon.setBackgroundResource(R.drawable.price_dwon_no);
        price_type = 0;
        // With a non-empty sort list, the first entry's key, prefixed with a comma, becomes
        // saleStockStatus and its short name becomes the sort tab label.
        if (sortTypeList != null && sortTypeList.size() > 0) {
            saleStockStatus = "," + sortTypeList.get(0).getStort();
            tv_sale_stock.setText(sortTypeList.get(0).getAbbreviationName());
        }

        // The price option and promotion go back to unselected, as clearQ clears their filters.
        chooseId = R.id.all_price;
        initChooseTv();
        // promotion is null until the filter popup has been built.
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

    /**
     * 清空品牌列表
     */
    public void clearBrandList() {
        // Empties the list object in place, so the caller that passed it to setBrandList sees it
        // emptied too. brand_list stays non-null, so the next brand tap opens an empty dialog
        // instead of calling queryBrand.
        if (brand_list != null) {
            brand_list.clear();
            if (brandAdapter != null) {
                brandAdapter.setmList(brand_list);
                brandAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Callbacks for the host: queryBrand when the brand tab is tapped with no list loaded,
     * doAnalytics with one of the ANALYTICS_ codes, and queryGoods each time a filter is applied.
     * The getters expose the filter strings to the host.
     */
    public interface QhScreenViewListener {
        void queryBrand();

        void doAnalytics(int position);

        void queryGoods();

    }


}
