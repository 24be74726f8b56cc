package kotlinx.android.synthetic.main.bill_item_after_sales_goods.view

import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.yk.billlist.R

// Synthetic view accessors of bill_item_after_sales_goods (the compiler plugin that made them is gone).
val View.sd_pic: SimpleDraweeView get() = findViewById(R.id.sd_pic)
