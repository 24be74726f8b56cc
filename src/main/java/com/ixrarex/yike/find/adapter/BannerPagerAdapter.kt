/*
 * Shows each ResDeployEntity as a full-size SimpleDraweeView that loads its mediaUrl with rounded
 * corners. The adapter runs in looping mode, so when data is present the pager sees 1000 pages.
 * Tapping an image passes its entity to FindJump.jump2Resources.
 */
package com.ixrarex.yike.find.adapter

import android.view.View
import android.view.ViewGroup
import com.ixrarex.yike.find.entity.DP
import com.ixrarex.yike.find.entity.FindJump
import com.ixrarex.yike.find.entity.ResDeployEntity
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView

/*
 * a looping viewpager adapter showing banner images with rounded corners
 */
class BannerPagerAdapter:BasePagerAdapter<ResDeployEntity>(){

    val radius = DP.dp2px(4).toFloat()

    /**
     * The radii run top-left, top-right, bottom-right, bottom-left, so with r as radius the
     * corners are 2r, 8r, r and 2r. One shared instance is applied to every bound view.
     */
    val roundParam = RoundingParams.fromCornersRadii(radius*2,radius*8,radius,radius*2)

    /**
     * Looping must be on before the pager reads getCount; without it the base class reports only
     * data.size pages.
     */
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
            var hier = view.hierarchy
            hier.roundingParams = roundParam
            view.setOnClickListener({v-> FindJump.jump2Resources(v.context,item)})
        }
    }
}
