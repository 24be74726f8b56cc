/*
 * Carries the left and right beans for TwoActHolder; either may be null.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.twoact;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;

public class TwoActEntity {
   public AdvListBean left ;
   public AdvListBean right;
}
