/*
 * Extension properties on View for the bc_coupon children. Each read is a fresh findViewById, and
 * the receiver must hold these ids.
 */
package kotlinx.android.synthetic.main.bc_coupon.view

import android.view.View
import android.widget.TextView
import com.bl.cart.R

// 优惠券楼层布局 bc_coupon 的视图
val View.bc_coupon_price: TextView get() = findViewById(R.id.bc_coupon_price)
val View.bc_coupon_content: TextView get() = findViewById(R.id.bc_coupon_content)
val View.bc_coupon_time: TextView get() = findViewById(R.id.bc_coupon_time)
val View.bc_coupon_action: TextView get() = findViewById(R.id.bc_coupon_action)
