/*
 * Shows a list of ResDeployEntity in a LooperLayout. Any TextView it binds shows the entity's
 * picDesc1, and clicks open that entity's resource. The listener and the view binder are attached
 * once in init, and each bind only passes new data.
 */
package com.ixrarex.yike.find.holder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixrarex.yike.find.R
import com.ixrarex.yike.find.entity.FindJump
import com.ixrarex.yike.find.entity.ResDeployEntity
import com.uis.groupadapter.GroupHolder
import com.uis.looperlayout.LooperLayout

class LooperHolder(parent: ViewGroup) : GroupHolder<List<ResDeployEntity>>(R.layout.f_item_looper, parent),
        LooperLayout.OnLooperItemClickedListener {
    /**
     * Values that are not ResDeployEntity are ignored.
     */
    override fun onLooperItemClicked(position: Int, value: Any) {
        when (value) {
            is ResDeployEntity -> FindJump.jump2Resources(itemView.context, value)
        }
    }

    override fun bindVH(item: List<ResDeployEntity>) {
        // The list is copied to an array and cast to Array<Any> before it is passed to the layout.
        itemView.findViewById<LooperLayout>(R.id.looper_layout).refreshDataChange(item.toTypedArray() as Array<Any>)
    }

    init {
        // The holder itself is the click listener, so it is registered once for every later bind.
        itemView.findViewById<LooperLayout>(R.id.looper_layout).setOnLooperItemClickedListener(this)
        itemView.findViewById<LooperLayout>(R.id.looper_layout).setOnLooperAdapter(object : LooperLayout.LooperAdapter {
            override fun createView(parent: ViewGroup): View? {
                return null
            }

            // Text is set only when the view is a TextView and the value is a ResDeployEntity; any
            // other pairing leaves the view unchanged.
            override fun onBindView(view: View, value: Any, position: Int) {
                when (view) {
                    is TextView -> {
                        when (value) {
                            is ResDeployEntity -> view.text = value.picDesc1
                        }
                    }
                }
            }
        })
    }

}
