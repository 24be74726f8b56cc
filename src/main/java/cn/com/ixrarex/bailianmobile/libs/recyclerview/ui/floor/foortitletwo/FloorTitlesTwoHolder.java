/*
 * Binds a text-only title row. picDesc1 becomes the title, or an empty string when it is absent.
 * Taps on the row are forwarded, with the bean, to the floor's IResourceEvent.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.foortitletwo;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.event.IResourceEvent;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

class FloorTitlesTwoHolder extends BaseFloorHolder<Floor<AdvListBean>> {
    private TextView mTvtitle;
    private LinearLayout lltTitle;

    public FloorTitlesTwoHolder(View itemView) {
        super(itemView);
        lltTitle = (LinearLayout) itemView.findViewById(R.id.llt_title);
        mTvtitle = (TextView) itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void bind(Floor<AdvListBean> data) {
        // data must not be null, since it is dereferenced before any check; a floor with no bean
        // returns early without clearing the row, so it keeps whatever text and listener it
        // already had.
        if (data.getData() == null) return;
        final AdvListBean entity = data.getData();
        if (!TextUtils.isEmpty(entity.picDesc1)) {
            mTvtitle.setText(entity.picDesc1);
        } else {
            mTvtitle.setText("");
        }

        // A null event makes the tap do nothing; any other event type fails the cast.
        final IResourceEvent resourceEvent = (IResourceEvent) data.getUiEvent();
        lltTitle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (null != resourceEvent) {
                    resourceEvent.onResourceClick(entity);
                }
            }
        });
    }
}
