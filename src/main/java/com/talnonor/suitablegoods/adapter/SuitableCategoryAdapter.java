/*
 * Feeds a two-level expandable list of categories. Each SuitableCategorySearchIdsBean is a group
 * titled by its categoryName, and its props list supplies the child rows. setCategoryData copies
 * the groups into the adapter's own list, but the group and child beans are shared with the
 * caller. Selection is single-choice across all groups: setSelectPropBean marks the one child
 * whose categorySid matches and unmarks all others, and clearSelectPropBean unmarks every child.
 * getChildView shows a check icon only on marked children, and getChildBean is the common lookup
 * behind getChild, getChildView and outside callers.
 */
package com.talnonor.suitablegoods.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.talnonor.suitablegoods.R;
import com.talnonor.suitablegoods.bean.SuitableCategorySearchIdsBean;
import com.talnonor.suitablegoods.bean.SuitablePropsBean;
import com.talnonor.suitablegoods.view.SuitableSelectStateIm;
import com.talnonor.suitablegoods.view.SuitableSelectStateTv;

import java.util.ArrayList;
import java.util.List;

public class SuitableCategoryAdapter extends BaseExpandableListAdapter {
    /**
     * Created on the first setCategoryData and reused after that. It is null before then, and the
     * count methods treat null as no groups.
     */
    private List<SuitableCategorySearchIdsBean> mCategorySearchIdsBeans;
    public Context mContext;
    /**
     * Built once from the constructor's context and used to inflate both group and child rows.
     */
    private final LayoutInflater mInflater;

    public SuitableCategoryAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setCategoryData(List<SuitableCategorySearchIdsBean> searchIdsBeans) {
        if (mCategorySearchIdsBeans == null) {
            mCategorySearchIdsBeans = new ArrayList<SuitableCategorySearchIdsBean>();
        }

        // Clear then addAll replaces the contents in place, so the adapter keeps its own list
        // object. Later changes to the caller's outer list do not show here, but the bean objects
        // inside it are the same.
        mCategorySearchIdsBeans.clear();
        mCategorySearchIdsBeans.addAll(searchIdsBeans);

        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mCategorySearchIdsBeans != null ? mCategorySearchIdsBeans.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group or a null props list counts as zero children, so that group expands to
        // nothing.
        if (mCategorySearchIdsBeans == null) return 0;

        SuitableCategorySearchIdsBean searchIdsBean = mCategorySearchIdsBeans.get(groupPosition);

        if (searchIdsBean == null || searchIdsBean.props == null) return 0;

        return searchIdsBean.props.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mCategorySearchIdsBeans.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildBean(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions: the group id is the group index and the child id is the index within
        // its group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;

        // Group rows are recycled through the view tag. setGroupData rewrites the title on every
        // bind, so a reused row shows the right group.
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = mInflater.inflate(R.layout.suitable_group_view, null);
            initGroupView(groupViewHolder, convertView);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        setGroupData(groupViewHolder, mCategorySearchIdsBeans.get(groupPosition));

        return convertView;
    }

    private void initGroupView(GroupViewHolder groupViewHolder, View convertView) {
        groupViewHolder.mTvGroupName = (SuitableSelectStateTv) convertView.findViewById(R.id.tv_group_name);
        convertView.setTag(groupViewHolder);
    }

    private void setGroupData(GroupViewHolder groupViewHolder, SuitableCategorySearchIdsBean searchIdsBean) {
        if (!TextUtils.isEmpty(searchIdsBean.categoryName)) {
            groupViewHolder.mTvGroupName.setText(searchIdsBean.categoryName);
        } else {
            groupViewHolder.mTvGroupName.setText("");
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;

        // Child rows are recycled the same way as group rows, with both the name and the check
        // icon cached in the holder.
        if (convertView == null) {
            childViewHolder = new ChildViewHolder();
            convertView = mInflater.inflate(R.layout.suitable_child_view, null);
            initChildView(childViewHolder, convertView);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        setChildData(childViewHolder, getChildBean(groupPosition, childPosition));
        return convertView;
    }

    private void initChildView(ChildViewHolder childViewHolder, View convertView) {
        childViewHolder.mTvChildName = (SuitableSelectStateTv) convertView.findViewById(R.id.tv_child_name);
        childViewHolder.mImChildCheck = (SuitableSelectStateIm) convertView.findViewById(R.id.im_child_check);
        convertView.setTag(childViewHolder);
    }

    private void setChildData(ChildViewHolder childViewHolder, SuitablePropsBean propsBean) {
        // Returns without binding when getChildBean found no bean.
        if (propsBean == null) return;
        childViewHolder.mTvChildName.setText(propsBean.categoryName);

        // INVISIBLE rather than GONE keeps the icon's space, so names stay aligned whether or not
        // a child is checked.
        if (propsBean.isSelect) {
            childViewHolder.mImChildCheck.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.mImChildCheck.setVisibility(View.INVISIBLE);
        }
    }

    @Nullable
    public SuitablePropsBean getChildBean(int groupPosition, int childPosition) {
        SuitableCategorySearchIdsBean searchIdsBean = mCategorySearchIdsBeans.get(groupPosition);
        if (searchIdsBean == null || searchIdsBean.props == null) {
            return null;
        }
        SuitablePropsBean propsBean = searchIdsBean.props.get(childPosition);
        return propsBean;
    }

    /**
     * Walks every child of every group, and a child ends up selected only when its categorySid
     * equals the given bean's; the given bean need not be the same object. Example: group 1 holds
     * sids a and b and group 2 holds c; passing a bean with sid c leaves only c selected.
     * TextUtils.equals also treats two null sids as equal.
     */
    public void setSelectPropBean(SuitablePropsBean propsBean) {
        if (mCategorySearchIdsBeans == null || mCategorySearchIdsBeans.size() == 0) return;

        for (SuitableCategorySearchIdsBean searchIdsBean : mCategorySearchIdsBeans) {
            // Groups with null or empty props are skipped.
            if (searchIdsBean.props != null && searchIdsBean.props.size() != 0) {
                for (SuitablePropsBean propsBean1 : searchIdsBean.props) {
                    if (TextUtils.equals(propsBean1.categorySid, propsBean.categorySid)) {
                        propsBean1.isSelect = true;
                    } else {
                        propsBean1.isSelect = false;
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Uses the same walk as setSelectPropBean but unmarks every child, then redraws.
     */
    public void clearSelectPropBean() {
        if (mCategorySearchIdsBeans == null || mCategorySearchIdsBeans.size() == 0) return;

        for (SuitableCategorySearchIdsBean searchIdsBean : mCategorySearchIdsBeans) {
            if (searchIdsBean.props != null && searchIdsBean.props.size() != 0) {
                for (SuitablePropsBean propsBean1 : searchIdsBean.props) {
                    propsBean1.isSelect = false;
                }
            }
        }

        notifyDataSetChanged();
    }


    public class GroupViewHolder {
        SuitableSelectStateTv mTvGroupName;
    }

    public class ChildViewHolder {
        SuitableSelectStateIm mImChildCheck;
        SuitableSelectStateTv mTvChildName;
    }
}
