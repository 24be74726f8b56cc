/*
 * Carries seven string fields whose names start with a capital letter, each with a getter and
 * setter that assign the field directly.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

/**
 * 是免密返回码
 */

public class QhPwdConfBean {

    /**
     * With a mapper that uses field names, as Gson does by default, the expected keys are spelled
     * TranType, NeedPwd and so on. Renaming a field to lower camel case changes the key it
     * matches.
     */
    private String TranType;

    private String BusiType;

    private String Resv1;
    private String MerId;
    /**
     * Kept as text; nothing here turns it into a boolean, so callers must compare its string
     * value.
     */
    private String NeedPwd;
    private String Resv3;
    private String Resv2;

    public String getTranType() {
        return TranType;
    }

    public void setTranType(String tranType) {
        // The parameter differs from the field only in case, so no this is needed; every setter in
        // this class follows the same pattern.
        TranType = tranType;
    }

    public String getBusiType() {
        return BusiType;
    }

    public void setBusiType(String busiType) {
        BusiType = busiType;
    }

    public String getResv1() {
        return Resv1;
    }

    public void setResv1(String resv1) {
        Resv1 = resv1;
    }

    public String getMerId() {
        return MerId;
    }

    public void setMerId(String merId) {
        MerId = merId;
    }

    public String getNeedPwd() {
        return NeedPwd;
    }

    public void setNeedPwd(String needPwd) {
        NeedPwd = needPwd;
    }

    public String getResv3() {
        return Resv3;
    }

    public void setResv3(String resv3) {
        Resv3 = resv3;
    }

    public String getResv2() {
        return Resv2;
    }

    public void setResv2(String resv2) {
        Resv2 = resv2;
    }
}
