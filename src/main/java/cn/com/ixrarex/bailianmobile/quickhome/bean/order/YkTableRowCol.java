/*
 * One cell of the scheduled-delivery timetable: a slot id, its date, start and end times and the
 * extra fee, all kept as strings.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

/**
 * 定时达时间表的一格：某天的一个配送时段
 */
public class YkTableRowCol {
    private String id; // 时段 id
    private String sendDate; // 配送日期 yyyy-MM-dd
    /**
     * Fixed-width HH:mm strings sort correctly as text, so "09:00" comes before "10:00".
     */
    private String startTime; // 开始时间 HH:mm
    private String endTime; // 结束时间 HH:mm
    /**
     * Text, so adding it to a freight total needs parsing; "3" adds 3 yuan.
     */
    private String fee; // 时段加收的运费（元）

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }
}
