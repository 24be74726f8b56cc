/*
 * AlertDialog that shows cancel reasons from a string array as radio buttons in one RadioGroup, so
 * at most one can be chosen. The positive button passes the chosen reason text and the order
 * number to the listener. The negative button only closes the dialog.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.view.order.OrderListener;

/**
 * 扫码购取消订单：选一个取消原因后交给 OrderListener.requestCancelOrder
 */
public class ScCancelOrderDialog extends AlertDialog {

    public ScCancelOrderDialog(Activity context, final String orderNo, final OrderListener listener) {
        super(context);
        setTitle(R.string.sc_cancel_order_reason);
        // A RadioGroup lets only one reason be checked at a time. The buttons get no ids of their
        // own here.
        final RadioGroup reasons = new RadioGroup(context);
        for (String reason : context.getResources().getStringArray(R.array.sc_cancel_order_reasons)) {
            RadioButton button = new RadioButton(context);
            button.setText(reason);
            reasons.addView(button);
        }
        setView(reasons);
        // With a null listener, the negative button just dismisses the dialog.
        setButton(BUTTON_NEGATIVE, context.getString(R.string.qh_no_click), (OnClickListener) null);
        setButton(BUTTON_POSITIVE, context.getString(R.string.qh_order_ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // getCheckedRadioButtonId returns -1 when nothing is checked, and findViewById(-1)
                // finds no view, so checked is null.
                RadioButton checked = reasons.findViewById(reasons.getCheckedRadioButtonId());
                if (checked == null) {
                    // The toast reuses the title string as its prompt.
                    Toast.makeText(getContext(), R.string.sc_cancel_order_reason, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The first argument is always an empty string. The reason is sent as its
                // displayed text, not as an index.
                listener.requestCancelOrder("", checked.getText().toString(), orderNo);
            }
        });
    }
}
