/*
 * A three-wheel province, city and area picker over a tree of CAddressEntity, where each entity's
 * getList holds its children. initData loads the province wheel and the first province's cities
 * and areas, and installs cascading listeners. Picking a province reloads cities and areas and
 * resets both to the first entry. Picking a city reloads areas. setSeletion turns ids into
 * indices, and changeData applies those indices. Confirm and cancel report the three selected
 * entities to the listener.
 */
package com.bl.plugin.addressselection.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bl.cc.addressselection.R;
import com.bl.plugin.addressselection.bean.CAddressEntity;

import java.util.ArrayList;
import java.util.List;

public class AddressView extends LinearLayout implements View.OnClickListener {
    private TextView title;

    private WheelView province;

    private WheelView city;

    private WheelView area;

    private OnAddressViewListener onAddressViewListener;
    private List<CAddressEntity> list;
    /**
     * The three indices are written by setSeletion and read by changeData. They keep their earlier
     * values when a lookup finds no match.
     */
    private int areaIndex = 0;
    private int cityIndex;
    private int provinceIndex;
    public AddressView(Context context) {
        this(context, null);
    }

    public AddressView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    @SuppressLint("NewApi")
    public AddressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.c_single_address_view, this);
        TextView confirm = (TextView) findViewById(R.id.confirm);
        TextView cancel = (TextView) findViewById(R.id.cancel);

        province = (WheelView) findViewById(R.id.province);
        city = (WheelView) findViewById(R.id.city);
        area = (WheelView) findViewById(R.id.area);

        title = (TextView) findViewById(R.id.title);
        // During construction list is still null, so this returns at once. Real data arrives
        // through a later initData call.
        initData(list);
        confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    public void setTitle(String text){
        title.setText(text);
        title.setVisibility(View.VISIBLE);
    }

    public void clear(){
        province.clear();
        city.clear();
        area.clear();
    }

    public OnAddressViewListener getOnAddressViewListener() {
        return onAddressViewListener;
    }

    public void setOnAddressViewListener(OnAddressViewListener onAddressViewListener) {
        this.onAddressViewListener = onAddressViewListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The wheels hold the entities given to setItems, so each selected item is cast back to
        // CAddressEntity.
        CAddressEntity province = this.province == null ? null : (CAddressEntity) this.province.getSeletedItem();
        CAddressEntity city = this.city == null ? null : (CAddressEntity) this.city.getSeletedItem();
        CAddressEntity area = this.area == null ? null : (CAddressEntity) this.area.getSeletedItem();

        if(id == R.id.confirm){
            if(onAddressViewListener!=null){
                onAddressViewListener.onConfirm(province,city,area);
            }
        }else if(id == R.id.cancel){
            if(onAddressViewListener!=null){
                onAddressViewListener.onCancel(province,city,area);
            }
        }
    }

    public interface OnAddressViewListener{
        void onConfirm(CAddressEntity province,CAddressEntity city,CAddressEntity area);
        void onCancel(CAddressEntity province,CAddressEntity city,CAddressEntity area);
    }

    /**
     * Walks the tree and stops at the first match on each level. For example, a province id found
     * at index 3, a city at 1 and an area at 4 give indices (3,1,4). If the city is not found,
     * cityIndex and areaIndex keep their previous values. An exception, such as a null child list,
     * is logged and leaves the indices set so far.
     */
    public void setSeletion(String p,String ci,String ar){
        try {
            for(int i=0;i<list.size();i++){
                if(TextUtils.equals(p,list.get(i).getId())){
                    provinceIndex = i;
                    List<CAddressEntity> cityEntities = list.get(i).getList();
                    for(int j=0;j<cityEntities.size();j++){
                        if(TextUtils.equals(cityEntities.get(j).getId(),ci)){
                            cityIndex = j;
                            List<CAddressEntity> ars = cityEntities.get(j).getList();
                            for(int k=0;k<ars.size();k++){
                                if(TextUtils.equals(ars.get(k).getId(),ar)){
                                    areaIndex = k;
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    break;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void changeData(){
        try {
            // The order matters: the city items come from the chosen province, and the area items
            // come from the chosen city. An index out of range is caught and logged.
            province.setSeletion(provinceIndex);
            city.setItems(list.get(provinceIndex).getList());
            city.setSeletion(cityIndex);
            area.setItems(list.get(provinceIndex).getList().get(cityIndex).getList());
            area.setSeletion(areaIndex);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    protected void initData(List<CAddressEntity> list){
        // A null list leaves the current list and wheels as they are.
        if(list == null){
            return;
        }
        this.list = list;
        province.setOffset(2);
        province.setItems(list);
        province.setOnWheelViewListener(new WheelView.OnWheelViewListener(){

            @Override
            public void onSelected(int index, Object item) {
                CAddressEntity area = (CAddressEntity) item;
                if(area == null)
                    return;
                city.setItems(area.getList());
                // The area wheel is filled only when the new province's first city has areas;
                // otherwise it is cleared.
                if(area.getList()!=null && area.getList().size()>0 && area.getList().get(0).getList()!=null && area.getList().get(0).getList().size()>0)
                    AddressView.this.area.setItems(area.getList().get(0).getList());
                else
                    AddressView.this.area.setItems(null);
                city.setSeletion(0);
                AddressView.this.area.setSeletion(0);
            }

        });
        province.setSeletion(0);

        city.setOffset(2);
        // The initial state mirrors the first province.
        CAddressEntity area = list.get(0);
        if(area!=null){
            city.setItems(area.getList());
            city.setSeletion(0);
            this.area.setOffset(2);
            // If the first province has no cities, the area wheel keeps whatever items it had.
            if(area.getList() == null || area.getList().size()<=0){

            }else {
                this.area.setItems(area.getList().get(0).getList());
                this.area.setSeletion(0);
            }

        }

        city.setOnWheelViewListener(new WheelView.OnWheelViewListener(){

            @Override
            public void onSelected(int index, Object item) {
                CAddressEntity ci = (CAddressEntity) item;
                // A city with no areas clears the area wheel.
                if(ci==null || ci.getList() == null || ci.getList().size()==0) {
                    AddressView.this.area.setItems(null);
                    return;
                }else {
                    AddressView.this.area.setItems(ci.getList());
                    AddressView.this.area.setSeletion(0);
                }
            }
        });
    }

    /**
     * Keeps only the first top-level entity whose id is "866" and re-runs initData with that
     * one-item list, which also replaces the list field that setSeletion searches later. If no
     * entity matches, the view is unchanged.
     */
    public void showSHData(){
        List<CAddressEntity> entityList = new ArrayList<>();
        if(list!=null && list.size()>0){
            for(int i=0;i<list.size();i++){
                if(TextUtils.equals("866",list.get(i).getId())){
                    entityList.add(list.get(i));
                    break;
                }
            }
        }
        if(entityList!=null && entityList.size()>0){
            initData(entityList);
        }
    }
}
