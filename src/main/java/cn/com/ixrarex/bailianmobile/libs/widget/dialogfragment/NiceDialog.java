/*
 * A dialog configured from outside. init attaches an empty arguments Bundle, setLayoutId stores
 * the layout id in it, and the ViewConvertListener field receives the convertView call.
 */
package cn.com.ixrarex.bailianmobile.libs.widget.dialogfragment;

import android.os.Bundle;
import android.support.annotation.LayoutRes;

/**
 * 通用对话框：布局和内容绑定由调用方设置
 */
public class NiceDialog extends BaseNiceDialog {

    private static final String LAYOUT_ID = "layout_id";

    private ViewConvertListener convertListener;

    public static NiceDialog init() {
        NiceDialog dialog = new NiceDialog();
        // The Bundle must exist before setLayoutId writes into it, and arguments can only be set
        // before the fragment is attached.
        dialog.setArguments(new Bundle());
        return dialog;
    }

    public NiceDialog setLayoutId(@LayoutRes int layoutId) {
        getArguments().putInt(LAYOUT_ID, layoutId);
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public int intLayoutId() {
        // getInt gives 0 when setLayoutId was never called, and inflating 0 fails.
        return getArguments().getInt(LAYOUT_ID);
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // Without a listener the inflated layout is shown unchanged.
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }
}
