/*
 * Binds a banner floor by giving the entity's URL list to the Banner widget and loading its images
 * through CustomFrescoImageLoader. Taps go to the floor's IBannerFloorEvent with the tapped
 * position and the entity.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.banner;

import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

public class BannerHolder extends BaseFloorHolder<Floor<BannerEntity>> {

    private final Banner banner;

    public BannerHolder(View itemView) {
        super(itemView);
        banner = (Banner) itemView.findViewById(R.id.banner);
    }

    @Override
    public void bind(final Floor<BannerEntity> data) {
        final BannerEntity bannerEntity = data.getData();
        // The floor's UI event must be an IBannerFloorEvent or null. Any other type makes this
        // cast throw, and null leaves taps unhandled.
        final IBannerFloorEvent iBannerFloorEvent = (IBannerFloorEvent) data.getUiEvent();
        banner.setImages(bannerEntity.getUrls())
                .setImageLoader(new CustomFrescoImageLoader())
                //设置点击事件
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (iBannerFloorEvent != null) {
                            iBannerFloorEvent.onBannerClick(position, data.getData());
                        }
                    }
                })
                //banner设置方法全部调用完毕时最后调用
                .start();
    }
}
