/*
 * Receives the holder of the freshly inflated dialog root and the dialog itself, once per
 * onCreateView.
 */
package cn.com.ixrarex.bailianmobile.libs.widget.dialogfragment;

/**
 * 对话框内容绑定回调
 */
public interface ViewConvertListener {

    void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
