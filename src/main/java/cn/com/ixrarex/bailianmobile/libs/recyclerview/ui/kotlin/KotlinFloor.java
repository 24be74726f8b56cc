/*
 * Abstract floor whose subclasses supply a layout id and a bind step; onBindHolder just forwards
 * to onMyBind, giving one entry point that can be overridden.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin;

/**
 * Kotlin 楼层：布局 id 即 viewType，{@link KAdapter} 按它创建 {@link KotlinHolder} 并交给 onMyBind 绑定
 */
public abstract class KotlinFloor<T> {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * 楼层布局 id
     */
    public abstract int viewType();

    public abstract void onMyBind(KotlinHolder holder);

    public void onBindHolder(KotlinHolder holder) {
        onMyBind(holder);
    }
}
