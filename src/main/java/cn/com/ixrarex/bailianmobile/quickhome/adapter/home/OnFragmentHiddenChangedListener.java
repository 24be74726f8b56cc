package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

/**
 * Lets home rows learn when the parent Fragment is hidden or shown again.
 */
public interface OnFragmentHiddenChangedListener {

    /**
     * 父类Fragment显示隐藏状态改变时的通知回调
     *
     * @param hidden <code>true</code> if the fragment is now hidden, <code>false</code>
     *               if it is not hidden.
     */
    void onHiddenChanged(boolean hidden);
}
