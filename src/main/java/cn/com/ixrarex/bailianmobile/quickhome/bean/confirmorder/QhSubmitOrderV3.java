/*
 * Holds a submit-order result as plain mutable fields: top-level code and message strings, plus a
 * nested ResultInfoDataBean that carries goods lists and a list of OrderNoListDataBean entries.
 * None of the classes contain logic, and every accessor just reads or stores a field, so any field
 * never set stays null. Callers walk the data top-down, from getResultInfo() to its lists and then
 * into each order entry. They must null-check at every step, because nothing here fills in
 * defaults or validates.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

import java.util.List;

public class QhSubmitOrderV3 {

    /**
     * Several response code strings sit side by side with resultCode and statusCode. The class
     * never combines or compares them, so deciding which one signals success is left to whoever
     * reads this object.
     */
    private String respCode;
    private String respCodeECP;
    private String respCodeAmt;
    private String respCodeblCard;
    private String resultCode;
    /**
     * Null until setResultInfo is called; all order numbers, amounts and goods lists are reached
     * only through this object.
     */
    private ResultInfoDataBean resultInfo;
    private String resultMsg;
    private String statusCode;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespCodeECP() {
        return respCodeECP;
    }

    public void setRespCodeECP(String respCodeECP) {
        this.respCodeECP = respCodeECP;
    }

    public String getRespCodeAmt() {
        return respCodeAmt;
    }

    public void setRespCodeAmt(String respCodeAmt) {
        this.respCodeAmt = respCodeAmt;
    }

    public String getRespCodeblCard() {
        return respCodeblCard;
    }

    public void setRespCodeblCard(String respCodeblCard) {
        this.respCodeblCard = respCodeblCard;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public ResultInfoDataBean getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(ResultInfoDataBean resultInfo) {
        this.resultInfo = resultInfo;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Static nested, so instances can be created without an enclosing QhSubmitOrderV3. Each entry
     * holds a single orderNo with its packageId and item numbers, and entries are listed in
     * ResultInfoDataBean.orderNoList.
     */
    public static class OrderNoListDataBean {

        /**
         * Kept as a String rather than a boolean, so callers compare it as text; no parsing
         * happens here.
         */
        private String success;
        private String packageId;
        private List<String> orderItemNoList;
        private String orderNo;

        public String getPackageId() {
            return packageId;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public List<String> getOrderItemNoList() {
            return orderItemNoList;
        }

        /**
         * Stores the caller's list reference itself, not a copy, so later changes to that list are
         * seen through getOrderItemNoList, and the reverse.
         */
        public void setOrderItemNoList(List<String> orderItemNoList) {
            this.orderItemNoList = orderItemNoList;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

    }

    /**
     * Static nested holder for the result body. Goods are split across five separate QhGoods
     * lists. The class does not check whether an item appears in more than one list, and it does
     * not tell an empty list apart from a null one.
     */
    public static class ResultInfoDataBean {
        private String omsNotifyUrlByOrder;
        /**
         * depositMoney, allNeedMoney and deductionMoney are Strings, so no arithmetic or rounding
         * happens in this class; callers must parse them and handle null or non-numeric text.
         */
        private String depositMoney;
        private String activeTime;
        private List<QhGoods> noStockGoodsList;
        private List<QhGoods> offShelfGoodsList;
        private List<QhGoods> exceedNumGoodsList;
        private List<QhGoods> exceedDeliveryGoodsList;
        private List<QhGoods> effectiveGoodsList;
        /**
         * Same reference semantics as the goods lists: the setter keeps the list passed in, and
         * getOrderNoList returns null rather than an empty list when none was set.
         */
        private List<OrderNoListDataBean> orderNoList;
        private String memberId;
        private String allNeedMoney;
        private String omsNotifyUrl;
        private String orderTypeCode;
        private String payNo;
        private String saleTime;
        private String deductionMoney;

        public String getOmsNotifyUrlByOrder() {
            return omsNotifyUrlByOrder;
        }

        public void setOmsNotifyUrlByOrder(String omsNotifyUrlByOrder) {
            this.omsNotifyUrlByOrder = omsNotifyUrlByOrder;
        }

        public String getDepositMoney() {
            return depositMoney;
        }

        public void setDepositMoney(String depositMoney) {
            this.depositMoney = depositMoney;
        }

        public String getActiveTime() {
            return activeTime;
        }

        public void setActiveTime(String activeTime) {
            this.activeTime = activeTime;
        }

        public List<QhGoods> getNoStockGoodsList() {
            return noStockGoodsList;
        }

        public void setNoStockGoodsList(List<QhGoods> noStockGoodsList) {
            this.noStockGoodsList = noStockGoodsList;
        }

        public List<QhGoods> getOffShelfGoodsList() {
            return offShelfGoodsList;
        }

        public void setOffShelfGoodsList(List<QhGoods> offShelfGoodsList) {
            this.offShelfGoodsList = offShelfGoodsList;
        }

        public List<QhGoods> getExceedNumGoodsList() {
            return exceedNumGoodsList;
        }

        public void setExceedNumGoodsList(List<QhGoods> exceedNumGoodsList) {
            this.exceedNumGoodsList = exceedNumGoodsList;
        }

        public List<QhGoods> getExceedDeliveryGoodsList() {
            return exceedDeliveryGoodsList;
        }

        public void setExceedDeliveryGoodsList(List<QhGoods> exceedDeliveryGoodsList) {
            this.exceedDeliveryGoodsList = exceedDeliveryGoodsList;
        }

        public List<QhGoods> getEffectiveGoodsList() {
            return effectiveGoodsList;
        }

        public void setEffectiveGoodsList(List<QhGoods> effectiveGoodsList) {
            this.effectiveGoodsList = effectiveGoodsList;
        }

        public List<OrderNoListDataBean> getOrderNoList() {
            return orderNoList;
        }

        public void setOrderNoList(List<OrderNoListDataBean> orderNoList) {
            this.orderNoList = orderNoList;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getAllNeedMoney() {
            return allNeedMoney;
        }

        public void setAllNeedMoney(String allNeedMoney) {
            this.allNeedMoney = allNeedMoney;
        }

        public String getOmsNotifyUrl() {
            return omsNotifyUrl;
        }

        public void setOmsNotifyUrl(String omsNotifyUrl) {
            this.omsNotifyUrl = omsNotifyUrl;
        }

        public String getOrderTypeCode() {
            return orderTypeCode;
        }

        public void setOrderTypeCode(String orderTypeCode) {
            this.orderTypeCode = orderTypeCode;
        }

        public String getPayNo() {
            return payNo;
        }

        public void setPayNo(String payNo) {
            this.payNo = payNo;
        }

        public String getSaleTime() {
            return saleTime;
        }

        public void setSaleTime(String saleTime) {
            this.saleTime = saleTime;
        }

        public String getDeductionMoney() {
            return deductionMoney;
        }

        public void setDeductionMoney(String deductionMoney) {
            this.deductionMoney = deductionMoney;
        }
    }
}
