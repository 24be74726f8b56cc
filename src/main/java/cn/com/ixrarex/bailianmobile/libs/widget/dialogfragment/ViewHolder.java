/*
 * Holds the inflated dialog root so convertView callbacks can reach it; it does no view lookups
 * itself.
 */
package cn.com.ixrarex.bailianmobile.libs.widget.dialogfragment;

import android.view.View;

/**
 * 对话框内容视图
 */
public class ViewHolder {

    private final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public View getConvertView() {
        return convertView;
    }
}
