/*
 * Provides a masked numeric field capped at six characters that reports the full entry once the
 * sixth digit is typed; clearSecurityEdit resets it for another try.
 */
package com.ixrarex.bailianmobile.component.paymentcode.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

/**
 * 6 位数字支付密码输入框，输满 6 位时回调
 */
public class PayCustomEditText extends EditText {

    private static final int LENGTH = 6;

    private SecurityEditCompleListener listener;

    public PayCustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter blocks a seventh character, so the field never holds more than six
        // digits.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setGravity(Gravity.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, so deleting one digit and typing it again reports the
                // password again; clearing the field reaches length 0 and reports nothing.
                if (s.length() == LENGTH && listener != null) {
                    listener.onNumCompleted(s.toString());
                }
            }
        });
    }

    public void setSecurityEditCompleListener(SecurityEditCompleListener listener) {
        this.listener = listener;
    }

    /**
     * 清空已输入的密码
     */
    public void clearSecurityEdit() {
        setText("");
    }

    public interface SecurityEditCompleListener {
        void onNumCompleted(String pwd);
    }
}
