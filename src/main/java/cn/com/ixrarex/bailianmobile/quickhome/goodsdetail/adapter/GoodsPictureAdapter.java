/*
 * Supplies the pages of a goods-picture ViewPager from the adapter's own copy of the picture list.
 * Each position's ViewHolder is created once, stored in mViews under the position as a string, and
 * reused whenever the pager asks for that position again; destroyItem only detaches its view. The
 * first page can also show a high-recommendation banner. update replaces the data, and because
 * getItemPosition returns POSITION_NONE, the pager then rebuilds every page, rebinding the cached
 * holders with the new data.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsDetail;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsHighRecommendedBean;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品图片适配器
 */

public class GoodsPictureAdapter extends PagerAdapter {
    private Context context;
    //保留一份数据，避免脏数据问题
    private List<QhGoodsDetail.PicturesBean> mPictures;
    /**
     * Entries are never removed, so the map grows to the largest page count seen. Padding is set
     * only when a holder is created and is kept across update calls.
     */
    private Map<String /*index*/, ViewHolder> mViews;
    private QhGoodsHighRecommendedBean qhGoodsHighRecommendedBean;

    public GoodsPictureAdapter(Context context, List<QhGoodsDetail.PicturesBean> picturesBeans, QhGoodsHighRecommendedBean qhGoodsHighRecommendedBean) {
        this.context = context;
        // A null list gives an empty pager.
        mPictures = new ArrayList<>();
        if (picturesBeans != null) {
            mPictures.addAll(picturesBeans);
        }
        mViews = new HashMap<>();
        this.qhGoodsHighRecommendedBean = qhGoodsHighRecommendedBean;
    }

    @Override
    public int getCount() {
        return mPictures.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String key = String.valueOf(position);
        ViewHolder holder = mViews.get(key);
        if (holder == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_qh_goods_detail_picture, container, false);
            holder = new ViewHolder(view);
            Resources resources = context.getResources();
            // Scales from a 375-wide design to the screen width in pixels. On a 750 px screen the
            // ratio is 2, giving side padding (int)(65*2/2) = 65, top padding 10 and bottom
            // padding 30.
            float ratio = resources.getDisplayMetrics().widthPixels * 1.0f / 375;
            int w = (int) (65 * ratio / 2);
            holder.sdvGoodsPic.setPadding(w, (int) (5 * ratio), w, (int) (15 * ratio));
            mViews.put(key, holder);
        }
        // destroyItem must have detached a cached view before its position is instantiated again,
        // since addView throws IllegalStateException for a view that still has a parent.
        container.addView(holder.itemView);
        // Rebinds on every instantiation, so a reused holder shows the current picture and banner
        // data after update.
        holder.onBindViewHolder(context, mPictures.get(position), position, qhGoodsHighRecommendedBean);
        // The holder serves as the page key: isViewFromObject matches it by its itemView, and
        // destroyItem casts back to it.
        return holder;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(((ViewHolder) object).itemView);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == ((ViewHolder) object).itemView;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting that no page keeps its position makes notifyDataSetChanged destroy and
        // re-instantiate every page, which is how update refreshes the content.
        return POSITION_NONE;
    }

    public void update(List<QhGoodsDetail.PicturesBean> picturesBeans, QhGoodsHighRecommendedBean qhGoodsHighRecommendedBean) {
        mPictures.clear();
        if (picturesBeans != null) {
            mPictures.addAll(picturesBeans);
        }
        this.qhGoodsHighRecommendedBean = qhGoodsHighRecommendedBean;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        View itemView;
        SimpleDraweeView sdvGoodsPic;
        LinearLayout flHighRecommended;
        LinearLayout llHighRecommended;
        TextView tvRecommendedTitle;
        Space space;
        TextView tvRecommendedDesc;
        SimpleDraweeView sdvHighRecommended;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            sdvGoodsPic = itemView.findViewById(R.id.sdv_goods_pic);
            flHighRecommended = itemView.findViewById(R.id.fl_high_recommended);
            llHighRecommended = itemView.findViewById(R.id.ll_high_recommended);
            tvRecommendedTitle = itemView.findViewById(R.id.tv_recommended_title);
            space = itemView.findViewById(R.id.space);
            tvRecommendedDesc = itemView.findViewById(R.id.tv_recommended_desc);
        }

        void onBindViewHolder(Context context, QhGoodsDetail.PicturesBean picture, int position, QhGoodsHighRecommendedBean qhGoodsHighRecommendedBean) {
            // A null picture or an empty URL leaves whatever image the cached view already shows.
            if (null != picture && !TextUtils.isEmpty(picture.getUrl())) {
                sdvGoodsPic.setImageURI(picture.getUrl());
            }
            //高推信息
            if (null != qhGoodsHighRecommendedBean && position == 0 && TextUtils.equals("Y", qhGoodsHighRecommendedBean.getShow())) {
                flHighRecommended.setVisibility(View.VISIBLE);
                Context application = context == null ? CC.getApplication() : context;
                DisplayMetrics dm = application.getResources().getDisplayMetrics();
                // Height is 170/750 of the screen width. A 1080 px screen gives
                // (int)(170*1080/750) = 244 px, and the right margin below gives
                // (int)(92*1080/750) = 132 px. The left margin of 20 is in raw pixels and does not
                // scale.
                int height = (int) (170.0f * dm.widthPixels / 750);
                ViewGroup.LayoutParams params = flHighRecommended.getLayoutParams();
                // Params are reassigned only when the height changes, avoiding a new layout
                // request on every rebind.
                if (params.height != height) {
                    params.height = height;
                    flHighRecommended.setLayoutParams(params);
                }
                // The cast requires llHighRecommended to sit in a LinearLayout parent; any other
                // parent type would throw ClassCastException.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llHighRecommended.getLayoutParams();
                int rightMargin = (int) (92.0f * dm.widthPixels / 750);
                lp.setMargins(20, 0, rightMargin, 0);
                llHighRecommended.setLayoutParams(lp);
                boolean hasTitle = true;
                String title = qhGoodsHighRecommendedBean.getTitle();
                if (TextUtils.isEmpty(title)) {
                    hasTitle = false;
                    tvRecommendedTitle.setVisibility(View.GONE);
                } else {
                    tvRecommendedTitle.setVisibility(View.VISIBLE);
                    tvRecommendedTitle.setText(title);
                }
                boolean hasDesc = true;
                String desc = qhGoodsHighRecommendedBean.getContent();
                if (TextUtils.isEmpty(desc)) {
                    hasDesc = false;
                    tvRecommendedDesc.setVisibility(View.GONE);
                } else {
                    tvRecommendedDesc.setVisibility(View.VISIBLE);
                    tvRecommendedDesc.setText(desc);
                }
                //设置间距
                if (hasTitle && hasDesc) {
                    space.setVisibility(View.VISIBLE);
                } else {
                    space.setVisibility(View.GONE);
                }
            } else {
                flHighRecommended.setVisibility(View.GONE);
            }
        }
    }
}
