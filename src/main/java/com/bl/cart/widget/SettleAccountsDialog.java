/*
 * Shows a dialog that lists ReadyToPayData entries and reports the one whose confirm button the
 * user taps. newInstance stores the list, and convertView wires the back button and fills the
 * ListView through the inner adapter. Each row's confirm button hands its entry to the callback
 * given to setCallBack and then closes the dialog. Lists of more than four entries get a fixed
 * height, and the dialog dismisses itself when it resumes while visible.
 */
package com.bl.cart.widget;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.widget.dialogfragment.BaseNiceDialog;
import cn.com.ixrarex.bailianmobile.libs.widget.dialogfragment.ViewHolder;

import com.bl.cart.R;
import com.bl.cart.data.pay.ReadyToPayData;
import com.bl.cart.utils.ViewHolderUtil;
import com.bl.sdk.utils.UnitUtils;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SettleAccountsDialog extends BaseNiceDialog {

    /**
     * Number of entries above which the list gets a fixed height instead of wrapping its rows.
     */
    private final int MAX_COUNT = 4;

    /**
     * Set through newInstance or setData. The adapter reads it on every call, and getCount treats
     * null as an empty list.
     */
    private List<ReadyToPayData> data;
    /**
     * May stay null, in which case a confirm tap only dismisses.
     */
    private SettleCallBack callBack;

    public SettleAccountsDialog() {
        super();
    }

    /**
     * setData keeps the same list object, so later changes to it show in the adapter once rows are
     * redrawn.
     */
    public static SettleAccountsDialog newInstance(List<ReadyToPayData> data) {
        SettleAccountsDialog dialog = new SettleAccountsDialog();
        dialog.setData(data);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int intLayoutId() {
        return R.layout.bc_dialog_settle;
    }

    @Override
    public void convertView(ViewHolder viewHolder, final BaseNiceDialog dialog) {
        // Back only dismisses and never calls the callback.
        TextView back = (TextView) viewHolder.getConvertView().findViewById(R.id.bc_settle_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ListView listView = (ListView) viewHolder.getConvertView().findViewById(R.id.bc_settle_list);
        listView.setAdapter(new SettleAdapter());

        // 超过最大条数时固定列表高度
        if (this.isOutOfCount()){
            // The cast needs the list's parent in the layout to be a LinearLayout. With five or
            // more entries the list is capped at 380dp and scrolls inside it.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)listView.getLayoutParams();
            params.height = UnitUtils.dip2px(380f);
            listView.setLayoutParams(params);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen while the dialog is showing closes it instead of leaving it
        // open.
        if (isVisible()){
            dismiss();
        }
    }

    private boolean isOutOfCount(){
        // Null counts as not over the limit. Four entries give false and five give true.
        return data != null && data.size() != 0 && data.size() > MAX_COUNT;
    }

    private class SettleAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // Because an empty or null list gives zero rows, getItem and getView are not reached
            // with null data.
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position serves as the id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A row is inflated only when no recycled view is passed in.
            if (view == null){
                view = LayoutInflater.from(getContext()).inflate(R.layout.bc_item_settle, null);
            }

            TextView name = (TextView)ViewHolderUtil.getAdapterView(view, R.id.settle_name);
            final ReadyToPayData readyToPayData = data.get(i);
            name.setText(readyToPayData.getName());

            TextView price = (TextView)ViewHolderUtil.getAdapterView(view, R.id.settle_price);
            price.setText(readyToPayData.getPay());

            int countNum = readyToPayData.getCount();
            LinearLayout content = (LinearLayout) ViewHolderUtil.getAdapterView(view, R.id.settle_item_content);
            // A recycled row still holds the previous entry's images and count tile, so clearing
            // is needed before adding new ones.
            content.removeAllViews();

            if (readyToPayData.getImgUrls() != null){
                List<String> urls = readyToPayData.getImgUrls();
                int length = urls.size();

                // Each URL gets its own 50dp square SimpleDraweeView with a loading placeholder, a
                // grey border and a 10dp right gap. A view is added only for a non-empty URL, so
                // blank URLs leave no gap.
                for (int j = 0; j < length; j++) {
                    SimpleDraweeView draweeView = new SimpleDraweeView(getContext());
                    GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
                    hierarchy.setPlaceholderImage(R.mipmap.icon_banner_loading, ScalingUtils.ScaleType.CENTER_INSIDE);
                    hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                    RoundingParams params = new RoundingParams();
                    params.setBorder(Color.parseColor("#FFCCCCCC"), 1f);
                    hierarchy.setRoundingParams(params);
                    int width = UnitUtils.dip2px(50f);
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, width);
                    linearParams.rightMargin = UnitUtils.dip2px(10f);
                    draweeView.setLayoutParams(linearParams);
                    draweeView.setHierarchy(hierarchy);
                    String url = urls.get(j);
                    if (!TextUtils.isEmpty(url)){
                        draweeView.setImageURI(Uri.parse(url));
                        content.addView(draweeView);
                    }
                }
            }

            // The count tile depends on getCount being above 3, but its text shows getTotalCount.
            // It does not depend on how many images were added, so a count of 4 with two URLs
            // shows two images plus the tile.
            if (countNum > 3){
                TextView count = new TextView(getContext());
                count.setText(String.format("...共%d件", readyToPayData.getTotalCount()));
                count.setGravity(Gravity.CENTER);
                count.setTextColor(Color.parseColor("#FF999999"));
                count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
                count.setBackgroundResource(R.drawable.bg_settle_count);
                int width = UnitUtils.dip2px(50f);
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, width);
                count.setLayoutParams(linearParams);
                content.addView(count);
            }

            TextView sure = (TextView) ViewHolderUtil.getAdapterView(view, R.id.settle_sure);
            // The listener captures this row's entry, so the callback gets the entry whose button
            // was tapped. The dialog closes whether or not a callback is set.
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null){
                        callBack.onSelect(readyToPayData);
                    }
                    dismiss();
                }
            });
            return view;
        }


    }

    /**
     * The field is read at click time, so setting it after the dialog is shown still takes effect.
     */
    public void setCallBack(SettleCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The adapter is not notified, so a list that is already built does not refresh until its rows
     * are redrawn.
     */
    public void setData(List<ReadyToPayData> data) {
        this.data = data;
    }

    /**
     * Called with the tapped entry just before the dialog dismisses.
     */
    public interface SettleCallBack{

        void onSelect(ReadyToPayData data);
    }
}
