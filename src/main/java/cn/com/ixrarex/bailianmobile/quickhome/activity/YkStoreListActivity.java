/*
 * Store picker that lists the stores from YkStoreUtil. When the adapter reports a selection, it
 * saves that store, returns RESULT_OK and closes. The back button closes without setting a result,
 * so the caller receives RESULT_CANCELED.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.YkStoreListAdapter;

import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.UIUtils;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

public class YkStoreListActivity extends AppCompatActivity implements View.OnClickListener,
        YkStoreListAdapter.SelectStoreListener {

    private ImageButton ibtn_back;
    private RecyclerView rv_stores;
    private YkStoreListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yk_store_list);
        initView();
    }

    private void initView() {
        UIUtils.setBarTranslucent(this);
        ibtn_back = (ImageButton) findViewById(R.id.ibtn_back);
        rv_stores = (RecyclerView) findViewById(R.id.rv_stores);
        ibtn_back.setOnClickListener(this);
        // The adapter gets the store list once, at creation, and reports picks back through this
        // activity's selectStore.
        adapter = new YkStoreListAdapter(YkStoreUtil.getStoreList(), this);
        rv_stores.setLayoutManager(new LinearLayoutManager(this));
        rv_stores.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v == ibtn_back) {
            finish();
        }
    }

    @Override
    public void selectStore(YkStoreEntity entity) {
        // The store is saved before setResult and finish, so it is already stored when the caller
        // handles RESULT_OK.
        YkStoreUtil.saveStore(entity);
        adapter.notifyDataSetChanged();
        setResult(RESULT_OK);
        finish();
    }
}
