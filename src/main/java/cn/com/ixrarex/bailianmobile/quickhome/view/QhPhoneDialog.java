/*
 * Shows a centred, cancelable dialog that puts a phone number into a string resource and, on
 * confirm, places the call directly with ACTION_CALL. The constructor stores the number, onCreate
 * inflates the layout and sets up the window, and initView wires both buttons to one listener.
 * CALL_PHONE is checked at click time: if it is not granted, a toast is shown instead of the call.
 * The dialog closes after either outcome.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.quickhome.R;

public class QhPhoneDialog extends Dialog {

    private TextView ok;
    private TextView cancel;
    private TextView content;
    /**
     * Used both in the shown text and after the tel: scheme, with no validation here.
     */
    private String tel;
    public QhPhoneDialog(Context context, String tel) {
        super(context, R.style.QhDialog);
        this.tel = tel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qh_dialog_phone_call);
        // Gravity and wrap-content sizes are written into the window's own attribute object.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        initView();
    }

    private void initView() {
        ok = (TextView) findViewById(R.id.phone_call_sure);
        cancel = (TextView) findViewById(R.id.phone_call_cancel);
        content = (TextView) findViewById(R.id.phone_call_content);
        ok.setOnClickListener(click);
        cancel.setOnClickListener(click);
        // The resource string is used as a format pattern with tel as its only argument.
        content.setText(String.format(getContext().getString(R.string.qh_phone_call_content), tel));
    }

    private View.OnClickListener click = new View.OnClickListener() {
        // The lint suppression covers startActivity below, which runs only after the runtime
        // permission check passes.
        @SuppressLint("MissingPermission")
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if(viewId == R.id.phone_call_cancel) {
                dismiss();
            } else if(viewId == R.id.phone_call_sure) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + tel);
                intent.setData(data);
                if (ActivityCompat.checkSelfPermission(view.getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(view.getContext(), view.getContext().getText(R.string.qh_open_call_permission), Toast.LENGTH_SHORT).show();
                } else {
                    view.getContext().startActivity(intent);
                }
                // Reached on both the granted and denied paths, so confirm always closes the
                // dialog.
                dismiss();
            }
        }
    };
}
