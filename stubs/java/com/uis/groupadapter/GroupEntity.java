// Stand-in for the com.uis widget libraries (groupadapter, adsorbent, stretch, looperlayout, stackview), not served
// by any registry: only the members the project calls, written from its callers.
package com.uis.groupadapter;

/**
 * One row of a GroupAdapter: its view type and the data its holder binds.
 */
public class GroupEntity<T> {

    private final int viewType;
    private final T data;

    public GroupEntity(int viewType, T data) {
        this.viewType = viewType;
        this.data = data;
    }

    public int getViewType() {
        return viewType;
    }

    public T getData() {
        return data;
    }
}
