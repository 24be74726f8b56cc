/*
 * Declares a single no-argument callback, onCloseFragment, for fragment-close notifications.
 */
package com.talnonor.suitablegoods.fragment;

public interface OnFragmentCloseListener {

    void onCloseFragment();

}
