/*
 * Shows an icons floor as a five-column grid nested in the row. The constructor sets up the grid
 * and spacing once. bind takes the icon list from the floor entity and the click handler from its
 * UI event, and builds a FloorIconsAdapter from them.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.flooricons;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.event.IResourceEvent;
import cn.com.ixrarex.bailianmobile.libs.util.UnitUtil;

/**
 * 楼层-icons
 */

public class FloorIconsHolder extends BaseFloorHolder<Floor<FloorIconsEntity>> {
    private RecyclerView mRvTotalContent;
    private FloorIconsAdapter mIconAdapter;
    private FloorIconsEntity mBoundEntity;


    public FloorIconsHolder(View itemView) {
        super(itemView);
        mRvTotalContent = (RecyclerView) itemView.findViewById(R.id.rv_total_icon_content);
        mRvTotalContent.setFocusableInTouchMode(false);
        mRvTotalContent.setLayoutManager(new GridLayoutManager(itemView.getContext(), 5));
        // Adds a 15dp top gap to every item past index 4, which is every row after the first; for
        // example position 5 gets the gap and positions 0 to 4 do not. NO_POSITION (-1) gets no
        // gap.
        mRvTotalContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                int offsetBottom = UnitUtil.dip2px(15);
                if (childAdapterPosition > 4) {
                    outRect.set(0, offsetBottom, 0, 0);
                }
            }
        });

    }

    @Override
    public void bind(Floor<FloorIconsEntity> data) {

        FloorIconsEntity floorEntity = data.getData();
        // Null or empty data returns early and leaves any earlier adapter and icons in place.
        if (floorEntity == null || floorEntity.data == null || floorEntity.data.size() == 0) {
            return;
        }
        // The UI event must implement IResourceEvent or the cast throws ClassCastException; a null
        // event passes through and turns clicks off.
        IResourceEvent resourceEvent = (IResourceEvent) data.getUiEvent();
        // The adapter is rebuilt whenever the bound entity changes, so a recycled holder shows the
        // new floor's list and event; binds of the same entity reuse it.
        if (mIconAdapter == null || mBoundEntity != floorEntity) {
            mBoundEntity = floorEntity;
            mIconAdapter = new FloorIconsAdapter(floorEntity.data, resourceEvent);
            mRvTotalContent.setAdapter(mIconAdapter);
            mIconAdapter.notifyDataSetChanged();
        }


    }


}
