/*
 * Shows the outcome of a job application passed in through intent extras and, unless the code is
 * 2001, a list of recommended jobs beneath it. start packs the code, job type, message and job id
 * into the intent, and initView reads them back to pick the result image and texts.
 * Recommendations arrive through homeViewModel.recommendLiveData, fill the adapter and trigger the
 * ad load. Applying from the list goes through mineViewModel.applyJob, whose result opens another
 * instance of this screen with the new outcome, or the resume screen when the message asks for it.
 */
package com.template.jzzp.activity

import ads.AdConfig
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.miguan.jzzp.R
import app.databinding.ActivityJobapplyResultBinding
import app.databinding.JobListBottomTipsBinding
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.entity.HomeTabPageItemBean
import com.template.commonlibrary.utils.ClickThrottle
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.commonlibrary.viewmodel.HomeViewModel
import com.template.commonlibrary.viewmodel.MineViewModel
import com.template.jzzp.ad.ADUtils
import com.template.jzzp.adapter.TabPageItemAdapter

class JobApplyResultActivity : BaseActivity<ActivityJobapplyResultBinding>(ActivityJobapplyResultBinding::inflate) {
    
    companion object {
        /**
         * The extra keys here must match those read in initView and loadJobData. msg may be null,
         * in which case the failure branch shows a default title.
         */
        fun start(context: Context, code: Int, type: String, msg: String?, jobId: String) {
            val intent = Intent(context, JobApplyResultActivity::class.java)
            intent.putExtra("key_code", code)
            intent.putExtra("key_type", type)
            intent.putExtra("key_msg", msg)
            intent.putExtra("key_job_id", jobId)
            context.startActivity(intent)
        }
    }

    private val homeViewModel: HomeViewModel by viewModels()
    private val mineViewModel: MineViewModel by viewModels()
    /**
     * Created lazily, so it exists by the time initView attaches it to tabList and registers its
     * listeners.
     */
    private val homeTabPageAdapter by lazy { TabPageItemAdapter(null, true) }
    private lateinit var footerBinding: JobListBottomTipsBinding
    private var type: String? = null
    /**
     * Set when a list item's submit button is tapped, so the later apply result is reported for
     * that job rather than the one in the intent.
     */
    private var selectedJobId: String? = null

    /**
     * The guard keeps repeated recommendation deliveries from stacking several footers on the
     * adapter.
     */
    private fun addFooter() {
        if (!homeTabPageAdapter.hasFooterLayout()) {
            homeTabPageAdapter.addFooterView(footerBinding.root)
        }
    }

    /**
     * The ad width is the screen width converted from pixels to dp, minus 20. For example, a 1080
     * px screen at density 3 gives 360 - 20 = 340. On failure the container is emptied, so no
     * partial ad view remains.
     */
    private fun loadAd() {
        val container = binding.adContainer
        val adConfigBuilder = AdConfig.Builder()
        adConfigBuilder.setCodeId("jz_result_below")
            .setWidth(SizeUtils.px2dp(ScreenUtils.getScreenWidth().toFloat()) - 20)
            .setHeight(0)
            .setContainer(container)
        ADUtils.loadAd(
            context = this,
            adContainer = container,
            adConfig = adConfigBuilder.build(),
            title = "",
            failCallBack = {
                binding.adContainer.removeAllViews()
            }
        )
    }

    /**
     * A missing job id is sent as an empty string rather than null.
     */
    private fun loadJobData() {
        val jobId = intent.getStringExtra("key_job_id")
        homeViewModel.getRecommendData(jobId ?: "")
    }

    /**
     * A null list adds nothing, but the tips line is still rebuilt. It is hidden whenever the
     * adapter holds no items at all, counting items added by earlier calls.
     */
    private fun showJobList(recommendList: List<HomeTabPageItemBean>?) {
        recommendList?.let {
            homeTabPageAdapter.addData(it)
            addFooter()
        }
        val tips = "建议您多投递，才能增加录取概率！\n为您推荐："
        val span = SpannableStringBuilder().apply {
            append(tips)
            // Colours characters 3 to 5 of tips, with the end index exclusive. Editing the tips
            // text shifts which characters get the colour.
            setSpan(ForegroundColorSpan(resources.getColor(R.color.color_FF5242)), 3, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.tvOne.text = span
        binding.tvOne.visibility = if (homeTabPageAdapter.data.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun initView(savedInstanceState: Bundle?) {
        val code = intent.getIntExtra("key_code", -1)
        // 2001: already applied, only the result and an ad are shown
        if (code == 2001) {
            binding.tvOne.visibility = View.GONE
            binding.tabList.visibility = View.GONE
            binding.ivResult.setImageResource(R.drawable.success)
            binding.tvResult.text = "已投递"
            binding.tvReason.text = "请等待用人单位的录用通知"
            loadAd()
        } else {
            binding.titleLayout.titleText.text = "报名结果"
            type = intent.getStringExtra("key_type")
            // A type of 线上教师 is shown as success whatever the code. Any other code with any other
            // type falls to the failure branch.
            if (code == 2000 || type == "线上教师") {
                binding.ivResult.setImageResource(R.drawable.success)
                binding.tvResult.text = "报名成功"
                binding.tvReason.text = "企业将收到您的申请，请注意来电"
            } else {
                binding.ivResult.setImageResource(R.drawable.fail)
                val msg = intent.getStringExtra("key_msg")
                binding.tvResult.text = msg ?: "报名失败"
                binding.tvReason.text = "很遗憾，您可以看看其他优质岗位哦"
            }
            
            // loadAd runs on every delivery, so each recommendation update loads the ad again. The
            // 2001 branch calls loadAd directly instead.
            homeViewModel.recommendLiveData.observe(this) {
                showJobList(it)
                loadAd()
            }
            
            // Fires after applyJob is called from a list item. pair.first is the result code and
            // pair.second the message. The job type comes from whatever jobDetailLiveData
            // currently holds, and is empty when it holds nothing.
            mineViewModel.applyJobLiveData.observe(this) { pair ->
                hideLoading()
                val applyCode = pair.first
                val message = pair.second
                if (message == "简历未完善") {
                    AddJdActivity.start(this)
                } else {
                    val jobDetail = mineViewModel.jobDetailLiveData.value?.first
                    val secondTagName = jobDetail?.secondTagName ?: ""
                    start(this, applyCode, secondTagName, message, selectedJobId ?: "")
                }
            }
            
            // The footer binding is only inflated here, in the branch that sets up the list. The
            // 2001 branch never reaches addFooter.
            footerBinding = JobListBottomTipsBinding.inflate(layoutInflater)
            binding.tabList.layoutManager = LinearLayoutManager(this)
            binding.tabList.adapter = homeTabPageAdapter
            
            // Items that are not HomeTabPageItemBean are ignored. The others open the self-job
            // screen or the regular detail screen, depending on isSelfJob.
            homeTabPageAdapter.setOnItemClickListener { adapter, view, position ->
                val data = adapter.data[position] as? HomeTabPageItemBean
                data?.let {
                    if (it.isSelfJob) {
                        SelfJobDetailActivity.start(this, it.id)
                    } else {
                        JobDetailActivity.start(this, it.id, false, true)
                    }
                }
            }
            
            homeTabPageAdapter.addChildClickViewIds(R.id.tv_submit)
            homeTabPageAdapter.setOnItemChildClickListener { adapter, view, position ->
                val data = adapter.data[position] as HomeTabPageItemBean
                // Only the first two recommended jobs can be applied for directly
                if (view.id == R.id.tv_submit && !data.isSelfJob && position <= 1) {
                    // When ClickThrottle.isThrottled(2000L) returns true, the tap is dropped
                    // before loading is shown or a request is sent.
                    if (ClickThrottle.isThrottled(2000L)) return@setOnItemChildClickListener
                    showLoading()
                    selectedJobId = data.id
                    mineViewModel.applyJob(data.id)
                } else {
                    if (data.isSelfJob) {
                        SelfJobDetailActivity.start(this, data.id)
                    } else {
                        JobDetailActivity.start(this, data.id, false, true)
                    }
                }
            }
            
            // Called last, after the observers and the adapter are in place.
            loadJobData()
        }
    }

    override fun initListener() {
        super.initListener()
        // Only the back button is registered, and tapping it ends the screen.
        setThrottledClickListeners(binding.titleLayout.backButton) {
            if (it == binding.titleLayout.backButton) {
                finish()
            }
        }
    }
}
