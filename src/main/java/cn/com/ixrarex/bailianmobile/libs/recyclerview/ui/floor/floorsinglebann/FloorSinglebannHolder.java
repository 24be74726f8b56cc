/*
 * Shows one banner image in a Fresco SimpleDraweeView and forwards taps to the floor's resource
 * event. bind hides the image when the floor, its entity or its banner bean is missing. Otherwise
 * it sets the image height from the entity or restores the layout's own height, then loads the
 * banner URL.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.floorsinglebann;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.event.IResourceEvent;
import cn.com.ixrarex.bailianmobile.libs.util.UnitUtil;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

class FloorSinglebannHolder extends BaseFloorHolder<Floor<FloorSingleEntity>> {
    private SimpleDraweeView mImIcon;
    private Context mContext;
    /**
     * Height read from the inflated layout on the first bind, so a recycled holder can return to
     * it when the next entity gives no height.
     */
    private Integer mXmlHeight;

    public FloorSinglebannHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mImIcon = (SimpleDraweeView) itemView.findViewById(R.id.im_single_bann);
    }

    @Override
    public void bind(Floor<FloorSingleEntity> data) {
        if (data == null || data.getData() == null || data.getData().mAdvListBean == null) {
            mImIcon.setVisibility(View.GONE);
            return;
        }
        mImIcon.setVisibility(View.VISIBLE);

        // The cast throws ClassCastException if the floor's UI event is some other type; a null
        // event passes through.
        final IResourceEvent resourceEvent = (IResourceEvent) data.getUiEvent();
        final FloorSingleEntity entity = data.getData();
        if (mXmlHeight == null) {
            mXmlHeight = mImIcon.getLayoutParams().height;
        }
        // -1 means no height was given; e.g. a height of 120 becomes UnitUtil.dip2px(120) pixels.
        if (entity.mAdvListBean != null && entity.height != -1) {
            ViewGroup.LayoutParams layoutParams = mImIcon.getLayoutParams();
            layoutParams.height = UnitUtil.dip2px(entity.height);
            mImIcon.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = mImIcon.getLayoutParams();
            layoutParams.height = mXmlHeight;
            mImIcon.setLayoutParams(layoutParams);
        }

        if (entity.mAdvListBean != null && (!TextUtils.isEmpty(entity.mAdvListBean.mediaUrl) || !TextUtils.isEmpty(entity.mAdvListBean.picUrl))) {

            // mediaUrl wins when both are set; picUrl is used only when mediaUrl is empty.
            mImIcon.setImageURI(TextUtils.isEmpty(entity.mAdvListBean.mediaUrl) ? entity.mAdvListBean.picUrl : entity.mAdvListBean.mediaUrl);
            mImIcon.setVisibility(View.VISIBLE);
        } else {
            mImIcon.setImageURI("");
            mImIcon.setVisibility(View.GONE);
        }
        // The listener is replaced on each bind so it captures this bind's entity and event; a tap
        // does nothing if the floor carries no IResourceEvent.
        mImIcon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (null != resourceEvent) {
                    resourceEvent.onResourceClick(entity.mAdvListBean);
                }
            }
        });
    }
}
