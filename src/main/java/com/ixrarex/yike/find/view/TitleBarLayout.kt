/*
 * Shows a row of tappable title labels that scrolls as an endless carousel in step with a
 * ViewPager. Labels are built on the first measure pass that has a width, each sized to unitX. A
 * page change or a tap leads to moveLayout, which animates scrollX. Each time a whole cell is
 * crossed, currentNum is updated and refreshLayout stores a direction in status for the next
 * onLayout. That onLayout places the labels again from scrollX, wrapping the earlier ones to the
 * end, and then clears status so that unrelated layout passes leave the views where they are.
 */
package com.ixrarex.yike.find.view

import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Color
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class TitleBarLayout : ViewGroup, View.OnClickListener{

    /**
     * Zero means the width is not known yet; refreshview sets it back to zero.
     */
    var unitX = 0//单位长度 真正添加到ViewGroup中的 计算单位长度
    var MAX = 0//字符串个数
    /**
     * Kept in the range 1..MAX; the child at index currentNum % MAX is laid out starting at
     * scrollX.
     */
    var currentNum = 1//当前第几位贴左
    var data: Array<String> = arrayOf("早餐", "午餐", "下午茶", "晚餐", "夜宵")//数据

    val MLeft = 1
    val MRight = -1
    val MNone = 0
    var isChildMeasure = false//onMeasure 时子控件是否已经onMeasure
    /**
     * Read once by the next onLayout and then set to MNone; it starts as MRight so that the first
     * layout places the views.
     */
    var status = MRight//onLayout时如何layout  左 : 右
    var viewpager: ViewPager? = null
    /**
     * Starts at construction time, so taps within 500 ms of creation are ignored.
     */
    var clickTime: Long = System.currentTimeMillis()

    init {
        MAX = data.size
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @TargetApi(21)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
        val measuredWidth = measuredWidth
        val childCount = childCount

        if ((childCount <= 0) && (measuredWidth > 0)) { //第一次测量时添加子view
            isChildMeasure = false
            // Width is split into MAX-1 cells (at least one), so one title is always off screen to
            // carry the rotation; with the five default titles and 400 px this gives 100 px each.
            unitX = measuredWidth / Math.max(MAX-1, 1)
            initView()
        }
        //子view尚未测量时,按单位长度测量子view大小
        if (!isChildMeasure && getChildCount() > 0) {
            isChildMeasure = true
            for (i in 0 until getChildCount()) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(unitX, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.EXACTLY))
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Does nothing until all MAX labels exist; values of currentNum above MAX are folded back
        // into 1..MAX.
        if (childCount == MAX && status != MNone) {
            currentNum = if(currentNum == MAX) MAX else currentNum % MAX

            if (MLeft == status)
                layoutLeftDirection()
            else if(MRight == status)
                layoutRightDirection()

            status = MNone
        }
    }

    //动画到左边
    private fun layoutLeftDirection() {
        // Positions are taken from scrollX, so after scrolling the labels are placed again at the
        // visible edge rather than at zero.
        var left = scrollX
        var i = currentNum
        val childCount = childCount
        while (i < childCount) { //先layout未消失的
            val view = getChildAt(i)
            view?.let {
                it.layout(left, 0, left + it.measuredWidth, it.measuredHeight)
                left += it.measuredWidth
            }
            i++
        }
        var i2 = 0
        while (i2 < currentNum) { //再layout消失的
            val view = getChildAt(i2)
            view?.let {
                it.layout(left, 0, left + it.measuredWidth, it.measuredHeight)
                left += it.measuredWidth
            }
            i2++
        }
    }

    //动画到右边
    private fun layoutRightDirection() {
        var left = scrollX
        // Starts one label earlier and shifts every label left by one width, so child currentNum-1
        // sits just before scrollX, ready to be revealed by a negative scroll.
        var i = currentNum - 1
        val childCount = childCount
        while (i < childCount) {//先layout未消失的
            val view = getChildAt(i)
            view?.let{
                it.layout(left - it.measuredWidth, 0, left, it.measuredHeight)
                left += it.measuredWidth
            }
            i++
        }
        var i2 = 0
        i = currentNum - 1
        while (i2 < i) {//再layout消失的
            val view = getChildAt(i2)
            view?.let {
                it.layout(left - it.measuredWidth, 0, left, it.measuredHeight)
                left += it.measuredWidth
            }
            i2++
        }
    }

    //点击了某个子view
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - clickTime > 500) {
            clickTime = currentTimeMillis
            // The tag is the label index set in createView.
            val position = v.tag as Int
            if (viewpager != null) {
                val viewpager = viewpager!!
                val currentItem = viewpager.currentItem
                // Keeps the pager in its current cycle of MAX pages; for example, with currentItem
                // 12, MAX 5 and position 3 the target is 10 + 3 = 13.
                viewpager.setCurrentItem(currentItem - currentItem % MAX + position, false) //无切换动画
            }
        }
    }

    //动画移动view
    fun moveLayout(pos: Int) {
        // Page positions are 0-based and currentNum is 1-based.
        val targetBlockPos = pos + 1
        //计算currentBlock位移到目标block需要移动的格子数
        val distance = Math.abs(targetBlockPos - currentNum)
        if (distance == 0) return

        var direction = MLeft//移动方向 left:1 right:-1
        var unitxNum = 1 //移动格子数

        // Going from one end to the other is treated as a one-cell wrap. With MAX 5, going from
        // currentNum 1 to target 5 scrolls one cell to the right (direction -1).
        if (distance == MAX - 1) {//移动方向和距离都改变
            if (currentNum == 1) {
                direction = MRight
            }
        } else if (distance == 1) {//移动方向反向,距离为1
            if (targetBlockPos < currentNum) {
                direction = MRight
            }
        } else {//移动方向和距离都改变

            //计算顺着往右滑的unitxNum
            unitxNum = (targetBlockPos - currentNum + MAX) % MAX
            if (unitxNum > MAX - unitxNum) {
                direction = MRight //反向右滑
            }
            unitxNum = Math.min(unitxNum, MAX - unitxNum)
        }

        // Arranges the labels for this direction before scrolling starts, so the side being
        // revealed already holds a label.
        refreshLayout(direction)
        val transDistance = direction * unitxNum * unitX

        val startLeft = scrollX
        val endLeft = scrollX + transDistance
        val animation = ValueAnimator.ofInt(startLeft, endLeft).setDuration(300)

        animation.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            private val firstX = scrollX//初始位置
            private var last = 0//上次格子

            override fun onAnimationUpdate(animation: ValueAnimator) {
                val nowLeft = animation.animatedValue as Int
                scrollTo(nowLeft, 0)
                // Integer division gives the number of whole cells moved, counting toward zero in
                // either direction.
                val now = (nowLeft - firstX) / unitX
                if (now != last) {//每滑动一格
                    last = now
                    // A one-cell move jumps straight to the target; longer moves step currentNum
                    // by one each cell, wrapping between 1 and MAX.
                    if (unitxNum <= 1) {//直接重设currentBlock
                        currentNum = targetBlockPos
                    } else {//currentBlock需要一个个格子滑动
                        if (MLeft == direction) {
                            currentNum = currentNum % MAX + 1//左:+1
                        } else {
                            currentNum = if(1== currentNum) MAX else (currentNum - 1 + MAX) % MAX//右:-1
                        }
                    }
                    // Places the labels again around the new scrollX so the row never runs out of
                    // labels.
                    refreshLayout(direction)
                }
            }
        })
        animation.start()
    }

    fun refreshLayout(direction: Int) {
        this.status = direction
        requestLayout()
    }

    /**
     * 关联viewpager
     */
    fun stupViewPager(v: ViewPager) {
        v.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Before the first measure there is nothing to animate, so only currentNum is set,
                // and the first layout uses it.
                if (unitX > 0) {
                    moveLayout(position % MAX)
                } else {
                    currentNum = position % MAX + 1
                }
            }
        })
        viewpager = v
    }

    private fun initView() {
        for ((index, s) in data.withIndex()){
            addView(createView(index, s))
        }
    }

    private fun createView(index: Int, value: String): View {
        val tv = TextView(getContext())
        tv.gravity = Gravity.CENTER
        tv.text = value
        tv.tag = index
        tv.textSize = 16f
        tv.setTextColor(Color.parseColor("#666666"))
        tv.setOnClickListener(this)
        return tv
    }

    fun refreshview(titles: Array<String>) {
        removeAllViews()
        // Zero unitX sends page changes down the non-animated path until the next measure; an
        // empty array leaves MAX unchanged.
        unitX = 0
        if (titles.size > 0) {
            MAX = titles.size
        }
        data = titles
        status = MRight
        requestLayout()
    }

}
