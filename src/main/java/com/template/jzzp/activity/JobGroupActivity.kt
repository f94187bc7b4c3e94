/*
 * Shows a refreshable list of jobs for the comma-separated tags passed in by the starter. initData
 * reads the extras and calls initView, which wires the list, pull actions and LiveData observer
 * before the first refresh. Each request goes through HomeViewModel, and its result comes back
 * through homeTabPageLiveData as a pair whose first value says whether it was a refresh. A refresh
 * replaces the list and a load-more appends to it; a bottom tip footer is shown once few items
 * remain.
 */
package com.template.jzzp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.JobGroupBinding
import app.databinding.JobListBottomTipsBinding
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.entity.HomeTabPageBean
import com.template.commonlibrary.entity.HomeTabPageItemBean
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.commonlibrary.viewmodel.HomeViewModel
import com.template.jzzp.adapter.TabPageItemAdapter

class JobGroupActivity:BaseActivity<JobGroupBinding>(JobGroupBinding::inflate) {

    private var tabTags = ""
    private var tagList: List<String> = ArrayList()
    private val viewModel: HomeViewModel by viewModels()
    private val homeTabPageAdapter by lazy {TabPageItemAdapter()}
    /**
     * Inflated in initView before the first loadData call, because loadData(true) removes this
     * view from the adapter.
     */
    private lateinit var footerBinding: JobListBottomTipsBinding

    private fun initView(){
        footerBinding = JobListBottomTipsBinding.inflate(layoutInflater)
        binding.tabList.layoutManager = LinearLayoutManager(this)
        binding.tabList.adapter =  homeTabPageAdapter

        binding.refreshLayout.setOnRefreshListener { loadData(true) }
        binding.refreshLayout.setOnLoadMoreListener { loadData(false) }
        // More jobs load when the list is pulled up past its end, not on reaching it.
        binding.refreshLayout.setEnableAutoLoadMore(false)

        viewModel.homeTabPageLiveData.observe(this) { handleResult(it) }
        homeTabPageAdapter.setOnItemClickListener { adapter, _, position ->
            //跳转详情页
            val data = adapter.data[position] as? HomeTabPageItemBean
            data?.apply {
                if(isSelfJob){
                    // Own jobs and other jobs open different detail screens, both keyed by the
                    // item's id.
                    SelfJobDetailActivity.start(this@JobGroupActivity, id)
                }else{
                    JobDetailActivity.start(this@JobGroupActivity, id, resolveJobNotFound = true)
                }
            }
        }
        loadData(true)
    }

    private fun loadData(refresh:Boolean){
        if(refresh){
            // Dropping the footer on refresh lets handleResult decide again whether the new list
            // needs it.
            homeTabPageAdapter.removeFooterView(footerBinding.root)
        }
        // Requests jobs for the saved location and tag list, sorted by settleType ascending.
        viewModel.getHomeTabPageData(refresh,ArrayList(),ArrayList(),
            AppHelper.getSavedLocation(),tagList,
            arrayOf(mapOf("field" to "settleType" ,"sort" to "asc")))
    }

    private fun handleResult(pair: Pair<Boolean, HomeTabPageBean?>){
        // True marks a refresh result, false a load-more result.
        if(pair.first){
            binding.refreshLayout.finishRefresh()
            pair.second?.records?.apply { homeTabPageAdapter.setList(this)  }

            // The empty view shows when records are null or empty, for example a refresh with 0
            // records.
            binding.emptyData.content.visibility =
                if (pair.second?.let { tabPageBean ->
                        tabPageBean.records?.isNotEmpty() } == true) View.GONE else View.VISIBLE

            if(binding.emptyData.content.visibility != View.VISIBLE){
                // With at least one item but fewer than 10 in total, for example 7, the footer is
                // added once.
                homeTabPageAdapter.takeIf { homeTabPageAdapter.data.size<10 }?.apply {
                    if(!hasFooterLayout()){
                        addFooterView(footerBinding.root)
                    }
                }
            }
        }else{
            binding.refreshLayout.finishLoadMore()
            pair.second?.records?.apply {
                homeTabPageAdapter.addData(this)
                // A load-more page with fewer than 10 records, for example 4, adds the footer if
                // it is not already present.
                if(isEmpty() || size<10){
                    if(!homeTabPageAdapter.hasFooterLayout()){
                        homeTabPageAdapter.addFooterView(footerBinding.root)
                    }
                }
            }
        }
    }

    override fun initData(bundle: Bundle?) {
        // Falls back to a fixed title when no tabName extra is given.
        binding.titleBar.titleText.text = intent.getStringExtra("tabName") ?: "岗位合集"
        tabTags = intent?.getStringExtra("tabTags")?:""
        // Each comma-separated part becomes one tag sent with every request.
        tagList = tabTags.split(",").toMutableList()
        initView()
    }

    /** 绑定事件 **/
    override fun onLazyClick() {
        super.onLazyClick()
        setThrottledClickListeners(binding.titleBar.backButton) {view->
            when (view) {
                binding.titleBar.backButton -> {
                    finish()
                }
            }
        }
    }

    companion object Starter {
        /**
         * Both values are read back in initData under the same extra keys.
         */
        fun start(context: Context, tabTags:String?,tabName:String?) {
            val intent = Intent(context, JobGroupActivity::class.java)
            intent.putExtra("tabTags", tabTags)
            intent.putExtra("tabName", tabName)
            context.startActivity(intent)
        }
    }
}
