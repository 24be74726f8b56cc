/*
 * Detail-screen callbacks that receive button actions, info floors, a store floor and short tip
 * messages to show.
 */
package com.yk.billlist.callbacks

import com.yk.billlist.adapter.floor.StoreFloor
import com.yk.billlist.buttons.IButtonAction
import com.yk.billlist.widget.KotlinFloor

interface IDetailsView {
    fun updateButtons(buttons: List<IButtonAction>)
    fun updateInfo(it: List<KotlinFloor<*>>)
    fun updateStore(storeFloor: StoreFloor)
    fun showTips(msg: String)
}
