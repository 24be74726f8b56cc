/*
 * Shows an A-format floor: an optional picture above a horizontal goods row driven by
 * AFormatAdapter. bind fills both from the floor's entity. It builds the adapter on the first bind
 * that has goods, reuses it afterwards, and attaches a refresh hook to the floor. The holder
 * remembers the floor it last bound, so a hook left on an earlier floor ignores refreshes once the
 * holder is recycled for another one.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.aformat;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.IFloorRefresh;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.util.UnitUtil;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

public class AFormatHolder extends BaseFloorHolder<Floor<AFormatEntity>> {

    private FrameLayout sFrPicLay;
    private SimpleDraweeView sdvPic;
    private RecyclerView rvGoods;
    private AFormatAdapter aFormatAdapter;
    /**
     * The floor most recently bound, compared in the refresh hook to tell whether this holder
     * still shows it.
     */
    private Floor<AFormatEntity> boundFloor;

    public AFormatHolder(View itemView) {
        super(itemView);

        sFrPicLay = itemView.findViewById(R.id.fr_pic_lay);
        sdvPic = itemView.findViewById(R.id.sdv_pic);
        rvGoods = itemView.findViewById(R.id.rv_goods);
        // Stops the nested row from taking focus when it is touched.
        rvGoods.setFocusableInTouchMode(false);
        LinearLayoutManager llm = new LinearLayoutManager(itemView.getContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGoods.setLayoutManager(llm);
        rvGoods.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The first tile gets only a 5dp gap on its right, and later tiles get 5dp on both
                // sides, so neighbouring tiles sit 10dp apart.
                int position = parent.getChildAdapterPosition(view);
                int space = UnitUtil.dip2px(5);
                if (position == 0) {
                    outRect.set(0, 0, space, 0);
                } else {
                    outRect.set(space, 0, space, 0);
                }
            }
        });
    }

    @Override
    public void bind(final Floor<AFormatEntity> data) {
        // This is recorded before the null-entity return, so hooks from older floors stop acting
        // even when this floor has no data.
        boundFloor = data;
        final AFormatEntity actEntity = data.getData();
        if (actEntity == null) {
            return;
        }

        if (actEntity.advListBean != null) {
            sFrPicLay.setVisibility(View.VISIBLE);
            // Prefers mediaUrl and falls back to picUrl when mediaUrl is empty.
            sdvPic.setImageURI(TextUtils.isEmpty(actEntity.advListBean.mediaUrl) ?
                    actEntity.advListBean.picUrl : actEntity.advListBean.mediaUrl);
        } else {
            sFrPicLay.setVisibility(View.GONE);
        }

        // The floor's UI event must be null or implement IResourceGoodsEvent, or this cast throws.
        final IResourceGoodsEvent resourceGoodsEvent = (IResourceGoodsEvent) data.getUiEvent();
        sdvPic.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (resourceGoodsEvent != null) {
                    resourceGoodsEvent.onResourceClick(actEntity.advListBean);
                }
            }
        });
        if (actEntity.data != null && actEntity.data.size() > 0) {
            // The resource is set before the adapter is attached or notified, so the first item
            // count already includes the extra tile.
            if (aFormatAdapter == null) {
                aFormatAdapter = new AFormatAdapter(actEntity.data, resourceGoodsEvent);
                aFormatAdapter.setAdvListBean(actEntity.advListBean);
                rvGoods.setAdapter(aFormatAdapter);
            } else {
                aFormatAdapter.setAdvListBean(actEntity.advListBean);
                aFormatAdapter.setGoodsEntityList(actEntity.data);
            }
        }
        // The refresh hook is attached on every bind, and only acts while this holder still
        // shows the floor.
        data.setFloorRefresh(new IFloorRefresh() {
            @Override
            public void onRefresh() {
                if (boundFloor != data) {
                    return;
                }
                AFormatEntity refreshedEntity = data.getData();
                // Empty or missing goods leave the row as it is, and the adapter is touched only
                // after an earlier bind created it.
                if (refreshedEntity.data != null && refreshedEntity.data.size() > 0) {
                    if (aFormatAdapter != null) {
                        // The picture floor is optional, so the resource may be missing
                        if (refreshedEntity.advListBean != null) {
                            // This path reads picUrl only, while bind prefers mediaUrl.
                            sdvPic.setImageURI(refreshedEntity.advListBean.picUrl);
                        }
                        // Uses the resource in the refreshed data.
                        aFormatAdapter.setAdvListBean(refreshedEntity.advListBean);
                        aFormatAdapter.setGoodsEntityList(refreshedEntity.data);
                    }
                }
            }
        });
    }
}
