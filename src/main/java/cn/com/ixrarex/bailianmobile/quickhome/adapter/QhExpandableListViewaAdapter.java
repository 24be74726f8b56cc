/*
 * Backs a two-level category list, with level-3 category beans as groups and their level-4 entries
 * as children. Only child entries flagged visible are shown or counted. The list view sees child
 * positions as positions among visible children, and getChild and
 * setLastChildItemtoChildCategoryPosition convert between those positions and full-list indexes.
 * The selected group and child are kept in lastItem and lastChildItem. The view methods read them
 * to style the selected rows, and the getNow… methods read them to report the sid to request goods
 * for.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev3Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev4Bean;

import com.ixrarex.yike.widget.utils.YkStoreUtil;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QhExpandableListViewaAdapter extends BaseExpandableListAdapter {
    /**
     * Category groups. addAllItem changes this same list in place, so a list handed to the
     * constructor or setmList sees those changes.
     */
    private List<QhCategoryLev3Bean> mList;
    /**
     * Held weakly so the adapter does not keep the context alive. Inflation and analytics read it
     * when they run.
     */
    private WeakReference<Context> weak;
    /**
     * Position of the selected group. Only that group is drawn with the selected style.
     */
    private int lastItem = 0;
    /**
     * Selected child as a position among the visible children of lastItem, not an index into the
     * full child list.
     */
    private int lastChildItem = 0;

    public QhExpandableListViewaAdapter(List<QhCategoryLev3Bean> list, Context context) {
        this.mList = list;
        weak = new WeakReference<>(context);
    }

    @Override public int getGroupCount() {
        return mList.size();
    }

    @Override public int getChildrenCount(int groupPosition) {
        // A group without a child list reports no children instead of failing.
        if (mList.get(groupPosition).getChildNode() == null) {
            return 0;
        }
        int num = 0;
        // Counts only visible entries, so hidden entries take no row. Example: [visible, hidden,
        // visible] gives 2.
        for (int i = 0; i < mList.get(groupPosition).getChildNode().size(); i++) {
            if (mList.get(groupPosition).getChildNode().get(i).isVisibility()) {
                num++;
            }
        }
        return num;
    }

    @Override public QhCategoryLev3Bean getGroup(int groupPosition) {
        // An out-of-range position gives null rather than an exception.
        if (groupPosition >= mList.size() || groupPosition < 0) {
            return null;
        }
        return mList.get(groupPosition);
    }

    /**
     * Maps a position among visible children to an index in the full child list by moving past
     * hidden entries. Every hidden entry up to the mapped index shifts the index. For example, with
     * entries [hidden, visible, visible], position 0 maps to index 1.
     */
    @Override public QhCategoryLev4Bean getChild(int groupPosition, int childPosition) {
        List<QhCategoryLev4Bean> childList = mList.get(groupPosition).getChildNode();
        if (childList == null) {
            return null;
        }
        if (childPosition >= childList.size() || groupPosition < 0) {
            return null;
        }
        // The bound re-reads childPosition after each bump, so the scan keeps going past every
        // hidden entry it meets. Example: [visible, hidden, visible] at position 1: index 1 is
        // hidden, the position becomes 2, index 2 is visible, and the loop stops there, returning
        // the last entry.
        for (int i = 0; i <= childPosition && i < childList.size(); i++) {
            if (!childList.get(i).isVisibility()) {
                childPosition = childPosition + 1;
            }
        }
        // If hidden entries push the index past the end, as when every entry is hidden, the result
        // is null.
        if (childPosition < childList.size()) {
            return childList.get(childPosition);
        }
        return null;
    }

    @Override public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override public long getChildId(int groupPosition, int childPosition) {
        return Long.valueOf(groupPosition + childPosition);
    }

    @Override public boolean hasStableIds() {
        return true;
    }

    @Override public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
        ViewGroup parent) {
        GroupViewHolder holder;
        // Inflates the row and caches its views in a holder once, then reuses them from the tag
        // for recycled rows.
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(weak.get()).inflate(R.layout.qh_category_class_item_view, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.line = convertView.findViewById(R.id.line);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        /**
         * 已选大类的样式
         */
        if (groupPosition == lastItem) {
            holder.layout.setBackgroundColor(Color.WHITE);
            holder.line.setVisibility(View.VISIBLE);
            holder.name.setTextColor(Color.parseColor("#000000"));
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            holder.name.getPaint().setFakeBoldText(true);

            // Asks for the first visible child only to learn whether the group has one. Null means
            // it has none, so the group's own sid is passed to doButtonAnalytics.
            QhCategoryLev4Bean lev3ergs =getChild(groupPosition, 0);
            if(lev3ergs==null){
                doButtonAnalytics(getGroup(groupPosition).getSid());
            }
        } else {
            holder.name.setTextColor(Color.parseColor("#666666"));
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            holder.line.setVisibility(View.INVISIBLE);
            holder.layout.setBackgroundColor(Color.parseColor("#f8f8f8"));
            holder.name.getPaint().setFakeBoldText(false);
        }
        holder.name.setText(getGroup(groupPosition).getName());
        return convertView;
    }

    class GroupViewHolder {
        TextView name;
        View line;
        LinearLayout layout;
    }

    @Override public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
        View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(weak.get()).inflate(R.layout.qh_category_class_item_layout, parent, false);
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // A child is styled as selected only inside the selected group, because a single
        // lastChildItem serves every group.
        if (groupPosition == lastItem && childPosition == lastChildItem) {
            holder.tv.setTextColor(Color.parseColor("#19B5BE"));
            holder.tv.getPaint().setFakeBoldText(true);


            doButtonAnalytics(getChild(groupPosition,childPosition).getSid());

        } else {
            holder.tv.setTextColor(Color.parseColor("#333333"));
            holder.tv.getPaint().setFakeBoldText(false);
        }

        // childPosition is a visible position, and getChild maps it to the entry whose name is
        // shown.
        String name = getChild(groupPosition, childPosition).getName();
        holder.tv.setText(name);
        return convertView;
    }

    class ChildViewHolder {
        TextView tv;
    }

    /**
     * 根据大类的位置获取大类的ID，用以请求分类商品列表的数据
     */
    public String getNowOneCategoryId() {
        // Returns "" when there are no groups.
        if (mList != null && mList.size() > 0 && mList.get(lastItem) != null) {
            return mList.get(lastItem).getSid();
        }
        return "";
    }

    /**
     * Returns the selected child's sid when the selected group has children, else the group's own
     * sid, and "" for an empty list. lastChildItem is a position among visible children.
     */
    public String getNowCategoryId() {
        if (mList != null && mList.size() > 0) {
            if (getChildrenCount(lastItem) > 0) {
                // lastChildItem is passed as a visible position, which getChild maps to the
                // matching entry.
                return getChild(lastItem, lastChildItem).getSid();
            } else {
                return mList.get(lastItem).getSid();
            }
        }
        return "";
    }

    public int getLastItem() {
        return lastItem;
    }

    public void setLastItem(int lastItem) {
        this.lastItem = lastItem;
    }

    public int getLastChildItem() {
        return lastChildItem;
    }

    public void setLastChildItem(int lastChildItem) {
        this.lastChildItem = lastChildItem;
    }

    public List<QhCategoryLev3Bean> getmList() {
        return mList;
    }

    public void setmList(List<QhCategoryLev3Bean> mList) {
        this.mList = mList;
    }

    private void doButtonAnalytics(String categoryId) {
        // Does nothing when no current store is set, or when the context has been collected or is
        // not an Activity.
        if (YkStoreUtil.getCurrentStore() == null) {
            return;
        }

        Context context = weak.get();
        if (context != null && context instanceof Activity) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("additionType", context.getString(R.string.qh_category_id));
                jsonObject.put("additionValue", categoryId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void addAllItem(List<QhCategoryLev3Bean> addedList) {
        // Replaces the contents in place rather than swapping the reference, then redraws the
        // list.
        mList.clear();
        mList.addAll(addedList);
        notifyDataSetChanged();
    }

    /**
     * 根据商品带过来的分类id,到总的分类列表中获取它的位置,用来显示选择了哪个定位
     */
    public int getCategoryPosition(String lev3ClassCode) {
        if (mList != null) {
            // Returns the first group whose sid matches, compared null-safely by TextUtils.equals.
            // Returns -1 when nothing matches or the list is null.
            for (int i = 0; i < mList.size(); i++) {
                if (TextUtils.equals(lev3ClassCode, mList.get(i).getSid())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 设置lastChildItem
     *
     * @param groupPosition :大类的位置
     * @param lev4ClassCode：商品带过来的子类id
     */
    public void setLastChildItemtoChildCategoryPosition(int groupPosition, String lev4ClassCode) {
        List<QhCategoryLev4Bean> childNode = mList.get(groupPosition).getChildNode();
        // Converts the matching full-list index into a visible position by counting the visible
        // entries before it. Example: [hidden, visible, visible(match)] gives lastChildItem 1.
        // With no match, lastChildItem is left unchanged; with several matches, the last one wins.
        if (childNode != null && childNode.size() > 0) {
            int visible = 0;
            for (int i = 0; i < childNode.size(); i++) {
                if (TextUtils.equals(lev4ClassCode, childNode.get(i).getSid())) {
                    // Assigned before entry i itself is counted, so the value is the number of
                    // visible entries strictly before the match.
                    lastChildItem = visible;
                }
                if (childNode.get(i).isVisibility()) {
                    visible++;
                }
            }
        }
    }
}
