/*
 * Shows three resource images from one home item, and each image reports its own resource when
 * tapped. The frame height follows the first image's URL: a width_height pair found there is read
 * with the width doubled, then scaled to the screen width plus a 2dp margin, with 750 by 484 as
 * the fallback. The second and third images are loaded by URI without affecting the size. The item
 * must carry at least three resources, since entries 0 to 2 are read directly.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplayHelper;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhImageUtils;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 首页三宫格
 */

public class QhThreeGridVH extends QhBaseHomeViewHolder {
    /**
     * Fallback overall ratio, applied as it is, without the doubling a parsed width gets.
     */
    private static final int[] ASPECT_RATIO = {750, 484};

    public static final int LAYOUT_ID = R.layout.item_qh_home_three_grid;
    RelativeLayout rlFrame;
    SimpleDraweeView sdvThreeGridOne;
    SimpleDraweeView sdvThreeGridTwo;
    SimpleDraweeView sdvThreeGridThree;

    public QhThreeGridVH(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        rlFrame = view.findViewById(R.id.rl_frame);
        sdvThreeGridOne = view.findViewById(R.id.sdv_three_grid_one);
        sdvThreeGridTwo = view.findViewById(R.id.sdv_three_grid_two);
        sdvThreeGridThree = view.findViewById(R.id.sdv_three_grid_three);
    }

    @Override
    public void onBindViewHolder(QhHomeItem data, int position) {
        // get(2) throws IndexOutOfBoundsException when the list has fewer than three entries;
        // entries past the third are ignored.
        List<YkResourceEntity> qhResourceBeans = data.getQhResourceBeans();
        final YkResourceEntity qhResourceBean1 = qhResourceBeans.get(0);
        final YkResourceEntity qhResourceBean2 = qhResourceBeans.get(1);
        final YkResourceEntity qhResourceBean3 = qhResourceBeans.get(2);

        String resourceImageUrl = QhImageUtils.getResourceImageUrl(qhResourceBean1);
        // Only the first image's URL is parsed for the size pair that sets the row height.
        setImageHeight(resourceImageUrl, rlFrame, ASPECT_RATIO);
        sdvThreeGridOne.setImageURI(resourceImageUrl);
        sdvThreeGridTwo.setImageURI(QhImageUtils.getResourceImageUri(qhResourceBean2));
        sdvThreeGridThree.setImageURI(QhImageUtils.getResourceImageUri(qhResourceBean3));

        sdvThreeGridOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnClickHomeListener() != null) {
                    getOnClickHomeListener().clickResource(qhResourceBean1);
                }
            }
        });

        sdvThreeGridTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnClickHomeListener() != null) {
                    getOnClickHomeListener().clickResource(qhResourceBean2);
                }
            }
        });

        sdvThreeGridThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnClickHomeListener() != null) {
                    getOnClickHomeListener().clickResource(qhResourceBean3);
                }
            }
        });
    }

    /**
     * Sets rlFrame's height from the size pair in imageUrl, or from aspectRatio when there is none
     * or it cannot be parsed. An empty URL or a null frame leaves the height unchanged.
     */
    private void setImageHeight(String imageUrl, RelativeLayout rlFrame, int[] aspectRatio) {

        if (TextUtils.isEmpty(imageUrl) || rlFrame == null) {
            return;
        }

        int aspectW;
        int aspectH;

        try {
            // Matches an underscore, digits, an underscore, digits and a dot, so the first such
            // pair found in the URL is used.
            Pattern compile = Pattern.compile("_\\d+_\\d+\\.");
            Matcher matcher = compile.matcher(imageUrl);
            String tempResult;
            if (matcher.find()) {
                tempResult = matcher.group();
                // substring drops the leading underscore and the trailing dot, leaving "W_H" for
                // split.
                String v = tempResult.substring(1, tempResult.length() - 1);
                String[] split = v.split("_");
                aspectW = Integer.parseInt(split[0]);
                aspectH = Integer.parseInt(split[1]);
                // Example: "_375_484." gives width 375, doubled to 750, and height 484.
                aspectW *= 2; //横向的，图片总宽度要 * 2
            } else {
                aspectW = aspectRatio[0];
                aspectH = aspectRatio[1];
            }

        } catch (Exception e) {
            // parseInt throws for digit runs too large for int, and the fallback ratio is used
            // instead.
            e.printStackTrace();
            aspectW = aspectRatio[0];
            aspectH = aspectRatio[1];
        }

        int screenW = itemView.getResources().getDisplayMetrics().widthPixels;

        int spaceMargin = QhDisplayHelper.dp2px(itemView.getContext(), 2);

        // Example: a 1080px screen with 750 by 484 gives 696.96, truncated to 696; adding 2dp (6px
        // at density 3) gives 702px.
        int finalH = (int) (screenW * aspectH * 1.0f / aspectW) + spaceMargin;

        ViewGroup.LayoutParams layoutParams = rlFrame.getLayoutParams();
        // Missing layout params are replaced by a match-parent width with the computed height;
        // otherwise only the height changes.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, finalH);
        } else {
            layoutParams.height = finalH;
        }
        rlFrame.setLayoutParams(layoutParams);
    }
}
