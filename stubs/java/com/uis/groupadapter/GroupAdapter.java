// Stand-in for the com.uis widget libraries (groupadapter, adsorbent, stretch, looperlayout, stackview), not served
// by any registry: only the members the project calls, written from its callers.
package com.uis.groupadapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose rows stand in numbered groups, shown one group after the other.
 * Subclasses make the holder of each view type.
 */
public abstract class GroupAdapter extends RecyclerView.Adapter<GroupHolder> {

    private final List<List<GroupEntity>> groups = new ArrayList<>();

    /** 建立 size 个空分组 */
    public void initGroup(int size) {
        groups.clear();
        for (int i = 0; i < size; i++) {
            groups.add(new ArrayList<GroupEntity>());
        }
        notifyDataSetChanged();
    }

    /** 分组 group 的行数 */
    public int getSize(int group) {
        return group < groups.size() ? groups.get(group).size() : 0;
    }

    /** 分组 group 第一行的位置 */
    public int getPositon(int group) {
        int position = 0;
        for (int i = 0; i < group && i < groups.size(); i++) {
            position += groups.get(i).size();
        }
        return position;
    }

    /** 在分组 group 末尾加一行 */
    public void addEntity(int group, GroupEntity entity) {
        groups.get(group).add(entity);
        notifyItemInserted(getPositon(group) + groups.get(group).size() - 1);
    }

    /** 清空所有分组 */
    public void clearAllEntity() {
        for (List<GroupEntity> list : groups) {
            list.clear();
        }
        notifyDataSetChanged();
    }

    /** 位置 position 上的行 */
    private GroupEntity getEntity(int position) {
        for (List<GroupEntity> list : groups) {
            if (position < list.size()) {
                return list.get(position);
            }
            position -= list.size();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return getPositon(groups.size());
    }

    @Override
    public int getItemViewType(int position) {
        return getEntity(position).getViewType();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(GroupHolder holder, int position) {
        holder.bindVH(getEntity(position).getData());
    }
}
