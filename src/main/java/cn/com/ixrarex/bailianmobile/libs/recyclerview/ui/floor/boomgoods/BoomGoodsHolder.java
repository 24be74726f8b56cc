/*
 * Floor holder for the boom-goods strip. The constructor sets up a horizontal RecyclerView with
 * tile spacing once. bind hands the floor's BoomGoodsBean and IResourceEvent to a
 * BoomGoodsAdapter, then registers a refresh callback on the floor so later data changes can
 * redraw the strip through the holder's current adapter.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.boomgoods;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.IFloorRefresh;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.event.IResourceEvent;
import cn.com.ixrarex.bailianmobile.libs.util.UnitUtil;

class BoomGoodsHolder extends BaseFloorHolder<Floor<BoomGoodsBean>> {
    private RecyclerView mRecyclerView;
    private BoomGoodsAdapter mFloorExplositionAdapter;
    /**
     * The bean the current adapter was built from; it is compared by reference to decide whether
     * to rebuild.
     */
    private BoomGoodsBean mBoundGoodsBean;

    public BoomGoodsHolder(View itemView) {
        super(itemView);
        mRecyclerView = (RecyclerView) itemView.findViewById(R.id.rv_explosions_goods_content);
        mRecyclerView.setFocusableInTouchMode(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Added once here, because adding it in bind would stack the offsets on every rebind.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                int spaceItem = UnitUtil.dip2px(5);
                // The first tile gets only a right gap of dip2px(5); every other tile gets that
                // gap on both sides, so neighbours sit twice that apart.
                if (pos == 0) {
                    outRect.set(0, 0, spaceItem, 0);
                } else {
                    outRect.set(spaceItem, 0, spaceItem, 0);
                }
            }
        });

    }

    @Override
    public void bind(Floor<BoomGoodsBean> data) {
        BoomGoodsBean goodsBean = data.getData();
        // An absent or empty bean leaves the previous adapter in place.
        if (null == goodsBean || goodsBean.data.size() == 0) {
            return;
        }
        // The floor's UI event is cast to IResourceEvent, and tile clicks are sent to it.
        IResourceEvent iResourceEvent = (IResourceEvent) data.getUiEvent();
        // The adapter is rebuilt whenever the bound bean changes; binds of the same bean reuse it and
        // do not call setEntities.
        if (mFloorExplositionAdapter == null || mBoundGoodsBean != goodsBean) {
            mBoundGoodsBean = goodsBean;
            mFloorExplositionAdapter = new BoomGoodsAdapter(goodsBean, iResourceEvent, goodsBean.isShowMore);
            mRecyclerView.setAdapter(mFloorExplositionAdapter);
            mFloorExplositionAdapter.notifyDataSetChanged();
        }

        // Registered only if the floor has none. The callback reads mFloorExplositionAdapter when
        // it runs, so it refreshes whichever adapter this holder holds at that moment.
        if (data.getFloorRefresh() == null && mFloorExplositionAdapter != null) {
            data.setFloorRefresh(new IFloorRefresh() {
                @Override
                public void onRefresh() {
                    mFloorExplositionAdapter.notifyDataSetChanged();
                }
            });
        }
    }
}
