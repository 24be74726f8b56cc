package kotlinx.android.synthetic.main.pc_pay_method

import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.ixrarex.bailianmobile.component.cashier.R
import kotlinx.android.extensions.LayoutContainer

// Synthetic views of layout pc_pay_method, as the floors of the cashier use them.
val LayoutContainer.icon_pay_method: SimpleDraweeView get() = containerView!!.findViewById(R.id.icon_pay_method)
val LayoutContainer.pay_name: TextView get() = containerView!!.findViewById(R.id.pay_name)
val LayoutContainer.pay_hint: TextView get() = containerView!!.findViewById(R.id.pay_hint)
val LayoutContainer.icon_union: SimpleDraweeView get() = containerView!!.findViewById(R.id.icon_union)
