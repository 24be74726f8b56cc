/*
 * One selectable value of a specification attribute, observable through Android data binding so
 * bound views redraw when its selection changes.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import cn.com.ixrarex.bailianmobile.quickhome.BR;

/**
 * 规格值
 */
public class YkNotesPropsDetailValue extends BaseObservable {
    private String id;          // 规格值id
    private String value;       // 规格值
    private boolean select;     // 是否选中

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Bindable
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
        // Without this call, bound views keep the old selection; setId and setValue send no
        // notification, so changes to them are not shown automatically.
        notifyPropertyChanged(BR.select);
    }
}
