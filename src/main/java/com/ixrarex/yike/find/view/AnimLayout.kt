/*
 * Makes two Fresco SimpleDraweeView images, dv_icon and dv_word, inflated from f_view_animlayout,
 * follow the selected page of a ViewPager. setWordsCount must run first: it sets size and fills
 * the icons and words tables, and onPageSelected reduces each page position modulo size to an
 * index into them. The first selection places the icon directly through initIcon. Later selections
 * run a keyframe ValueAnimator in changeIcon, or the two-stage moveOutLast then moveInCurrent,
 * which moves the icon by translation, swaps its image partway and finally resets it with
 * initIcon. iconAnimator holds the latest icon animation so that a new page change can cancel it.
 */
package com.ixrarex.yike.find.view

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.ixrarex.yike.find.R
import com.ixrarex.yike.find.entity.DP
import com.ixrarex.yike.find.entity.IconEntity
import com.ixrarex.yike.find.entity.IconPoints
import com.facebook.drawee.view.SimpleDraweeView

class AnimLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    /**
     * Per-index icon image, size and position, read by changeIcon, changeImage and initIcon; null
     * until setWordsCount fills it.
     */
    private var icons: Array<IconEntity>? = null
    /**
     * Word image table, indexed the same way as icons, so words[i] belongs with icons[i].
     */
    private var words: Array<IconEntity>? = null
    /**
     * Holds the last shown index, not the raw page position; -1 means nothing has been laid out
     * yet, so the first selection skips the animation.
     */
    private var lastPosition = -1
    /**
     * Page count set by setWordsCount; it must be nonzero before onPageSelected, which takes the
     * position modulo it.
     */
    private var size = 0
    /**
     * Latest icon animation started by changeIcon, moveOutLast or moveInCurrent; changeIcon
     * cancels it if it is still running.
     */
    private var iconAnimator: ValueAnimator? = null

    init {
        View.inflate(context, R.layout.f_view_animlayout, this)
    }


    /**
     * 联动、关联ViewPager
     */
    fun stupViewPager(viewpager: ViewPager) {
        // Only registers the listener, so neither image is set until the pager reports a
        // selection.
        viewpager.addOnPageChangeListener(this)
    }

    /**
     * 页面切换监听
     */
    override fun onPageSelected(position: Int) {
        // Wraps positions of a looping pager: with size 5, position 12 gives index 2. Reselecting
        // the same index does nothing.
        val index = position % size
        if (this.lastPosition != index) {
            this.refreshIcon(index)
            this.refreshWord(index)
            // Set only after refreshIcon, so refreshIcon still reads the previous index from
            // lastPosition.
            this.lastPosition = index
        }
    }

    /**
     * 是否初始化动画
     */
    fun refreshIcon(index: Int) {
        // A negative lastPosition means no icon is laid out yet, so the icon is placed without
        // animation.
        if (lastPosition >= 0) {
            this.changeIcon(index, lastPosition)
        } else {
            this.initIcon(index)
        }
    }


    /**
     * 动画切换icon
     */
    fun changeIcon(toIndex: Int, lastIndex: Int) {
        // A cancelled animator never reaches fraction 1, so its own listener would not snap the
        // view; initIcon(lastIndex) completes the interrupted move, which was heading to
        // lastIndex, and clears translation so the offsets below start from zero.
        iconAnimator?.takeIf { it.isRunning }?.let {
            it.cancel()
            initIcon(lastIndex)
        }

        // 获取数据
        val icon = icons!![toIndex]
        val lastIcon = icons!![lastIndex]
        // 上一个icon中心点位
        val start = IconPoints(0, 0)
        // 偏移
        val offsetX = icon.left + icon.width / 2 - lastIcon.left - lastIcon.width / 2
        val offsetY = icon.top - lastIcon.top
        // 下一个icon中心点位 + 相对移动(icon中心点位)
        val end = IconPoints(offsetX, offsetY)
        // Straight default: the midpoint lies halfway along both axes.
        var mid = IconPoints(offsetX / 2, offsetY / 2)

        // 在需要特殊处理的时候，调用特殊方法
        if (4 == lastIndex && toIndex == 0) {
            this.moveOutLast(toIndex, -offsetX, -lastIcon.height, start, end)
            return
        }

        // 画曲线时候
        var needCurve = false
        // When the midpoint lies more than DP.dp2px(30) away horizontally, its y becomes
        // DP.dp2px(60) minus lastIcon's height and top, and the seven-point path below is used.
        if (Math.abs(mid.x) > DP.dp2px(30)) {
            // 横向超出一定距离使用弧形短移动
            mid = IconPoints(
                    offsetX / 2,
                    DP.dp2px(60) - lastIcon.height - lastIcon.top
            )
            needCurve = true
        }

        var duration = 350L
        // Moves onto index 2 rise through a midpoint one target-icon height above the start.
        // Coming from index 3, end.x grows by a quarter (offsetX -40 gives -50) and the move takes
        // 250ms.
        if (2 == toIndex) {  // 到中间的icon，中间特意处理变化
            mid = IconPoints(offsetX / 2, -icon.height)
            if (lastIndex == 3) {
                // 圆心移位
                end.x = offsetX * 5 / 4
                duration = 250
            }
        } else if (2 == lastIndex) { // 从中间的icon跳出，正常处理
            end.y = 0
            mid.y = 0
        }

        val evaluator = PointEvaluator()
        // 计算动画经过的位置点
        val points: Array<IconPoints>
        // ofObject spaces the seven values evenly in time, so each segment takes a sixth of 500ms.
        // PointEvaluator interpolates linearly inside each segment, giving a polyline through
        // fixed fractions of offsetX and mid.y. This 500ms replaces any duration chosen above.
        if (needCurve) {
            val dx = offsetX.toDouble()
            val dy = mid.y.toDouble()
            points = arrayOf(
                    start,
                    IconPoints((dx * 0.1).toInt(), (0.3 * dy).toInt()),
                    IconPoints((0.2 * dx).toInt(), (0.7 * dy).toInt()),
                    mid,
                    IconPoints((0.65 * dx).toInt(), (0.7 * dy).toInt()),
                    IconPoints((dx * 0.75).toInt(), (dy * 0.6).toInt()),
                    end
            )
            duration = 500L
        } else {
            // With three values, each half of the duration covers one straight segment.
            points = arrayOf(start, mid, end)
        }

        val valueAnimator = ValueAnimator.ofObject(evaluator, *points)
        var needChangeIcon = true
        valueAnimator.addUpdateListener { animation ->
            val count = animation.animatedValue
            // Values are offsets from the icon's laid-out position and are applied as translation.
            if (count is IconPoints) {
                val imageView = findViewById<View>(R.id.dv_icon) as? SimpleDraweeView
                imageView?.apply { translationY = count.y.toFloat() }
                val imageView2 = findViewById<View>(R.id.dv_icon) as? SimpleDraweeView
                imageView2?.apply { translationX = count.x.toFloat() }
            }
            // On a move into index 2 the image is swapped on every frame from 45% on; when coming
            // from index 3 it also takes index 2's size and a leftMargin of left plus width.
            if (2 == toIndex) {
                if (animation.animatedFraction > 0.45f) {
                    changeImage(toIndex, if (3 == lastIndex) true else false)
                }
            } else if (2 != toIndex && 2 != lastIndex && needChangeIcon && animation.animatedFraction > 0.9f) {
                needChangeIcon = false
                changeImage(toIndex)
            }
            // The final frame resets layout params and translation to toIndex's resting place.
            if (animation.animatedFraction >= 1f) {
                initIcon(toIndex)
            }
        }

        valueAnimator.duration = duration
        // Stored before start so that the next page change can cancel it.
        iconAnimator = valueAnimator
        valueAnimator.start()
    }

    /**
     * First stage of the 4-to-0 wrap: over 300ms the icon slides to (toMid, toUp), opposite to the
     * target and up by the old icon's height, then jumps down and hands off. Example: offsetX 80,
     * offsetY 10 and height 26 slide it to (-80, -26), then it jumps to y 36.
     */
    private fun moveOutLast(index: Int, toMid: Int, toUp: Int, startPoint: IconPoints, endPoint: IconPoints) {
        val end = IconPoints(toMid, toUp)
        val evaluator = PointEvaluator()
        val toValueAnimator = ValueAnimator.ofObject(evaluator, *arrayOf(startPoint, end))
        toValueAnimator.duration = 300
        toValueAnimator.addUpdateListener { animation ->
            val count = animation.animatedValue
            if (count is IconPoints) {
                val imageView = findViewById<View>(R.id.dv_icon) as? SimpleDraweeView
                imageView?.apply { translationY = count.y.toFloat() }
                val imageView2 = findViewById<View>(R.id.dv_icon) as? SimpleDraweeView
                imageView2?.apply { translationX = count.x.toFloat() }
            }
            if (animation.animatedFraction >= 1f) {
                // The new y is the old height plus endPoint.y, while x stays at toMid, so the new
                // image enters from below.
                val fromDown = -toUp + endPoint.y
                val imageView = findViewById<View>(R.id.dv_icon) as? SimpleDraweeView
                imageView?.apply { translationY = fromDown.toFloat() }
                changeImage(index)
                // moveInCurrent replaces iconAnimator, so a later cancel stops this second stage.
                moveInCurrent(index, IconPoints(toMid, fromDown), endPoint)
            }
        }
        iconAnimator = toValueAnimator
        toValueAnimator.start()
    }

    private fun moveInCurrent(index: Int, startPoint: IconPoints, endPoint: IconPoints) {
        // A single bend at 60% of the start x and 70% of the start y, reached halfway through the
        // 220ms, then on to endPoint.
        var points = arrayOf(startPoint, IconPoints((startPoint.x * 0.6).toInt(), (startPoint.y * 0.7).toInt()), endPoint)
        val evaluator = PointEvaluator()
        val valueAnimator = ValueAnimator.ofObject(evaluator, *points)
        valueAnimator.duration = 220
        iconAnimator = valueAnimator
        valueAnimator.addUpdateListener { animation ->
            val count = animation.animatedValue
            if (count is IconPoints) {
                val imageView = findViewById<View>(R.id.dv_icon) as? SimpleDraweeView
                imageView?.apply { translationY = count.y.toFloat() }
                val imageView2 = findViewById<View>(R.id.dv_icon) as? SimpleDraweeView
                imageView2?.apply { translationX = count.x.toFloat() }
            }
            if (animation.animatedFraction >= 1f) {
                // Ends the wrap at index's resting layout.
                initIcon(index)
            }
        }
        valueAnimator.start()
    }


    /**
     * 切换
     */
    private fun changeImage(index: Int, used: Boolean = false) {
        // Swaps the icon image without touching translation. When used is set, it also applies the
        // entity's size and a leftMargin shifted right by the entity's width.
        val imageView = findViewById<View>(R.id.dv_icon) as SimpleDraweeView
        val entity = icons!![index]
        imageView.setActualImageResource(entity.idRes, context)
        if (used) {
            val lpIcon = imageView.layoutParams as RelativeLayout.LayoutParams
            lpIcon.width = entity.width
            lpIcon.height = entity.height
            lpIcon.leftMargin = entity.left + entity.width
            lpIcon.topMargin = entity.top
            imageView.layoutParams = lpIcon
        }
    }

    /**
     * 初始
     */
    private fun initIcon(index: Int) {

        // Resting state for index: layout params from the entity, zero translation and its image.
        // Every icon animation ends here.
        val imageView = findViewById<View>(R.id.dv_icon) as SimpleDraweeView
        val entity = icons!![index]
        val lpIcon = imageView.layoutParams as RelativeLayout.LayoutParams
        lpIcon.width = entity.width
        lpIcon.height = entity.height
        lpIcon.leftMargin = entity.left
        lpIcon.topMargin = entity.top
        imageView.layoutParams = lpIcon
        imageView.translationY = 0f
        imageView.translationX = 0f
        imageView.setActualImageResource(entity.idRes, context)
    }

    /**
     * 文本切换
     */
    private fun refreshWord(index: Int) {
        // Width and image change at once; only leftMargin is animated, over 400ms, from its
        // current value to the entity's left. Each update writes the same lpWord object back to
        // the view.
        val entity = words!![index]
        val viewWord = findViewById<View>(R.id.dv_word) as? SimpleDraweeView
        val lpWord = viewWord!!.layoutParams as RelativeLayout.LayoutParams
        lpWord.width = entity.width
        findViewById<View>(R.id.dv_word)!!.layoutParams = lpWord
        val word = findViewById<View>(R.id.dv_word) as? SimpleDraweeView
        word!!.setActualImageResource(entity.idRes, context)
        ValueAnimator.ofInt(lpWord.leftMargin, entity.left).apply {
            duration = 400
            addUpdateListener {
                lpWord.leftMargin = it.animatedValue as Int
                findViewById<View>(R.id.dv_word)!!.layoutParams = lpWord
            }
            start()
        }
    }


    /**
     * 初始化
     */
    fun setWordsCount(wordsCount: Int) {
        // Must run before any page selection. Exactly 4 selects the four-entry tables; any other
        // count selects the five-entry ones, which add the night entries.
        this.size = wordsCount
        if (4 == wordsCount) {
            icons = arrayOf(
                    IconEntity(R.mipmap.f_bar_morning, 26, 26, 5, 12),
                    IconEntity(R.mipmap.f_bar_noon, 26, 26, 13, 0),
                    IconEntity(R.mipmap.f_bar_afternoon, 46, 45, 46, 0),
                    IconEntity(R.mipmap.f_bar_evening, 26, 26, 83, 12)
            )
            words = arrayOf(
                    IconEntity(R.mipmap.f_bar_morning_word, 65, 37, 33),
                    IconEntity(R.mipmap.f_bar_noon_word, 39, 37, 42),
                    IconEntity(R.mipmap.f_bar_afternoon_word, 77, 37, 19),
                    IconEntity(R.mipmap.f_bar_evening_word, 60, 37, 19)
            )
        } else {
            icons = arrayOf(
                    IconEntity(R.mipmap.f_bar_morning, 26, 26, 5, 12),
                    IconEntity(R.mipmap.f_bar_noon, 26, 26, 13, 0),
                    IconEntity(R.mipmap.f_bar_afternoon, 46, 45, 46, 0),
                    IconEntity(R.mipmap.f_bar_evening, 26, 26, 83, 12),
                    IconEntity(R.mipmap.f_bar_night, 26, 26, 12, 3)
            )
            words = arrayOf(
                    IconEntity(R.mipmap.f_bar_morning_word, 65, 37, 33),
                    IconEntity(R.mipmap.f_bar_noon_word, 39, 37, 42),
                    IconEntity(R.mipmap.f_bar_afternoon_word, 77, 37, 19),
                    IconEntity(R.mipmap.f_bar_evening_word, 60, 37, 19),
                    IconEntity(R.mipmap.f_bar_night_word, 41, 37, 40)
            )
        }
    }

    /**
     * Only selection matters here; scroll progress and state are ignored.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Interpolates each axis linearly and truncates toward zero: from (0,0) to (-50,20) at
     * fraction 0.33 it gives (-16, 6).
     */
    class PointEvaluator : TypeEvaluator<IconPoints> {

        override fun evaluate(fraction: Float, startValue: IconPoints, endValue: IconPoints): IconPoints {
            val x = startValue.x + fraction * (endValue.x - startValue.x)
            val y = startValue.y + fraction * (endValue.y - startValue.y)
            return IconPoints(x.toInt(), y.toInt())
        }
    }
}
