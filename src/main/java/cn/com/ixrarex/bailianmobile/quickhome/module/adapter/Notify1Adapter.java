/*
 * Shows a module's notices in one row: a single cell holding the module picture plus either a
 * rotating NoticeView (show type "1") or a MarqueTextView with only the first resource's text. The
 * constructor keeps the module, context, delegate and resource list, and every bind reads them
 * again. getItemCount reports one item only when the list is non-empty, and calculateHeight adds
 * 30dp for it to a shared total. Each notice's text comes from the resource's picDesc1, and a tap
 * on a notice goes through clickItem to the delegate with the matching resource.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.IModuleDelegate;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;
import cn.com.ixrarex.bailianmobile.quickhome.view.MarqueTextView;
import cn.com.ixrarex.bailianmobile.quickhome.view.NoticeView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告一行展示   30dp
 */
public class Notify1Adapter extends DelegateAdapter.Adapter<Notify1Adapter.NotifyVH> implements CalculateAdapterHeight {
    /**
     * Supplies the picture URI and the show type that chooses between the ticker and the single
     * marquee line.
     */
    private ModuleItemBean moduleItemBean;
    private Context context;
    private IModuleDelegate homeDelegate;
    /**
     * May be null, which makes getItemCount 0 and hides the module; its order is the order of the
     * ticker's notices.
     */
    private List<YkResourceEntity> resourceBeanList;

    public Notify1Adapter(ModuleItemBean ModuleItemBean, Context context, IModuleDelegate homeDelegate,
                          List<YkResourceEntity> resourceBeanList) {
        this.moduleItemBean = ModuleItemBean;
        this.context = context;
        this.homeDelegate = homeDelegate;
        this.resourceBeanList = resourceBeanList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // One full-width cell is enough because getItemCount never exceeds 1.
        return new SingleLayoutHelper();
    }

    @Override
    public NotifyVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_qh_home_notify_style_1, parent, false);
        return new NotifyVH(view);
    }

    @Override
    public void onBindViewHolder(NotifyVH holder, int position) {
        // The picture is set on every bind, in both display modes.
        holder.sdvNotice.setImageURI(moduleItemBean.getPic());
        // TextUtils.equals accepts null, so a missing show type or any value other than "1" falls
        // through to the single marquee line.
        if (TextUtils.equals("1", moduleItemBean.getShowType())) {
            holder.nvNotify.setVisibility(View.VISIBLE);
            holder.mtvNotify.setVisibility(View.GONE);
            // Yields one string per resource, in list order, so a ticker position is also an index
            // into resourceBeanList.
            List<String> stringList = getStringListLine1(resourceBeanList);
            holder.nvNotify.setMaxLines(1);
            holder.nvNotify.init();
            holder.nvNotify.setNoticeList(stringList);
            // The ticker rotates only when there is more than one notice; for example 3 resources
            // start it, while 1 resource (or 0) pauses it.
            if (stringList.size() > 1) {
                holder.nvNotify.start();
            } else {
                holder.nvNotify.pause();
            }
            holder.nvNotify.setOnItemClickListener(new NoticeView.OnItemClickListener() {
                @Override
                public void onItemClick(TextView textView, int position) {
                    // stringList has one entry per resource in the same order, so position picks
                    // the tapped notice's resource directly.
                    clickItem(resourceBeanList.get(position));
                }
            });
        } else {
            holder.nvNotify.setVisibility(View.GONE);
            // In marquee mode only the first resource is shown; a null or empty list hides the
            // text view.
            if (resourceBeanList != null && resourceBeanList.size() > 0) {
                holder.mtvNotify.setVisibility(View.VISIBLE);
                // Held in a final local so the click listener below reports this same first
                // resource.
                final YkResourceEntity qhResourceBean = resourceBeanList.get(0);
                holder.mtvNotify.setText(getNotifyText(qhResourceBean));
                holder.mtvNotify.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        clickItem(qhResourceBean);
                    }
                });
            } else {
                holder.mtvNotify.setVisibility(View.GONE);
            }
        }

    }

    /**
     * A null list gives an empty list, which leads bind to pause the ticker; null entries or empty
     * descriptions become "" rather than being skipped, which keeps positions aligned with
     * resources.
     */
    private List<String> getStringListLine1(List<YkResourceEntity> qhResourceBeans) {
        List<String> strings = new ArrayList<>();
        if (qhResourceBeans != null) {
            for (int i = 0; i < qhResourceBeans.size(); i++) {
                String notifyText = getNotifyText(qhResourceBeans.get(i));
                strings.add(notifyText);
            }
        }
        return strings;
    }

    /**
     * Returns picDesc1 when it has text and "" otherwise, never null.
     */
    private String getNotifyText(YkResourceEntity qhResourceBean) {
        String notifyText = "";
        if (qhResourceBean != null) {
            String picDesc1 = qhResourceBean.getPicDesc1();
            if (!TextUtils.isEmpty(picDesc1)) {
                notifyText = notifyText + picDesc1;
            }
        }
        return notifyText;
    }

    private void clickItem(YkResourceEntity qhResourceBean) {
        // With no delegate, taps are ignored.
        if (homeDelegate != null) {
            homeDelegate.clickResource(qhResourceBean);
        }
    }

    @Override
    public int getItemCount() {
        // Returns only 0 or 1: the module is a single row however many notices there are.
        return resourceBeanList != null && resourceBeanList.size() > 0 ? 1 : 0;
    }

    @Override
    public void calculateHeight(int[] height) {
        // height[0] is an in-out total; a hidden module adds nothing, a shown one adds 30dp
        // converted to pixels.
        if (getItemCount() == 0) return;
        height[0] += QhDisplays.dp2px(context, 30);
    }

    @Override
    public int getItemViewType(int position) {
        // One view type serves every item of this adapter.
        return ItemType.NOTIFY_1;
    }

    /**
     * Looks up the row's views once per inflated layout so binds reuse them.
     */
    static class NotifyVH extends RecyclerView.ViewHolder {
        LinearLayout llNotify;
        SimpleDraweeView sdvNotice;
        NoticeView nvNotify;
        MarqueTextView mtvNotify;

        public NotifyVH(View itemView) {
            super(itemView);
            llNotify = (LinearLayout) itemView.findViewById(R.id.ll_notify);
            sdvNotice = (SimpleDraweeView) itemView.findViewById(R.id.sdv_notice);
            nvNotify = (NoticeView) itemView.findViewById(R.id.nv_notify);
            mtvNotify = (MarqueTextView) itemView.findViewById(R.id.mtv_notify);
        }
    }

}
