/*
 * Helpers for the login screens: focus a field, raise the soft keyboard and keep a button above
 * it, and check a mobile number's format. The keyboard is requested 300 ms after focus, on the
 * field's message queue, while a global layout listener on the root view moves the button on every
 * layout pass.
 */
package com.ixrarex.yike.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import com.ixrarex.yike.widget.utils.UIUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginUtil {
    public static void showInputManager(final Activity context, final EditText editText, ImageButton btn) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        //请求获得焦点
        editText.requestFocus();
        context.getWindow().getDecorView().getRootView().getViewTreeObserver()
               .addOnGlobalLayoutListener(getLayoutChangeListener(context, btn));
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    //让软键盘弹出
                    inputManager.showSoftInput(editText, 0);
                }
            }
        }, 300);
    }

    private static ViewTreeObserver.OnGlobalLayoutListener getLayoutChangeListener(final Activity context, final ImageButton btn) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                context.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = UIUtils.getWindowHeight(context);//全屏高
                int keyHeight = screenHeight - (r.bottom - r.top);//全屏高-展示出来的视窗的高度 = 键盘高度
                // Worked example: a window height of 1920 and a visible frame 1100 tall give
                // keyHeight 820, above 640, so the button rises 820; a frame 1800 tall gives 120,
                // which counts as no keyboard.
                boolean isKeyHeight = keyHeight > screenHeight / 3;
                if (isKeyHeight) {//键盘弹出，按钮上移
                    // Duration 0 makes the rise instant, while the reset below uses the default
                    // animation duration.
                    btn.animate().translationY(-keyHeight).setDuration(0).start();
                } else {//键盘收起
                    btn.animate().translationY(0).start();
                }
            }
        };
    }

    /**
     * 手机号验证
     *
     * @return 验证通过返回true
     */
    public static boolean isMobile(String str) {
        // One of the listed three-digit prefixes followed by exactly eight digits, 11 digits in
        // all: "13812345678" matches, while "12012345678" and any 10-digit number do not.
        Pattern pattern = Pattern.compile("^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|166|198|199|(147))\\d{8}$", Pattern.CASE_INSENSITIVE); // 验证手机号
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }
}
