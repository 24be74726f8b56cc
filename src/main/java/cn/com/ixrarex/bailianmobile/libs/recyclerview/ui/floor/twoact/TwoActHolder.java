/*
 * Binds a two-picture floor. bind reads the TwoActEntity from the Floor and loads the left and
 * right beans into their views. It routes each click to the floor's IResourceEvent with that
 * side's bean. The constructor finds both views, and bind does nothing when the entity is null or
 * both sides are null.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.twoact;

import android.text.TextUtils;
import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.event.IResourceEvent;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

public class TwoActHolder extends BaseFloorHolder<Floor<TwoActEntity>> {

    private SimpleDraweeView sdvLeftPic;
    private SimpleDraweeView sdvRightPic;

    public TwoActHolder(View itemView) {
        super(itemView);
        sdvLeftPic = itemView.findViewById(R.id.sdv_left_pic);
        sdvRightPic = itemView.findViewById(R.id.sdv_right_pic);
    }

    @Override
    public void bind(Floor<TwoActEntity> entity) {
        final TwoActEntity twoActEntity = entity.getData();
        // A single null side still lets the other side bind; only both sides null skips the whole
        // bind.
        if (twoActEntity == null || (twoActEntity.left == null && twoActEntity.right == null))
            return;
        // Like the three-image holder, clicks below check this for null, so a missing UI
        // event ignores the tap.
        final IResourceEvent resourceEvent = (IResourceEvent) entity.getUiEvent();
        if (twoActEntity.left!=null) {
            // Uses mediaUrl when it is non-empty, and picUrl otherwise.
            sdvLeftPic.setImageURI(TextUtils.isEmpty(twoActEntity.left.mediaUrl) ? twoActEntity.left.picUrl : twoActEntity.left.mediaUrl);
            sdvLeftPic.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    // The listener reads twoActEntity.left when the click happens, not at bind
                    // time. A later change to that field changes which bean is reported.
                    if (resourceEvent != null)
                        resourceEvent.onResourceClick(twoActEntity.left);
                }
            });
        }
        if ((twoActEntity.right!=null)) {
            sdvRightPic.setImageURI(TextUtils.isEmpty(twoActEntity.right.mediaUrl) ? twoActEntity.right.picUrl : twoActEntity.right.mediaUrl);
            sdvRightPic.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    if (resourceEvent != null)
                        resourceEvent.onResourceClick(twoActEntity.right);
                }
            });
        }
    }
}
