/*
 * Holds a balance query response as eleven string fields, read and written through plain accessors
 * with no parsing or validation.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

/**
 * 余额查询结果返回
 */

public class QhQueryBalanceResponse {

    private String checkId;
    private String respCode;
    /**
     * The balance stays a string exactly as received, so a caller must parse it and handle null or
     * non-numeric text before doing any arithmetic.
     */
    private String bal;
    private String acctNo;
    private String status;
    private String tranNo;
    private String respMsg;
    private String respTime;
    private String comment;
    private String lstTsfTime;
    /**
     * Unlike the other fields this name is capitalized, so a field-name mapper such as Gson by
     * default matches the key Signature, while the accessors are getSignature and setSignature.
     */
    private String Signature;

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getBal() {
        return bal;
    }

    public void setBal(String bal) {
        this.bal = bal;
    }

    public String getAcctNo() {
        return acctNo;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTranNo() {
        return tranNo;
    }

    public void setTranNo(String tranNo) {
        this.tranNo = tranNo;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public String getRespTime() {
        return respTime;
    }

    public void setRespTime(String respTime) {
        this.respTime = respTime;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getLstTsfTime() {
        return lstTsfTime;
    }

    public void setLstTsfTime(String lstTsfTime) {
        this.lstTsfTime = lstTsfTime;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String Signature) {
        // The parameter has the same name as the field, so this is required here. Without it the
        // line would assign the parameter to itself and leave the field unchanged.
        this.Signature = Signature;
    }
}
