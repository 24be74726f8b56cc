/*
 * Binds address records to list rows, reusing recycled row views through a holder kept in each
 * view's tag. getView rebinds every field of a row from the record at its position, and the row's
 * edit icon opens the address detail screen in modify mode for that record, passing the back page
 * id and the record's address id.
 */
package com.bl.plugin.addressselection.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bl.cc.addressselection.R;
import com.bl.plugin.addressselection.activity.AddressDetail;
import com.bl.plugin.addressselection.bean.AddressInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public class AddressAdapter extends BaseAdapter {
	private List<AddressInfo> datas = null;
	/**
	 * Held weakly so the adapter does not keep the context alive; an edit click after the context
	 * is collected does nothing.
	 */
	private WeakReference<Context> mCtx;
	/**
	 * Sent as the backpage value to the detail screen; null is sent as an empty string.
	 */
	private String backID;

	public AddressAdapter(List<AddressInfo> datas, Context mCtx, String backID) {
		this.datas = datas;
		this.mCtx = new WeakReference<>(mCtx);
		this.backID = backID;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public AddressInfo getItem(int i) {
		return datas.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mCtx.get()).inflate(R.layout.item_address_layout, null);
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.user_name);
			holder.tel = (TextView) convertView.findViewById(R.id.user_tel);
			holder.address = (TextView) convertView.findViewById(R.id.address_content);
			holder.defaultIcn = (TextView) convertView.findViewById(R.id.address_default_icon);
			holder.selecter = (ImageView) convertView.findViewById(R.id.im_select);
			holder.edit = (ImageView) convertView.findViewById(R.id.im_address_edit);
			holder.divider = convertView.findViewById(R.id.address_divider);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		initAction(i, holder);
		return convertView;
	}

	private void initAction(int i, ViewHolder holder) {
		final AddressInfo entity = datas.get(i);
		// Recycled rows keep their old text, so each field is cleared explicitly when the record's
		// value is empty.
		if (!TextUtils.isEmpty(entity.getReceiverName())) {
			holder.name.setText(entity.getReceiverName());
		} else {
			holder.name.setText("");
		}
		if (!TextUtils.isEmpty(entity.getReceiverMphone())) {
			holder.tel.setText(entity.getReceiverMphone());
		} else {
			holder.tel.setText("");
		}
		// The default badge shows only when the flag equals the string "0"; INVISIBLE keeps the
		// badge's space so the row layout does not shift.
		if (TextUtils.equals("0", datas.get(i).getDefaultFlag())) {
			holder.defaultIcn.setVisibility(View.VISIBLE);
		} else {
			holder.defaultIcn.setVisibility(View.INVISIBLE);
		}
		// The divider is hidden under the last row only; with 3 records, positions 0 and 1 show it
		// and position 2 hides it.
		if (i == datas.size() -1) {
			holder.divider.setVisibility(View.INVISIBLE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}
		holder.address.setText(getAddress(entity));
		holder.selecter.setSelected(entity.isSelected());
		holder.edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Context mapp = mCtx.get();
				if (mapp == null) return;
				Intent intent = new Intent(mapp, AddressDetail.class);
				// The detail screen receives one JSON string extra, for example
				// {"backpage":"","addressId":"12","action":"modify"} when backID is null.
				intent.putExtra("params", String.format("{\"backpage\":\"%s\",\"addressId\":\"%s\",\"action\":\"%s\"}", backID == null ? "" : backID, entity.getAddressId(), "modify"));
				mapp.startActivity(intent);
			}
		});
	}
	/**
	 * Concatenates province, city, district and street text with no separator, skipping parts that
	 * are empty or the literal string "null"; for parts "A", "null", "C", "D" the result is "ACD".
	 * An exception keeps whatever was appended before it.
	 */
	private String getAddress(AddressInfo entity) {
		StringBuilder sb = new StringBuilder();
		try {
			String pro = entity.getProvinceName();
			if (!TextUtils.isEmpty(pro) && !TextUtils.equals("null", pro)) {
				sb.append(pro);
			}
			String city = entity.getCityName();
			if (!TextUtils.isEmpty(city) && !TextUtils.equals("null", city)) {
				sb.append(city);
			}
			String area = entity.getDistrictName();
			if (!TextUtils.isEmpty(area) && !TextUtils.equals("null", area)) {
				sb.append(area);
			}
			String content = entity.getAddress();
			if (!TextUtils.isEmpty(content) && !TextUtils.equals("null", content)) {
				sb.append(content);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return sb.toString();
	}
	private class ViewHolder {
		TextView name,tel,defaultIcn,address;
		ImageView selecter,edit;
		View divider;
	}
}
