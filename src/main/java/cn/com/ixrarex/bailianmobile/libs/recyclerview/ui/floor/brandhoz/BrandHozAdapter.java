/*
 * Lays out brand adverts as image-and-name cells inside a nested RecyclerView, showing at most
 * twelve of them. The list is kept by reference: both the constructor and setmAdvListBeanList
 * store it as given, and each bind reads one bean by position to set the picture, the name and a
 * click handler. Taps go to the resource event with the tapped bean, but only when an event was
 * supplied.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.brandhoz;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.event.IResourceEvent;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BrandHozAdapter extends RecyclerView.Adapter<BrandHozAdapter.BrandHolder> {
    private IResourceEvent resourceEvent;

    private List<AdvListBean> mAdvListBeanList;

    public BrandHozAdapter(List<AdvListBean> mAdvListBeanList, IResourceEvent resourceEvent) {
        this.mAdvListBeanList = mAdvListBeanList;
        this.resourceEvent = resourceEvent;
    }

    /**
     * Replaces the list and redraws every cell; a null list is allowed and is counted as empty by
     * getItemCount.
     */
    public void setmAdvListBeanList(List<AdvListBean> mAdvListBeanList) {
        this.mAdvListBeanList = mAdvListBeanList;
        notifyDataSetChanged();
    }

    @Override
    public BrandHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BrandHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final BrandHolder holder, int position) {
        // position is always below getItemCount, so it stays within the twelve-item cap even when
        // the list holds more.
        holder.bind(this.mAdvListBeanList.get(position));
    }

    private static final int MAX_BRAND_NUM = 12;

    @Override
    public int getItemCount() {
        // Example: 15 beans give 12, 5 beans give 5, and a null list gives 0.
        int dataCount = mAdvListBeanList == null ? 0 : mAdvListBeanList.size();
        return dataCount > MAX_BRAND_NUM ? MAX_BRAND_NUM : dataCount;
    }

    public class BrandHolder extends RecyclerView.ViewHolder {

        private LinearLayout lltBrand;
        private final SimpleDraweeView mSimpleDraweeView;
        private TextView tvBrandName;

        public BrandHolder(View itemView) {
            super(itemView);
            lltBrand = (LinearLayout) itemView.findViewById(R.id.llt_brand);
            mSimpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_pic);
            tvBrandName = (TextView) itemView.findViewById(R.id.tv_brand_name);

        }

        public void bind(final AdvListBean advListBean) {
            // Uses mediaUrl, falling back to picUrl when mediaUrl is null or empty.
            mSimpleDraweeView.setImageURI(TextUtils.isEmpty(advListBean.mediaUrl)?advListBean.picUrl:advListBean.mediaUrl);
            // The literal text null is skipped as well as empty text; in either case the name view
            // is left as it was, which on a recycled holder is the previous bean's name.
            if (!TextUtils.isEmpty(advListBean.picDesc1)&&!"null".equalsIgnoreCase(advListBean.picDesc1)) {
                tvBrandName.setText(advListBean.picDesc1);
            }
            // A new listener is set on each bind so that the closure reports the bean bound now,
            // not one from an earlier position.
            lltBrand.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (resourceEvent != null)
                        resourceEvent.onResourceClick(advListBean);
                }
            });
        }
    }
}
