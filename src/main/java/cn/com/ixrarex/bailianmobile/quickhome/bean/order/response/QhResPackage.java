/*
 * Holds one String extrCode; QhResOrderList keeps a list of these in orderPackageList.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order.response;

public class QhResPackage {
    private String extrCode;

    public String getExtrCode() {
        return extrCode;
    }

    public void setExtrCode(String extrCode) {
        this.extrCode = extrCode;
    }
}
