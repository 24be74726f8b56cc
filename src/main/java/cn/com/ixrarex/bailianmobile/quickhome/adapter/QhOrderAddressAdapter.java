/*
 * Drives a RecyclerView on order pages. The list has three kinds of row, in this order: the
 * current store card at position 0, one row per saved preview address, and a final block with up
 * to three located addresses. A click on a saved address or a located address stores that choice,
 * clears the other kind, and asks the listener to look up stores for the chosen address string.
 * The host supplies data through the setters. None of these setters calls notifyDataSetChanged, so
 * the host must refresh the adapter itself. Expand/collapse state is kept here and reported to the
 * listener.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhLocatedAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

import java.util.List;

/**
 * 订单相关页面定位选择地址
 * 包含门店
 */
public class QhOrderAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NonNull
    private List<QhPreAddrInfoBean> addrInfoBeanList;
    /**
     * Receives every user action from the rows. setSelectLocatedAddrInfoBean and the click
     * handlers in onBindViewHolder call it without a null check, so a non-null listener is a
     * precondition for those paths.
     */
    private QhOrderAddressAdapterListener requestStoreListByAddressListener;
    //位置拿出来
    private List<QhLocatedAddrInfoBean> locatedAddrInfoBeanList;
    //位置选中
    private QhLocatedAddrInfoBean selectLocatedAddrInfoBean;
    /**
     * Saved address chosen by the last click on an address row. Each click sets one of
     * selectedBean and selectLocatedAddrInfoBean and nulls the other, so after any click at most
     * one of them is set.
     */
    private QhPreAddrInfoBean selectedBean;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private final int TYPE_LOCATION_ADDRESS = 3;
    private final int TYPE_PRE_ADDR_INFO = 1;
    private final int TYPE_LOCATION = 0;
    /**
     * Only stored and returned through isLocationPermission; no bind method reads it.
     */
    private boolean isLocationPermission = false;
    /**
     * Controls whether the expand/collapse row (rly_operation) shows in the located-address block.
     * It is set only by setAddrInfoBeanList.
     */
    private boolean isShow = false;
    /**
     * Toggled by a click on rly_operation. It picks the collapse or expand label and arrow the
     * next time the located block is bound.
     */
    private boolean isUnfold = false;

    public QhOrderAddressAdapter(@NonNull List<QhPreAddrInfoBean> addrInfoBeanList, QhOrderAddressAdapterListener requestStoreListByAddressListener) {
        this.requestStoreListByAddressListener = requestStoreListByAddressListener;
        this.addrInfoBeanList = addrInfoBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type inflates its own layout. The holder class chosen here is what onBindViewHolder
        // later tests with instanceof.
        if (viewType == TYPE_PRE_ADDR_INFO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_address, parent, false);
            return new AddressHolder(view);
        } else if (viewType == TYPE_LOCATION) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yk_item_store_detail, parent, false);
            return new LocationViewHolder(view);
        } else if (viewType == TYPE_LOCATION_ADDRESS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_address, parent, false);
            return new LocationAddressViewHolder(view);
        }
        // getItemViewType only yields the three codes handled above.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the store card, so the saved address for position p is index p - 1. For
        // example, position 1 binds element 0.
        if (holder instanceof AddressHolder) {
            ((AddressHolder) holder).bind(addrInfoBeanList.get(position - 1));
        } else if (holder instanceof LocationViewHolder) {
            ((LocationViewHolder) holder).bind();
        } else if (holder instanceof LocationAddressViewHolder) {
            // location
            LocationAddressViewHolder locationHolder = (LocationAddressViewHolder) holder;
            locationHolder.bind();
            // Listeners are attached again on every bind. They read the adapter's fields when
            // clicked, not when bound.
            locationHolder.more.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    requestStoreListByAddressListener.goLocatedAddr();
                }
            });

            // Each of the three rows selects the located address at the same index. The size check
            // makes a click on a row with no backing element do nothing.
            locationHolder.layout_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (locatedAddrInfoBeanList != null && locatedAddrInfoBeanList.size() > 0) {
                        setSelectLocatedAddrInfoBean(locatedAddrInfoBeanList.get(0));
                    }
                }
            });

            locationHolder.layout_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (locatedAddrInfoBeanList != null && locatedAddrInfoBeanList.size() > 1) {
                        setSelectLocatedAddrInfoBean(locatedAddrInfoBeanList.get(1));
                    }
                }
            });

            locationHolder.layout_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (locatedAddrInfoBeanList != null && locatedAddrInfoBeanList.size() > 2) {
                        setSelectLocatedAddrInfoBean(locatedAddrInfoBeanList.get(2));
                    }
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        // One slot for the store card plus one per saved address; the final + 1 is the located
        // block. A null or empty list gives 2 items. Three saved addresses give 5: store at 0,
        // addresses at 1 to 3, and the located block at 4.
        int count = 1;
        if (addrInfoBeanList != null && addrInfoBeanList.size() > 0) {
            count = addrInfoBeanList.size() + 1;
        }
        return count + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 默认当前门店
        // 1 预览地址
        if (position == 0) {
            return TYPE_LOCATION;
        } else {
            // 1. 无预览地址
            if (position == 1 && getItemCount() == 2) {
                // With no saved addresses the count is 2, so position 1 is the located block.
                return TYPE_LOCATION_ADDRESS;
            } else if (addrInfoBeanList != null && position == addrInfoBeanList.size() + 1) {
                // Otherwise the located block sits just after the last saved address, at size + 1.
                return TYPE_LOCATION_ADDRESS;
            } else {
                return TYPE_PRE_ADDR_INFO;
            }
        }
    }

    /**
     * Replaces the saved list and clears each bean's selected flag. It does not reset selectedBean
     * and does not notify the RecyclerView.
     */
    public void setAddrInfoBeanList(@NonNull List<QhPreAddrInfoBean> addrInfoBeanList, boolean isShow) {
        this.addrInfoBeanList = addrInfoBeanList;
        this.isShow = isShow;
        if (addrInfoBeanList != null) {
            for (int i = 0; i < addrInfoBeanList.size(); i++) {
                addrInfoBeanList.get(i).setSelected(false);
            }
        }
    }

    public QhPreAddrInfoBean getSelectedBean() {
        return selectedBean;
    }

    public void setLocationPermission(boolean locationPermission) {
        isLocationPermission = locationPermission;
    }

    public void setLocatedAddrInfoBeanList(List<QhLocatedAddrInfoBean> locatedAddrInfoBeanList) {
        this.locatedAddrInfoBeanList = locatedAddrInfoBeanList;
    }

    public QhLocatedAddrInfoBean getSelectLocatedAddrInfoBean() {
        return selectLocatedAddrInfoBean;
    }

    /**
     * Choosing a located address clears any saved-address choice. The store lookup is requested
     * with an empty province because located beans supply only an address string.
     */
    public void setSelectLocatedAddrInfoBean(QhLocatedAddrInfoBean selectLocatedAddrInfoBean) {
        this.selectLocatedAddrInfoBean = selectLocatedAddrInfoBean;
        selectedBean = null;
        requestStoreListByAddressListener.onRequestStoreListByAddress(selectLocatedAddrInfoBean.getAddress(), "");
    }

    private class LocationViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_store_name;
        private TextView tv_other_store;
        private TextView tv_address;


        public LocationViewHolder(View view) {
            super(view);
            tv_store_name = view.findViewById(R.id.tv_store_name);
            tv_other_store = view.findViewById(R.id.tv_other_store);
            tv_address = view.findViewById(R.id.tv_address);
        }

        public void bind() {
            // The card reflects whatever YkStoreUtil currently holds, not any adapter field.
            YkStoreEntity store = YkStoreUtil.getCurrentStore();
            if (store != null) {
                tv_store_name.setText(store.getStoreName());
                tv_address.setText(store.getStoreAddr());
                // The link to other stores appears only when more than one store is known.
                if (YkStoreUtil.getStoreList().size() > 1) {
                    tv_other_store.setVisibility(View.VISIBLE);
                } else {
                    tv_other_store.setVisibility(View.GONE);
                }
                tv_other_store.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestStoreListByAddressListener.goOtherStore();
                    }
                });
            } else {
                // With no current store, the card shows fixed text saying there is no serving
                // store nearby and the address is outside the delivery range.
                tv_store_name.setText("附近无服务门店");
                tv_address.setText("你所选的地址不在配送范围");
            }
        }
    }

    private class AddressHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private RelativeLayout ll_addr;

        private TextView phone;
        private TextView address;
        private View bottom;


        public AddressHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            ll_addr = view.findViewById(R.id.ll_addr);
            phone = view.findViewById(R.id.phone);
            address = view.findViewById(R.id.address);
            bottom = view.findViewById(R.id.bottom);
        }

        public void bind(@NonNull final QhPreAddrInfoBean addrInfoBean) {
            // The bottom view under the last saved row is hidden whenever located addresses exist.
            // In that case the located block follows immediately.
            if (locatedAddrInfoBeanList != null && locatedAddrInfoBeanList.size() > 0) {
                bottom.setVisibility(View.GONE);
            } else {
                // The last row is recognised by comparing toString results with the list's final
                // element. Any earlier bean whose toString matches would also show the bottom
                // view.
                if (addrInfoBeanList.get(addrInfoBeanList.size() - 1).toString().equals(addrInfoBean.toString())) {
                    bottom.setVisibility(View.VISIBLE);
                } else {
                    bottom.setVisibility(View.GONE);
                }
            }

            name.setText(addrInfoBean.getReceiverName());
            phone.setText(addrInfoBean.getReceiverMphone());
            // The displayed text puts a space between the district and the detailed address. The
            // string sent on click has no space.
            address.setText(addrInfoBean.getProvinceName() + addrInfoBean.getCityName() + addrInfoBean.getDistrictName() + " " + addrInfoBean.getAddress());

            ll_addr.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // Clears the located choice so that only this saved address counts as
                    // selected.
                    selectLocatedAddrInfoBean = null;
                    selectedBean = addrInfoBean;
                    // The concatenated address is passed along with the province so the store
                    // lookup can use both.
                    String address = addrInfoBean.getProvinceName() + addrInfoBean.getCityName() + addrInfoBean.getDistrictName() + addrInfoBean.getAddress();
                    if (requestStoreListByAddressListener != null) {
                        requestStoreListByAddressListener.onRequestStoreListByAddress(address, addrInfoBean.getProvinceName());
                    }
                }
            });
        }
    }

    private class LocationAddressViewHolder extends RecyclerView.ViewHolder {

        private TextView more;
        private View layout_1;
        private View layout_2;
        private View layout_3;
        private TextView name1;
        private TextView name2;
        private TextView name3;
        private TextView address1;
        private TextView address2;
        private TextView address3;
        private TextView refresh;
        private View line1;
        private View line2;
        private View line3;
        private RelativeLayout rly_operation;
        private TextView tv_unfold;
        private ImageView img_arrow_d;

        public LocationAddressViewHolder(View view) {
            super(view);
            more = view.findViewById(R.id.more);
            layout_1 = view.findViewById(R.id.layout_1);
            layout_2 = view.findViewById(R.id.layout_2);
            layout_3 = view.findViewById(R.id.layout_3);
            line1 = layout_1.findViewById(R.id.line);
            line2 = layout_2.findViewById(R.id.line);
            line3 = layout_3.findViewById(R.id.line);
            name1 = layout_1.findViewById(R.id.name);
            name2 = layout_2.findViewById(R.id.name);
            name3 = layout_3.findViewById(R.id.name);
            address1 = layout_1.findViewById(R.id.address);
            address2 = layout_2.findViewById(R.id.address);
            address3 = layout_3.findViewById(R.id.address);
            refresh = view.findViewById(R.id.refresh);
            rly_operation = (RelativeLayout) view.findViewById(R.id.rly_operation);
            tv_unfold = (TextView) view.findViewById(R.id.tv_unfold);
            img_arrow_d = (ImageView) view.findViewById(R.id.img_arrow_d);
        }

        public void bind() {
            // A null list hides the whole located section. An empty non-null list still shows the
            // more link but none of the three rows.
            if (locatedAddrInfoBeanList == null) {
                more.setVisibility(View.GONE);
                layout_1.setVisibility(View.GONE);
                layout_2.setVisibility(View.GONE);
                layout_3.setVisibility(View.GONE);
            } else {
                more.setVisibility(View.VISIBLE);
                // isShow comes from the last setAddrInfoBeanList call.
                if (isShow) {
                    rly_operation.setVisibility(View.VISIBLE);
                } else {
                    rly_operation.setVisibility(View.GONE);
                }
                if (isUnfold) {
                    tv_unfold.setText("收起");
                    img_arrow_d.setBackgroundResource(R.drawable.yk_icon_arrow_up);
                } else {
                    tv_unfold.setText("展开");
                    img_arrow_d.setBackgroundResource(R.drawable.yk_icon_arrow_down);
                }

                // Rows are filled from indexes 0, 1 and 2. Any elements beyond the third are not
                // shown.
                if (locatedAddrInfoBeanList.size() >= 1) {
                    layout_1.setVisibility(View.VISIBLE);
                    QhLocatedAddrInfoBean bean1 = locatedAddrInfoBeanList.get(0);
                    name1.setText(bean1.getName());
                    address1.setText(bean1.getAddress());
                } else {
                    layout_1.setVisibility(View.GONE);
                }

                if (locatedAddrInfoBeanList.size() >= 2) {
                    layout_2.setVisibility(View.VISIBLE);
                    QhLocatedAddrInfoBean bean2 = locatedAddrInfoBeanList.get(1);
                    name2.setText(bean2.getName());
                    address2.setText(bean2.getAddress());
                } else {
                    layout_2.setVisibility(View.GONE);
                }

                if (locatedAddrInfoBeanList.size() >= 3) {
                    layout_3.setVisibility(View.VISIBLE);
                    QhLocatedAddrInfoBean bean3 = locatedAddrInfoBeanList.get(2);
                    name3.setText(bean3.getName());
                    address3.setText(bean3.getAddress());
                    line3.setVisibility(View.VISIBLE);
                } else {
                    layout_3.setVisibility(View.GONE);
                }

                // The divider under the last visible row is made INVISIBLE, so its space is kept.
                // For example, with two addresses, rows 1 and 2 show and line2 is hidden. With
                // three, line3 is made visible.
                if( locatedAddrInfoBeanList.size() == 1){
                    line1.setVisibility(View.INVISIBLE);
                }else if( locatedAddrInfoBeanList.size() == 2){
                    line2.setVisibility(View.INVISIBLE);
                }
                refresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestStoreListByAddressListener.refreshLocation();
                    }
                });

                // Flips isUnfold and reports the new value. The label and arrow change only when
                // this block is bound again.
                rly_operation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isUnfold) {
                            isUnfold = false;
                        } else {
                            isUnfold = true;
                        }
                        requestStoreListByAddressListener.refreshPreAddr(isUnfold);
                    }
                });

            }

        }
    }


    public boolean isLocationPermission() {
        return isLocationPermission;
    }


    /**
     * Callbacks the host implements. Each one is triggered from a row's click handler, and
     * onRequestStoreListByAddress is also called from setSelectLocatedAddrInfoBean.
     */
    public interface QhOrderAddressAdapterListener {
        void onRequestStoreListByAddress(String address, String provinceName);

        void refreshLocation();

        void refreshPreAddr(boolean isUnfold);

        void goOtherStore();

        void goLocatedAddr();
    }
}
