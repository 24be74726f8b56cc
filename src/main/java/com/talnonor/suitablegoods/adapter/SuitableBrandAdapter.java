/*
 * Backs a brand list in which each row is one SuitableBrandSearchBean. A row shows the first
 * character of the bean's pinyin as a letter header, then the name, then a check state. Callers
 * set the rows with setBrandData, turn the letter headers on or off for all rows with
 * setLetterData, and clear every selection with setAllSelectData; each of these redraws the list.
 * Selection is read from and written to the beans themselves, so the adapter keeps no selection
 * state of its own.
 */
package com.talnonor.suitablegoods.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnonor.suitablegoods.R;
import com.talnonor.suitablegoods.bean.SuitableBrandSearchBean;
import com.talnonor.suitablegoods.view.SuitableSelectStateIm;
import com.talnonor.suitablegoods.view.SuitableSelectStateTv;

import java.util.List;

public class SuitableBrandAdapter extends BaseAdapter {
    /**
     * Holds the caller's list by reference. It stays null until setBrandData receives a non-empty
     * list, and getCount treats null as zero rows.
     */
    private List<SuitableBrandSearchBean> mSearchBeans;
    private Context mContext;
    /**
     * When true, every row shows its letter header; the switch applies to all rows at once, not
     * per item.
     */
    private boolean mIsLetter;

    public SuitableBrandAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mSearchBeans != null ? mSearchBeans.size() : 0;
    }

    @Override
    public SuitableBrandSearchBean getItem(int position) {
        return mSearchBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BrandViewHolder brandViewHolder;
        // Rows are recycled. A new row is inflated and its views cached in the tag only when no
        // old view is offered; otherwise the cached holder is reused, so setBrandViewData must
        // rewrite every field.
        if (convertView == null) {
            brandViewHolder = new BrandViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.suitable_heat_letter_item, null);
            initViewHolder(brandViewHolder,convertView);
        } else {
            brandViewHolder = (BrandViewHolder) convertView.getTag();
        }

        setBrandViewData(brandViewHolder,mSearchBeans.get(position));
        return convertView;
    }

    private void initViewHolder(BrandViewHolder brandViewHolder, View convertView) {
        brandViewHolder.mLetterTitle = (TextView) convertView.findViewById(R.id.tv_letter_title);
        brandViewHolder.mTvName = (SuitableSelectStateTv) convertView.findViewById(R.id.tv_name);
        brandViewHolder.mImCheck = (SuitableSelectStateIm) convertView.findViewById(R.id.im_check);
        convertView.setTag(brandViewHolder);
    }

    /**
     * Each branch sets text and visibility explicitly, so a recycled row never keeps values from
     * its previous item. For pinyin "beijing" the header shows "b"; a null or empty pinyin shows
     * an empty header.
     */
    private void setBrandViewData(BrandViewHolder brandViewHolder, SuitableBrandSearchBean searchBean) {
        if(!TextUtils.isEmpty(searchBean.pinyin)){
            brandViewHolder.mLetterTitle.setText(String.valueOf(searchBean.pinyin.charAt(0)));
        }else {
            brandViewHolder.mLetterTitle.setText("");
        }

        if(!TextUtils.isEmpty(searchBean.name)){
            brandViewHolder.mTvName.setText(searchBean.name);
        }else {
            brandViewHolder.mTvName.setText("");
        }

        if(mIsLetter){
            brandViewHolder.mLetterTitle.setVisibility(View.VISIBLE);
        }else {
            brandViewHolder.mLetterTitle.setVisibility(View.GONE);
        }

        if(searchBean.isSelect){
            brandViewHolder.mImCheck.changeSelectState();
            brandViewHolder.mTvName.changeSelectStateText();
            brandViewHolder.mImCheck.setSelectState(true);
            brandViewHolder.mTvName.setSelectStateText(true);
        }else {
            brandViewHolder.mImCheck.setSelectState(false);
            brandViewHolder.mTvName.setSelectStateText(false);
        }
    }

    public void setBrandData(List<SuitableBrandSearchBean> searchBeans){
        // A null or empty list is ignored and the previous rows stay on screen.
        if(searchBeans == null || searchBeans.size() == 0) return;

        mSearchBeans = searchBeans;

        notifyDataSetChanged();
    }

    public void setLetterData(boolean isLetter){
        mIsLetter = isLetter;

        notifyDataSetChanged();
    }

    /**
     * Clears isSelect on every bean, which changes the caller's list in place, then redraws.
     */
    public void setAllSelectData(){
        if (mSearchBeans == null || mSearchBeans.size() == 0) return;

        for(SuitableBrandSearchBean searchBean : mSearchBeans){
            searchBean.isSelect = false;
        }

        notifyDataSetChanged();

    }


    public class BrandViewHolder{
        TextView mLetterTitle;
        SuitableSelectStateTv mTvName;
        SuitableSelectStateIm mImCheck;
    }
}
