/*
 * Shows the result screen after a job application: an image from the launching intent's URL, with
 * save and share buttons, plus a list of recommended jobs. The static start() puts the URL and job
 * id into the intent, and each later step reads them back from there. initData shows the image,
 * sets up the list and its item clicks, observes HomeViewModel's recommendLiveData and then calls
 * loadData. Each emission reaches bindJobList, which appends rows, adds the footer and updates the
 * tip text. onLazyClick routes back, save and share through one throttled handler.
 */
package com.template.jzzp.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import app.databinding.JobListBottomTipsBinding
import app.databinding.SelfJobApplyResultBinding
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.entity.HomeTabPageItemBean
import com.template.commonlibrary.imgloader.loadImgIntoTarget
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.commonlibrary.viewmodel.HomeViewModel
import com.template.jzzp.adapter.TabPageItemAdapter

class SelfJobApplyResultActivity : BaseActivity<SelfJobApplyResultBinding>(SelfJobApplyResultBinding::inflate) {

    companion object {
        /**
         * url may be null; initData, save and share each skip their image work when it is.
         */
        fun start(context: Context, url: String?, jobId: String) {
            Intent(context, SelfJobApplyResultActivity::class.java).apply {
                putExtra("key_url", url)
                putExtra("key_job_id", jobId)
                context.startActivity(this)
            }
        }
    }

    private val homeTabPageAdapter by lazy {
        TabPageItemAdapter(null, false)
    }

    /**
     * Assigned in initData before the observer is registered; reading it earlier throws.
     */
    private lateinit var footerBinding: JobListBottomTipsBinding

    private val homeViewModel by viewModels<HomeViewModel>()

    override fun initData(savedInstanceState: Bundle?) {
        binding.llTitle.titleText.text = "报名结果"
        val url = intent.getStringExtra("key_url")
        if (url != null) {
            binding.ivQrcode.loadImgIntoTarget({ load(url) }) {
                binding.ivQrcode.setImageDrawable(it)
            }
        }
        // footerBinding must be inflated before the observer is registered, because bindJobList
        // reads it through addFooterView.
        footerBinding = JobListBottomTipsBinding.inflate(layoutInflater)
        binding.tabList.layoutManager = LinearLayoutManager(this)
        binding.tabList.adapter = homeTabPageAdapter
        // Rows that are not HomeTabPageItemBean are ignored. isSelfJob picks which detail screen
        // opens for the row's id.
        homeTabPageAdapter.setOnItemClickListener { adapter, view, position ->
            val tabPageItemBean = adapter.data[position] as? HomeTabPageItemBean ?: return@setOnItemClickListener
            if (tabPageItemBean.isSelfJob) {
                SelfJobDetailActivity.start(this, tabPageItemBean.id)
            } else {
                JobDetailActivity.start(this, tabPageItemBean.id, resolveJobNotFound = true)
            }
        }
        // The activity is the lifecycle owner, so updates arrive only while it is active.
        homeViewModel.recommendLiveData.observe(this, ::bindJobList)
        loadData()
    }

    private fun loadData() {
        // A missing job id is sent as an empty string rather than skipping the request.
        homeViewModel.getRecommendData(intent.getStringExtra("key_job_id") ?: "")
    }

    private fun bindJobList(data: List<HomeTabPageItemBean>?) {
        if (data != null) {
            // addData appends, so a second emission adds rows after the first instead of replacing
            // them. A null emission leaves the list as it is but still resets the tip text.
            homeTabPageAdapter.addData(data)
            addFooterView()
        }
        val spannableString = SpannableStringBuilder().apply {
            append("建议您多投递，才能增加录取概率！\n为您推荐：")
            // The span covers indices 3 to 5, since the end index 6 is exclusive.
            setSpan(ForegroundColorSpan(resources.getColor(com.miguan.jzzp.R.color.color_FF5242)), 3, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvOne.text = spannableString
        // Visibility follows the adapter's total data, not this emission. For example, after 5
        // rows a later null emission keeps the text visible.
        binding.tvOne.visibility = if (homeTabPageAdapter.data.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun addFooterView() {
        // The check keeps a single footer however many times data arrives.
        if (!homeTabPageAdapter.hasFooterLayout()) {
            homeTabPageAdapter.addFooterView(footerBinding.root)
        }
    }

    override fun onLazyClick() {
        super.onLazyClick()
        // One handler serves all three views. It compares the clicked view and returns after its
        // branch.
        setThrottledClickListeners(
            binding.llTitle.backButton,
            binding.btnSave,
            binding.btnShare
        ) {
            if (it == binding.llTitle.backButton) {
                finish()
                return@setThrottledClickListeners
            }
            if (it == binding.btnShare) {
                val sharePath = intent.getStringExtra("key_url")
                if (sharePath != null) {
                    // The bitmap arrives through a callback. A null result shows a failure toast
                    // instead of sharing.
                    AppHelper.loadBitmap(this, sharePath) {
                        if (it != null) {
                            AppHelper.shareImageToWeChat(it)
                        } else {
                            ToastUtils.showShort("分享失败，请稍后重试")
                        }
                    }
                }
                return@setThrottledClickListeners
            }
            if (it == binding.btnSave) {
                val url = intent.getStringExtra("key_url")
                if (url != null) {
                    // Loading and saving start only inside the permission callback. flLocationTips
                    // is passed as the view for the permission tip.
                    AppHelper.requestWriteStoragePermission({
                        AppHelper.loadBitmap(this, url) {
                            if (it != null) {
                                AppHelper.saveBitmapToAlbum(it)
                            } else {
                                ToastUtils.showShort("保存失败，请稍后重试")
                            }
                        }
                    }, llPermissionTip = binding.flLocationTips)
                }
                return@setThrottledClickListeners
            }
        }
    }
}
