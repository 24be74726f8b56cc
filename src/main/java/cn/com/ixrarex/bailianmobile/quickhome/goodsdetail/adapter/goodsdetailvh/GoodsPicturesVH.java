/*
 * Binds the picture carousel of the goods detail. Each bind scales the row height and the
 * indicator margins to the screen width. It then passes the item's pictures and high-recommend
 * bean to a GoodsPictureAdapter in the ViewPager. The first bind creates that adapter, plus a page
 * listener that keeps the "n/total" indicator in step with the selected page. Later binds reuse
 * the adapter through update().
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.goodsdetailvh;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsDetail;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsHighRecommendedBean;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.ItemData;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.GoodsDetailAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.GoodsPictureAdapter;

import java.util.List;

public class GoodsPicturesVH extends BaseViewHolder {
    public static final int LAYOUT_ID = R.layout.item_qh_goods_detail_pictures;
    ViewPager vpPicture;
    TextView tvIndicator;

    public GoodsPicturesVH(View itemView) {
        super(itemView);
        vpPicture = (ViewPager) itemView.findViewById(R.id.vp_picture);
        tvIndicator = (TextView) itemView.findViewById(R.id.tv_indicator);
    }

    @Override
    public void onBindViewHolder(Context context, ItemData itemData, GoodsDetailAdapter.OnGoodsDetailListener onGoodsDetailListener) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Sizes come from a 375-wide reference, so the height is width × 330/375. On a 1080 px
        // screen that is 950.4, cast down to 950 px.
        int height = (int) (1.0f * metrics.widthPixels / 375 * 330);
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // The params are reassigned only when the height differs, so a rebind at the same width
        // skips the extra layout request.
        if (layoutParams.height != height) {
            layoutParams.height = height;
            itemView.setLayoutParams(layoutParams);
        }

        // This cast holds only while the indicator's parent in the layout is a FrameLayout.
        FrameLayout.LayoutParams tvParams = (FrameLayout.LayoutParams) tvIndicator.getLayoutParams();
        // Same 375 scale: on a 1080 px screen the right margin is 43.2 → 43 px and the bottom
        // margin is 28.8 → 28 px.
        int rightMargin = (int) (1.0f * metrics.widthPixels / 375 * 15);
        int bottomMargin = (int) (1.0f * metrics.widthPixels / 375 * 10);
        if (rightMargin != tvParams.rightMargin || bottomMargin != tvParams.bottomMargin) {
            tvParams.setMargins(0, 0, rightMargin, bottomMargin);
            tvIndicator.setLayoutParams(tvParams);
        }

        QhGoodsHighRecommendedBean qhGoodsHighRecommendedBean = itemData.getQhGoodsHighRecommendedBean();
        List<QhGoodsDetail.PicturesBean> pictures = itemData.getQhGoodsDetail().getPictures();
        PagerAdapter adapter = vpPicture.getAdapter();
        // instanceof is false for null, so a holder with no adapter yet takes the creation branch.
        if (adapter instanceof GoodsPictureAdapter) {
            ((GoodsPictureAdapter)adapter).update(pictures, qhGoodsHighRecommendedBean);
        } else {
            GoodsPictureAdapter goodsPictureAdapter = new GoodsPictureAdapter(context, pictures, qhGoodsHighRecommendedBean);
            // The listener is added only together with the first adapter, so rebinding does not
            // add duplicate listeners.
            vpPicture.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The count is read from whatever adapter is attached when the page changes,
                    // not from the list captured here.
                    setIndicator(position, vpPicture.getAdapter().getCount());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            vpPicture.setAdapter(goodsPictureAdapter);
            // The ViewPager does not call onPageSelected for the first page, so "1/N" is set
            // directly.
            setIndicator(0, pictures.size());
        }
    }

    private void setIndicator(int current, int total) {
        // current is zero-based; adding one gives the page number shown, e.g. index 2 of 5 reads
        // "3/5".
        tvIndicator.setText((current + 1) + "/" + total);
    }
}
