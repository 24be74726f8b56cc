/*
 * Handles component-bus calls addressed to "ResourceJumpComponent" and turns them into page jumps.
 * Two actions deserialize the call params into an AdvListBean and pass it to one of two click
 * handlers. A third action hands an id and a params string to PageManager.navigate. Every branch
 * replies through sendCCResult with the call id: success with null data, or an error carrying the
 * exception message.
 */
package cn.com.ixrarex.bailianmobile.resourcepagemanager;

import android.app.Activity;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;
import cn.com.ixrarex.bailianmobile.resourcepagemanager.pagemanager.PageManager;
import cn.com.ixrarex.bailianmobile.resourcepagemanager.resourcemanager.BLResourceItemClickHandler;
import cn.com.ixrarex.bailianmobile.resourcepagemanager.resourcemanager.BLResourceItemClickSecondHandler;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 *
 * @Description:组件广告模块，用来承载所有广告跳转
 */
public class ResourceJumpComponent implements IComponent {

    @Override
    public boolean onCall(CC cc) {
        // Any action name not listed falls to the default branch and gets an error reply.
        switch (cc.getActionName()) {
            case "resourceJump": {
                try {
                    //广告跳转执行
                    AdvListBean bean = new Gson().fromJson(cc.getParams().toString(), AdvListBean.class);
                    // The two resourceJump actions differ only in which handler class receives the
                    // bean; any exception from parsing or from goToPage becomes an error reply.
                    BLResourceItemClickHandler bLResourceItemClickHandler = new BLResourceItemClickHandler(cc.getContext(), bean);
                    bLResourceItemClickHandler.goToPage();
                    CC.sendCCResult(cc.getCallId(), CCResult.success(null));
                } catch (Exception e) {
                    CC.sendCCResult(cc.getCallId(), CCResult.error(e.getMessage()));
                }
                break;
            }
            case "resourceJumpV2": {
                try {
                    //广告跳转执行
                    AdvListBean bean = new Gson().fromJson(cc.getParams().toString(), AdvListBean.class);
                    BLResourceItemClickSecondHandler bLResourceItemClickSecondHandler = new BLResourceItemClickSecondHandler(cc.getContext(), bean);
                    bLResourceItemClickSecondHandler.goToPage();
                    CC.sendCCResult(cc.getCallId(), CCResult.success(null));
                } catch (Exception e) {
                    CC.sendCCResult(cc.getCallId(), CCResult.error(e.getMessage()));
                }
                break;
            }
            case "pageManager":
                try {
                    JSONObject jsonObject = cc.getParams();
                    // A missing id becomes an empty string, which matches no route in PageManager,
                    // so no activity is started.
                    String id = jsonObject.optString("id","");
                    // The "{}" default keeps params a String, so PageManager still runs its
                    // web-filter check and parses the value as JSON.
                    String params = jsonObject.optString("params","{}");
                    // The cast requires the caller's context to be an Activity; any other context
                    // throws here and produces an error reply. navigate catches its own exceptions
                    // and its boolean is ignored.
                    PageManager.getInstance().navigate((Activity) cc.getContext(), id,params);
                    CC.sendCCResult(cc.getCallId(), CCResult.success(null));
                } catch (Exception e) {
                    e.printStackTrace();
                    CC.sendCCResult(cc.getCallId(), CCResult.error(e.getMessage()));
                }
                break;
            default:
                CC.sendCCResult(cc.getCallId(), CCResult.error("actionName not specified"));
                break;
        }

        // Returns false in every branch, after the result has already been sent.
        return false;
    }

    @Override
    public String getName() {
        // Callers must use this exact string in CC.obtainBuilder to reach this component.
        return "ResourceJumpComponent";
    }
}
