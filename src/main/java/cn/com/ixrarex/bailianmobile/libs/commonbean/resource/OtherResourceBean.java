/*
 * Pairs a resourceId with its list of AdvListBean entries; toString prints the list through each
 * entry's own toString, and a null list prints as null.
 */
package cn.com.ixrarex.bailianmobile.libs.commonbean.resource;

import java.io.Serializable;
import java.util.List;

public class OtherResourceBean implements Serializable {
    private static final long serialVersionUID = 2L;

    /**
     * resourceId : 155
     */

    public String resourceId;
    public List<AdvListBean> advList;

    @Override
    public String toString() {
        return "OtherResourceBean{" +
                "resourceId='" + resourceId + '\'' +
                ", advList=" + advList +
                '}';
    }
}
