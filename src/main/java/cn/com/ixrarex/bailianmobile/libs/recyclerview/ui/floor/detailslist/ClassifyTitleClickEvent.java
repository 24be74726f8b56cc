/*
 * Extends IBaseEvent with three callbacks: one without arguments, one taking a position, one
 * taking a page type.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.IBaseEvent;

public interface ClassifyTitleClickEvent extends IBaseEvent {
    void leftSpaceandle();
    void sortProductRequest(int postion);
    void changePageRequest(int pageType);
}
