/*
 * Fragment base for ViewPager pages that calls lazyLoad only once, at the first moment both the
 * view exists and the user-visible hint is set. The loaded flag is saved in the instance state.
 * After the fragment is recreated, the first visible moment calls reshowWhenRestoreData instead of
 * loading again. Both onViewCreated and a visible hint go through attemptLoad, so the order of the
 * two events does not matter.
 */
package cn.com.ixrarex.bailianmobile.quickhome.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * @Description: Fragment基类:已实现懒加载,适用于ViewPager切换情况
 *
 * 与 QhBaseFragment 的区别:
 * QhBaseFragment 每次 setUserVisibleHint 可见时都会调用 lazyLoad,
 * 本类只在界面创建且可见时加载一次, 状态恢复后再次可见时调用 reshowWhenRestoreData
 */
public abstract class QhLazyLoadFragmentForViewPager extends Fragment {

    /**
     * 懒加载，如果加载过就不需要再加载了
     */
    boolean isLoad = false;
    /**
     * 保存状态时记录是否已加载的键
     */
    private static final String FLAG_ISLOADED = "flag_isloaded";
    /**
     * Set in onViewCreated and never reset, so it guards only the first view creation.
     */
    protected boolean isViewCreated=false;
    /**
     * 保存再次唤醒的时候进行的标示，从未被回收的情况下不需要再恢复信息
     */
    private boolean isReshow=false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restoring isLoad while isReshow starts false makes the next visible moment call
            // reshowWhenRestoreData instead of lazyLoad.
            isLoad = savedInstanceState.getBoolean(FLAG_ISLOADED, false);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(FLAG_ISLOADED, isLoad);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        attemptLoad();
    }

    private void attemptLoad() {
        if (!isViewCreated) {//界面没加载好就没必要往下执行了
            return;
        }
        // On a fresh start, isLoad is false, so lazyLoad runs and both flags become true. After a
        // restore, isLoad is true and isReshow is false, so reshowWhenRestoreData runs once. Later
        // visible hints do nothing.
        if (getUserVisibleHint()) {
            if (isLoad) {
                if(!isReshow) {//如果加过的就不再重新加载
                    reshowWhenRestoreData();
                    isReshow=true;
                }
            } else {
                lazyLoad();
                isLoad = true;
                isReshow=true;
            }
        }
    }

    /**
     * 界面被回收后恢复, 再次可见时做的初始化操作
     */
    public void reshowWhenRestoreData() {

    }


    /**
     * 界面创建且可见时首次加载数据, 不可见时不发出网络请求
     */
    public abstract void lazyLoad();


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Only a visible hint triggers a load attempt; hiding the page does nothing here.
            attemptLoad();
        }
    }

}
