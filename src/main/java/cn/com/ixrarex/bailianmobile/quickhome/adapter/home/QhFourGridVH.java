/*
 * Shows four promotional images from a resource list, each of which forwards its tap to the home
 * listener's `clickResource`. Before the images are set, the frame's height is computed from the
 * first image's URL. If the URL has a size suffix, its width and height are used; otherwise the
 * default 750×484 ratio is used. The height is then scaled to the full screen width.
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

public class QhFourGridVH extends QhBaseHomeViewHolder {
    /**
     * Fallback width and height used when the first image's URL has no readable size suffix.
     */
    private static final int[] ASPECT_RATIO = new int[]{750, 484};//宽，高
    public static final int LAYOUT_ID = R.layout.item_qh_home_four_grid;

    RelativeLayout rlFrame;
    SimpleDraweeView sdvGridOne;
    SimpleDraweeView sdvGridTwo;
    SimpleDraweeView sdvGridThree;
    SimpleDraweeView sdvGridFour;

    public QhFourGridVH(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        rlFrame = (RelativeLayout) itemView.findViewById(R.id.rl_frame);
        sdvGridOne = (SimpleDraweeView) itemView.findViewById(R.id.sdv_grid_one);
        sdvGridTwo = (SimpleDraweeView) itemView.findViewById(R.id.sdv_grid_two);
        sdvGridThree = (SimpleDraweeView) itemView.findViewById(R.id.sdv_grid_three);
        sdvGridFour = (SimpleDraweeView) itemView.findViewById(R.id.sdv_grid_four);
    }

    @Override
    public void onBindViewHolder(QhHomeItem item, int position) {
        List<YkResourceEntity> resourceBeans = item.getQhResourceBeans();
        // Requires at least four resources; a shorter list makes `get` throw
        // `IndexOutOfBoundsException`, and only the first four are shown.
        final YkResourceEntity qhResourceBean1 = resourceBeans.get(0);
        final YkResourceEntity qhResourceBean2 = resourceBeans.get(1);
        final YkResourceEntity qhResourceBean3 = resourceBeans.get(2);
        final YkResourceEntity qhResourceBean4 = resourceBeans.get(3);
        final String gridStringOne = QhImageUtils.getResourceImageUrl(qhResourceBean1);
        //动态显示图片高度
        setImageHeight(gridStringOne, rlFrame, ASPECT_RATIO);
        sdvGridOne.setImageURI(gridStringOne);
        sdvGridTwo.setImageURI(QhImageUtils.getResourceImageUri(qhResourceBean2));
        sdvGridThree.setImageURI(QhImageUtils.getResourceImageUri(qhResourceBean3));
        sdvGridFour.setImageURI(QhImageUtils.getResourceImageUri(qhResourceBean4));

        // Each listener captures its own final resource, so every image reports the entry it
        // displays for this bind.
        sdvGridOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnClickHomeListener() != null) {
                    getOnClickHomeListener().clickResource(qhResourceBean1);
                }
            }
        });

        sdvGridTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnClickHomeListener() != null) {
                    getOnClickHomeListener().clickResource(qhResourceBean2);
                }
            }
        });

        sdvGridThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnClickHomeListener() != null) {
                    getOnClickHomeListener().clickResource(qhResourceBean3);
                }
            }
        });

        sdvGridFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnClickHomeListener() != null) {
                    getOnClickHomeListener().clickResource(qhResourceBean4);
                }
            }
        });
    }

    /**
     * 动态设置图片高度
     *
     * @param frameLayout 父布局
     * @param aspectRatio 默认宽高比
     */
    private void setImageHeight(String imageUrl, RelativeLayout frameLayout, int[] aspectRatio) {
        // Returns without changing the frame height, so an empty URL keeps whatever height the
        // frame already had.
        if (TextUtils.isEmpty(imageUrl) || frameLayout == null) {
            return;
        }
        int imageWidth, imageHeight, frameHeight;
        try {
            // Matches a suffix such as "_750_484." in the url. The trailing dot is escaped, and
            // the substring call then drops it along with the leading underscore.
            Pattern r = Pattern.compile("_\\d+_\\d+\\.");
            Matcher m = r.matcher(imageUrl);
            //从下标1开始忽略 _ 符号， 结尾处多一个点
            if (m.find()) {
                String sizeRatio = m.group();
                // For example, "pic_750_484.jpg" matches "_750_484.", which trims to "750_484" and
                // splits into width 750 and height 484. Only the first match in the URL is used.
                String[] size = sizeRatio.substring(1, sizeRatio.length() - 1).split("_");
                imageWidth = Integer.parseInt(size[0]);
                imageHeight = Integer.parseInt(size[1]);
            } else {
                imageWidth = aspectRatio[0];
                imageHeight = aspectRatio[1];
            }
        } catch (Exception e) {
            e.printStackTrace();
            imageWidth = aspectRatio[0];
            imageHeight = aspectRatio[1];
        }

        //根据图片宽高与展示的宽高等比计算frame高度
        int width = QhDisplayHelper.dp2px(itemView.getContext(), 2);
        // Height is the screen width times height/width plus 2dp. For example, on a 1080px-wide
        // screen a 750×484 image gives 1080 × 484 / 750 = 696.96, which is truncated to 696 before
        // the 2dp is added.
        frameHeight = (int) (itemView.getResources().getDisplayMetrics().widthPixels * imageHeight * 1.0f / imageWidth) + width;
        ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
        // When the frame has no layout params yet, new ones are created with full width; otherwise
        // only the height of the existing params is changed.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, frameHeight);
        } else {
            params.height = frameHeight;
        }
        frameLayout.setLayoutParams(params);
    }
}
