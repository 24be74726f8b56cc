/*
 * Joins resource clicks and goods events into the one listener that the A-format floor's picture
 * and tiles use.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.aformat;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.event.IGoodsEvent;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.event.IResourceEvent;

public interface IResourceGoodsEvent extends IResourceEvent, IGoodsEvent {
}
