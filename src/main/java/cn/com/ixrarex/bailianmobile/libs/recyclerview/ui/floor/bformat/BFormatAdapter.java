/*
 * Feeds the horizontal row of a B-format floor, where each item shows one AdvListBean's image and
 * reports a tap through IResourceGoodsEvent. The list comes from the entity's mAdvListBeans and is
 * replaced by setEntities. At most eight entries are shown.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.bformat;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.aformat.IResourceGoodsEvent;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BFormatAdapter extends RecyclerView.Adapter<BFormatAdapter.BFormatViewHolder> {

    private IResourceGoodsEvent resourceGoodsEvent;

    private List<AdvListBean> mListBeans;

    /**
     * Upper limit on shown items; entries beyond it are never bound.
     */
    private static final int BRAND_MAX_NUM = 8;

    public BFormatAdapter(BFormatEntity bFormatEntity, IResourceGoodsEvent resourceGoodsEvent) {
        // Holds a reference to the entity's own list, so changes to that list appear after the
        // next notify.
        this.mListBeans = bFormatEntity.mAdvListBeans;
        this.resourceGoodsEvent = resourceGoodsEvent;
    }

    public void setEntities(BFormatEntity bFormatEntity) {
        this.mListBeans = bFormatEntity.mAdvListBeans;
        // Redraws every row, because the new list may differ in both size and content.
        notifyDataSetChanged();
    }

    @Override
    public BFormatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.floor_bformat_view, parent, false);
        return new BFormatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BFormatViewHolder holder, int position) {
        holder.bind(mListBeans.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. For example, 12 beans give 8 items, 3 give 3, and null
        // gives 0.
        int itemCount = mListBeans == null ? 0 : mListBeans.size();
        if (itemCount == 0) {
            return 0;
        }
        return (itemCount > BRAND_MAX_NUM ? BRAND_MAX_NUM : itemCount);
    }

    /**
     * An inner class, so its click listener can reach the adapter's resourceGoodsEvent.
     */
    public class BFormatViewHolder extends RecyclerView.ViewHolder {

        private final SimpleDraweeView mImIcons;

        public BFormatViewHolder(View itemView) {
            super(itemView);
            mImIcons = (SimpleDraweeView) itemView.findViewById(R.id.im_icons);
        }

        public void bind(final AdvListBean advListBean) {
            // Prefers mediaUrl and falls back to picUrl, the reverse of the order used for the
            // banner URL list.
            if (!TextUtils.isEmpty(advListBean.mediaUrl)) {
                mImIcons.setImageURI(advListBean.mediaUrl);
            } else {
                mImIcons.setImageURI(advListBean.picUrl);
            }
            // Set again on each bind, so the listener carries the bean for the position now shown.
            mImIcons.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (resourceGoodsEvent != null) {
                        resourceGoodsEvent.onResourceClick(advListBean);
                    }
                }
            });
        }

    }

}
