/*
 * Draws a divider between home-page modules, either blank space (type "1") or a light grey line
 * inset from both sides. All sizes come from the module as strings, in units where 750 equals the
 * full screen width. They are converted to pixels by multiplying by the screen width and dividing
 * by 750. The adapter always shows exactly one item, and calculateHeight repeats the height
 * conversion for the caller's running total.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

/**
 * 快家-首页-分割线样式
 */
public class SplitAdapter extends DelegateAdapter.Adapter<SplitAdapter.SplitVH> implements CalculateAdapterHeight {
    private Context context;
    private ModuleItemBean moduleItemBean;

    public SplitAdapter(Context context, ModuleItemBean moduleItemBean) {
        this.context = context;
        this.moduleItemBean = moduleItemBean;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public SplitVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SplitVH(LayoutInflater.from(context).inflate(R.layout.item_qh_home_split, parent, false));
    }

    @Override
    public void onBindViewHolder(SplitVH holder, int position) {
        // A blank divider uses blankHeight with no inset. A line divider uses lineHeight and an
        // inset computed from lineWidth.
        String heightStr = "";
        int padding = 0;
        if (TextUtils.equals("1", moduleItemBean.getType())) {
            heightStr = moduleItemBean.getBlankHeight();
            padding = 0;
        } else {
            heightStr = moduleItemBean.getLineHeight();
            String widthStr = moduleItemBean.getLineWidth();
            // A non-numeric line width leaves the inset at 0, and is caught like the height below.
            try {
                int w = Integer.parseInt(widthStr);
                // The inset is half the unused width on each side. Example: lineWidth 690 on a
                // 1080 px screen gives (750 − 690) / 2 / 750 × 1080 = 43 px per side.
                padding = (int) ((750 - w) * 1.0f / 2 / 750 * context.getResources().getDisplayMetrics().widthPixels);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only the line style sets a colour; the blank style keeps whatever background the
            // layout gives v_split.
            holder.vSplit.setBackgroundColor(Color.parseColor("#e8e8e8"));
        }

        // Padding is applied on every bind, so a blank divider clears any inset left on a recycled
        // holder by an earlier line divider.
        holder.flSplit.setPadding(padding, 0, padding, 0);

        // Height falls back to 10 units when heightStr is missing or non-numeric; on a 1080 px
        // screen that is 10 × 1080 / 750 = 14 px.
        int height = 10;
        try {
            height = Integer.parseInt(heightStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewGroup.LayoutParams layoutParams = holder.flSplit.getLayoutParams();
        // Example: lineHeight 2 on a 1080 px screen gives 2 × 1080 / 750 = 2.88, truncated to 2
        // px.
        layoutParams.height = (int) (height * context.getResources().getDisplayMetrics().widthPixels * 1.0f / 750);
        holder.flSplit.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    static class SplitVH extends RecyclerView.ViewHolder {
        FrameLayout flSplit;
        View vSplit;

        public SplitVH(View itemView) {
            super(itemView);
            flSplit = itemView.findViewById(R.id.fl_split);
            vSplit = itemView.findViewById(R.id.v_split);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return ItemType.SPLIT;
    }

    /**
     * Reads the height from the same field binding uses. Here an unparseable value is printed and
     * adds nothing, rather than falling back to 10.
     */
    @Override
    public void calculateHeight(int[] allItemHeight) {
        String heightStr = "";
        if (TextUtils.equals("1", moduleItemBean.getType())) {
            heightStr = moduleItemBean.getBlankHeight();
        } else {
            heightStr = moduleItemBean.getLineHeight();
        }
        try {
            int height = Integer.parseInt(heightStr);
            allItemHeight[0] = (int) (allItemHeight[0] + context.getResources().getDisplayMetrics().widthPixels * height * 1.0f / 750);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
