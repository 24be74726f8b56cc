/*
 * Shows a horizontal strip of comment pictures as small images, sized so that just over four fit
 * across the screen, and sends a component call when one is tapped. The adapter keeps its own copy
 * of the picture list plus the comment text, and update replaces both and then rebinds every row.
 * A tap packs the comment, the tapped position and the large image URLs of every picture into one
 * JSON object, which becomes the call's params. ID is an item decoration that pads every item on
 * top, bottom and left, and adds right padding only to the last item.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsCommentBean;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplayHelper;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HorizontalPictureAdapter extends RecyclerView.Adapter<HorizontalPictureAdapter.VH> {
    private Context context;
    /**
     * This is the adapter's own copy of the caller's list and is never null after construction. A
     * null or empty argument leaves it empty.
     */
    private List<QhGoodsCommentBean.PictureBean> pictureBeans;
    private String comment;

    public HorizontalPictureAdapter(Context context,
                                    String comment,
                                    List<QhGoodsCommentBean.PictureBean> pictureBeans) {
        this.context = context;
        this.comment = comment;
        this.pictureBeans = new ArrayList<>();
        if (pictureBeans != null && !pictureBeans.isEmpty()) {
            this.pictureBeans.addAll(pictureBeans);
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_qh_honrizontal_picture, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Width is the screen width minus dp2px(50), divided by 4.1. If dp2px returns 150 on a
        // 1080px-wide screen, (1080 - 150) / 4.1 = 226.8, cast down to 226px, so just over four
        // items span that width.
        layoutParams.width = (int) ((context.getResources().getDisplayMetrics().widthPixels - QhDisplayHelper.dp2px(context, 50)) / 4.1f);
        view.setLayoutParams(layoutParams);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, final int position) {
        QhGoodsCommentBean.PictureBean bean = pictureBeans.get(position);
        // The small image is shown in the strip, while the tap below passes on the large ones.
        holder.simpleDraweeView.setImageURI(bean.getImgMin());
        holder.simpleDraweeView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                JSONObject object = new JSONObject();
                try {
                    object.put("comment", comment);
                    // position is the value captured when this row was bound. update calls
                    // notifyDataSetChanged, which rebinds the rows, so it stays in step with the
                    // list.
                    object.put("position", position);
                    JSONArray array = new JSONArray();
                    // Large URLs of every picture are added in list order, so position indexes the
                    // tapped picture inside picUrls.
                    for (QhGoodsCommentBean.PictureBean picB : pictureBeans) {
                        array.put(picB.getImgMax());
                    }
                    object.put("picUrls", array);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                CC.obtainBuilder("quickhome")
                        .setActionName("navigateCommentPictrues")
                        .setParams(object)
                        .build()
                        .callAsyncCallbackOnMainThread(null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pictureBeans != null ? pictureBeans.size() : 0;
    }

    /**
     * Clears and refills the owned list rather than swapping the reference. It then rebinds all
     * rows so the captured positions match the new data.
     */
    public void update(String comment, List<QhGoodsCommentBean.PictureBean> pictureBeans) {
        this.comment = comment;
        this.pictureBeans.clear();
        if (pictureBeans != null && !pictureBeans.isEmpty()) {
            this.pictureBeans.addAll(pictureBeans);
        }
        notifyDataSetChanged();
    }

    static class VH extends RecyclerView.ViewHolder {
        SimpleDraweeView simpleDraweeView;

        public VH(View itemView) {
            super(itemView);
            simpleDraweeView = itemView.findViewById(R.id.simpleDraweeView);
        }
    }

    static class ID extends RecyclerView.ItemDecoration {
        private int padding = 0;

        public ID(Context context) {
            // This padding goes on the top, bottom and left of every item.
            this.padding = QhDisplayHelper.dp2px(context, 10);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // getChildAdapterPosition returns -1 for a view with no adapter position. In that case
            // the last-item test below matches only when count is 0.
            int itemPosition = parent.getChildAdapterPosition(view);
            int count = 0;
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter != null) {
                count = adapter.getItemCount();
            }
            int lastItemPosition = itemPosition + 1;
            // Only the last item also gets right padding, so neighbours are separated by one
            // padding, not two. With three items, positions 0 and 1 get (p, p, 0, p) and position
            // 2 gets (p, p, p, p).
            if (count == lastItemPosition) {
                outRect.set(padding, padding, padding, padding);
            } else {
                outRect.set(padding, padding, 0, padding);
            }
        }

    }
}
