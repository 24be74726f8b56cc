/*
 * Supplies the web page's JSON body directly from the launching intent's params string extra,
 * unparsed.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

/**
 * 评价：打开评价的 H5 页面，params 带 title 和 url（QhHandleMainCompnentHelper.navigateAddComment）
 */
public class AddCommentActivity extends QhWebActivity {

    @Override
    public String getJsonBody() {
        return getIntent().getStringExtra("params");
    }
}
