/*
 * Shows resource images in a horizontal row, each 135dp high with a width kept at the image's
 * proportions. The proportions are read from a "_width_height." pair in the image URL, falling
 * back to square. Item padding gives outer 10dp margins and 10dp gaps between images, and a tap
 * reports the position and entity to the optional listener.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplayHelper;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhImageUtils;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QhHorizontalImageListAdapter extends RecyclerView.Adapter<
        QhHorizontalImageListAdapter.ImageItemViewHolder> {

    /**
     * Fallback width and height ratio, equal values so images without size hints show square.
     */
    private static final int[] ASPECT_RATIO = new int[]{135, 135};

    private Context context;

    private List<YkResourceEntity> qhResourceBeans;

    private OnClickItemListener onClickItemListener;

    public QhHorizontalImageListAdapter(Context context, List<YkResourceEntity> qhResourceBeans) {
        this.context = context;
        this.qhResourceBeans = new ArrayList<>();
        if (qhResourceBeans != null) {
            this.qhResourceBeans.addAll(qhResourceBeans);
        }
    }

    public void updateData(List<YkResourceEntity> qhResourceBeans) {
        this.qhResourceBeans.clear();
        if (qhResourceBeans != null) {
            this.qhResourceBeans.addAll(qhResourceBeans);
        }
        notifyDataSetChanged();
    }

    @Override
    public ImageItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_qh_home_horizontal_image_list_item, parent, false);
        return new ImageItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageItemViewHolder viewHolder, final int position) {
        // First item gets 10dp on the left and 5dp on the right, the last the reverse, and middle
        // items 5dp on each side, so two neighbors add up to a 10dp gap. A single item matches the
        // first branch.
        int padding = QhDisplayHelper.dp2px(context, 10);
        if (position == 0) {
            viewHolder.flFrame.setPadding(padding,0,padding/2,0);
        }else if(position == getItemCount()-1){
            viewHolder.flFrame.setPadding(padding/2,0,padding,0);
        }else {
            viewHolder.flFrame.setPadding(padding/2,0,padding/2,0);
        }
        final YkResourceEntity qhResourceBean = qhResourceBeans.get(position);
        String imgUrl = QhImageUtils.getResourceImageUrl(qhResourceBean);
        // Sizing runs before setImageURI so the view already has its final size when the image
        // loads.
        setImageHeight(imgUrl,viewHolder.sdvImage,ASPECT_RATIO);
        viewHolder.sdvImage.setImageURI(imgUrl);
        viewHolder.sdvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClick(position, qhResourceBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return qhResourceBeans == null ? 0 : qhResourceBeans.size();
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Fixes the height at 135dp in pixels and scales the width by the width-to-height ratio. An
     * empty URL or null view leaves the layout as it is.
     */
    private void setImageHeight(String imgUrl, View view, int[] aspectRatio) {
        if (TextUtils.isEmpty(imgUrl) || view == null) {
            return;
        }
        int width;
        int height;
        try {
            // The escaped "." makes the pair end right before a dot; substring drops the leading
            // "_" and that dot before splitting.
            Pattern pattern = Pattern.compile("_\\d+_\\d+\\.");
            // Only the first match counts. Example: "pic_750_300.jpg" matches "_750_300.", which
            // trims to "750_300" and gives width 750 and height 300.
            Matcher matcher = pattern.matcher(imgUrl);
            if (matcher.find()) {
                String value = matcher.group();
                value = value.substring(1, value.length() - 1);
                String[] v = value.split("_");
                width = Integer.parseInt(v[0]);
                height = Integer.parseInt(v[1]);
            } else {
                width = aspectRatio[0];
                height = aspectRatio[1];
            }
        } catch (Exception e) {
            e.printStackTrace();
            width = aspectRatio[0];
            height = aspectRatio[1];
        }
        int designHeight = 135;
        int h = QhDisplayHelper.dp2px(view.getContext(),designHeight);
        // Example: with 750 by 300 the width is 2.5 times the pixel height, and the float math
        // keeps the fraction until the final cast.
        int w = (int) ((width * h * 1.0f) / height);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Builds new params only when the view has none; otherwise the existing ones are changed
        // in place so their type is kept.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(w, h);
        }else {
            layoutParams.height = h;
            layoutParams.width = w;
        }
        view.setLayoutParams(layoutParams);
    }

    static class ImageItemViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView sdvImage;
        FrameLayout flFrame;

        public ImageItemViewHolder(View itemView) {
            super(itemView);
            this.sdvImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_image);
            this.flFrame = (FrameLayout) itemView.findViewById(R.id.fl_frame);
        }
    }

    /**
     * Position is the one captured when the item was bound.
     */
    public interface OnClickItemListener {
        void onClick(int position, YkResourceEntity qhResourceBean);
    }
}
