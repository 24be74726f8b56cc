/*
 * Extension properties on View for the children of layout f_item_sub_goods, including the plus
 * button. Each access calls findViewById anew and caches nothing. The receiver must be a view
 * containing these ids, or the read fails.
 */
package kotlinx.android.synthetic.main.f_item_sub_goods.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.ixrarex.yike.find.R

// The synthetic-view accessors of layout f_item_sub_goods that SubGoodsHolder uses (kotlin-android-extensions
// no longer exists in Kotlin 2).
val View.iv_icon: SimpleDraweeView get() = findViewById(R.id.iv_icon)
val View.tv_stock_status: TextView get() = findViewById(R.id.tv_stock_status)
val View.tv_label: TextView get() = findViewById(R.id.tv_label)
val View.tv_name: TextView get() = findViewById(R.id.tv_name)
val View.tv_price: TextView get() = findViewById(R.id.tv_price)
val View.tv_plummet_label: TextView get() = findViewById(R.id.tv_plummet_label)
val View.bt_plus: Button get() = findViewById(R.id.bt_plus)
