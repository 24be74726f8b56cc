/*
 * Shows a dialog that lists goods with one or two buttons below them. Its settings come from a
 * Params parcel that a factory method puts in the arguments and onCreate reads back. onCreateView
 * chooses the button layout by whether cancel text is given, applies the optional title, texts and
 * colors, and fills a RecyclerView through the nested Adapter, whose row layout and bound fields
 * depend on isScGoodsList. onStart sizes the window from the item count. Button clicks and cancels
 * are reported to an OnClickListener that the caller sets; the listener is kept outside the
 * arguments.
 */
package cn.com.ixrarex.bailianmobile.quickhome.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplayHelper;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 商品缺货下架
 */
public class QhOutOfStockDialogFragment extends DialogFragment {

    private static final String PARAMS = "param";

    /**
     * Read from the arguments in onCreate; onCreateView and onStart use it without a null check,
     * so the fragment must be made through one of the newInstance methods.
     */
    private Params params;
    /**
     * Set through setOnClickListener; each callback checks it for null, so with no listener the
     * buttons do nothing and the dialog stays open.
     */
    private OnClickListener onClickListener;

    /**
     * Only the items are set: title, button texts and colors stay null, so the layout's own texts
     * are kept, the single confirm button shows in place of the cancel/ok pair, and isScGoodsList
     * is false.
     */
    public static QhOutOfStockDialogFragment newInstance(List<Item> items) {
        Bundle args = new Bundle();
        Params params = new QhOutOfStockDialogFragment.Params();
        params.setItems(items);
        args.putParcelable(PARAMS, params);

        QhOutOfStockDialogFragment fragment = new QhOutOfStockDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Like newInstance but with button texts and colors; a null or empty cancel still gives the
     * single confirm button, and isScGoodsList stays false, so the out-of-stock row layout is
     * used.
     */
    public static QhOutOfStockDialogFragment newInstance2(List<Item> items, String title, String cancel, String ok, String cancelColor, String okColor) {
        Bundle args = new Bundle();
        Params params = new QhOutOfStockDialogFragment.Params();
        params.setItems(items);
        params.setTitle(title);
        params.setCancel(cancel);
        params.setOk(ok);
        params.setOkColor(okColor);
        params.setCancelColor(cancelColor);
        args.putParcelable(PARAMS, params);

        QhOutOfStockDialogFragment fragment = new QhOutOfStockDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 该方法适用于商城列表选购商品
     *
     */
    public static QhOutOfStockDialogFragment newInstance3(List<Item> items, String title, String cancel, String ok, String cancelColor, String okColor, boolean isScGoodsList) {
        // The extra flag switches rows to the other row layout and bases the window height on 60
        // dp rows instead of 100 dp rows.
        Bundle args = new Bundle();
        Params params = new QhOutOfStockDialogFragment.Params();
        params.setItems(items);
        params.setTitle(title);
        params.setCancel(cancel);
        params.setOk(ok);
        params.setOkColor(okColor);
        params.setCancelColor(cancelColor);
        params.setScGoodsList(isScGoodsList);
        args.putParcelable(PARAMS, params);

        QhOutOfStockDialogFragment fragment = new QhOutOfStockDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null){
            params = bundle.getParcelable(PARAMS);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onClickListener != null) {
            onClickListener.onDialogCancel(dialog);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final Dialog dialog = getDialog();
        // Window features have to be requested before the dialog's content is set, and this runs
        // before the inflated view is handed to the dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets only the inflated layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        // Back-press cancels reach the listener through onCancel. Touching outside does nothing
        // because of the line above.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (onClickListener != null) {
                    onClickListener.onDialogCancel(dialogInterface);
                }
            }
        });
        View view = inflater.inflate(R.layout.fragment_out_of_stock, container, false);
        String title = params.getTitle();
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTitle.setText(title);
        }

        LinearLayout llBottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);

        String cancel = params.getCancel();
        String ok = params.getOk();
        if (!TextUtils.isEmpty(cancel)) {//显示左取消右确定的条件：cancel文本不为空
            llBottom.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.GONE);
            tvCancel.setText(cancel);
            // Colors go through Color.parseColor, which throws IllegalArgumentException for
            // strings it cannot parse, so cancelColor and okColor must be forms such as "#RRGGBB"
            // or a known color name.
            if (!TextUtils.isEmpty(params.getCancelColor())) {
                tvCancel.setTextColor(Color.parseColor(params.getCancelColor()));
            }
            tvCancel.setOnClickListener(new OnSingleClickListener(){
                @Override
                public void onSingleClick(View v) {
                    // The cancel button reports through onClickCancel and does not dismiss;
                    // closing is left to the listener, which gets the dialog captured at the top
                    // of this method.
                    if (onClickListener != null) {
                        onClickListener.onClickCancel(dialog);
                    }
                }
            });
        } else {
            llBottom.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.VISIBLE);
        }

        // The ok text and color go to both tvOk and tvConfirm, so whichever button is visible gets
        // them.
        if (!TextUtils.isEmpty(ok)) {
            tvOk.setText(ok);
            tvConfirm.setText(ok);
        }
        String okColor = params.getOkColor();
        if (!TextUtils.isEmpty(okColor)) {
            tvOk.setTextColor(Color.parseColor(okColor));
            tvConfirm.setTextColor(Color.parseColor(okColor));
        }
        // One listener serves both ok buttons and passes getDialog() as it is at click time.
        OnSingleClickListener onSingleClickListener = new OnSingleClickListener(){
            @Override
            public void onSingleClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClickOk(getDialog());
                }
            }
        };
        tvOk.setOnClickListener(onSingleClickListener);
        tvConfirm.setOnClickListener(onSingleClickListener);

        RecyclerView rvGoods = (RecyclerView) view.findViewById(R.id.rv_goods);
        rvGoods.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter gets the parceled items list and the row-type flag.
        rvGoods.setAdapter(new Adapter(getContext(), params.getItems(), params.isScGoodsList));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null){
            int height;
            // Items must not be null here, since their size is read directly.
            final int size = params.getItems().size();
            final int itemHeigh = 100;
            int singleGoodsItemHeigh = 60;
            int marginHei = 106;//上下边距

            // At most three rows count toward the height, and longer lists scroll inside the
            // RecyclerView; e.g. 5 out-of-stock items give 100*3+106 = 406 dp, 2 give 100*2+106 =
            // 306 dp, and 5 sc items give 60*3+106 = 286 dp, each turned into pixels by
            // QhDisplayHelper.dp2px.
            if (size > 3) {
                if (params.isScGoodsList) {
                    height = QhDisplayHelper.dp2px(getContext(), singleGoodsItemHeigh * 3 + marginHei);
                } else {
                    height = QhDisplayHelper.dp2px(getContext(), itemHeigh * 3 + marginHei);
                }
            } else {
                if (params.isScGoodsList) {
                    height = QhDisplayHelper.dp2px(getContext(), singleGoodsItemHeigh * size + marginHei);
                } else {
                    height = QhDisplayHelper.dp2px(getContext(), itemHeigh * size + marginHei);
                }
            }
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // The width is 80% of the screen width in pixels, e.g. 1080 px gives 864 px; this is
            // applied on every onStart.
            dialog.getWindow().setLayout((int) (metrics.widthPixels * 0.8), height);
        }
    }

    /**
     * The listener is held only in this field and read when a click or cancel happens, so it can
     * be set before or after the dialog is shown.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * onDialogCancel reports cancels such as a back press, and onClickCancel and onClickOk report
     * the buttons; none of these paths dismisses the dialog by itself.
     */
    public interface OnClickListener {
        void onDialogCancel(DialogInterface dialog);

        void onClickCancel(DialogInterface dialog);

        void onClickOk(DialogInterface dialog);
    }

    /**
     * Binds the Item list to rows; isScGoodsList picks the row layout and decides whether the
     * picture and status are bound.
     */
    public static class Adapter extends RecyclerView.Adapter<VH> {

        private Context context;
        private List<Item> datas;
        private boolean isScGoodsList;

        public Adapter(Context context, List<Item> datas, boolean isScGoodsList) {
            this.context = context;
            this.datas = datas;
            this.isScGoodsList = isScGoodsList;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(isScGoodsList ? R.layout.item_qh_unsupported_delivery_sc_goods_list : R.layout.item_qh_out_of_stock, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            Item item = datas.get(position);
            // Picture and status are bound only for the out-of-stock layout; sc rows get only
            // name, price and quantity.
            if (!isScGoodsList) {
                // An empty picture URL hides the image rather than leaving a recycled holder's old
                // image visible; status text is handled the same way.
                if (TextUtils.isEmpty(item.picUrl)) {
                    holder.sdvGoodsPic.setVisibility(View.GONE);
                } else {
                    holder.sdvGoodsPic.setImageURI(item.picUrl);
                    holder.sdvGoodsPic.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(item.state)) {
                    holder.tvStatus.setVisibility(View.GONE);
                } else {
                    holder.tvStatus.setVisibility(View.VISIBLE);
                    holder.tvStatus.setText(item.state);
                }
            }
            holder.tvName.setText(item.name);
            // Price and quantity are ready-made strings, e.g. "12.50" and "2" show as "¥ 12.50"
            // and "X 2"; string concatenation turns a null into "null".
            holder.tvPrice.setText("¥ " + item.price);
            holder.tvNum.setText("X " + item.num);
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows.
            return datas != null ? datas.size() : 0;
        }
    }

    /**
     * Looks up all five views whatever layout was inflated; an id that is not in that layout gives
     * null.
     */
    public static class VH extends RecyclerView.ViewHolder {

        SimpleDraweeView sdvGoodsPic;
        TextView tvStatus;
        TextView tvName;
        TextView tvPrice;
        TextView tvNum;

        public VH(View itemView) {
            super(itemView);
            sdvGoodsPic = (SimpleDraweeView) itemView.findViewById(R.id.sdv_goods_pic);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
        }

    }

    /**
     * Display data for one row; every field is a string, price and quantity included, and goodsId
     * is parceled but never shown by the adapter.
     */
    public static class Item implements Parcelable {

        String goodsId;
        String picUrl;
        String name;
        String price;
        String num;
        String state;

        public Item(String goodsId, String picUrl, String name, String price, String num, String state) {
            this.goodsId = goodsId;
            this.picUrl = picUrl;
            this.name = name;
            this.price = price;
            this.num = num;
            this.state = state;
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them; changing one order
         * without the other mixes up the fields.
         */
        protected Item(Parcel in) {
            goodsId = in.readString();
            picUrl = in.readString();
            name = in.readString();
            price = in.readString();
            num = in.readString();
            state = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(goodsId);
            dest.writeString(picUrl);
            dest.writeString(name);
            dest.writeString(price);
            dest.writeString(num);
            dest.writeString(state);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };
    }

    /**
     * Dialog settings carried in the arguments bundle; null strings keep the layout's defaults.
     */
    public static class Params implements Parcelable {

        List<Item> items;
        String title;
        String cancel;
        String ok;
        String cancelColor;
        String okColor;
        /**
         * Read directly as a field in onCreateView and onStart rather than through
         * isScGoodsList().
         */
        boolean isScGoodsList;

        public Params() {
        }

        protected Params(Parcel in) {
            // The read order mirrors writeToParcel; the typed list is rebuilt with Item.CREATOR,
            // and the boolean travels as one byte, with 1 meaning true.
            items = in.createTypedArrayList(Item.CREATOR);
            title = in.readString();
            cancel = in.readString();
            ok = in.readString();
            cancelColor = in.readString();
            okColor = in.readString();
            isScGoodsList = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(items);
            dest.writeString(title);
            dest.writeString(cancel);
            dest.writeString(ok);
            dest.writeString(cancelColor);
            dest.writeString(okColor);
            dest.writeByte((byte) (isScGoodsList ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Params> CREATOR = new Creator<Params>() {
            @Override
            public Params createFromParcel(Parcel in) {
                return new Params(in);
            }

            @Override
            public Params[] newArray(int size) {
                return new Params[size];
            }
        };

        public List<Item> getItems() {
            return items;
        }

        public void setItems(List<Item> items) {
            this.items = items;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCancel() {
            return cancel;
        }

        public void setCancel(String cancel) {
            this.cancel = cancel;
        }

        public String getOk() {
            return ok;
        }

        public void setOk(String ok) {
            this.ok = ok;
        }

        public String getCancelColor() {
            return cancelColor;
        }

        public void setCancelColor(String cancelColor) {
            this.cancelColor = cancelColor;
        }

        public String getOkColor() {
            return okColor;
        }

        public void setOkColor(String okColor) {
            this.okColor = okColor;
        }

        public boolean isScGoodsList() {
            return isScGoodsList;
        }

        public void setScGoodsList(boolean scGoodsList) {
            isScGoodsList = scGoodsList;
        }
    }
}
