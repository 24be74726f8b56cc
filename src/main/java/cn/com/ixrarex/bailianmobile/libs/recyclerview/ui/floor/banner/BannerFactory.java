/*
 * Creates the banner floor holder and sizes its item view to the full display width with a 750:280
 * ratio before wrapping it in a BannerHolder. The factory also reports the banner view type and
 * the layout used for this floor.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolderFactory;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.FloorViewType;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;

public class BannerFactory extends BaseFloorHolderFactory {

    @Override
    public BaseFloorHolder createFloorHolder(ViewGroup parent) {
        View view = getItemView(parent);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (parent == null) {
            return null;
        }
        WindowManager wm = (WindowManager) parent.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return null;
        }
        int width = wm.getDefaultDisplay().getWidth();
        params.width = width;
        // Keeps the 750 by 280 ratio: for a 1080-pixel-wide display, 1080 * 280 / 750 = 403.2,
        // which is truncated to 403 pixels high.
        float height = (width * 1.0f * 280) / 750;
        params.height = (int) height;
        return new BannerHolder(view);
    }

    @Override
    public int getViewType() {
        return FloorViewType.FLOOR_VIEW_TYPE_BANNER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.floor_banner;
    }

}
