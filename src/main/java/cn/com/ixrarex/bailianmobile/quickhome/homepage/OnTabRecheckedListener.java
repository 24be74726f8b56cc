package cn.com.ixrarex.bailianmobile.quickhome.homepage;

/**
 * 底部tab上的按钮再次被选中
 */

public interface OnTabRecheckedListener {

    /**
     * 已选中的Tab再次被点击回调
     */
    void onRechecked();
}
