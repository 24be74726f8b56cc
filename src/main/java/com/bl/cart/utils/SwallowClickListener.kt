/*
 * A single stateless object, so one listener can be shared by any number of views. Attaching it
 * also makes a view clickable.
 */
package com.bl.cart.utils

import android.view.View

/**
 * Shared listener that swallows clicks so they do not reach views underneath.
 */
internal object SwallowClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        // Consumes the click without doing anything
    }
}
