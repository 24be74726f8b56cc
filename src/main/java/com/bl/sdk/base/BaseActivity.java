/*
 * Deprecated base for activities that registers each instance with the default EventBus in
 * onCreate and unregisters it in onDestroy, which also dismisses the shared progress dialog. It
 * adds toast helpers and reads the "jsonBody" intent extra.
 */
package com.bl.sdk.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.bl.sdk.utils.StringUtils;
import com.bl.sdk.view.IxraRexProgressDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
/***********
 * ！！！该基类已经废弃
 */
public abstract class BaseActivity extends AppCompatActivity{

    /**
     * Reassigned on every onCreate; it holds the default bus and is shared by all subclasses.
     */
    public static EventBus eventBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    protected abstract void initVariables();

    /**
     * 公共的toast
     * @param mMessage
     */
    protected void showShortToast(String mMessage) {
        if(!StringUtils.isEmpty(mMessage)){
            Toast.makeText(this, mMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 公共的toast
     * @param mMessage
     */
    protected void showLongToast(String mMessage) {
        if(!StringUtils.isEmpty(mMessage)){
            Toast.makeText(this, mMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
        IxraRexProgressDialog.DialogDismiss();
    }

    @Subscribe
    public void baseSubscribe(FinalEvent finalEvent) {
    }

    public String getJsonBody() {
        String jsonBody = getIntent().getStringExtra("jsonBody");
        // A missing extra and the literal text "null" both come back as null.
        if (TextUtils.equals(jsonBody,"null")) {
            return null;
        } else {
            return jsonBody;
        }
    }


}
