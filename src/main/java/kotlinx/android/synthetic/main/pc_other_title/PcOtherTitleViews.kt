package kotlinx.android.synthetic.main.pc_other_title

import android.widget.TextView
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinHolder
import com.ixrarex.bailianmobile.component.cashier.R

// kotlin-android-extensions' synthetic views are gone from Kotlin 2: the views of layout
// pc_other_title that the cashier's floors use, looked up in the floor's holder.
val KotlinHolder.pc_title_name: TextView get() = containerView.findViewById(R.id.pc_title_name)
