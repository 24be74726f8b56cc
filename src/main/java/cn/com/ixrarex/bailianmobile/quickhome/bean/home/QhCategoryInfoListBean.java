/*
 * Holds six values for one category entry: four integer bounds named as start and end pairs, a
 * jump type and a resource id, with no logic beyond getters and setters. The bounds and jumpType
 * are plain ints, so they default to 0 when unset and a real 0 cannot be told apart from an unset
 * value. resourceId defaults to null.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.home;

public class QhCategoryInfoListBean {
    private int butEnd;
    private int butPriorEnd;
    private int butPriorStart;
    private int butStart;
    private int jumpType;
    private String resourceId;

    public int getButEnd() {
        return butEnd;
    }

    public void setButEnd(int butEnd) {
        this.butEnd = butEnd;
    }

    public int getButPriorEnd() {
        return butPriorEnd;
    }

    public void setButPriorEnd(int butPriorEnd) {
        this.butPriorEnd = butPriorEnd;
    }

    public int getButPriorStart() {
        return butPriorStart;
    }

    public void setButPriorStart(int butPriorStart) {
        this.butPriorStart = butPriorStart;
    }

    public int getButStart() {
        return butStart;
    }

    public void setButStart(int butStart) {
        this.butStart = butStart;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
