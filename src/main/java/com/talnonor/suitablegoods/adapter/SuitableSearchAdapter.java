/*
 * Lists filter attributes. Each row is a SuitableTitlePropsBean with a title and a grid of its
 * SuitablePropListBean values, drawn by the row's own SuitableSearchTypeAdapter. Rows with more
 * than three values start collapsed to the first three, and the check text and icon switch between
 * that and the full list. Tapping a grid value toggles its isSelect flag through the grid adapter,
 * with at most five selected. Because the grid adapter works on the same bean objects, selections
 * stay on the beans when rows are recycled, and setAllNotSelect clears them for all rows.
 */
package com.talnonor.suitablegoods.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.widget.BLToast;

import com.talnonor.suitablegoods.R;
import com.talnonor.suitablegoods.bean.SuitablePropListBean;
import com.talnonor.suitablegoods.bean.SuitableTitlePropsBean;
import com.talnonor.suitablegoods.view.SuitableSelectStateIm;
import com.talnonor.suitablegoods.view.SuitableSelectStateTv;
import com.talnonor.suitablegoods.view.SuitableTypeGridView;

import java.lang.ref.WeakReference;
import java.util.List;

public class SuitableSearchAdapter extends BaseAdapter {

    private List<SuitableTitlePropsBean> mTitlePropsBeans;
    /**
     * Held weakly so the adapter does not keep the context alive. get() is passed straight to the
     * inflater and to each grid adapter.
     */
    private WeakReference<Context> mContext;

    public SuitableSearchAdapter(Context context) {
        mContext = new WeakReference<>(context);
    }

    @Override
    public int getCount() {
        return mTitlePropsBeans != null ? mTitlePropsBeans.size() : 0;
    }

    @Override
    public SuitableTitlePropsBean getItem(int position) {
        return mTitlePropsBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;

        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(mContext.get()).inflate(R.layout.suitable_screen_title_item, null);
            initGroupViewHolder(groupViewHolder, convertView);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        setGroupViewData(groupViewHolder, mTitlePropsBeans.get(position));

        return convertView;
    }

    private void initGroupViewHolder(GroupViewHolder groupViewHolder, View convertView) {
        groupViewHolder.tvTypeName = (TextView) convertView.findViewById(R.id.tv_type_name);
        groupViewHolder.tvSelectName = (TextView) convertView.findViewById(R.id.tv_select_name);
        groupViewHolder.tvCheckName = (SuitableSelectStateTv) convertView.findViewById(R.id.tv_check_name);
        groupViewHolder.mImCheck = (SuitableSelectStateIm) convertView.findViewById(R.id.im_check);
        groupViewHolder.mGvType = (SuitableTypeGridView) convertView.findViewById(R.id.gv_type);
        convertView.setTag(groupViewHolder);
    }

    /**
     * Runs on every bind and creates a fresh grid adapter and fresh listeners. The collapsed or
     * expanded state is rebuilt from scratch each time; only the beans' isSelect flags carry over.
     */
    private void setGroupViewData(final GroupViewHolder groupViewHolder, final SuitableTitlePropsBean titlePropsBean) {
        if (!TextUtils.isEmpty(titlePropsBean.name)) {
            groupViewHolder.tvTypeName.setText(titlePropsBean.name);
        } else {
            groupViewHolder.tvTypeName.setText("");
        }

        final SuitableSearchTypeAdapter typeAdapter = new SuitableSearchTypeAdapter(mContext.get());

        // A null or empty value list leaves the new grid adapter without data, so the grid shows
        // nothing.
        if (titlePropsBean.mPropsBean != null && titlePropsBean.mPropsBean.size() > 0) {
            if (titlePropsBean.mPropsBean.size() > 3) {
                // subList is a view of the bean list, so toggles in the collapsed grid change the
                // same beans as the full list. With five values, the grid starts with values 0 to
                // 2 and the check text and icon set to collapsed.
                List<SuitablePropListBean> list = titlePropsBean.mPropsBean.subList(0, 3);
                typeAdapter.setTypeDate(list);
                groupViewHolder.tvCheckName.setTextViewState(false);
                groupViewHolder.mImCheck.setImagViewAnimationData(false);
            } else {
                typeAdapter.setTypeDate(titlePropsBean.mPropsBean);
            }
        }

        groupViewHolder.mGvType.setAdapter(typeAdapter);

        // The toggle acts only when there are more than three values. getSelectState is true while
        // the row is expanded, and each click swaps the grid between the three-item view and the
        // full list.
        groupViewHolder.tvCheckName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titlePropsBean.mPropsBean != null && titlePropsBean.mPropsBean.size() > 3) {
                    if (groupViewHolder.tvCheckName.getSelectState()) {
                        groupViewHolder.tvCheckName.setTextViewState(false);
                        groupViewHolder.mImCheck.setImagViewAnimationData(false);
                        List<SuitablePropListBean> list = titlePropsBean.mPropsBean.subList(0, 3);
                        typeAdapter.setTypeDate(list);
                    } else {
                        groupViewHolder.tvCheckName.setTextViewState(true);
                        groupViewHolder.mImCheck.setImagViewAnimationData(true);
                        typeAdapter.setTypeDate(titlePropsBean.mPropsBean);
                    }
                }
            }
        });

        groupViewHolder.mGvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // At most five items may be selected; already selected ones can still be toggled off
                List<SuitablePropListBean> propListBeans = typeAdapter.getSelectBean();
                // The count comes from getSelectBean on the grid's current list, so while
                // collapsed only the first three values are counted. With four selected, any tap
                // toggles. With five selected, a tap on a selected value still toggles it off, but
                // a tap on an unselected value shows the toast.
                if (propListBeans != null && propListBeans.size() < 5) {
                    typeAdapter.setCurrentTypePos(position);
                } else if (propListBeans.contains(typeAdapter.getItem(position))) {
                    typeAdapter.setCurrentTypePos(position);
                } else {
                    BLToast.showToast(groupViewHolder.mGvType.getContext(), "最多选5项");
                }
            }
        });
    }

    public void setSearchData(List<SuitableTitlePropsBean> titlePropsBeans) {
        // A null or empty list is ignored, keeping the previous rows.
        if (titlePropsBeans == null || titlePropsBeans.size() == 0) return;

        mTitlePropsBeans = titlePropsBeans;

        notifyDataSetChanged();
    }

    /**
     * Clears isSelect on every value of every row, including values past the first three. It then
     * redraws, so each row rebinds with the cleared flags.
     */
    public void setAllNotSelect() {
        if (mTitlePropsBeans == null || mTitlePropsBeans.size() <= 0) return;
        for (SuitableTitlePropsBean bean : mTitlePropsBeans) {
            if (bean.mPropsBean == null) continue;
            for (int i = 0; i < bean.mPropsBean.size(); i++) {
                SuitablePropListBean title = bean.mPropsBean.get(i);
                if (title.isSelect) {
                    title.isSelect = false;
                }
            }
        }
        notifyDataSetChanged();
    }


    public class GroupViewHolder {
        TextView tvTypeName;
        TextView tvSelectName;
        SuitableSelectStateTv tvCheckName;
        SuitableTypeGridView mGvType;
        SuitableSelectStateIm mImCheck;
    }
}
