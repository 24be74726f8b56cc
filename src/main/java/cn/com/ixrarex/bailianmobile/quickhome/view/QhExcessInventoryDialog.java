/*
 * A plain dialog styled with QhDialog that shows the over-stock notice layout and closes when its
 * acknowledge button is tapped or the back key is pressed.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;

/**
 * 超库存弹框
 */
public class QhExcessInventoryDialog extends Dialog {
    public QhExcessInventoryDialog(Context context) {
        super(context, R.style.QhDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.excess_inventory_dialog);
        findViewById(R.id.know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses directly and returns true so the event is consumed here; every other key
        // goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
