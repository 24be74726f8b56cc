/*
 * Binds a B-format floor: an optional lead image in its own frame plus a horizontal list of up to
 * eight ad images filled by BFormatAdapter. Both parts report taps through the floor's
 * IResourceGoodsEvent. The adapter is made on the first bind and reused afterwards, so a recycled
 * holder only swaps in the new entity's list.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.bformat;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.aformat.IResourceGoodsEvent;
import cn.com.ixrarex.bailianmobile.libs.util.UnitUtil;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

class BFormatHolder extends BaseFloorHolder<Floor<BFormatEntity>> {

    private final SimpleDraweeView mImIcon;
    private final RecyclerView mRecycleView;
    private BFormatAdapter mFormatAdapter;
    private FrameLayout sFrPicLay;

    public BFormatHolder(View itemView) {
        super(itemView);
        sFrPicLay = (FrameLayout) itemView.findViewById(R.id.fr_pic_lay);
        mImIcon = (SimpleDraweeView) itemView.findViewById(R.id.im_icon);
        mRecycleView = (RecyclerView) itemView.findViewById(R.id.rv_bformat);
        // Keeps the inner list from taking focus in touch mode.
        mRecycleView.setFocusableInTouchMode(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycleView.setLayoutManager(linearLayoutManager);
        // The first item gets 5 dp on its right only, and later items get 5 dp on both sides.
        // Neighbours therefore sit 10 dp apart (5 + 5), and the first item starts flush at the
        // start edge.
        mRecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                int setOffset = UnitUtil.dip2px(5f);
                if (pos == 0) {
                    outRect.set(0, 0, setOffset, 0);
                } else {
                    outRect.set(setOffset, 0, setOffset, 0);
                }
            }

        });
    }

    @Override
    public void bind(Floor<BFormatEntity> bFormatFloor) {
        final BFormatEntity data = bFormatFloor.getData();
        final IResourceGoodsEvent resourceGoodsEvent = (IResourceGoodsEvent) bFormatFloor.getUiEvent();
        final AdvListBean advListBean = data.mAdvListBean;
        // The lead image shows when either URL is non-empty, with mediaUrl taking precedence.
        // Otherwise the image is cleared and its frame is removed from the layout with GONE.
        if (advListBean != null && (!TextUtils.isEmpty(advListBean.mediaUrl) || !TextUtils.isEmpty(advListBean.picUrl))) {
            mImIcon.setImageURI(TextUtils.isEmpty(advListBean.mediaUrl) ? advListBean.picUrl : advListBean.mediaUrl);
            sFrPicLay.setVisibility(View.VISIBLE);
        } else {
            mImIcon.setImageURI("");
            sFrPicLay.setVisibility(View.GONE);
        }
        // The event passed on the first bind stays with the adapter; later binds only replace the
        // list.
        if (mFormatAdapter == null) {
            mFormatAdapter = new BFormatAdapter(data, resourceGoodsEvent);
            mRecycleView.setAdapter(mFormatAdapter);
        } else {
            mFormatAdapter.setEntities(data);
        }
        // Registered again on each bind, so a tap reports the current floor's lead bean, which can
        // be null when the frame is hidden.
        mImIcon.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (resourceGoodsEvent != null) {
                    resourceGoodsEvent.onResourceClick(advListBean);
                }
            }
        });
    }
}
