/*
 * Gives pager adapters view reuse and optional looping. destroyItem detaches a page and saves a
 * weak reference to it in views. instantiateItem reuses the most recently released view that is
 * still alive, or else calls createView, and then calls bindView with the item at the position
 * modulo the data size.
 */
package com.ixrarex.yike.find.adapter

import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedList

/*
 * a viewpager adapter that recycles its views
 * usage:
 * 1:bindview
 * 2:isLooper
 */
abstract class BasePagerAdapter<T> : PagerAdapter(){

    var data = ArrayList<T>()

    /**
     * Weak references let released pages be garbage collected; the loop in instantiateItem drops
     * entries whose view is gone.
     */
    val views = LinkedList<WeakReference<View>>()

    var isLooper = false

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var view:View? = null
        while (views.size>0 && view == null){
            view = views.removeLast().get()
        }
        if(view == null){
            view = createView(container,position)
        }
        container.addView(view)
        // The modulo maps a looping position back into data: position 7 with 3 items binds item 1,
        // while bindView still gets 7.
        var item = data.get(position%data.size)
        bindView(view,item,position)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        if(item is View){
            container.removeView(item)
            views.addFirst(WeakReference(item))
        }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        if(isLooper){
            // The fixed count of 1000 gives a long finite range that looks endless to the user.
            return if(data.isEmpty()) 0 else 1000
        }
        return data.size
    }

    val realCount:Int
        get() {
            return data.size
        }

    fun getRealPosition(position:Int):Int{
        return if(realCount>0) position%realCount else 0
    }

    fun getLoooperPosition(realIndex:Int = 0):Int{
        // Takes the middle page, rounded down to a multiple of realCount so that it maps to real
        // index 0, then adds realIndex. With 3 items this is 500 - 500%3 = 498, and 498 % 3 = 0.
        return count/2-count/2%realCount+realIndex
    }

    abstract fun createView(container:ViewGroup,position:Int):View
    abstract fun bindView(view:View,item:T,position:Int)

}
