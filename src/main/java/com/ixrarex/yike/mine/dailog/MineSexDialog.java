/*
 * Wraps one prebuilt list dialog; a tap looks up the tapped row's text and passes it to the
 * listener, which may be set at any time before the tap.
 */
package com.ixrarex.yike.mine.dailog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.ixrarex.yike.mine.R;

/**
 * 选择性别：男、女、保密，选中的文字交给 OnSelectSexListener
 */
public class MineSexDialog {

    private final AlertDialog dialog;
    private OnSelectSexListener onSelectSexListener;

    public MineSexDialog(Activity activity) {
        // Row order follows this array, so which indexes straight into it: the third row yields
        // the third string.
        final String[] sexes = {activity.getString(R.string.mine_yk_boy), activity.getString(R.string.mine_yk_girl),
                activity.getString(R.string.mine_yk_sex_c)};
        dialog = new AlertDialog.Builder(activity)
                .setItems(sexes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onSelectSexListener != null) {
                            // The listener gets localized text, not an index; with no listener
                            // set, a tap is ignored.
                            onSelectSexListener.onSelectSex(sexes[which]);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    public void setOnSelectSexListener(OnSelectSexListener onSelectSexListener) {
        this.onSelectSexListener = onSelectSexListener;
    }

    public void show() {
        dialog.show();
    }

    public interface OnSelectSexListener {
        void onSelectSex(String sexType);
    }
}
