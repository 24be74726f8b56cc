/*
 * Shows full-size comment pictures in a swipeable pager. onCreate parses the JSON string extra
 * params into picUrls and a starting position. It then builds a pager with one image view per URL
 * and keeps an "n/total" indicator in step with the selected page. Tapping any picture closes the
 * screen.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseActivity;

import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论图片大图：params 带 picUrls 和点开的 position，左右滑动，点图片关闭
 */
public class PicturesActivity extends QhBaseActivity {

    private List<String> picUrls = new ArrayList<>();
    private TextView tvIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_qh_goods_detail_pictures);
        ViewPager vpPicture = (ViewPager) findViewById(R.id.vp_picture);
        tvIndicator = (TextView) findViewById(R.id.tv_indicator);
        int position = 0;
        // A missing extra or bad JSON is caught below, so the screen still opens with position 0
        // and whatever URLs were read so far.
        try {
            JSONObject params = new JSONObject(getIntent().getStringExtra("params"));
            position = params.optInt("position");
            JSONArray array = params.optJSONArray("picUrls");
            // A missing picUrls array leaves the list empty, and optString turns non-string
            // entries into text instead of throwing.
            for (int i = 0; array != null && i < array.length(); i++) {
                picUrls.add(array.optString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        vpPicture.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return picUrls.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages are built in code, one new view per call, and that same view is returned
                // as the page key that isViewFromObject compares.
                SimpleDraweeView view = new SimpleDraweeView(container.getContext());
                view.setImageURI(picUrls.get(position));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        vpPicture.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndicator(position);
            }
        });
        // The indicator is also set directly, rather than relying on onPageSelected to fire for
        // the starting page.
        vpPicture.setCurrentItem(position);
        setIndicator(position);
    }

    private void setIndicator(int position) {
        // Shows the 1-based page over the total, e.g. position 2 with 5 URLs reads 3/5.
        tvIndicator.setText((position + 1) + "/" + picUrls.size());
    }
}
