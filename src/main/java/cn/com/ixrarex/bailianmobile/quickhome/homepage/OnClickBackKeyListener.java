package cn.com.ixrarex.bailianmobile.quickhome.homepage;

/**
 * 点击返回键监听
 */

public interface OnClickBackKeyListener {

    /**
     * 点击返回键回调
     *
     * @return true：消费按键事件，false：未消费按键事件
     */
    boolean clickBack();
}
