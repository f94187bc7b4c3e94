/*
 * Shows question rows whose answer expands or collapses with a 300 ms height animation when the
 * row is tapped. Open state lives only in the views, and convert resets every row to closed.
 * toggle picks a direction from the answer's visibility. Expand measures the full height and
 * animates layoutParams.height up from 0. Collapse animates it down to 0 and hides the view only
 * at the end.
 */
package com.template.jzzp.adapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import app.databinding.ExpandColumnItemBinding
import com.template.commonlibrary.base.BaseBindingQuickAdapter
import com.template.commonlibrary.entity.SelectBean

class ExpandColAdapter : BaseBindingQuickAdapter<SelectBean, ExpandColumnItemBinding>({
        layoutInflater, viewGroup, attachToParent ->
    ExpandColumnItemBinding.inflate(layoutInflater, viewGroup, attachToParent)
}) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseBindingQuickAdapter<SelectBean, ExpandColumnItemBinding>.BindingViewHolder, item: SelectBean) {
        holder.binding.run {
            tvQuestion.text = item.tag
            tvAnswer.text = item.postName
            // A recycled row may come from an expanded item, so each bind starts closed: answer
            // hidden at its wrapped height and the arrow turned back.
            tvAnswer.visibility = View.GONE
            // After an expand, the height is left fixed at the animated value, so it is reset here
            // or a recycled row would stay pinned at that height.
            tvAnswer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            ivArrow.rotation = 0f
            root.setOnClickListener {
                // The tap is ignored whenever the shared throttle reports true.
                if (com.template.commonlibrary.utils.ClickThrottle.isThrottled()) {
                    return@setOnClickListener
                }
                toggle(tvAnswer, ivArrow)
            }
        }
    }

    private fun toggle(view: View, indicator: View) {
        if (view.visibility == View.VISIBLE) {
            collapse(view, indicator)
        } else {
            expand(view, indicator)
        }
    }

    private fun expand(view: View, indicator: View) {
        // The measure uses the parent's exact width and an unbounded height, so wrapped text
        // reports its full height even while the view is GONE.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(
                (view.parent as View).width,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val initialHeight = view.measuredHeight
        // The height is set to 0 before the view becomes visible, so it does not show at full size
        // for a frame before the animation starts.
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        val valueAnimator = ValueAnimator.ofInt(0, initialHeight)
        valueAnimator.addUpdateListener { animation ->
            expandHeightUpdate(view, animation)
        }
        valueAnimator.duration = 300
        valueAnimator.start()

        indicator.rotation = 180f
    }

    private fun collapse(view: View, indicator: View) {
        // This is the height from the last measure pass, so the collapse starts from the answer's
        // current size.
        val initialHeight = view.measuredHeight
        val valueAnimator = ValueAnimator.ofInt(initialHeight, 0)
        valueAnimator.addUpdateListener { animation ->
            collapseHeightUpdate(view, animation)
        }
        // GONE is set only when the animation ends, so the shrinking answer stays drawn
        // throughout.
        valueAnimator.addListener(CollapseEndListener(view))
        valueAnimator.duration = 300
        valueAnimator.start()

        indicator.rotation = 0f
    }

    private fun collapseHeightUpdate(view: View, valueAnimator: ValueAnimator) {
        val layoutParams = view.layoutParams
        layoutParams.height = valueAnimator.animatedValue as Int
        view.requestLayout()
    }

    private fun expandHeightUpdate(view: View, valueAnimator: ValueAnimator) {
        val layoutParams = view.layoutParams
        layoutParams.height = valueAnimator.animatedValue as Int
        view.requestLayout()
    }

    class CollapseEndListener(private val view: View) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
        }
    }
}
