/*
 * A clickable span for the registration-agreement link. It draws in gray with no underline. On
 * click it opens LoginWebActivity with a JSON string in the "params" extra, carrying the url, the
 * title "注册协议" and hideTitle set to true. An empty or null url makes the click do nothing.
 */
package com.ixrarex.bailianmobile.component.login.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ixrarex.bailianmobile.component.login.activity.LoginWebActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class RuleSpan extends ClickableSpan {

    private String url;

    public RuleSpan(String url){
        this.url = url;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#666666"));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        if (!TextUtils.isEmpty(url)){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("webUrl", url);
                jsonObject.put("webTitle","注册协议");
                jsonObject.put("hideTitle",true);
                Context context = widget.getContext();
                Intent intent = new Intent(context,LoginWebActivity.class);
                // The activity receives one JSON string under "params" rather than separate
                // extras.
                intent.putExtra("params",jsonObject.toString());
                context.startActivity(intent);
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
    }
}
