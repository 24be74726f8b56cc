/*
 * Event raised when a resource entry is clicked, carrying that resource's bean.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.event;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.IBaseEvent;

public interface IResourceEvent extends IBaseEvent {

    void onResourceClick(AdvListBean advListBean);
}
