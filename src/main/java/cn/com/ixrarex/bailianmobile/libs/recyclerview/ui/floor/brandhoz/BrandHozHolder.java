/*
 * Binds a brand floor by showing its advert list in a nested horizontal grid. The first bind that
 * carries data creates a BrandHozAdapter around that list and the floor's UI event; later binds
 * pass the new list to the same adapter, so one adapter lives as long as the holder.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.brandhoz;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.event.IResourceEvent;

public class BrandHozHolder extends BaseFloorHolder<Floor<BrandEntity>> {
    private BrandHozAdapter brandHozAdapter;

    private RecyclerView rvBrand;

    public BrandHozHolder(View itemView) {
        super(itemView);
        rvBrand = (RecyclerView) itemView.findViewById(R.id.rv_brand);
        rvBrand.setFocusableInTouchMode(false);
        // A span count of two with horizontal orientation gives two rows that scroll sideways;
        // with the adapter's cap of twelve that is at most six columns.
        rvBrand.setLayoutManager(new GridLayoutManager(itemView.getContext(),2,GridLayoutManager.HORIZONTAL,false));
    }

    @Override
    public void bind(Floor<BrandEntity> floor) {
        // A missing floor, entity or list, or an empty list, returns early and leaves the grid
        // showing what was bound before.
        if (floor == null || floor.getData() == null || floor.getData().getData() == null || floor.getData().getData().size() == 0) {
            return;
        }
        BrandEntity data = floor.getData();
        if (brandHozAdapter == null){
            // The floor's UI event must implement IResourceEvent; any other type makes this cast
            // throw ClassCastException.
            IResourceEvent resourceEvent = (IResourceEvent) floor.getUiEvent();
            brandHozAdapter = new BrandHozAdapter(data.getData(), resourceEvent);
            rvBrand.setAdapter(brandHozAdapter);
            brandHozAdapter.notifyDataSetChanged();
        }else {
            brandHozAdapter.setmAdvListBeanList(data.getData());
        }

    }
}
