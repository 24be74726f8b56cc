/*
 * Bottom dialog for choosing why a whole order is cancelled. One screen offers a RadioGroup of
 * preset reasons with a determine button. Choosing the other option swaps to a free-text screen
 * with its own submit and back buttons. The chosen or typed text is held in cancel_order_reason,
 * which the handlers share. Either confirm button passes that text, with the order type and
 * number, to OrderListener.requestCancelOrder, or shows a toast when the text is empty.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view.order;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.quickhome.R;

/**
 * 类描述：退款整单退款弹窗<br/>
 */

public class QhCancelOrderDialog extends Dialog {
    /**
     * Null until a reason is picked or typed; both screens share it, so text typed on the
     * free-text screen survives going back.
     */
    private String cancel_order_reason;
    private OrderListener listener;
    private String parentOrderNo;
    private String orderType;

    public QhCancelOrderDialog(Context context, String parentOrderNo, String orderType, OrderListener listener) {
        super(context, R.style.QhCnacelOrderDialog);
        this.parentOrderNo = parentOrderNo;
        this.orderType = orderType;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_order);
        // Full width and content height, anchored to the bottom edge of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        final FrameLayout close = (FrameLayout) findViewById(R.id.close);
        final Button determine = (Button) findViewById(R.id.determine);
        final TextView submit = (TextView) findViewById(R.id.submit);
        final RadioGroup check_layout = (RadioGroup) findViewById(R.id.check_layout);
        final FrameLayout back = (FrameLayout) findViewById(R.id.back);
        final EditText content = (EditText) findViewById(R.id.content);
        final TextView title = (TextView) findViewById(R.id.title);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text counts as no reason, just like null, so a blank entry shows a toast
                // and the listener is not called.
                if (!TextUtils.isEmpty(cancel_order_reason)) {
                    listener.requestCancelOrder(orderType, cancel_order_reason, parentOrderNo);
                } else {
                    Toast.makeText(getContext(), getContext().getString(R.string.no_reason_content), Toast.LENGTH_SHORT).show();
                }
            }
        });
        check_layout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Clearing the list reports the unchecked button and then -1; neither is a
                // choice.
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                if (radioButton == null || !radioButton.isChecked()) {
                    return;
                }
                // A preset reason uses the button's label verbatim and overwrites any reason typed
                // earlier.
                if (checkedId != R.id.other) {
                    cancel_order_reason = radioButton.getText().toString();
                    determine.setBackgroundColor(Color.parseColor("#FF774F"));
                } else {
                    // Choosing other switches to the text screen and reloads any text kept from an
                    // earlier visit, colouring submit according to whether that text is empty.
                    group.setVisibility(View.GONE);
                    content.setVisibility(View.VISIBLE);
                    back.setVisibility(View.VISIBLE);
                    close.setVisibility(View.GONE);
                    submit.setVisibility(View.VISIBLE);
                    determine.setVisibility(View.GONE);
                    title.setText(R.string.write_cancel_order_reason);
                    cancel_order_reason = content.getText().toString();
                    if (!TextUtils.isEmpty(cancel_order_reason)) {
                        submit.setTextColor(Color.parseColor("#FF774F"));
                    } else {
                        submit.setTextColor(Color.parseColor("#bbbbbb"));
                    }
                    // Focus and showSoftInput bring up the keyboard for the EditText that has just
                    // become visible.
                    content.setFocusable(true);
                    content.setFocusableInTouchMode(true);
                    content.requestFocus();
                    InputMethodManager imm = (InputMethodManager) content.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(content, 0);
                }
            }
        });
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit replaces the reason, so typing overrides a preset chosen before.
                cancel_order_reason = s.toString();
                if (!TextUtils.isEmpty(cancel_order_reason)) {
                    submit.setTextColor(Color.parseColor("#FF774F"));
                } else {
                    submit.setTextColor(Color.parseColor("#BBBBBB"));
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) content.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(content.getWindowToken(), 0);
                title.setText(R.string.check_cancel_order_reason);
                check_layout.setVisibility(View.VISIBLE);
                content.setVisibility(View.GONE);
                // v is the back button, which hides again along with the text screen.
                v.setVisibility(View.GONE);
                close.setVisibility(View.VISIBLE);
                submit.setVisibility(View.GONE);
                determine.setVisibility(View.VISIBLE);
                // Going back keeps the typed text as the reason. With no text, determine greys out
                // and the group is cleared, so other can be picked again: re-checking an already
                // checked button reports no change. The listener ignores the callbacks that
                // clearing fires.
                cancel_order_reason = content.getText().toString();
                if (!TextUtils.isEmpty(cancel_order_reason)) {
                    determine.setBackgroundColor(Color.parseColor("#FF774F"));
                } else {
                    determine.setBackgroundColor(Color.parseColor("#BBBBBB"));
                    check_layout.clearCheck();
                }
            }
        });
        // Same check as submit, but the toast uses a different message string.
        findViewById(R.id.determine).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(cancel_order_reason)) {
                    listener.requestCancelOrder(orderType, cancel_order_reason, parentOrderNo);
                } else {
                    Toast.makeText(getContext(), getContext().getString(R.string.no_reason), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Clearing the reason here makes each showing require a new pick or entry; onCreate runs only
     * on the first show, so the views keep their state between showings.
     */
    @Override
    public void show() {
        cancel_order_reason = null;
        super.show();
    }
}
