/*
 * Fills a timed-activity header row from a GoodsHozItem: a logo, a title, a remaining-time text
 * and a starting price. The logo source depends on the item type, and the last URL applied is kept
 * in the view's tag so the same image is not set twice. The price text from GoodsFormatUtil is
 * split so its last two characters are drawn smaller than the rest. Each field is written only
 * when its value is non-empty, so a recycled holder otherwise keeps its old text.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.acttiming;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.data.GoodsHozItem;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.util.GoodsFormatUtil;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Description：带计时活动
 */
public class ActTimingHolder extends BaseFloorHolder<Floor<GoodsHozItem>> {

    private SimpleDraweeView sdvLogo;//活动logo
    private TextView mActName;//活动名称
    private TextView mActTiming;//活动计时器
    private TextView mPicValue;//活动起价

    public ActTimingHolder(View itemView) {
        super(itemView);
        sdvLogo = (SimpleDraweeView) itemView.findViewById(R.id.sdv_logo);
        mActName = (TextView) itemView.findViewById(R.id.act_name);
        mActTiming = (TextView) itemView.findViewById(R.id.act_timing);
        mPicValue = (TextView) itemView.findViewById(R.id.tv_price_value);
    }

    @Override
    public void bind(Floor<GoodsHozItem> floor) {
        if (floor == null || floor.getData() == null) {
            return;
        }
        // Items whose type is basket take the logo from picUrl; every other type takes it from
        // brandUrl.
        if ("basket".equals(floor.getData().getType())) {
            String logoUrl = floor.getData().getPicUrl();
            String oldUrl = (String) sdvLogo.getTag();
            // A null URL, or one equal to the tag, skips the update; an empty URL is stored in the
            // tag but sets no image.
            if (logoUrl != null && !logoUrl.equals(oldUrl)) {
                sdvLogo.setTag(logoUrl);
                if (!TextUtils.isEmpty(logoUrl)) {
                    sdvLogo.setImageURI(logoUrl);
                }
            }
        } else {
            String logoUrl = floor.getData().getBrandUrl();
            String oldUrl = (String) sdvLogo.getTag();
            if (logoUrl != null && !logoUrl.equals(oldUrl)) {
                sdvLogo.setTag(logoUrl);
                if (!TextUtils.isEmpty(logoUrl)) {
                    sdvLogo.setImageURI(logoUrl);
                }
            }
        }
        String actTitle = floor.getData().getActTitle();//活动名称
        if (!TextUtils.isEmpty(actTitle)) {
            mActName.setText(actTitle);
        }
        String remainTime = floor.getData().getRemainTime();//活动剩余时间
        if (!TextUtils.isEmpty(remainTime)) {
            mActTiming.setText(remainTime);
        }
        String beginningPriceShow = GoodsFormatUtil.beginningPriceShow(floor.getData());
        // More than two characters are needed so that the large span covers at least one
        // character.
        if (!TextUtils.isEmpty(beginningPriceShow) && beginningPriceShow.length() > 2) {
            Spannable span = new SpannableString(beginningPriceShow);
            // AbsoluteSizeSpan takes pixels, hence the dp conversion. Example: for a
            // nine-character string, characters 0 to 6 get 20 dp and 7 to 8 get 12 dp.
            span.setSpan(new AbsoluteSizeSpan(dip2px(20)), 0, beginningPriceShow.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(dip2px(12)), beginningPriceShow.length() - 2, beginningPriceShow.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mPicValue.setText(span);
        }
    }

    /**
     * Same conversion as RWGFooter.dip2px: 20 dp at density 2.0 gives 40.5, truncated to 40.
     */
    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
