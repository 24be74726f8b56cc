/*
 * Callback that receives a RecyclerViewInflater and returns an int.
 */
package com.bl.sdk.view.commonrecycle;

public interface ItemAction {

    int onAction(RecyclerViewInflater baseModuleAdapter);

}
