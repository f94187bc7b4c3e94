/*
 * Lets the user search jobs by typing a keyword or tapping a preset tag, and shows the matching
 * jobs in a list that can load more pages. A search tap or tag tap calls loadData(true), which
 * asks HomeViewModel for data. The results come back through homeTabPageLiveData and either
 * replace or extend the adapter's list. A shared footer view signals that no more results are
 * expected.
 */
package com.template.jzzp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import app.databinding.ActivitySearchBinding
import app.databinding.JobListBottomTipsBinding
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.entity.HomeTabPageItemBean
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.commonlibrary.viewmodel.HomeViewModel
import com.template.jzzp.adapter.TabPageItemAdapter

/**
 * 兼职搜索
 */
class SearchActivity : BaseActivity<ActivitySearchBinding>(ActivitySearchBinding::inflate) {

    /**
     * Inflated in initData; addFooter and loadData both read it, so calling either before initData
     * throws an uninitialized-property error.
     */
    private lateinit var footerBinding: JobListBottomTipsBinding

    companion object {
        /**
         * Passes no extras, so the list stays empty until the user searches.
         */
        fun start(context: Context) {
            val intent = Intent(context, SearchActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val homeViewModel: HomeViewModel by viewModels()
    private val homeTabPageAdapter by lazy { TabPageItemAdapter(null) }

    /**
     * The check keeps the footer from being added twice when several short pages arrive in a row.
     */
    private fun addFooter() {
        if (!homeTabPageAdapter.hasFooterLayout()) {
            homeTabPageAdapter.addFooterView(footerBinding.root)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.llTitle.titleText.setText("兼职搜索")
        footerBinding = JobListBottomTipsBinding.inflate(layoutInflater)

        binding.rvList.adapter = homeTabPageAdapter
        // Pull-to-refresh is off, so a new first page only comes from the search button or a tag;
        // scrolling to the end calls loadData(false) for the next page.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener {
            loadData(false)
        }

        homeViewModel.homeTabPageLiveData.observe(this) {
            // The pair's first value picks the branch: true replaces the list, false appends to
            // it.
            if (it.first) { //刷新
                binding.refreshLayout.finishRefresh()
                // If records is null the old rows stay in place, yet the empty view below still
                // shows, because isNullOrEmpty is true.
                it.second?.records?.also {
                    homeTabPageAdapter.setList(it)
                }

                binding.nodataLl.content.visibility = if (it.second?.records.isNullOrEmpty())
                    View.VISIBLE else View.GONE

                if (binding.nodataLl.content.visibility != View.VISIBLE) {
                    // For example, a search returning 7 rows adds the footer at once, while one
                    // returning 10 leaves it off so load-more can continue.
                    if (homeTabPageAdapter.data.size < 10) addFooter()
                }
            } else { //加载更多
                binding.refreshLayout.finishLoadMore()
                it.second?.records?.also {
                    homeTabPageAdapter.addData(it)
                    // For example, a further page of 3 rows is appended and then the footer is
                    // added.
                    if (it.isEmpty() || it.size < 10) addFooter()
                }
            }
        }

        // Items that are not HomeTabPageItemBean are ignored; the isSelfJob flag chooses which
        // detail screen opens.
        homeTabPageAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position]
            if (item is HomeTabPageItemBean) {
                if (item.isSelfJob) {
                    SelfJobDetailActivity.start(
                        this, item.id)
                } else {
                    JobDetailActivity.start(
                        this, item.id, resolveJobNotFound = true)
                }
            }
        }
    }

    override fun onLazyClick() {
        super.onLazyClick()

        /**
         * 按键点击统一防抖
         */
        setThrottledClickListeners(
            binding.llTitle.backButton,
            binding.tvSearch,
            binding.tvDispatch,
            binding.tvService,
            binding.tvHome,
            binding.tvAnnotate,
            binding.tvModify,
            binding.tvTeach
        ) {
            when (it) { //处理事件
                binding.llTitle.backButton -> {
                    this@SearchActivity.finish()
                }

                binding.tvSearch -> {
                    loadData(true)
                }

                binding.tvDispatch, binding.tvService, binding.tvHome,
                binding.tvAnnotate, binding.tvModify, binding.tvTeach -> {
                    // Every tag view is a TextView, so the cast holds for each view in this
                    // branch.
                    onTagClick(it as TextView)
                }
            }
        }
    }

    private fun onTagClick(tag: TextView) {
        binding.etSearch.setText(tag.getText())
        loadData(true)
    }


    private fun loadData(isRefresh: Boolean) {
        // A new search removes the old footer so the result count can decide afresh whether to
        // show it.
        if (isRefresh) {
            //如果已add Footer. 清除
            homeTabPageAdapter.removeFooterView(footerBinding.root)
        }

        // A single sort entry orders results by settleType in ascending order.
        val filter: Array<Any> = arrayOf(
            mapOf(
                "field" to "settleType",
                "sort" to "asc"
            )
        )
        // Besides the sort, the only other inputs sent are the saved location and the keyword
        // text; the three other lists are passed empty.
        homeViewModel.getHomeTabPageData(
            isRefresh,
            arrayListOf(),
            arrayListOf(),
            AppHelper.getSavedLocation(),
            arrayListOf(),
            filter,
            binding.etSearch.text.toString()
        )
    }
}
