/*
 * Lets each module add its web plugins to one shared list.
 */
package bl.web.function.register;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * 模块的插件注册管理器：把模块的插件加入列表
 */
public interface IFunctionRegisterManager {

    void onBind(@NonNull List<IFunction> listFunction);
}
