/*
 * Base for the home page's row holders. The constructor calls `initView` to find the views once,
 * and `onBindViewHolder` fills them for each row. Click listeners are reached through the
 * `QhHomeAdapterNew` set after construction.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class QhBaseHomeViewHolder extends RecyclerView.ViewHolder {

    private QhHomeAdapterNew qhHomeAdapterNew;

    public QhBaseHomeViewHolder(View itemView) {
        super(itemView);
        // Called from the super constructor, so subclass fields are still unset here; subclasses
        // assign their views in `initView` and must not give those fields initializers, which
        // would run afterwards and overwrite them.
        initView(itemView);
    }

    public void setQhHomeAdapterNew(QhHomeAdapterNew qhHomeAdapterNew) {
        this.qhHomeAdapterNew = qhHomeAdapterNew;
    }

    public QhHomeAdapterNew.OnClickHomeListener getOnClickHomeListener(){
        // Returns null until `setQhHomeAdapterNew` is called, which is why every subclass checks
        // for null before each click.
        return qhHomeAdapterNew != null ? qhHomeAdapterNew.getOnClickHomeListener() : null;
    }

    public QhHomeAdapterNew getAdapter(){
        return qhHomeAdapterNew;
    }

    /**
     * 子布局初始化
     */
    protected abstract void initView(View itemView);

    /**
     * 数据绑定
     */
    public abstract void onBindViewHolder(QhHomeItem item, int position);
}
