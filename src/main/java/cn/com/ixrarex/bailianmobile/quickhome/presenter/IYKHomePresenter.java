/*
 * Declares two operations, with no arguments and no result, for a presenter to implement.
 */
package cn.com.ixrarex.bailianmobile.quickhome.presenter;

public interface IYKHomePresenter {

    void findNeabyStoresAfterLoaction();

    void loadPageModuleData();
}
