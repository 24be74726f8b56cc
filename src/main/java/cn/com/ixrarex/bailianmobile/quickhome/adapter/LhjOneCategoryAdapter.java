/*
 * Shows top-level categories as a vertical list with exactly one row highlighted, tracked by the
 * selected index. Tapping a row stores its position as the selection, passes that row's category
 * to the registered listener, and redraws every row so the highlight moves. The same index drives
 * highlighting in onBindViewHolder, can be preset with setSelected, and is read back by
 * getNowCategoryId.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.jsd.OneLeveCategory;

import java.util.List;

public class LhjOneCategoryAdapter extends RecyclerView.Adapter<LhjOneCategoryAdapter.ViewHolder> {
    private List<OneLeveCategory> list;
    /**
     * Index into list of the highlighted row, starting at the first row. setSelected only stores
     * it, so the highlight moves only after the caller triggers a rebind.
     */
    private int selected = 0;
    private PtOneCategoryAdapterListener listener;

    public LhjOneCategoryAdapter(List<OneLeveCategory> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qh_category_class_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final OneLeveCategory oneLeveCategory = list.get(position);

        // The selected row gets a white background, a visible indicator line and orange text.
        // Other rows get grey, and their line is INVISIBLE rather than GONE, so it keeps its space
        // and row heights match.
        if (position == selected) {
            holder.layout.setBackgroundColor(Color.WHITE);
            holder.line.setVisibility(View.VISIBLE);
            holder.name.setTextColor(Color.parseColor("#FF6633"));
        } else {
            holder.name.setTextColor(Color.parseColor("#666666"));
            holder.line.setVisibility(View.INVISIBLE);
            holder.layout.setBackgroundColor(Color.parseColor("#F9F9F9"));
        }

        holder.name.setText(oneLeveCategory.getCategoryName());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored before the listener runs, so a listener calling
                // getNowCategoryId gets the tapped category. The full refresh that follows clears
                // the old highlight, which rebinding one row would miss.
                selected = position;
                if (listener != null) {
                    listener.onSelected(oneLeveCategory);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty, although binding and getNowCategoryId still index it
        // directly.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        View line;
        LinearLayout layout;

        public ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            line = view.findViewById(R.id.line);
            layout = (LinearLayout) view.findViewById(R.id.layout);
        }
    }

    public void setListener(PtOneCategoryAdapterListener listener) {
        this.listener = listener;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    /**
     * Reads the sid at the selected index, so the index must be in range: with three categories,
     * setSelected(3) makes this throw.
     */
    public String getNowCategoryId() {
        return list.get(selected).getCategorySid();
    }

    /**
     * The callback gets the tapped category object itself, not its position.
     */
    public interface PtOneCategoryAdapterListener {
        void onSelected(OneLeveCategory oneLeveCategory);
    }

}
