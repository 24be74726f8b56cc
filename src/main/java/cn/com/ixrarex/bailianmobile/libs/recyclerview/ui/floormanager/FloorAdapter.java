/*
 * Maps each floor to a holder by its view type, using factories created by reflection from a fixed
 * list of class names. The factory table is static and shared by all adapters, and is filled on
 * the first holder creation under the class lock. The floor list belongs to each adapter and is
 * replaced whole by setFloors. Binding passes the whole Floor to the holder, so a holder's generic
 * type must match the data that its factory's floors carry.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floormanager;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.IFloorHolderFactory;

/**
 * 楼层列表适配器：按楼层的 viewType 找到注册的 {@link IFloorHolderFactory} 创建 holder，再把楼层交给 holder 绑定
 */
public class FloorAdapter extends RecyclerView.Adapter<BaseFloorHolder> {

    /**
     * 程序中的全部楼层工厂，首次使用时创建并按 {@link IFloorHolderFactory#getViewType()} 注册
     */
    private static final String[] FACTORIES = {
            "cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.aformat.AFormatFactory",
            "cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.banner.BannerFactory",
            "cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.bformat.BFormatFactory",
            "cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.blank.BlankFactory",
            "cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.boomgoods.BoomGoodsFactory",
            "cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.brandhoz.BrandHozFactory",
            "cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.acttiming.ActTimingFactory",
            "cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.allproduct.AllProductFactory",
            "cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.classifytitile.ClassifyTitileFactory",
            "cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.coupon.CouponFactory",
            "cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.hotproduct.HotProductFactory",
            "cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.title.ActTitleFactory",
            "cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.floorend.FloorEndFactory",
            "cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.flooricons.FloorIcosFactory",
            "cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.floorsinglebann.FloorSinglebannFactory",
            "cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.floortitle.FloorTitleFactory",
            "cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.foortitletwo.FloorTitleTwoFactory",
            "cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.line.ThineLineFactory",
            "cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.threeact.ThreeActFactory",
            "cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.twoact.TwoActFactory",
            "cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.twogoods.TwoGoodsFactory",
            "com.talnonor.suitablegoods.floor.SuitableSingleGoodsFloorFactory",
            "com.talnonor.suitablegoods.floor.SuitableTitleFloorFactory",
            "com.talnonor.suitablegoods.floor.SuitableTwinGoodsFloorFactory",
    };

    /**
     * Keyed by view type; if two factories report the same view type, the one later in the list
     * replaces the earlier.
     */
    private static final SparseArray<IFloorHolderFactory> factories = new SparseArray<>();

    private final List<Floor> floors = new ArrayList<>();

    /**
     * Static and synchronized, so concurrent first lookups build the table only once.
     */
    private static synchronized IFloorHolderFactory findFactory(int viewType) {
        // An empty table means it has not been built yet; every listed factory is then loaded in
        // one pass.
        if (factories.size() == 0) {
            for (String className : FACTORIES) {
                try {
                    // Each class needs a public no-argument constructor; a missing class, a failed
                    // construction or a non-factory type becomes an IllegalStateException naming
                    // that class.
                    IFloorHolderFactory factory = (IFloorHolderFactory) Class.forName(className).newInstance();
                    factories.put(factory.getViewType(), factory);
                } catch (Exception e) {
                    throw new IllegalStateException("floor factory " + className, e);
                }
            }
        }
        // Returns null for a view type no factory registered, which the caller turns into an
        // error.
        return factories.get(viewType);
    }

    /**
     * Copies the given list, so later changes to it do not reach the adapter until the next call.
     */
    public void setFloors(List<Floor> floors) {
        this.floors.clear();
        this.floors.addAll(floors);
        // A full refresh, without per-item change animations.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView passes this value back as the viewType argument of onCreateViewHolder.
        return floors.get(position).getViewType();
    }

    @Override
    public BaseFloorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IFloorHolderFactory factory = findFactory(viewType);
        if (factory == null) {
            // A floor whose view type has no factory fails here instead of showing an empty row.
            throw new IllegalStateException("no floor factory for view type " + viewType);
        }
        return factory.createFloorHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseFloorHolder holder, int position) {
        // The holder type is raw, which is why the unchecked warning is suppressed.
        holder.bind(floors.get(position));
    }

    @Override
    public int getItemCount() {
        // An empty floor list shows nothing, with no placeholder row.
        return floors.size();
    }
}
