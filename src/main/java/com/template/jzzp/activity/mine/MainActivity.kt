package com.template.jzzp.activity.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.MainActivityBinding
import com.miguan.jzzp.R
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.utils.AppHelper
import com.template.jzzp.ad.ADUtils
import com.template.jzzp.fragment.AllJobFragment
import com.template.jzzp.fragment.EarnListFragment
import com.template.jzzp.fragment.HomeFragment
import com.template.jzzp.fragment.MineFragment
import com.template.jzzp.fragment.MsgListFragment
import com.template.jzzp.fragment.ToBHomeFragment
import com.template.jzzp.fragment.ToBMineFragment
import com.template.jzzp.fragment.ToBMsgFragment
import com.template.jzzp.fragment.ToBPositionFragment

/**
 * The main screen: the tabs of the current mode, job seeker (ToC) or employer (ToB), in a
 * ViewPager2 switched by that mode's bottom bar.
 */
class MainActivity : BaseActivity<MainActivityBinding>(MainActivityBinding::inflate) {

    /** This mode's pages, each with its tab index. */
    private lateinit var pages: List<Pair<Int, () -> Fragment>>

    override fun initView(savedInstanceState: Bundle?) {
        val isToc = AppHelper.isTocMode()
        pages = if (isToc) tocPages else tobPages
        binding.bottomNavigation.isVisible = isToc
        binding.bottomNavTob.isVisible = !isToc
        // Swiping between pages is off, so a page changes only through a bottom bar and the bar's
        // selection cannot drift from the page shown.
        binding.mainPager.isUserInputEnabled = false
        binding.mainPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            // The adapter calls the factory whenever it needs the page, possibly again after
            // dropping it, so each factory must return a new fragment.
            override fun createFragment(position: Int) = pages[position].second()
        }
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            showPage(tocTabIds.indexOf(item.itemId))
            true
        }
        binding.bottomNavTob.setOnTabSelectedListener { tab -> showPage(tab) }
        // With ads off only the bar item is hidden; the earn page stays in the pager at position
        // 3.
        binding.bottomNavigation.menu.findItem(R.id.nav_earn).isVisible = ADUtils.isEarnEnabled()
        // the middle entry of the employer's bar posts a job
        binding.bottomNavTob.findViewById<View>(R.id.ll_nav_3)?.setOnClickListener { PostJdChooseTypeActivity.start(this) }
    }

    /** Selects tab [index] of the current mode in its bottom bar, which shows its page. */
    fun selectTab(index: Int) {
        // The visible bar tells the mode. Setting selectedItemId goes through the item listener,
        // which shows the page; for the employer bar the page is shown here directly.
        if (binding.bottomNavigation.isVisible) {
            // index must be 0..4 here, or the list lookup throws.
            binding.bottomNavigation.selectedItemId = tocTabIds[index]
        } else {
            binding.bottomNavTob.select(index)
            showPage(index)
        }
    }

    private fun showPage(index: Int) {
        // Tab index to pager position by lookup. An index with no page leaves the current page as
        // it is.
        val position = pages.indexOfFirst { it.first == index }
        if (position >= 0) binding.mainPager.setCurrentItem(position, false)
    }

    companion object {
        /** ToC tabs: home 0, all jobs 1, messages 2, earn 3, mine 4. */
        private val tocTabIds = listOf(R.id.nav_home, R.id.nav_all_job, R.id.nav_msg, R.id.nav_earn, R.id.nav_mine)
        private val tocPages = listOf<Pair<Int, () -> Fragment>>(
            0 to { HomeFragment.newInstance() }, 1 to { AllJobFragment.create() }, 2 to { MsgListFragment() },
            3 to { EarnListFragment() }, 4 to { MineFragment.newInstance() })

        /** ToB tabs: applicants 0, positions 1, messages 2, mine 3. */
        private val tobPages = listOf<Pair<Int, () -> Fragment>>(
            0 to { ToBHomeFragment.create() }, 1 to { ToBPositionFragment.newInstance() },
            2 to { ToBMsgFragment.newInstance() }, 3 to { ToBMineFragment.newInstance() })

        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }

        /** Opens the main screen in job-seeker mode when [isToc], else in employer mode, and closes [activity]. */
        fun start(context: Context, activity: Activity?, isToc: Boolean) {
            // Saved before the start, because initView reads the mode to pick the pages and the
            // bar.
            AppHelper.setTocMode(isToc)
            // CLEAR_TASK with NEW_TASK empties the task, so the new mode's screen is left alone in
            // it; NEW_TASK also lets a non-activity context start it.
            context.startActivity(
                Intent(context, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            // Null is allowed; then nothing is closed here.
            activity?.finish()
        }

        fun launch(context: Context, activity: Activity?, isToc: Boolean) = start(context, activity, isToc)
    }
}
