/*
 * Shows one full-width banner image for a single resource entity and reports taps on it. The
 * frame's height comes from a width_height pair embedded in the image URL, scaled to the screen
 * width, with 750 by 238 as the fallback ratio. Binding sets the height before handing the URL to
 * the image view, and the whole frame is the click target.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

import android.text.TextUtils;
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
 * 首页海景房
 */

public class QhSeaViewRoomVH extends QhBaseHomeViewHolder {
    /**
     * Fallback width and height used when the URL carries no size pair or the pair cannot be
     * parsed.
     */
    private static final int[] ASPECT_RATIO = {750, 238};

    public static final int LAYOUT_ID = R.layout.item_qh_home_sea_view_room;

    private LinearLayout llFrame;
    private SimpleDraweeView sdvImage;

    public QhSeaViewRoomVH(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        llFrame = view.findViewById(R.id.ll_frame);
        sdvImage = view.findViewById(R.id.sdv_image);
    }

    @Override
    public void onBindViewHolder(QhHomeItem data, int position) {
        final YkResourceEntity qhResourceBean = data.getQhResourceBean();
        String resourceImageUrl = QhImageUtils.getResourceImageUrl(qhResourceBean);
        // An empty URL leaves the frame at the height it already had, which for a recycled holder
        // is the previous banner's height.
        setImageHeight(resourceImageUrl, llFrame);
        sdvImage.setImageURI(resourceImageUrl);

        llFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnClickHomeListener() != null) {
                    getOnClickHomeListener().clickResource(qhResourceBean);
                }
            }
        });
    }

    private void setImageHeight(String imageUrl, LinearLayout llFrame) {

        if (TextUtils.isEmpty(imageUrl) || llFrame == null) {
            return;
        }

        int aspectW;
        int aspectH;

        try {
            // The escaped "." makes the pair end right before a dot; substring strips the leading
            // "_" and that dot.
            Pattern compile = Pattern.compile("_\\d+_\\d+\\.");
            Matcher matcher = compile.matcher(imageUrl);
            String tempResult;
            if (matcher.find()) {
                tempResult = matcher.group();
            } else {
                // Without a match, a built "_750_238." string goes through the same parsing as a
                // real match.
                tempResult = "_" + ASPECT_RATIO[0] + "_" + ASPECT_RATIO[1] + ".";
            }

            // Example: a URL containing "_640_320." yields "640_320", so the width is 640 and the
            // height 320.
            String v = tempResult.substring(1, tempResult.length() - 1);
            String[] split = v.split("_");
            aspectW = Integer.parseInt(split[0]);
            aspectH = Integer.parseInt(split[1]);
        } catch (Exception e) {
            // A digit run too large for int makes parseInt throw, and the fallback ratio is used
            // instead.
            e.printStackTrace();
            aspectW = ASPECT_RATIO[0];
            aspectH = ASPECT_RATIO[1];
        }

        int screenW = itemView.getResources().getDisplayMetrics().widthPixels;

        // The float factor keeps the division from rounding to an integer early. On a 1080px
        // screen, 640 by 320 gives 540px, and the fallback 750 by 238 gives 342.72, truncated to
        // 342.
        int finalH = (int) (screenW * aspectH * 1.0f / aspectW);

        ViewGroup.LayoutParams layoutParams = llFrame.getLayoutParams();
        // Missing layout params are replaced by a match-parent width with the computed height.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, finalH);
        } else {
            layoutParams.height = finalH;
        }
        llFrame.setLayoutParams(layoutParams);
    }
}
