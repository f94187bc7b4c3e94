/*
 * Shows one bold-or-plain title per ViewPager page and underlines the selected one. setViewPager
 * hooks a page listener to the pager and a data observer to its adapter, then builds the titles.
 * notifyDataSetChanged rebuilds one TextView per page from the adapter. Each page change goes
 * through updateTabSelection, which restyles the titles, scrolls the chosen one toward the centre
 * and stores its position for onDraw's indicator line. No titles appear until setViewPager is
 * called.
 */
package com.template.jzzp.view

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.miguan.jzzp.R

/**
 * A row of tab titles over a ViewPager: one title per page, read from the pager adapter's
 * getPageTitle. Tapping a title shows its page; the selected page's title is bold and dark with a
 * short line under it. The row scrolls sideways when the titles don't fit.
 */
class SlidingTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Holds exactly one TextView per page in page order, so a child's index is its page position.
     * updateTabSelection's cast and onDraw's lookup rely on this.
     */
    private val tabsContainer = LinearLayout(context)
    private var viewPager: ViewPager? = null
    private var adapter: PagerAdapter? = null
    /**
     * Page whose title onDraw underlines. Only updateTabSelection sets it.
     */
    private var currentTab = 0

    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.color_62BF99)
    }
    private val indicatorWidth = dp(16f)
    private val indicatorHeight = dp(3f)

    /**
     * Kept as a field so that setViewPager can remove this same instance when another pager is
     * set.
     */
    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = updateTabSelection(position)
    }

    /**
     * Any change the adapter reports rebuilds all titles.
     */
    private val dataObserver = object : DataSetObserver() {
        override fun onChanged() = notifyDataSetChanged()
    }

    init {
        // Stretches the title row to at least the view's width when the titles are narrower than
        // the view.
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        // A scroll view, being a ViewGroup, skips onDraw by default. Without this the indicator
        // line would never be drawn.
        setWillNotDraw(false)
        tabsContainer.orientation = LinearLayout.HORIZONTAL
        addView(tabsContainer, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** Shows the pages of [pager] as tabs and follows its page changes. */
    fun setViewPager(pager: ViewPager) {
        // Detaching from the previous pager and adapter first keeps them from still driving this
        // row after a second call.
        viewPager?.removeOnPageChangeListener(pageListener)
        adapter?.unregisterDataSetObserver(dataObserver)
        viewPager = pager
        adapter = pager.adapter
        adapter?.registerDataSetObserver(dataObserver)
        pager.addOnPageChangeListener(pageListener)
        // A pager with no adapter leaves adapter null, so the rebuild below ends with an empty
        // row.
        notifyDataSetChanged()
    }

    /** Builds the tabs again from the pager adapter's pages. */
    fun notifyDataSetChanged() {
        // Clearing happens before the null checks, so a missing pager or adapter leaves the row
        // empty rather than stale.
        tabsContainer.removeAllViews()
        val pager = viewPager ?: return
        val pages = adapter ?: return
        for (i in 0 until pages.count) {
            val tab = TextView(context).apply {
                text = pages.getPageTitle(i)
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                val padding = dp(12f).toInt()
                setPadding(padding, 0, padding, 0)
                // Each tab captures its own index. The page change then comes back through
                // pageListener, which restyles the titles.
                setOnClickListener { pager.setCurrentItem(i, false) }
            }
            tabsContainer.addView(
                tab, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
        // Styles the pager's current page right away, because the listener only hears later
        // changes.
        updateTabSelection(pager.currentItem)
    }

    private fun updateTabSelection(position: Int) {
        currentTab = position
        for (i in 0 until tabsContainer.childCount) {
            val tab = tabsContainer.getChildAt(i) as TextView
            val selected = i == position
            tab.isSelected = selected
            tab.setTextColor(ContextCompat.getColor(context, if (selected) R.color.color_333333 else R.color.color_999999))
            tab.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        // getChildAt gives null for a position without a tab, and then nothing scrolls. The scroll
        // is posted so that it runs after layout. Example: a tab at left 400, 100 wide, in a
        // 360-wide view gives 400 - 130 = 270, which puts the tab's centre in the view's middle.
        tabsContainer.getChildAt(position)?.let { tab ->
            post { smoothScrollTo(tab.left - (width - tab.width) / 2, 0) }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draws nothing while the stored position has no tab, for example before any titles are
        // built.
        val tab = tabsContainer.getChildAt(currentTab) ?: return
        val center = tab.left + tab.width / 2f
        val bottom = (height - paddingBottom).toFloat()
        canvas.drawRect(center - indicatorWidth / 2, bottom - indicatorHeight, center + indicatorWidth / 2, bottom, indicatorPaint)
    }

    /**
     * Converts dp to pixels for this display's density.
     */
    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
