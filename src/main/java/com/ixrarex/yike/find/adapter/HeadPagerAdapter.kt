/*
 * A looping pager of full-size SimpleDraweeView pages that show each ResDeployEntity's mediaUrl
 * without rounding. Tapping a page opens FindJump.jump2Resources with its entity.
 */
package com.ixrarex.yike.find.adapter

import android.view.View
import android.view.ViewGroup
import com.ixrarex.yike.find.entity.FindJump
import com.ixrarex.yike.find.entity.ResDeployEntity
import com.facebook.drawee.view.SimpleDraweeView

/*
 * a looping viewpager adapter showing header images
 */
class HeadPagerAdapter:BasePagerAdapter<ResDeployEntity>(){

    init {
        isLooper = true
    }

    override fun createView(container: ViewGroup, position: Int): View {
        var sim = SimpleDraweeView(container.context)
        sim.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        return sim
    }

    override fun bindView(view: View, item: ResDeployEntity, position: Int) {
        if(view is SimpleDraweeView){
            view.setImageURI(item.mediaUrl,view.context)
            view.setOnClickListener({v-> FindJump.jump2Resources(v.context,item)})
        }
    }

    /**
     * Makes notifyDataSetChanged recreate every page, so new data replaces the images already on
     * screen.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }
}
