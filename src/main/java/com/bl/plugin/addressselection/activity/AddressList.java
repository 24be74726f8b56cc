/*
 * Lists the member's saved addresses from AddressPresenter and returns the tapped one in two forms
 * at once: as a JSON object answering the CC call named by ccId, and as an "address" JSON string
 * extra in the activity result. startAct is the entry point from a CC call and passes on its id
 * and params. The params give the current addressId and a backpage value for the adapter. The list
 * reloads on every resume, so changes made in AddressDetail show up.
 */
package com.bl.plugin.addressselection.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;

import com.bl.cc.addressselection.R;
import com.bl.plugin.addressselection.adapter.AddressAdapter;
import com.bl.plugin.addressselection.bean.AddressInfo;
import com.bl.plugin.addressselection.callback.IAddressBack;
import com.bl.plugin.addressselection.presenter.AddressPresenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 收货地址列表：点击一项即选中该地址，结果交给发起的 CC 调用（ccId）或 startActivityForResult 的调用方；
 * 每项的编辑按钮和底部的新增按钮打开 {@link AddressDetail}
 */
public class AddressList extends AppCompatActivity implements IAddressBack {

    private final List<AddressInfo> addressInfos = new ArrayList<>();
    private AddressPresenter presenter;
    private AddressAdapter adapter;
    private View emptyView;
    /**
     * Set until a result is sent; select clears it, and onDestroy sends cancel only while it is
     * still set.
     */
    private String ccId;

    /**
     * 打开地址列表，选中的地址作为这次 CC 调用的结果
     */
    public static void startAct(Context context, CC cc) {
        Intent intent = new Intent(context, AddressList.class);
        intent.putExtra("ccId", cc.getCallId());
        if (cc.getParams() != null) {
            intent.putExtra("params", cc.getParams().toString());
        }
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ccId = getIntent().getStringExtra("ccId");
        // Null or unparsable params become an empty object, so the optString calls below return
        // empty strings instead of throwing.
        JSONObject params = parseParams(getIntent().getStringExtra("params"));

        presenter = new AddressPresenter();
        presenter.setCurAddressId(params.optString("addressId"));
        presenter.setiAddressBack(this);

        emptyView = findViewById(R.id.address_empty);
        ListView listView = (ListView) findViewById(R.id.address_list);
        adapter = new AddressAdapter(addressInfos, this, params.optString("backpage"));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(adapter.getItem(position));
            }
        });
        findViewById(R.id.address_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.address_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddressList.this, AddressDetail.class);
                // No ccId is passed, so AddressDetail only finishes after saving, and this list
                // picks up the new entry in onResume.
                intent.putExtra("params", "{\"action\":\"add\"}");
                startActivity(intent);
            }
        });
    }

    /**
     * 每次回到列表（含新增、编辑后）重新取地址
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getAllAddress();
    }

    @Override
    public void onGetAddress(List<AddressInfo> entities) {
        addressInfos.clear();
        addressInfos.addAll(entities);
        adapter.notifyDataSetChanged();
        // The empty view follows the list after every reload, including one that removes the last
        // address.
        emptyView.setVisibility(addressInfos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void select(AddressInfo addressInfo) {
        presenter.setCurAddressId(addressInfo.getAddressId());
        // Gson skips the transient selected flag, so the result carries only the address fields.
        String address = new Gson().toJson(addressInfo);
        if (!TextUtils.isEmpty(ccId)) {
            // The same JSON text is parsed back into a JSONObject for the CC result.
            CC.sendCCResult(ccId, CCResult.success(parseParams(address)));
            ccId = null;
        }
        Intent data = new Intent();
        data.putExtra("address", address);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 没有选择就离开时，CC 调用以 cancel 结束
     */
    @Override
    protected void onDestroy() {
        if (!TextUtils.isEmpty(ccId)) {
            CC.sendCCResult(ccId, CCResult.error("cancel"));
        }
        super.onDestroy();
    }

    /**
     * Missing or malformed text returns an empty object instead of throwing.
     */
    private static JSONObject parseParams(String params) {
        try {
            return new JSONObject(params);
        } catch (Exception e) {
            return new JSONObject();
        }
    }
}
