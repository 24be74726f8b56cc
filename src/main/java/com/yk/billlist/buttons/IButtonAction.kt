/*
 * Contract for bill action buttons: build a view, report events as strings.
 */
package com.yk.billlist.buttons

import android.content.Context
import android.view.View

interface IButtonAction {
    fun create(context: Context,event:(String)->Unit):View
}
