/*
 * Extension properties on View for the children of layout bc_compose_chid. Each read calls
 * findViewById again and caches nothing. The receiver must contain these ids, or the read fails.
 */
package kotlinx.android.synthetic.main.bc_compose_chid.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bl.cart.R
import com.facebook.drawee.view.SimpleDraweeView

// 组合商品子项布局 bc_compose_chid 的视图
val View.goods_im: SimpleDraweeView get() = findViewById(R.id.goods_im)
val View.inner_goods_name: TextView get() = findViewById(R.id.inner_goods_name)
val View.inner_goods_attrs: TextView get() = findViewById(R.id.inner_goods_attrs)
val View.inner_goods_num: TextView get() = findViewById(R.id.inner_goods_num)
val View.promotion_tips_inner: ImageView get() = findViewById(R.id.promotion_tips_inner)
