package cn.com.ixrarex.bailianmobile.quickhome.router;

/**
 * QhNavigationData参数拦截器
 */
public interface QhRouterInterceptor {

    /**
     * intercept navigation data
     *
     * @param data
     */
    void intercept(QhNavigationData data);

}
