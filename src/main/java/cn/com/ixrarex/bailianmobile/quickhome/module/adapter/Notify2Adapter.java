/*
 * Shows notices two at a time in a 55dp single-cell module. Bind pairs the resources into two-line
 * strings, shortens each line to fit the notice view, and passes the pages to a NoticeView that
 * rotates when there is more than one page. The view's current width decides how text is
 * shortened: measured with the view's TextPaint, or cut to a character count estimated from the
 * screen width. A touch on a page maps back to a resource by page index times two, plus one for
 * the second line, and goes through clickItem to the delegate. getItemCount and calculateHeight
 * behave like the one-line notice adapter, but with 55dp.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.IModuleDelegate;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;
import cn.com.ixrarex.bailianmobile.quickhome.view.NoticeView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 公告两行展示  55dp
 */
public class Notify2Adapter extends DelegateAdapter.Adapter<Notify2Adapter.NotifyVH> implements CalculateAdapterHeight {
    private ModuleItemBean moduleItemBean;
    private Context context;
    private IModuleDelegate homeDelegate;
    private List<YkResourceEntity> resourceBeanList;

    public Notify2Adapter(ModuleItemBean ModuleItemBean, Context context, IModuleDelegate homeDelegate,
                          List<YkResourceEntity> resourceBeanList) {
        this.moduleItemBean = ModuleItemBean;
        this.context = context;
        this.homeDelegate = homeDelegate;
        this.resourceBeanList = resourceBeanList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public NotifyVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_qh_home_notify_style_2, parent, false);
        return new NotifyVH(view);
    }

    @Override
    public void onBindViewHolder(NotifyVH holder, int position) {
        // The picture is set on every bind.
        holder.sdvNotice.setImageURI(moduleItemBean.getPic());
        // The width is read during bind. If the view is not laid out yet, this can be 0, and then
        // the screen-width estimate is used instead of the measure loop.
        int width = holder.nvNotify.getWidth();
        // A null paint is the signal that makes getNotifyText use the screen-width estimate
        // instead of measuring.
        TextPaint textPaint = width > 0 ? holder.nvNotify.getTextPaint() : null;
        List<String> stringList = getStringListLine2(width, textPaint, resourceBeanList);
        // Two lines per page match the two texts joined by "\n" in getStringListLine2.
        holder.nvNotify.setMaxLines(2);
        holder.nvNotify.init();
        holder.nvNotify.setNoticeList(stringList);
        // Each page holds up to two resources, so 3 resources give 2 pages and start rotation,
        // while 1 or 2 resources give one page and pause it.
        if (stringList.size() > 1) {
            holder.nvNotify.start();
        } else {
            holder.nvNotify.pause();
        }
        holder.nvNotify.setOnItemTouchListener(new NoticeView.OnItemTouchListener() {
            @Override
            public void onItemClick(int position, boolean isLeft) {
                if (resourceBeanList != null && !resourceBeanList.isEmpty()) {
                    // Page p holds resources 2p and 2p+1; for example page 1 maps to index 2 for
                    // the first line and 3 for the second.
                    int index = position * 2;
                    if (index < resourceBeanList.size()) {
                        if (isLeft) {
                            clickItem(resourceBeanList.get(index));
                        } else {
                            index++;
                            // On an odd-sized list the last page has a blank second line, and this
                            // check makes a touch there do nothing.
                            if (index < resourceBeanList.size()) {
                                clickItem(resourceBeanList.get(index));
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * Pairs consecutive resources into pages, for example [A, B, C] gives "A\nB" and "C\n ".
     */
    private List<String> getStringListLine2(int width, TextPaint textPaint, List<YkResourceEntity> qhResourceBeans) {
        List<String> strings = new ArrayList<>();
        if (qhResourceBeans != null) {
            Iterator<YkResourceEntity> iterator = qhResourceBeans.iterator();
            while (iterator.hasNext()) {
                String notifyText = getNotifyText(iterator.next(), width, textPaint);
                String lineText;
                // The second next() consumes the partner in the same pass, so the iterator
                // advances two resources per page and the pairs stay aligned with the touch
                // mapping.
                if (iterator.hasNext()) {
                    String notifyText2 = getNotifyText(iterator.next(), width, textPaint);
                    if (!TextUtils.isEmpty(notifyText2)) {
                        lineText = notifyText + "\n" + notifyText2;
                    } else {
                        // A partner with empty text still takes its slot, shown as a blank line,
                        // so later pages keep their 2p/2p+1 indices.
                        lineText = notifyText + "\n ";
                    }
                } else {
                    lineText = notifyText + "\n ";
                }
                strings.add(lineText);
            }
        }
        return strings;
    }

    /**
     * Starts from picDesc1, or "" when it is missing, then shortens the text to fit a line.
     */
    private String getNotifyText(YkResourceEntity qhResourceBean, int width, TextPaint textPaint) {
        String notifyText = "";
        if (qhResourceBean != null) {
            String picDesc1 = qhResourceBean.getPicDesc1();
            if (!TextUtils.isEmpty(picDesc1)) {
                notifyText = notifyText + picDesc1;
            }
        }
        if (textPaint != null) {
            // Removes one character from the end until the measured text fits within width or is
            // empty; for example text measuring 320px in a 300px view shrinks until it measures
            // 300px or less.
            while (!TextUtils.isEmpty(notifyText) && textPaint.measureText(notifyText) > width) {
                notifyText = notifyText.substring(0, notifyText.length() - 1);
            }
        } else if (context != null) {
            // The estimate allows (screen width in px minus 75) divided by the pixel size of 12sp
            // characters; for example a 1080px screen with 12sp at 36px gives 1005 / 36, so 27
            // characters.
            int appWidth = context.getResources().getDisplayMetrics().widthPixels;
            int offsetWidth = (int) ((appWidth - 75) / QhDisplays.sp2px(context, 12));
            // Text already within the limit is left as is.
            if (notifyText.length() > offsetWidth) {
                notifyText = notifyText.substring(0, offsetWidth);
            }
        }
        return notifyText;
    }

    private void clickItem(YkResourceEntity qhResourceBean) {
        // With no delegate, touches are ignored.
        if (homeDelegate != null) {
            homeDelegate.clickResource(qhResourceBean);
        }
    }

    @Override
    public int getItemCount() {
        // The module is one cell when any resource exists, however many pages it has.
        return resourceBeanList != null && resourceBeanList.size() > 0 ? 1 : 0;
    }

    @Override
    public void calculateHeight(int[] height) {
        if (getItemCount() == 0) return;
        // Adds 55dp in pixels to the shared total only when the module is shown.
        height[0] += QhDisplays.dp2px(context, 55);
    }

    @Override
    public int getItemViewType(int position) {
        // One view type serves every item of this adapter.
        return ItemType.NOTIFY_2;
    }

    static class NotifyVH extends RecyclerView.ViewHolder {
        LinearLayout llNotify;
        SimpleDraweeView sdvNotice;
        NoticeView nvNotify;

        public NotifyVH(View itemView) {
            super(itemView);
            llNotify = (LinearLayout) itemView.findViewById(R.id.ll_notify);
            sdvNotice = (SimpleDraweeView) itemView.findViewById(R.id.sdv_notice);
            nvNotify = (NoticeView) itemView.findViewById(R.id.nv_notify);
        }
    }

}
