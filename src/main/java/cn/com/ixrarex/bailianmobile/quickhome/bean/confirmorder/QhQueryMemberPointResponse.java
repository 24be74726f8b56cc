/*
 * Holds a member points query result in one string field; callers parse the count themselves.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

/**
 * 会员积分查询结果
 */
public class QhQueryMemberPointResponse {
    private String points; // 可用积分

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
