/*
 * Shows a centred image-title floor: one resource image inside a frame whose height is scaled to
 * the screen width. The whole frame is clickable. onBindViewHolder takes the item's single
 * resource and resolves its image URL. It sizes the frame from the width and height embedded in
 * that URL, or from a 710 by 330 fallback, then loads the image into the inner view and forwards
 * frame clicks to the home listener.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhImageUtils;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description: 首页楼层 图文标题栏居中 ViewHolder
 */

public class QhImageTitleTopVH_Middle extends QhBaseHomeViewHolder {

    public static final int LAYOUT_ID = R.layout.item_qh_home_image_title_bar_middle;
    /**
     * Default width and height used when the URL has no size part or that part cannot be parsed.
     */
    private static final int[] ASPECT_RATIO = new int[]{710, 330};

    private SimpleDraweeView sdvImage;
    private LinearLayout llFrame;

    public QhImageTitleTopVH_Middle(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        llFrame = (LinearLayout) itemView.findViewById(R.id.ll_frame);
        sdvImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_image);
    }

    @Override
    public void onBindViewHolder(QhHomeItem item, int position) {
        final YkResourceEntity qhResourceBean = item.getQhResourceBean();

        String bianliangResourceImageUrl = QhImageUtils.getResourceImageUrl(qhResourceBean);
        // The computed height goes on the enclosing LinearLayout, not on the image view itself.
        setImageHeight(bianliangResourceImageUrl, llFrame, ASPECT_RATIO);

        sdvImage.setImageURI(bianliangResourceImageUrl);
        // Clicks are taken on the frame, so a tap anywhere in it reports the resource captured at
        // this bind.
        llFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getOnClickHomeListener() != null){
                    getOnClickHomeListener().clickResource(qhResourceBean);
                }
            }
        });
    }

    /**
     * @param uri              图片路径
     * @param linearLayout 包含图片的布局
     * @param aspectRatio      从uri中未获取到大小时的默认图片比例
     *                         <p>截取uri中的尺寸</p>
     *                         <pre>
     *                         uri示例 10000008921_28_20170328005127_024_19_710_330.jpg
     *                         截取 _710_330.
     *                         </pre>
     */
    private void setImageHeight(String uri, LinearLayout linearLayout, int[] aspectRatio) {
        // An empty URL or a null layout skips resizing, so the frame keeps its previous height.
        if (TextUtils.isEmpty(uri) || linearLayout == null) {
            return;
        }
        // The dot is escaped, so only a "_digits_digits" pair directly before a "." is used.
        String regex = "_\\d+_\\d+\\.";
        int width = 0;
        int height = 0;
        try {
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(uri);
            String size;
            if (matcher.find()) {
                size = matcher.group();
            } else {
                // Formatting the default pair as "_710_330." lets the matched case and the
                // fallback case share one parsing path.
                size = "_" + aspectRatio[0] + "_" + aspectRatio[1] + ".";
            }
            // Removing the leading underscore and the trailing dot leaves "width_height" for the
            // split.
            String subString = size.substring(1, size.length() - 1);
            String[] split = subString.split("_");
            width = Integer.parseInt(split[0]);
            height = Integer.parseInt(split[1]);
        } catch (Exception e) {
            e.printStackTrace();
            width = aspectRatio[0];
            height = aspectRatio[1];
        }
        DisplayMetrics displayMetrics = itemView.getResources().getDisplayMetrics();
        // The 1f forces float division. For example, a 720-pixel-wide screen and a 710x330 image
        // give 720*330/710 = 334.65, which truncates to 334.
        int realHeight = (int) (displayMetrics.widthPixels * height * 1f / width);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        // A frame with no layout params yet gets new ones that match the parent's width.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, realHeight);
        } else {
            layoutParams.height = realHeight;
        }
        linearLayout.setLayoutParams(layoutParams);
    }
}
