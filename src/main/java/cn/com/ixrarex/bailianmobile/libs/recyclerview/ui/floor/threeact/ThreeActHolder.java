/*
 * Binds a floor of up to three pictures. bind takes the ThreeActEntity list from the Floor and
 * fills sdvPic1 to sdvPic3 from items 0 to 2. It routes each picture's click to the floor's UI
 * event, cast to IResourceEvent, passing that item. The constructor finds all three views, so it
 * must run before bind.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.threeact;

import android.text.TextUtils;
import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.event.IResourceEvent;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ThreeActHolder extends BaseFloorHolder<Floor<ThreeActEntity>> {
    private SimpleDraweeView sdvPic1;
    private SimpleDraweeView sdvPic2;
    private SimpleDraweeView sdvPic3;

    public ThreeActHolder(View itemView) {
        super(itemView);
        sdvPic1 = itemView.findViewById(R.id.sdv_pic1);
        sdvPic2 = itemView.findViewById(R.id.sdv_pic2);
        sdvPic3 = itemView.findViewById(R.id.sdv_pic3);
    }

    @Override
    public void bind(Floor<ThreeActEntity> entity) {
        ThreeActEntity threeActEntity = entity.getData();
        // Returns with no view touched when the entity or its list is missing, or the list is
        // empty.
        if (threeActEntity == null || threeActEntity.getData() == null || threeActEntity.getData().size() == 0) {
            return;
        }
        List<AdvListBean> advListBeans = threeActEntity.getData();
        if (advListBeans == null)
            return;
        // The cast throws ClassCastException if the event is non-null but not an IResourceEvent. A
        // null event casts fine and makes every tap below do nothing.
        final IResourceEvent threeActEvent = (IResourceEvent) entity.getUiEvent();
        if (advListBeans.size() > 0) {
            final AdvListBean advListBean1 = advListBeans.get(0);
            // Prefers mediaUrl and falls back to picUrl: with mediaUrl null or empty, picUrl is
            // loaded; with both set, mediaUrl wins.
            sdvPic1.setImageURI(TextUtils.isEmpty(advListBean1.mediaUrl) ? advListBean1.picUrl : advListBean1.mediaUrl);
            // The bean is held in a final local, so the click reports this item even though the
            // listener runs later.
            sdvPic1.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    if (threeActEvent != null)
                        threeActEvent.onResourceClick(advListBean1);
                }
            });
        }
        // Each slot checks the size on its own. A two-item list fills the first two pictures and
        // leaves sdvPic3 as it was, and items past the third are ignored.
        if (advListBeans.size()>1) {
            final AdvListBean advListBean2 = advListBeans.get(1);
            sdvPic2.setImageURI(TextUtils.isEmpty(advListBean2.mediaUrl)?advListBean2.picUrl:advListBean2.mediaUrl);
            sdvPic2.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    if (threeActEvent!=null)
                        threeActEvent.onResourceClick(advListBean2);
                }
            });
        }
        if (advListBeans.size()>2) {
            final AdvListBean advListBean3 = advListBeans.get(2);
            sdvPic3.setImageURI(TextUtils.isEmpty(advListBean3.mediaUrl)?advListBean3.picUrl:advListBean3.mediaUrl);
            sdvPic3.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    if (threeActEvent!=null)
                        threeActEvent.onResourceClick(advListBean3);
                }
            });
        }
    }
}
