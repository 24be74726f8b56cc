/*
 * Binds a title row from an AdvListBean: picDesc1 supplies the text, and an icon is shown when
 * jumpType parses to a positive number. Taps on the whole row are passed, with the bean, to the
 * floor's IResourceEvent. The whole row is hidden when the floor or its bean is null.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.floortitle;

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

import com.facebook.drawee.view.SimpleDraweeView;

class FloorTitlesHolder extends BaseFloorHolder<Floor<AdvListBean>> {
    private TextView mTvtitle;
    private SimpleDraweeView mImIcon;
    private LinearLayout lltTitle;

    public FloorTitlesHolder(View itemView) {
        super(itemView);
        lltTitle = (LinearLayout) itemView.findViewById(R.id.llt_title);
        mTvtitle = (TextView) itemView.findViewById(R.id.tv_title);
        mImIcon = (SimpleDraweeView) itemView.findViewById(R.id.im_icon);
    }

    @Override
    public void bind(Floor<AdvListBean> data) {
        if (null == data || data.getData() == null) {
            lltTitle.setVisibility(View.GONE);
            return;
        }
        lltTitle.setVisibility(View.VISIBLE);
        final AdvListBean entity = data.getData();
        if (!TextUtils.isEmpty(entity.picDesc1)) {
            mTvtitle.setText(entity.picDesc1);
            // jumpType stays 0 when the string is null or not a whole number, so "abc" hides the
            // icon while "2" shows it.
            int jumpType = 0;
            try {
                jumpType = Integer.valueOf(entity.jumpType);
            } catch (Exception e) {
            }

            try {
                // INVISIBLE keeps the icon's space in the row, while an empty title below removes
                // the icon with GONE.
                if (jumpType > 0) {
                    mImIcon.setVisibility(View.VISIBLE);
                } else {
                    mImIcon.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
            }
        } else {
            mTvtitle.setText("");
            mImIcon.setVisibility(View.GONE);
        }
        // The row listener is set even when the title is empty, so the row still reports taps to
        // the resource event.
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
