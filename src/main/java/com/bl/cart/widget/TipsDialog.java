/*
 * Builds a two-button confirmation dialog whose text and actions depend on the "mode" string in
 * its arguments. In "favourite" mode both buttons report to the OnFavouriteListener. In any other
 * mode cancel only closes and confirm calls the OnDeleteListener. Each button dismisses first and
 * then calls its listener if one is set, and the listener fields are read at click time.
 */
package com.bl.cart.widget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.cart.R;
import com.bl.sdk.NoDoubleClickListener;
import com.bl.sdk.utils.UnitUtils;

public class TipsDialog extends DialogFragment {
	
	private OnDeleteListener listener;
	private OnFavouriteListener favouriteListener;
	
	public interface OnDeleteListener{
		void onDelete();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(), com.bl.sdk.R.style.TranslucentNoTitle);
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View view = inflater.inflate(R.layout.bc_dialog_ready_to_delete, null);
		// Width is fixed at 270dp and height follows the content.
		dialog.setContentView(view, new LinearLayout.LayoutParams(UnitUtils.dip2px(270), LinearLayout.LayoutParams.WRAP_CONTENT));
		
		TextView tips = (TextView) view.findViewById(R.id.show_delete_num);
		Button sure = (Button) view.findViewById(R.id.delete_sure);
		Button cancel = (Button) view.findViewById(R.id.delete_cancel);
        Bundle bundle = getArguments();
        // Arguments must be set before the dialog is shown, because the bundle is used without a
        // null check. A missing mode goes to the else branch.
        String mode = bundle.getString("mode");
		if (TextUtils.equals("favourite", mode)){
			cancel.setText(R.string.cancel);
			tips.setText(R.string.compose_add_favour_tips);
			cancel.setOnClickListener(new NoDoubleClickListener() {
				@Override
				protected void onNoDoubleClick(View view) {
					dismiss();
					if (favouriteListener != null){
						favouriteListener.onCancel();
					}
				}
			});
			sure.setOnClickListener(new NoDoubleClickListener() {
				@Override
				protected void onNoDoubleClick(View view) {
					dismiss();
					if (favouriteListener != null){
						favouriteListener.onFavourite();
					}
				}
			});
		}else{
			// "clear" shows a fixed string and "delete" shows the caller's "mes" text. Any other
			// mode keeps the layout's own text but still uses the delete buttons.
			if (TextUtils.equals("clear", mode)){
				tips.setText(R.string.clear_cart_tips);
			}else if (TextUtils.equals("delete", mode)){
                String info = bundle.getString("mes");
                tips.setText(info);
			}
			cancel.setOnClickListener(new NoDoubleClickListener() {
				@Override
				protected void onNoDoubleClick(View view) {
					dismiss();
				}
			});
			
			sure.setOnClickListener(new NoDoubleClickListener() {
				@Override
				protected void onNoDoubleClick(View view) {
					dismiss();
					if (listener != null){
						listener.onDelete();
					}
				}
			});
		}
		
		
		return dialog;
	}
	
	public void setListener(OnDeleteListener listener) {
		this.listener = listener;
	}

    public void setFavouriteListener(OnFavouriteListener favouriteListener) {
        this.favouriteListener = favouriteListener;
    }

    public interface OnFavouriteListener{

        void onFavourite();

        void onCancel();
    }
}
