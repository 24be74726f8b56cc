/*
 * Shows a store page as exactly three rows: store info, a poster strip and a carousel strip. Each
 * row's position equals its view type, so the TYPE constants also serve as row positions. Each
 * setter stores its data and refreshes only its own row. The two picture rows share one layout and
 * fill it with one image view per resource.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YKJumpUtil;

import java.util.List;

/**
 * 门店详情：0 门店信息，1 海报，2 轮播（资源位图片，点击按资源跳转）
 */
public class QhStoreDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These constants are both view types and row positions, because getItemViewType returns the
     * position.
     */
    private static final int TYPE_INFO = 0;
    private static final int TYPE_POSTER = 1;
    private static final int TYPE_CAROUSEL = 2;

    private YkStoreEntity currentStore;
    /**
     * Width of each image in pixels. The height is half of it.
     */
    private final int pictureWidth;
    private List<YkResourceEntity> poster;
    private List<YkResourceEntity> carousel;

    public QhStoreDetailsAdapter(YkStoreEntity currentStore, int pictureWidth) {
        this.currentStore = currentStore;
        this.pictureWidth = pictureWidth;
    }

    public void setCurrentStore(YkStoreEntity currentStore) {
        this.currentStore = currentStore;
        // The type constant is passed as a position. This is valid only because type and position
        // are the same.
        notifyItemChanged(TYPE_INFO);
    }

    public void setPoster(List<YkResourceEntity> poster) {
        this.poster = poster;
        notifyItemChanged(TYPE_POSTER);
    }

    public void setCarousel(List<YkResourceEntity> carousel) {
        this.carousel = carousel;
        notifyItemChanged(TYPE_CAROUSEL);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_INFO) {
            return new InfoHolder(inflater.inflate(R.layout.qh_item_store_details_info, parent, false));
        }
        // Used for both picture rows. onBindViewHolder chooses poster or carousel data by
        // position.
        return new PicturesHolder(inflater.inflate(R.layout.qh_item_store_details_pictures, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InfoHolder) {
            InfoHolder info = (InfoHolder) holder;
            // With no store, the info views keep whatever text they already had.
            if (currentStore != null) {
                info.name.setText(currentStore.getStoreName());
                info.address.setText(currentStore.getAddr());
                // Opening hours are shown as "begin-end".
                info.time.setText(currentStore.getShopBeginTime() + "-" + currentStore.getShopEndTime());
                info.phone.setText(currentStore.getPhone());
            }
        } else {
            bindPictures((PicturesHolder) holder, position == TYPE_POSTER ? poster : carousel);
        }
    }

    private void bindPictures(PicturesHolder holder, List<YkResourceEntity> resources) {
        // Existing images are removed first, so rebinding the row does not stack duplicates.
        holder.pictures.removeAllViews();
        // A null list leaves the row empty.
        if (resources == null) {
            return;
        }
        final Context context = holder.itemView.getContext();
        for (final YkResourceEntity resource : resources) {
            SimpleDraweeView picture = new SimpleDraweeView(context);
            // Integer halving: for example, a width of 750 gives a height of 375, and 751 also
            // gives 375.
            picture.setLayoutParams(new LinearLayout.LayoutParams(pictureWidth, pictureWidth / 2));
            // Prefers picUrl and falls back to mediaUrl when picUrl is null.
            picture.setImageURI(resource.getPicUrl() != null ? resource.getPicUrl() : resource.getMediaUrl());
            picture.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // Each image captures its own resource, so a tap jumps by that resource.
                    YKJumpUtil.jumpByResourse(context, resource);
                }
            });
            holder.pictures.addView(picture);
        }
    }

    @Override
    public int getItemCount() {
        // Always three rows, even when store or picture data has not arrived yet.
        return 3;
    }

    static class InfoHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView address;
        TextView time;
        TextView phone;

        InfoHolder(View v) {
            super(v);
            name = v.findViewById(R.id.tv_store_name);
            address = v.findViewById(R.id.tv_address);
            time = v.findViewById(R.id.tv_business_time);
            phone = v.findViewById(R.id.tv_phone);
        }
    }

    static class PicturesHolder extends RecyclerView.ViewHolder {
        LinearLayout pictures;

        PicturesHolder(View v) {
            super(v);
            pictures = v.findViewById(R.id.ll_pictures);
        }
    }
}
