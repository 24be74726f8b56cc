/*
 * A login input row made of an EditText, a label (tvName) that floats up and shrinks when an empty
 * field gains focus and drops back when it loses focus while empty, a clear button, and an
 * optional password-visibility toggle. XML attributes are read in the two-argument constructor and
 * applied in onFinishInflate through setHint and setMaxText. setHint also measures the label to
 * compute the horizontal offset used by the raise animation. isPassword, isPhone and
 * isVerificationCode switch the input type, length cap and toggle visibility. Text changes and
 * focus changes are forwarded to optional listeners.
 */
package com.ixrarex.bailianmobile.component.login.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.util.UnitUtil;

import com.ixrarex.bailianmobile.component.login.R;

public class LoginCustomEditText extends LinearLayout implements View.OnClickListener {

    private static final String TAG = LoginCustomEditText.class.getSimpleName();
    private FrameLayout fltDeleteContent;
    private FrameLayout fltIfPwdVisible;
    private ImageView ivIfPweVisibleImg;
    private TextView tvName;
    private EditText etContent;
    /**
     * Tracks whether input is currently masked; the eye button flips it and swaps the icon to
     * match.
     */
    private boolean isPassWord = false;
    private LoginEditTextFocusChangeListener changeListener;
    private LoginEditAddTextChangeListener addTextChangeListener;
    /**
     * Used only to delay the focus-lost callback, posting to the thread that constructed the view.
     */
    private Handler handler = new Handler();
    private InputMethodManager inputManager;
    /**
     * Stays 0 until setHint runs, in which case the raise animation does not shift the label
     * sideways.
     */
    private float translationX;
    private int maxLength;
    private String hint;

    public LoginCustomEditText(Context context) {
        super(context);
        init();
    }

    public LoginCustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads the styled attributes; maxText falls back to 40 when the XML
        // omits it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoginCustomEditText);
        hint = a.getString(R.styleable.LoginCustomEditText_hint);
        maxLength = a.getInt(R.styleable.LoginCustomEditText_maxText,40);
        a.recycle();
        init();
    }

    public LoginCustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated children directly to this LinearLayout,
        // which is why the findViewById calls below work.
        LayoutInflater.from(getContext()).inflate(R.layout.login_custom_edittext, this);
        this.ivIfPweVisibleImg = (ImageView) findViewById(R.id.iv_if_pwd_visible_img);
        this.fltDeleteContent = (FrameLayout) findViewById(R.id.flt_delete_content);
        this.fltIfPwdVisible = (FrameLayout) findViewById(R.id.flt_if_pwd_visible);
        this.etContent = (EditText) findViewById(R.id.et_content);
        this.tvName = (TextView) findViewById(R.id.tv_name);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the clear button with INVISIBLE, which keeps its space, while
                // focus loss uses GONE, which removes it from layout.
                if (TextUtils.isEmpty(s.toString())){
                    fltDeleteContent.setVisibility(INVISIBLE);
                }else {
                    if (fltDeleteContent.getVisibility() != VISIBLE){
                        fltDeleteContent.setVisibility(VISIBLE);
                    }
                }

                // Fires after every change, including setText calls and the clear button's
                // setText(""), so the listener also sees programmatic edits.
                if (addTextChangeListener != null){
                    addTextChangeListener.addText(etContent);
                }
            }
        });
        etContent.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View view, boolean hasFocus) {
                if (hasFocus){
                    // setText raises the label whenever it fills an empty field, so only an empty
                    // field is animated here on focus.
                    if (!TextUtils.isEmpty(etContent.getText().toString())){
                        fltDeleteContent.setVisibility(VISIBLE);
                    }
                    // inputManager is assigned at the end of init, but this callback only runs
                    // later on a focus change, so it is already set by then.
                    inputManager.showSoftInput(etContent, 0);
                    if (TextUtils.isEmpty(etContent.getText().toString())){
                        animatorFocusObtain();
                    }
                    if (changeListener != null){
                        changeListener.onFocusObtain(view);
                    }
                }else {
                    fltDeleteContent.setVisibility(GONE);
                    inputManager.hideSoftInputFromWindow(etContent.getWindowToken(),0);
                    if (TextUtils.isEmpty(etContent.getText().toString())){
                        animatorFocusDismiss();
                    }
                    if (changeListener != null) {
                        // onFocusDismiss reaches the listener 200 ms after focus is lost, with the
                        // EditText as its argument.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                changeListener.onFocusDismiss(view);
                            }
                        },200);
                    }
                }
            }
        });

        fltIfPwdVisible.setOnClickListener(this);
        fltDeleteContent.setOnClickListener(this);
        inputManager = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    protected void animatorFocusDismiss() {

        // Lowers the label over 500 ms: translationY -90 to 0, scale .8 to 1, and translationX
        // from its current value back to 0.
        ObjectAnimator objectAnimatorTranslationY = ObjectAnimator.ofFloat(tvName, "translationY", -90, 0);
        ObjectAnimator objectAnimatorScalex = ObjectAnimator.ofFloat(tvName, "scaleX", .8f, 1);
        ObjectAnimator objectAnimatorScaley = ObjectAnimator.ofFloat(tvName, "scaleY", .8f, 1);
        ObjectAnimator objectAnimatorTranslationX = ObjectAnimator.ofFloat(tvName, "translationX", 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimatorTranslationY, objectAnimatorScalex, objectAnimatorScaley, objectAnimatorTranslationX);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    protected void animatorFocusObtain() {
        // Example for the raise: a label measured 200 px wide shrinks to 160 px around its center,
        // so its left edge moves in 20 px. setHint set translationX to -20, which moves that edge
        // back to where it was.
        ObjectAnimator objectAnimatorTranslationY = ObjectAnimator.ofFloat(tvName, "translationY", 0, -90);
        ObjectAnimator objectAnimatorScalex = ObjectAnimator.ofFloat(tvName, "scaleX", 1, .8f);
        ObjectAnimator objectAnimatorScaley = ObjectAnimator.ofFloat(tvName, "scaleY", 1, .8f);
        ObjectAnimator objectAnimatorTranslationX = ObjectAnimator.ofFloat(tvName, "translationX", 0, translationX);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimatorTranslationY, objectAnimatorScalex, objectAnimatorScaley, objectAnimatorTranslationX);
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    public void isPassword(boolean isPassWord) {
        this.isPassWord = isPassWord;
        // true masks the input and shows the toggle with its hidden-state icon; false switches to
        // the email-address variation and hides the toggle.
        if (isPassWord){
            etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            fltIfPwdVisible.setVisibility(VISIBLE);
            ivIfPweVisibleImg.setBackgroundResource(R.drawable.login_not_show_pwd);
        }else {
            etContent.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            fltIfPwdVisible.setVisibility(GONE);
        }
    }

    /**
     * True caps input at 11 characters.
     */
    public void isPhone(boolean phone) {
        this.isPassWord = phone;
        if (phone){
            setMaxText(11);
            etContent.setInputType(InputType.TYPE_CLASS_PHONE);
        }else {
            // false switches to plain text but keeps whatever length filter was last set; the
            // toggle is hidden in both cases.
            etContent.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        fltIfPwdVisible.setVisibility(GONE);
    }

    @SuppressLint("NewApi")
    public void isVerificationCode(boolean verificationCode) {
        this.isPassWord = verificationCode;
        if (verificationCode){
            // Caps input at 6 characters and gives the clear button an end padding of
            // UnitUtil.dip2px(122).
            setMaxText(6);
            fltDeleteContent.setPaddingRelative(0, 0, UnitUtil.dip2px(122), 0);
            etContent.setInputType(InputType.TYPE_CLASS_PHONE);
        }else {
            etContent.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        fltIfPwdVisible.setVisibility(GONE);
    }

    public void setMaxText(int number) {
        // Replaces every filter with a single length filter, so the latest call wins. For example,
        // isPhone(true) after an XML maxText of 40 leaves the cap at 11.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(number)});
    }

    public void setChangeListener(LoginEditTextFocusChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setHint(String hint) {
        tvName.setText(hint);
        // An UNSPECIFIED measure gives the label's natural width no matter what the layout allows;
        // a 150 px label yields translationX = -15.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tvName.measure(w, h);
        translationX = (tvName.getMeasuredWidth() * 0.1f) * -1;
    }

    public String getText() {
        return etContent.getText().toString();
    }

    public void setText(String text) {
        // The label is raised before an empty field is filled, because the focus handler does not
        // animate a field that already has text; replacing existing text does not animate.
        if (TextUtils.isEmpty(etContent.getText().toString())){
            animatorFocusObtain();
        }
        etContent.setText(text);
    }

    public void setAddTextChangeListener(LoginEditAddTextChangeListener addTextChangeListener) {
        this.addTextChangeListener = addTextChangeListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.flt_delete_content){
            // When the field is not focused, the label is lowered because the field is about to
            // become empty; when it is focused, the label stays raised. Clearing the text then
            // triggers afterTextChanged, which hides this button and notifies the text listener.
            if (!etContent.isFocused()){
                animatorFocusDismiss();
            }
            tvName.setTextColor(Color.parseColor("#cccccc"));
            etContent.setText("");

        }else if (v.getId() == R.id.flt_if_pwd_visible){
            // Each tap flips the masking state and swaps both the icon and the input type to match
            // the new state.
            if (isPassWord){
                isPassWord = false;
                ivIfPweVisibleImg.setBackgroundResource(R.drawable.login_show_pwd);
                etContent.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            }else {
                isPassWord = true;
                ivIfPweVisibleImg.setBackgroundResource(R.drawable.login_not_show_pwd);
                etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
    }

    public void visiblePassWord(){
        // Forces the unmasked state, matching the first branch of the toggle in onClick.
        isPassWord = false;
        ivIfPweVisibleImg.setBackgroundResource(R.drawable.login_show_pwd);
        etContent.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    public void doEditTextFocusable(){
        etContent.setFocusable(true);
        etContent.setFocusableInTouchMode(true);
        // Requesting focus runs the focus listener, which shows the keyboard and raises the label
        // if the field is empty. The cursor then goes to the trimmed length, so "ab  " puts it at
        // 2, before the trailing spaces.
        etContent.requestFocus();
        etContent.setSelection(etContent.getText().toString().trim().length());
    }

    public boolean isKeyboard() {
        // InputMethodManager.isActive(view) reports whether this EditText is the view the input
        // method is currently serving.
        return inputManager.isActive(etContent);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs only for XML inflation, after the children exist; it applies the hint and length
        // cap read by the two-argument constructor.
        setHint(hint);
        setMaxText(maxLength);
    }

    public interface LoginEditTextFocusChangeListener {
        void onFocusObtain(View view);

        void onFocusDismiss(View view);
    }

    public interface LoginEditAddTextChangeListener {
        void addText(EditText editText);
    }
}
