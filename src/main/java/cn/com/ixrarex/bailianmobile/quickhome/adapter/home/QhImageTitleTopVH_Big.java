/*
 * Shows a large image-title floor made of a bottom banner and an optional top banner, each sized
 * to the screen width and clickable. onBindViewHolder reads both resources from the item's map
 * under the keys "buttom" and "top". For each one, setView resolves the image URL and sets the
 * view height from the size embedded in that URL, or from a fixed fallback ratio. It then loads
 * the image and wires the click to the home listener. The top banner is hidden when its map entry
 * is missing.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhImageUtils;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description: 首页楼层 图文标题栏偏大 ViewHolder
 */

public class QhImageTitleTopVH_Big extends QhBaseHomeViewHolder {

    public static final int LAYOUT_ID = R.layout.item_qh_home_image_title_bar_big;
    /**
     * Fallback width and height for the top banner when its URL carries no usable size.
     */
    private static final int[] ASPECT_RATIO_1 = new int[]{710, 140};
    /**
     * Fallback width and height for the bottom banner; the pair matches the size in the sample URL
     * below.
     */
    private static final int[] ASPECT_RATIO_2 = new int[]{710, 330};

    private SimpleDraweeView sdvImageButtom;
    private SimpleDraweeView sdvImageTop;

    public QhImageTitleTopVH_Big(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        sdvImageButtom = (SimpleDraweeView) itemView.findViewById(R.id.sdv_image_buttom);
        sdvImageTop = (SimpleDraweeView) itemView.findViewById(R.id.sdv_image_top);
    }

    @Override
    public void onBindViewHolder(QhHomeItem item, int position) {
        Map<String, YkResourceEntity> imageTitleResource = item.getImageTitleResource();

        YkResourceEntity qhResourceBean1 = imageTitleResource.get("buttom");
        setView(qhResourceBean1, sdvImageButtom, ASPECT_RATIO_2);

        final YkResourceEntity qhResourceBean2 = imageTitleResource.get("top");
        // Holders are recycled, so the top view is set back to VISIBLE whenever a top resource is
        // present, in case an earlier bind hid it.
        if (qhResourceBean2 == null){
            sdvImageTop.setVisibility(View.GONE);
        }else {
            sdvImageTop.setVisibility(View.VISIBLE);
            setView(qhResourceBean2, sdvImageTop, ASPECT_RATIO_1);
        }
    }

    private void setView(final YkResourceEntity bean, SimpleDraweeView simpleDraweeView, int[] aspectRatio) {
        String bianliangResourceImageUrl = QhImageUtils.getResourceImageUrl(bean);
        // The height is applied before the URI is set, so the view already has its scaled size
        // when loading starts.
        setImageHeight(bianliangResourceImageUrl, simpleDraweeView, aspectRatio);
        simpleDraweeView.setImageURI(bianliangResourceImageUrl);
        // The listener closes over bean, so each view reports the resource from its latest bind.
        simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getOnClickHomeListener() != null) {
                    getOnClickHomeListener().clickResource(bean);
                }
            }
        });
    }

    /**
     * @param uri              图片路径
     * @param simpleDraweeView 包含图片的simpleDraweeView
     * @param aspectRatio      从uri中未获取到大小时的默认图片比例
     *                         <p>截取uri中的尺寸</p>
     *                         <pre>
     *                         uri示例 10000008921_28_20170328005127_024_19_710_330.jpg
     *                         截取 _710_330.
     *                         </pre>
     */
    private void setImageHeight(String uri, SimpleDraweeView simpleDraweeView, int[] aspectRatio) {
        // An empty URL or a missing view leaves the current layout params untouched.
        if (TextUtils.isEmpty(uri) || simpleDraweeView == null) {
            return;
        }
        // The escaped dot requires the number pair to end right before a dot, as "_710_330." does
        // before the file extension.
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
                // When the URL has no size, the default pair is formatted into the same "_w_h."
                // shape, so one parsing path serves both cases.
                size = "_" + aspectRatio[0] + "_" + aspectRatio[1] + ".";
            }
            // Dropping the first and last characters turns "_710_330." into "710_330", which
            // splits into width 710 and height 330.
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
        // The 1f forces float division, so the image keeps its aspect ratio across the full screen
        // width. On a 1080-pixel-wide screen, 710x330 gives 1080*330/710 = 501.97, which truncates
        // to 501 pixels.
        int realHeight = (int) (displayMetrics.widthPixels * height * 1f / width);
        ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        // A view that has no layout params yet gets new ones that match the parent's width.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, realHeight);
        } else {
            layoutParams.height = realHeight;
        }
        simpleDraweeView.setLayoutParams(layoutParams);
    }
}
