/*
 * Empty-state page shown when the store has no modular page. newInstance stores the type in the
 * fragment's arguments, and onCreateView inflates a layout with a fixed tip text.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

/**
 * 门店没有模块化页面时的空页面
 */
public class NoDataFragment extends Fragment {

    private static final String KEY_TYPE = "type";

    /**
     * @param type 0：门店未配置页面
     */
    public static NoDataFragment newInstance(int type) {
        // The type goes into the arguments rather than a constructor, so the system can recreate
        // the fragment with the same value.
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        NoDataFragment fragment = new NoDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qh_module_no_data, container, false);
        TextView tvTip = view.findViewById(R.id.tv_no_data);
        tvTip.setText(R.string.qh_module_no_data);
        return view;
    }
}
