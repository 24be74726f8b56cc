/*
 * Shows a centered dialog for editing a cart item's quantity. The goods id, stock and current
 * quantity arrive as strings and are parsed to ints, with 0 used when a value cannot be parsed.
 * The minus and plus buttons only rewrite the text, so every change, typed or tapped, passes
 * through one TextWatcher that clamps the value between 0 and the smaller of stock and 99 and
 * shows a toast when it caps. OK hands the goods id and the raw text to a listener only when the
 * value changed, and leaves dismissing to that listener. The soft keyboard is forced open on each
 * resume and closed before either button acts.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhToastUtil;

public class EditCartNumberDialog extends DialogFragment {
    private static final String KEY_GOODS_ID = "goodsId";
    private static final String KEY_STOR = "stor";
    private static final String KEY_NUMBER = "number";
    /**
     * Upper limit used when stock is 99 or more.
     */
    private static final int MAX_NUMBER = 99;
    private String goodsId;
    /**
     * Stock parsed from arguments; 0 when missing or not numeric, which limits the quantity to 0.
     */
    private int stor;
    /**
     * Initial quantity; OK compares the entered text with it to detect a change.
     */
    private int number;
    private EditText etNumber;
    /**
     * With no listener set, OK just closes the dialog.
     */
    private OnEditCartNumberListener onEditCartNumberListener;

    public EditCartNumberDialog() {

    }

    public static EditCartNumberDialog newInstance(String goodsId, String stor, String number) {
        Bundle args = new Bundle();
        args.putString(KEY_GOODS_ID, goodsId);
        args.putString(KEY_STOR, stor);
        args.putString(KEY_NUMBER, number);
        EditCartNumberDialog fragment = new EditCartNumberDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            goodsId = bundle.getString(KEY_GOODS_ID, "");
            // Values are passed as strings and converted with getInteger.
            stor = getInteger(bundle.getString(KEY_STOR));
            number = getInteger(bundle.getString(KEY_NUMBER));
        }
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final Dialog dialog = initDialog();

        View contentView = inflater.inflate(R.layout.dialog_qh_edit_cart_number, container, false);

        final ImageView ivMinus = contentView.findViewById(R.id.iv_minus);
        etNumber = contentView.findViewById(R.id.et_number);
        ImageView ivPlus = contentView.findViewById(R.id.iv_plus);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvOK = contentView.findViewById(R.id.tv_ok);

        ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numberText = etNumber.getText().toString();
                // The button skips range checks because the watcher corrects the new text: minus
                // at 0 writes "-1", which becomes "0"; plus at 99 with stock 120 writes "100",
                // which becomes "99" with a toast.
                int temNumber = getInteger(numberText);
                temNumber = temNumber - 1;
                etNumber.setText(temNumber + "");
            }
        });

        ivPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numberText = etNumber.getText().toString();
                int temNumber = getInteger(numberText);
                temNumber = temNumber + 1;
                etNumber.setText(temNumber + "");
            }
        });

        etNumber.addTextChangedListener(new TextWatcher() {
            // Holds the last accepted value; it is reset to 0 when the field is cleared.
            int lastNumber = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String numberText = s.toString();
                // Empty text is left as it is so the user can delete and retype; OK then closes
                // without a callback.
                if (TextUtils.isEmpty(s)) {
                    lastNumber = 0;
                    return;
                }
                int temNumber = getInteger(numberText);
                // The limit is min(stock, 99). With stock 5, typing 8 gives 5 and the stock toast;
                // with stock 200, typing 150 gives 99 and the 99 toast. With stock exactly 99 the
                // limit equals stock, so the stock message is chosen.
                int maxNumber = MAX_NUMBER;
                if (stor < MAX_NUMBER) {
                    maxNumber = stor;
                }
                if (temNumber > maxNumber) {
                    temNumber = maxNumber;
                    String hintMsg;
                    if (maxNumber == stor) {
                        hintMsg = "库存只剩" + stor + "哦！";
                    } else {
                        hintMsg = "最多只能添加" + MAX_NUMBER + "哦！";
                    }
                    QhToastUtil.showShort(getContext(), hintMsg);
                }
                if (temNumber < 0) {
                    temNumber = 0;
                }
                lastNumber = temNumber;
                // Text is rewritten only when it differs from the normalized value, such as "007"
                // turning into "7". setText calls afterTextChanged again, and that second pass
                // finds equal text and stops, which prevents an endless loop.
                if (!TextUtils.equals(lastNumber + "", numberText)) {
                    etNumber.setText("" + lastNumber);
                }
                // Keeps the cursor at the end after a rewrite.
                int length = etNumber.getText().length();
                int selectionEnd = etNumber.getSelectionEnd();
                if (selectionEnd != length) {
                    etNumber.setSelection(length);
                }
            }
        });
        // Set after the watcher is attached, so the initial value is clamped too: quantity 3 with
        // stock 2 shows 2 with a toast. Selecting all the digits lets the first keystroke replace
        // them.
        etNumber.setText(number + "");
        etNumber.setSelection(0, (number + "").length());


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeKeybord(etNumber, getNonContext());
                dismiss();
            }
        });

        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeKeybord(etNumber, getNonContext());
                String inputNumber = etNumber.getText().toString();
                // The else branch does not dismiss, so the listener receives the dialog and the
                // unparsed text and must close it itself.
                if (TextUtils.isEmpty(inputNumber) || TextUtils.equals(inputNumber, number + "") || onEditCartNumberListener == null) {
                    dismiss();
                } else {
                    onEditCartNumberListener.onConfirm(dialog, goodsId, inputNumber);
                }
            }
        });
        return contentView;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the keyboard comes back after the app returns to the
        // foreground.
        openKeybord(etNumber, getNonContext());
    }

    /**
     * Falls back to the application context when detached, so the keyboard calls still have a
     * context.
     */
    private Context getNonContext() {
        Context context = getContext();
        if (context == null) {
            context = CC.getApplication();
        }
        return context;
    }

    static public void closeKeybord(EditText editText, Context mContext) {//软键盘的隐藏
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    static public void openKeybord(EditText mEditText, Context mContext) {//软键盘的显示
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput is followed by toggleSoftInput with SHOW_FORCED to make the keyboard
        // appear.
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    @NonNull
    private Dialog initDialog() {
        // Called from onCreateView, before content is set, so requestWindowFeature is still
        // allowed.
        final Dialog dialog = getDialog();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // On a 1080px-wide screen this gives 1080 × 275 / 375 = 792px.
            float width = metrics.widthPixels * 275f / 375f; // 宽度为屏幕宽度的275/375
            dialog.getWindow().setLayout((int) (width), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }


    /**
     * Returns 0 for null, non-numeric or out-of-range text such as "9999999999", since parseInt
     * throws and only the trace is printed; in the watcher such input turns into "0".
     */
    private int getInteger(String number) {
        int temNumber = 0;
        try {
            temNumber = Integer.parseInt(number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temNumber;
    }

    public interface OnEditCartNumberListener {
        /**
         * number is the raw text of the field, not a parsed int.
         */
        void onConfirm(DialogInterface dialog, String goodsId, String number);
    }

    public void setOnEditCartNumberListener(OnEditCartNumberListener onEditCartNumberListener) {
        this.onEditCartNumberListener = onEditCartNumberListener;
    }
}
