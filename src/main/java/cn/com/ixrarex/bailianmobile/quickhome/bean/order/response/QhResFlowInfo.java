/*
 * One logistics record as a time and a text line, both kept as the strings received without
 * parsing.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order.response;

/**
 * 一条物流记录
 */
public class QhResFlowInfo {
    private String time; // 时间
    private String context; // 内容

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
