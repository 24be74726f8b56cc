/*
 * Shows a single-choice list of plain strings. Only one row, chosen by position, gets a check
 * image and the darker text color, while every other row is dimmed. setData installs a new list
 * and moves the mark back to the first row; setCheck moves the mark, and both redraw.
 */
package com.talnonor.suitablegoods.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnonor.suitablegoods.R;

import java.util.List;

public class SuitableComplexAdapter extends BaseAdapter {
    private List<String> mComplexData;
    /**
     * Index of the marked row. It starts at 0, so the first row is marked before any click, and it
     * is not checked against the list size.
     */
    private int mCheckPosition = 0;

    @Override
    public int getCount() {
        return mComplexData == null ? 0 : mComplexData.size();
    }

    @Override
    public Object getItem(int position) {
        return mComplexData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating against parent with attachToRoot false keeps the item layout's layout
            // params without adding the row to the list itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.suitable_complex_item, parent, false);
            initView(viewHolder, convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String name = mComplexData.get(position);

        if (!TextUtils.isEmpty(name)) {
            viewHolder.mTvName.setText(name);
        } else {
            viewHolder.mTvName.setText("");
        }

        // Both the image visibility and the text color are set in each branch because rows are
        // recycled. With mCheckPosition 2, row 2 gets the visible image and suitable_333333, and
        // every other row gets the hidden image and suitable_9C9C9C.
        if (mCheckPosition == position) {
            viewHolder.mImageView.setVisibility(View.VISIBLE);
            viewHolder.mTvName.setTextColor(ContextCompat.getColor(viewHolder.mTvName.getContext(), R.color.suitable_333333));
        } else {
            viewHolder.mImageView.setVisibility(View.INVISIBLE);
            viewHolder.mTvName.setTextColor(ContextCompat.getColor(viewHolder.mTvName.getContext(), R.color.suitable_9C9C9C));
        }

        return convertView;
    }

    private void initView(ViewHolder viewHolder, View convertView) {
        viewHolder.mTvName = (TextView) convertView.findViewById(R.id.tv_name);
        viewHolder.mImageView = (ImageView) convertView.findViewById(R.id.im_check);
        convertView.setTag(viewHolder);
    }

    public void setData(List<String> data) {
        // Holds the list by reference; a null list shows no rows.
        mComplexData = data;
        mCheckPosition = 0;
        notifyDataSetChanged();
    }

    public void setCheck(int position) {
        // Choosing the checked position again falls back to the first item
        if (mCheckPosition != position) {
            mCheckPosition = position;
        } else {
            mCheckPosition = 0;
        }

        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView mTvName;
        ImageView mImageView;
    }
}
