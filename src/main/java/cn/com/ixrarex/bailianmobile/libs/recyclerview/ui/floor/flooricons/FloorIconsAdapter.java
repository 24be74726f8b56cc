/*
 * Adapter for an icon grid: each AdvListBean becomes one IconHolder inflated from
 * flooor_icons_item, and taps go to the IResourceEvent given at construction.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.flooricons;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.event.IResourceEvent;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 楼层-icon
 */
public class FloorIconsAdapter extends RecyclerView.Adapter<FloorIconsAdapter.IconHolder> {

    /**
     * The caller's list is kept by reference and not copied, so edits to it show after a notify;
     * it may be null.
     */
    private List<AdvListBean> mAdvListBeanList;
    private IResourceEvent resourceEvent;

    public FloorIconsAdapter(List<AdvListBean> advListBeanList, IResourceEvent resourceEvent) {
        mAdvListBeanList = advListBeanList;
        this.resourceEvent = resourceEvent;
    }

    @Override
    public IconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IconHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.flooor_icons_item, parent, false));
    }

    @Override
    public void onBindViewHolder(IconHolder holder, int position) {
        // position indexes straight into the list, so the list must still match what getItemCount
        // reported.
        holder.bind(mAdvListBeanList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so onBindViewHolder is never asked for a row.
        return mAdvListBeanList == null ? 0 : mAdvListBeanList.size();
    }


    public class IconHolder extends RecyclerView.ViewHolder {


        private RelativeLayout rltIcon;
        private final SimpleDraweeView mSimpleDraweeView;
        private TextView mTvPicDesc;

        public IconHolder(View itemView) {
            super(itemView);
            rltIcon = itemView.findViewById(R.id.rlt_icon);
            mSimpleDraweeView = itemView.findViewById(R.id.im_icons);
            mTvPicDesc = itemView.findViewById(R.id.tv_pic_desc);
        }

        public void bind(final AdvListBean advListBean) {

            // mediaUrl is preferred, with a fallback to picUrl when it is null or empty; for
            // example, an empty mediaUrl with picUrl set loads picUrl.
            String imageUri = TextUtils.isEmpty(advListBean.mediaUrl) ? advListBean.picUrl : advListBean.mediaUrl;
            mSimpleDraweeView.setImageURI(imageUri);
            mTvPicDesc.setText(advListBean.picDesc1);
            // A new listener is set on every bind so that a recycled holder reports the bean it
            // now shows; a null resourceEvent makes taps do nothing.
            rltIcon.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    if (resourceEvent != null) {
                        resourceEvent.onResourceClick(advListBean);
                    }
                }
            });

        }

    }
}
