package cn.com.ixrarex.bailianmobile.libs.component;

/**
 * 组件：按名称注册到 {@link CC}，处理该名称下的所有 action
 */
public interface IComponent {

    /**
     * 组件名称，调用方以此名称找到组件
     */
    String getName();

    /**
     * 处理一次调用
     *
     * @param cc 调用信息
     * @return true：稍后通过 {@link CC#sendCCResult(String, CCResult)} 发送结果；
     * false：结果已发送（或不发送，调用方收到错误结果）
     */
    boolean onCall(CC cc);
}
