/*
 * Extension properties on View for the children of bill_item_batch_goods. Each read calls
 * findViewById again and caches nothing, so a holder that reads often may keep its own references.
 * The receiver must contain these ids.
 */
package kotlinx.android.synthetic.main.bill_item_batch_goods.view

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.yk.billlist.R

// Synthetic view accessors of bill_item_batch_goods (the compiler plugin that made them is gone).
val View.tv_select: TextView get() = findViewById(R.id.tv_select)
val View.sd_goods: SimpleDraweeView get() = findViewById(R.id.sd_goods)
val View.tv_goods_name: TextView get() = findViewById(R.id.tv_goods_name)
val View.tv_goods_price: TextView get() = findViewById(R.id.tv_goods_price)
val View.tv_goods_num: TextView get() = findViewById(R.id.tv_goods_num)
val View.tv_goods_detail: TextView get() = findViewById(R.id.tv_goods_detail)
