/*
 * Each page is a two-column ChildRecyclerView that shows one List<GoodsEntity>. bindView reuses or
 * creates a MainGroupAdapter with gp_size groups and clears it. It then adds every goods item to
 * gp_head as vt_sub_goods and one vt_footer entry to gp_footer. The span lookup makes that footer
 * fill both columns. Looping stays off, so the page count equals the number of lists.
 */
package com.ixrarex.yike.find.adapter

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.ixrarex.yike.find.entity.GoodsEntity
import com.ixrarex.yike.find.entity.SubGoodsDecor
import com.ixrarex.yike.find.gp_footer
import com.ixrarex.yike.find.gp_head
import com.ixrarex.yike.find.gp_size
import com.ixrarex.yike.find.vt_footer
import com.ixrarex.yike.find.vt_sub_goods
import com.uis.adsorbent.ChildRecyclerView
import com.uis.groupadapter.GroupAdapter
import com.uis.groupadapter.GroupEntity

/*
 * a viewpager adapter containning arrayList<goods>
 */
class GoodsPagerAdapter:BasePagerAdapter<List<GoodsEntity>>(){


    override fun createView(container: ViewGroup, position: Int): View {
        var rc = ChildRecyclerView(container.context)
        rc.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        var manager = GridLayoutManager(container.context,2)
        // The lookup reads rc.adapter each time it runs, because bindView attaches the adapter
        // later; until the adapter is a GroupAdapter, every cell takes one span.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                var apt = rc.adapter
                if(apt == null || apt !is GroupAdapter){
                    return 1
                }
                //底部占满两列
                return if(apt.getSize(gp_footer)>0 && position == apt.getPositon(gp_footer)) 2 else 1
            }
        }
        rc.layoutManager = manager
        rc.addItemDecoration(SubGoodsDecor())
        return rc
    }

    override fun bindView(view: View, item: List<GoodsEntity>, position: Int) {
        if(view is RecyclerView){
            // The adapter is created once per page view and kept, so rebinding a reused view only
            // replaces its entities.
            if(view.adapter == null){
                var ada = MainGroupAdapter()
                ada.initGroup(gp_size)
                view.adapter = ada
            }
            var padapter = view.adapter
            if(padapter!=null){
                var adapter = padapter as MainGroupAdapter
                // Clearing first drops the goods left from the page this view showed before.
                adapter.clearAllEntity()
                item.forEach {
                    adapter.addEntity(gp_head, GroupEntity(vt_sub_goods,it))
                }
                adapter.addEntity(gp_footer, GroupEntity(vt_footer,""))
            }
        }
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged destroy and re-instantiate every page, so each page
     * is rebound to the new lists.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
}
