/*
 * Extension properties on KotlinHolder for the pay-method views of layout pc_pay_method. Each one
 * looks its id up in the holder's containerView on every read and caches nothing. The holder's
 * view must come from that layout, or the read fails.
 */
package kotlinx.android.synthetic.main.pc_pay_method

import android.widget.TextView
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.ixrarex.bailianmobile.component.cashier.R

// kotlin-android-extensions' synthetic views are gone from Kotlin 2: the views of layout
// pc_pay_method that the cashier's floors use, looked up in the floor's holder.
val KotlinHolder.icon_pay_method: SimpleDraweeView get() = containerView.findViewById(R.id.icon_pay_method)
val KotlinHolder.pay_name: TextView get() = containerView.findViewById(R.id.pay_name)
val KotlinHolder.pay_hint: TextView get() = containerView.findViewById(R.id.pay_hint)
val KotlinHolder.icon_union: SimpleDraweeView get() = containerView.findViewById(R.id.icon_union)
