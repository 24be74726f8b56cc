/*
 * Pairs an onOff string with one HomeModuleBean template. Unlike that bean, this holder does not
 * implement Parcelable.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.home;

public class HomeModuleResponse {

    private String onOff;
    private HomeModuleBean templet;

    public String getOnOff() {
        return onOff;
    }

    public void setOnOff(String onOff) {
        this.onOff = onOff;
    }

    public HomeModuleBean getTemplet() {
        return templet;
    }

    public void setTemplet(HomeModuleBean templet) {
        this.templet = templet;
    }
}
