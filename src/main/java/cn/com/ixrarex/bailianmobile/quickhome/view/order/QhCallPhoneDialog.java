/*
 * Shows a centred, cancelable dialog with a phone number and call and cancel buttons. Tapping call
 * starts an ACTION_CALL intent to tel: plus the number when CALL_PHONE is granted, and otherwise
 * shows a toast about the permission. In both cases the dialog then closes.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view.order;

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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.quickhome.R;

/**
 * 联系店铺
 */

public class QhCallPhoneDialog extends Dialog{
    private String phone;
    /**
     * The phone string is shown as given and appended to tel: when dialling.
     */
    public QhCallPhoneDialog(Context context,String phone) {
        super(context, R.style.QhDialog);
        this.phone=phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qh_call_phone_dialog);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;//这属性设置dialog在Window里的宽度
        params.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        initView();
    }
    private TextView ok ;
    private TextView cancel;
    private TextView mes;

    /**
     * One listener serves both buttons and branches on the clicked view's id; any other id does
     * nothing.
     */
    private View.OnClickListener clicker=new View.OnClickListener() {
        @SuppressLint("MissingPermission")
        @Override
        public void onClick(View v) {
            int id=v.getId();
            if(id==R.id.call){
                //打电话
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                // The permission is checked at click time because ACTION_CALL needs CALL_PHONE,
                // and without it startActivity would throw a SecurityException.
                if (ActivityCompat.checkSelfPermission(v.getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(v.getContext(),v.getContext().getText(R.string.qh_open_call_permission),Toast.LENGTH_SHORT).show();
                }else{
                    v.getContext().startActivity(intent);
                }
                dismiss();
            }else if(id==R.id.cancel){
                dismiss();
            }
        }
    };
    /**
     * Runs from onCreate after setContentView, since the lookups need the inflated layout; the
     * number displayed is the same string that is dialled.
     */
    private void initView() {
        ok = (TextView) findViewById(R.id.call);
        cancel = (TextView) findViewById(R.id.cancel);
        mes = (TextView) findViewById(R.id.phone);
        mes.setText(phone);
        ok.setOnClickListener(clicker);
        cancel.setOnClickListener(clicker);
    }
}
