package kotlinx.android.synthetic.main.pc_other_title

import android.widget.TextView
import com.ixrarex.bailianmobile.component.cashier.R
import kotlinx.android.extensions.LayoutContainer

// Synthetic views of layout pc_other_title, as the floors of the cashier use them.
val LayoutContainer.pc_title_name: TextView get() = containerView!!.findViewById(R.id.pc_title_name)
