/*
 * Top-level holder: otherResource carries grouped ad entries, search and coupon are untyped
 * Object, and the wildcard activity list accepts only null additions.
 */
package cn.com.ixrarex.bailianmobile.libs.commonbean.resource;

import java.io.Serializable;
import java.util.List;

public class ResourceBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * activity : []
     * search : null
     * coupon : null
     */

    public Object search;
    public Object coupon;
    public List<?> activity;
    public List<OtherResourceBean> otherResource;
}
