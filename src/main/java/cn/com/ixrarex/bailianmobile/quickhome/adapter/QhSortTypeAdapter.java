/*
 * Lists the sort options for a filter, each holding its own choice flag. setState keeps exactly
 * one option chosen, and the chosen option is drawn in #19B5BE.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhSortType;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选-排序方式列表适配器
 */
public class QhSortTypeAdapter extends BaseAdapter {

    private Context context;
    private List<QhSortType> list;

    public QhSortTypeAdapter(Context context, List<QhSortType> list) {
        this.context = context;
        // A null list becomes an empty one.
        this.list = list == null ? new ArrayList<QhSortType>() : list;
    }

    /** 选中第 position 项 */
    public void setState(int position) {
        // Marks position as chosen and every other item as not chosen. A position outside the list
        // leaves all of them unchosen.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChoice(i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public QhSortType getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Reuses a recycled row. Text and color are both set on every bind, so none of the old
            // state remains.
            convertView = LayoutInflater.from(context).inflate(R.layout.qh_item_sort_type, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_sort_name);
        QhSortType sortType = list.get(position);
        tvName.setText(sortType.getName());
        // Chosen items use #19B5BE and the rest use #666666.
        tvName.setTextColor(sortType.isChoice() ? Color.parseColor("#19B5BE") : Color.parseColor("#666666"));
        return convertView;
    }
}
