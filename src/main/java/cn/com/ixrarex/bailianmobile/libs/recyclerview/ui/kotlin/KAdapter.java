/*
 * Shows a list in a RecyclerView where every element is cast to KotlinFloor and decides both its
 * own layout and its own binding. getItemViewType returns the element's viewType(), and
 * onCreateViewHolder inflates that value directly as a layout id, so each distinct layout gets its
 * own pool of holders.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public class KAdapter extends RecyclerView.Adapter<KotlinHolder> {

    private List<Object> list;

    public KAdapter(List<Object> list) {
        this.list = list;
    }


    @Override
    public KotlinHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout resource id of the floor
        return new KotlinHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    /**
     * Swaps in the caller's list reference without copying it and redraws every row, so later
     * edits to that list appear only after another notify.
     */
    public void update(List<Object> list){
            this.list = list;
            notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(KotlinHolder holder, int position) {
        ((KotlinFloor)  list.get(position)).onBindHolder(holder);

    }

    @Override
    public int getItemViewType(int position) {
        // Every element must be a KotlinFloor; any other object fails this cast before a holder is
        // ever created.
        return ((KotlinFloor)  list.get(position)).viewType();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<Object> getList() {
        return list;
    }
}
