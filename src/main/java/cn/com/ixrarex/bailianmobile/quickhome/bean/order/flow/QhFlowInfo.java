/*
 * One entry in an order's tracking timeline, with its time and text and flags for the newest and
 * oldest entry.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order.flow;

/**
 * 订单跟踪的一条记录
 */
public class QhFlowInfo {
    private String date; // 时间
    private String info; // 内容
    /**
     * The flags are stored, not computed from position, so they reflect order only if set while
     * the list is built; a single entry would need both.
     */
    private boolean first; // 最新一条
    private boolean last; // 最早一条

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
