/*
 * Renders one home-page module as a stack of cards, one per resource, inside a StackLayout. The
 * outer adapter gives a single vlayout item when there is at least one resource. It sizes that
 * item's frame to the module's picture aspect ratio, scaled to the screen width less a fixed
 * margin. The inner Slide2PicAdapter fills each card with a resource image and forwards card
 * clicks to the IModuleDelegate. On rebind the existing inner adapter is refreshed rather than
 * replaced, and calculateHeight repeats the sizing formula so the caller's totals match the bound
 * height.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.module.Fragment.IModuleDelegate;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplayHelper;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhImageUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.uis.stackview.StackLayout;

import java.util.List;

/**
 * 快家-首页-轮播图样式2
 */
public class Slide2Adapter extends DelegateAdapter.Adapter<Slide2Adapter.SlideVH> implements CalculateAdapterHeight {
    private Context context;
    private List<YkResourceEntity> qhResourceBeans;
    private ModuleItemBean moduleItemBean;
    private IModuleDelegate homeDelegate;

    public Slide2Adapter(ModuleItemBean moduleItemBean, IModuleDelegate homeDelegate, Context context, List<YkResourceEntity> qhResourceBeans, String currAddress) {
        this.moduleItemBean = moduleItemBean;
        this.homeDelegate = homeDelegate;
        this.context = context;
        this.qhResourceBeans = qhResourceBeans;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public SlideVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SlideVH(LayoutInflater.from(context).inflate(R.layout.item_qh_home_slide_2, parent, false));
    }

    @Override
    public void onBindViewHolder(final SlideVH holder, int position) {
        // The width is the screen width minus dp2px(context, 40). Example: on a 1080 px screen
        // where that margin is 120 px, the width is 960 px, and a 750 by 400 picture gets 960 ×
        // 400 / 750 = 512 px. A missing or non-numeric size throws, is printed, and leaves the
        // frame height as it was.
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            //图片宽度
            int picWidth = dm.widthPixels - QhDisplayHelper.dp2px(context, 40);
            //图片最终展示的高度
            int picOriginWidth = Integer.parseInt(moduleItemBean.getPicWidth());
            int picOriginHeight = Integer.parseInt(moduleItemBean.getPicHeight());
            int height = (int) (picOriginHeight * picWidth * 1.0f / picOriginWidth);
            ViewGroup.LayoutParams layoutParams = holder.flBannerFrame.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            } else {
                layoutParams.height = height;
            }
            holder.flBannerFrame.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The first bind creates and installs a Slide2PicAdapter. Later binds on the same holder
        // update that adapter's data and then call notifyDataChanged, because update alone does
        // not refresh the cards.
        StackLayout.StackAdapter stackAdapter = holder.stackLayout.getAdapter();
        if (stackAdapter instanceof Slide2PicAdapter) {
            ((Slide2PicAdapter) stackAdapter).update(moduleItemBean, qhResourceBeans);
            holder.stackLayout.notifyDataChanged();
        } else {
            Slide2PicAdapter slide2PicAdapter = new Slide2PicAdapter(context, homeDelegate, moduleItemBean, qhResourceBeans);
            holder.stackLayout.setAdapter(slide2PicAdapter);
        }
    }

    /**
     * Returns one item only when resources exist, so a null or empty list never reaches
     * Slide2PicAdapter.
     */
    @Override
    public int getItemCount() {
        if (qhResourceBeans != null && qhResourceBeans.size() > 0) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void calculateHeight(int[] allItemHeight) {
        // Uses the same width and height formula as onBindViewHolder and adds the result to
        // allItemHeight[0]. Nothing is added when the adapter is empty or a size fails to parse.
        if (getItemCount() == 0) return;
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            //图片宽度
            int picWidth = dm.widthPixels - QhDisplayHelper.dp2px(context, 40);
            //图片最终展示的高度
            int picOriginWidth = Integer.parseInt(moduleItemBean.getPicWidth());
            int picOriginHeight = Integer.parseInt(moduleItemBean.getPicHeight());
            int height = (int) (picOriginHeight * picWidth * 1.0f / picOriginWidth);

            allItemHeight[0] += height;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return ItemType.SLIDE_2;
    }

    /**
     * Keeps the frame and the StackLayout found in item_qh_home_slide_2.
     */
    static class SlideVH extends RecyclerView.ViewHolder {
        FrameLayout flBannerFrame;
        StackLayout stackLayout;

        public SlideVH(View itemView) {
            super(itemView);
            flBannerFrame = itemView.findViewById(R.id.fl_banner_frame);
            stackLayout = itemView.findViewById(R.id.stackLayout);
        }
    }

    /**
     * Supplies one card per resource to the StackLayout. Positions index straight into
     * qhResourceBeans for both the image and the click, so they must stay in range of the current
     * list.
     */
    static class Slide2PicAdapter extends StackLayout.StackAdapter {

        private ModuleItemBean moduleItemBean;
        private IModuleDelegate homeDelegate;
        private List<YkResourceEntity> qhResourceBeans;
        private Context context;

        public Slide2PicAdapter(Context context, IModuleDelegate homeDelegate, ModuleItemBean moduleItemBean, List<YkResourceEntity> qhResourceBeans) {
            this.context = context;
            this.moduleItemBean = moduleItemBean;
            this.homeDelegate = homeDelegate;
            this.qhResourceBeans = qhResourceBeans;
        }

        @Override
        public View onCreateView(ViewGroup parent) {
            return LayoutInflater.from(context).inflate(R.layout.item_qh_home_slide_2_pic, parent, false);
        }

        /**
         * Each card is inflated from item_qh_home_slide_2_pic and shows the resource's image URL
         * in its sdv_pic view.
         */
        @Override
        public void onBindView(View view, int position) {
            SimpleDraweeView sdvPic = view.findViewById(R.id.sdv_pic);
            sdvPic.setImageURI(QhImageUtils.getResourceImageUrl(qhResourceBeans.get(position)));
        }

        @Override
        public int getItemCount() {
            return qhResourceBeans != null ? qhResourceBeans.size() : 0;
        }

        @Override
        public void onItemClicked(int position) {
            if (homeDelegate != null) {
                homeDelegate.clickResource(qhResourceBeans.get(position));
            }
        }

        /**
         * Swaps in the new module and list references only. The caller must then call
         * notifyDataChanged on the StackLayout for the cards to change.
         */
        public void update(ModuleItemBean moduleItemBean, List<YkResourceEntity> qhResourceBeans) {
            this.moduleItemBean = moduleItemBean;
            this.qhResourceBeans = qhResourceBeans;
        }
    }

}
