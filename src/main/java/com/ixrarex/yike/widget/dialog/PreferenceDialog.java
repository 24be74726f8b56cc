/*
 * Lets the user pick hobby labels from a two-column grid and saves the choice to the server. The
 * type argument picks the mode. TYPE_SETTING shows the list passed to newInstance with a "确定"
 * button, and any other type fetches the list from /account/queryByToken.htm with a "进入逸刻" button.
 * Pressing the button collects the codes the adapter marks as selected and posts them to
 * /account/update.htm. It dismisses the dialog at once, and the outcome reaches only the
 * OnSaveHobbyListener, which must be set before the button is pressed.
 */
package com.ixrarex.yike.widget.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.ixrarex.yike.widget.R;
import com.ixrarex.yike.widget.RecyclerItemDecoration;
import com.ixrarex.yike.widget.adapter.YkHobbyAdapter;
import com.ixrarex.yike.widget.entity.HobbysListEntity;
import com.ixrarex.yike.widget.utils.UnitUtils;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreferenceDialog extends DialogFragment implements YkHobbyAdapter.ILabelCallBack, View.OnClickListener {
    public static final int TYPE_SETTING = 1;
    public static final int TYPE_LOGIN = 2;
    private ImageView imgClose = null;
    private RecyclerView rvLabels = null;
    private TextView tvNext = null;
    private YkHobbyAdapter hobbyAdapter = null;
    /**
     * Read from the arguments in init; if there are no arguments it stays 0, which takes the fetch
     * branch, the same as TYPE_LOGIN.
     */
    private int type;
    /**
     * Only shown in TYPE_SETTING mode; in the other mode the adapter gets the server list instead.
     */
    private List<HobbysListEntity.HobbysEntity> hobbys = null;
    private OnSaveHobbyListener hobbyListener;

    /**
     * Called once per save, with true on a successful response and false on an error.
     */
    public interface OnSaveHobbyListener {
        /**
         * 保存兴趣
         * @param isSuccess
         */
        void onSaveHobby(boolean isSuccess);
    }

    public static PreferenceDialog newInstance(int type) {
        // Passing null makes the factory store an empty list, so a setting-mode dialog built this
        // way shows an empty grid.
        return newInstance(null,type);
    }

    public static PreferenceDialog newInstance(ArrayList<HobbysListEntity.HobbysEntity> data,int type) {
        Bundle args  = new Bundle();
        // Storing an empty list instead of null means init never reads a null list from arguments
        // built here.
        if(data==null)
            args.putParcelableArrayList("data",new ArrayList<HobbysListEntity.HobbysEntity>());
        else
            args.putParcelableArrayList("data",data);

        args.putInt("type",type);
        PreferenceDialog dialog = new PreferenceDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnSaveHobbyListener(OnSaveHobbyListener hobbyListener) {
        this.hobbyListener = hobbyListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final Dialog dialog = getDialog();
        //去掉标题栏
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //不允许在外点击取消
        dialog.setCanceledOnTouchOutside(false);
        //设置背景色透明
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.yk_dialog_preference, container, false);
        init(dialog,view);
        return view;
    }

    /**
     * 初始化
     */
    private void init(Dialog dialog,View view) {
        imgClose = view.findViewById(R.id.img_close);
        rvLabels = view.findViewById(R.id.rv_labels);
        tvNext = view.findViewById(R.id.tv_next);
        rvLabels.setLayoutManager(new GridLayoutManager(dialog.getContext(),2));
        // The 10 dp spacing and the span of 2 match the two-column GridLayoutManager set just
        // above.
        rvLabels.addItemDecoration(new RecyclerItemDecoration(UnitUtils.dip2px(10),2));
        hobbyAdapter = new YkHobbyAdapter(getActivity(),this);
        rvLabels.setAdapter(hobbyAdapter);
        Bundle bundle = getArguments();
        if(bundle!=null){
            hobbys = bundle.getParcelableArrayList("data");
            // When the "type" key is missing it falls back to TYPE_LOGIN, which fetches the list
            // from the server.
            type = bundle.getInt("type",TYPE_LOGIN);
        }
        if(type==TYPE_SETTING){
            tvNext.setText("确定");
            hobbyAdapter.setData(hobbys);
        }else{
            tvNext.setText("进入逸刻");
            queryPreference();
        }

        tvNext.setOnClickListener(this);
        imgClose.setOnClickListener(this);

    }

    /**
     * 查询爱好数据
     */
    private void queryPreference(){
        JSONObject jsonObject = new JSONObject();
        try {
            // The member token is the only request field; if putting it fails, the request is
            // still sent with an empty JSON object.
            jsonObject.put("member_token",YKUserInfoUtil.getMemberToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.queryYkApi("/account/queryByToken.htm", jsonObject, new ApiCallback<HobbysListEntity>() {
            @Override
            public void onSuccess(HobbysListEntity result) {
                // Replaces the adapter data when the response arrives, after the view is already
                // shown; on error the grid keeps whatever it held before.
                hobbyAdapter.setData(result.getHobbys());
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * 保存用户爱好
     */
    private void saveHobbyData(JSONArray hobbyArrays){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_token",YKUserInfoUtil.getMemberToken());
            // hobbyList is a JSON array of the selected entries' codes, built in onClick.
            jsonObject.put("hobbyList", hobbyArrays);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiManager.queryYkApi("/account/update.htm", jsonObject, new ApiCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // With no listener set, the save result is dropped.
                if(hobbyListener!=null)
                    hobbyListener.onSaveHobby(true);
            }

            @Override
            public void onError(Exception e) {
                if(hobbyListener!=null)
                    hobbyListener.onSaveHobby(false);
            }
        });
    }

    /**
     * Label clicks need no handling here because the adapter tracks selection itself; onClick
     * reads it from getHobbySelectedData at save time.
     */
    @Override
    public void onLabelClick(int position) {

    }

    @Override
    public void onClick(View view) {
        if(view==imgClose){
            dismiss();
        }else if(view == tvNext){
            JSONArray hobbyArrays = new JSONArray();
            // When nothing is selected, an empty array is still sent, so the save also runs with
            // no hobbies chosen.
            if(hobbyAdapter.getHobbySelectedData().size()>0){
                for(HobbysListEntity.HobbysEntity enttiy:hobbyAdapter.getHobbySelectedData()){
                    hobbyArrays.put(enttiy.getCode());
                }
            }
            saveHobbyData(hobbyArrays);
            // The dismiss does not wait for the save request, so the listener may be called after
            // the dialog is gone.
            dismiss();
        }

    }

}
