/*
 * Holds the choices for scheduled delivery. Each Day pairs a label to show with a date to submit
 * and lists its Hour slots. Each Hour carries an id, start and end times and an extra fee.
 * DeliveryTime itself has no fields and only groups the two nested types.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

import java.util.List;

/**
 * 定时达可选的配送日期及时段
 */
public class DeliveryTime {

    /**
     * 一天
     */
    public static class Day {
        private String day; // 显示的日期，如 今天(周一)
        /**
         * Display and submit dates are kept apart, so the label can change wording without
         * changing what is sent.
         */
        private String sendDay; // 提交的日期 yyyy-MM-dd
        private List<Hour> hours; // 当天的时段

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getSendDay() {
            return sendDay;
        }

        public void setSendDay(String sendDay) {
            this.sendDay = sendDay;
        }

        public List<Hour> getHours() {
            return hours;
        }

        public void setHours(List<Hour> hours) {
            this.hours = hours;
        }
    }

    /**
     * 一个时段
     */
    public static class Hour {
        private String id; // 时段 id
        private String startTime; // 开始时间
        private String endTime; // 结束时间
        private String fee; // 加收运费（元）

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        /**
         * 时段，如 09:00-10:00
         */
        public String getHour() {
            // Joins the two times with a hyphen, so "09:00" and "10:00" give "09:00-10:00"; a null
            // time appears as the text "null".
            return startTime + "-" + endTime;
        }

        /**
         * 加收运费的说明
         */
        public String getFeeStr() {
            // Wraps fee as received, so fee "5" gives "（运费+5元）"; there is no number formatting,
            // and "0" still yields a full string.
            return "（运费+" + fee + "元）";
        }
    }
}
