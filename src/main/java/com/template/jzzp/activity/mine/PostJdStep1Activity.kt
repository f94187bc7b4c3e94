/*
 * Collects the first half of a job posting: a job type, a city, an area and a street address, then
 * hands them to PostJdStep2Activity. A job type comes either from a fixed grid of ten entries or
 * from SelectPostJDDialog, which is built from tab data loaded by HomeViewModel. Both sources
 * write the same jobTag and jobTypeId, and each clears the other's visible selection, so the most
 * recent pick is the one submitted. The city arrives as a ToBLocationEvent after
 * CitySelectActivity is opened, and each city triggers an area fetch whose result fills areaList
 * for SingleSelectDialog. A ToBPositionRefresh event closes the screen.
 */
package com.template.jzzp.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.miguan.jzzp.R
import app.databinding.PostJdStep1Binding
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.entity.AllTabBean
import com.template.commonlibrary.entity.SelectBean
import com.template.commonlibrary.entity.ToBLocationEvent
import com.template.commonlibrary.entity.ToBPositionRefresh
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.ClickThrottle
import com.template.commonlibrary.utils.DimenUtils
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.commonlibrary.viewmodel.HomeViewModel
import com.template.jzzp.activity.CitySelectActivity
import com.template.jzzp.activity.ShowImageActivity
import com.template.jzzp.adapter.PostJdItemAdapter
import com.template.jzzp.dialog.SelectPostJDDialog
import com.template.jzzp.dialog.SingleSelectDialog
import com.template.jzzp.view.SpacingItemDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PostJdStep1Activity : BaseActivity<PostJdStep1Binding>(PostJdStep1Binding::inflate) {

    /**
     * Feeds allTabLiveData for the more-jobs dialog and areaLiveData for the area picker.
     */
    private val viewModel: HomeViewModel by viewModels()
    private val jobAdapter by lazy { PostJdItemAdapter() }
    /**
     * Stays null until getAllTab delivers, and showMoreJobDialog does nothing while it is null.
     */
    private var allTabs: List<AllTabBean>? = null

    /**
     * Holds the groups last returned by the dialog and is passed back in, so the dialog reopens
     * with the earlier state; a grid pick clears isSelected on these top-level entries.
     */
    private var jobTypes: MutableList<SelectBean> = mutableListOf()  // 选中的岗位类型
    /**
     * Empty means no type has been chosen, which blocks submit.
     */
    private var jobTag: String = ""   // 选中的岗位类型名称
    /**
     * Stays -1 until either the grid or the dialog sets it.
     */
    private var jobTypeId: Int = -1    // 选中的岗位类型id

    /**
     * Set only by updateLocation; while empty, both the area picker and submit are refused.
     */
    private var cityName: String = ""   // 城市
    /**
     * Cleared whenever updateLocation receives a different city, so an area from the previous city
     * is never submitted.
     */
    private var areaName: String = ""   // 区域

    /**
     * 区域列表
     */
    private var areaList :MutableList<SelectBean> = mutableListOf()

    override fun isStatusBarTransparent() = true

    /**
     * The tab request is made before observing, and LiveData delivers its held value once the
     * observer starts, so the result is not lost.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 设置标题栏背景色
        binding.titleLayout.root.setBackgroundColor(resources.getColor(R.color.white))

        setupJobList()

        viewModel.getAllTab()
        observeViewModel()
    }

    private fun setupJobList() {
        // The 5dp dimension is converted to whole pixels for the item spacing.
        val space = DimenUtils.getDimension(com.template.commonlibrary.R.dimen.dp_5).toInt()
        binding.listRecycler.addItemDecoration(SpacingItemDecoration(space, 3))
        binding.listRecycler.adapter = jobAdapter
        // Keeps the grid single-select and makes a grid tap the current job type.
        jobAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickThrottle.isThrottled()) return@setOnItemClickListener
            val currentItem = adapter.data[position] as SelectBean
            // 如果已经选中，则不再处理
            if (currentItem.isSelected) return@setOnItemClickListener

            // 取消其他item的选择状态
            adapter.data.forEachIndexed { index, any ->
                val item = any as SelectBean
                if (item.isSelected) {
                    item.isSelected = false
                    adapter.notifyItemChanged(index)
                }
            }
            // 选中当前item
            (adapter.data[position] as SelectBean).isSelected = true
            adapter.notifyItemChanged(position)

            // 更新文案显示
            resetJobSelectionText()

            // isSelected was just set, so jobTag and jobTypeId take the tapped entry's values,
            // overwriting any dialog pick.
            if ((adapter.data[position] as SelectBean).isSelected) {
                jobTag = (adapter.data[position] as SelectBean).tag
                jobTypeId= (adapter.data[position] as SelectBean).id
            }

        }
        // The grid is filled once, when the screen is set up.
        jobAdapter.setList(buildJobTypes())
    }

    /**
     * These are the fixed grid entries. Each id is the value passed on as jobTypeId when that entry is
     * picked, so ids must stay in step with the tag shown.
     */
    private fun buildJobTypes(): MutableList<SelectBean> {
        // The order of the adds below is the order shown in the grid.
        val jobTypes: MutableList<SelectBean> = mutableListOf()
        //餐厅服务员
        val selectBean1 = SelectBean()
        selectBean1.id = 137
        selectBean1.tag = "餐厅服务员"
        selectBean1.iconRes = R.drawable.ic_waiter
        selectBean1.iconResSelected = R.drawable.ic_waiter_selected
        jobTypes.add(selectBean1)

        //导购店员
        val selectBean2 = SelectBean()
        selectBean2.id = 151
        selectBean2.tag = "导购店员"
        selectBean2.iconRes = R.drawable.ic_lead_buy
        selectBean2.iconResSelected = R.drawable.ic_lead_buy_selected
        jobTypes.add(selectBean2)

        //外卖骑手
        val selectBean3 = SelectBean()
        selectBean3.id = 124
        selectBean3.tag = "外卖骑手"
        selectBean3.iconRes = R.drawable.ic_server_eat
        selectBean3.iconResSelected = R.drawable.ic_server_eat_selected
        jobTypes.add(selectBean3)

        //工厂普工
        val selectBean4 = SelectBean()
        selectBean4.id = 97
        selectBean4.tag = "工厂普工"
        selectBean4.iconRes = R.drawable.ic_worker
        selectBean4.iconResSelected = R.drawable.ic_worker_selected
        jobTypes.add(selectBean4)

        //保洁
        val selectBean5 = SelectBean()
        selectBean5.id = 118
        selectBean5.tag = "保洁"
        selectBean5.iconRes = R.drawable.ic_cleaner
        selectBean5.iconResSelected = R.drawable.ic_cleaner_selected
        jobTypes.add(selectBean5)

        //保安
        val selectBean6 = SelectBean()
        selectBean6.id = 117
        selectBean6.tag = "保安"
        selectBean6.iconRes = R.drawable.ic_security_man
        selectBean6.iconResSelected = R.drawable.ic_security_man_selected
        jobTypes.add(selectBean6)

        //地推销售
        val selectBean7 = SelectBean()
        selectBean7.id = 304
        selectBean7.tag = "地推销售"
        selectBean7.iconRes = R.drawable.ic_promotion
        selectBean7.iconResSelected = R.drawable.ic_promotion_selected
        jobTypes.add(selectBean7)

        //后厨
        val selectBean8 = SelectBean()
        selectBean8.id = 138
        selectBean8.tag = "后厨"
        selectBean8.iconRes = R.drawable.ic_cooker
        selectBean8.iconResSelected = R.drawable.ic_cooker_selected
        jobTypes.add(selectBean8)

        //分拣
        val selectBean9 = SelectBean()
        selectBean9.id = 313
        selectBean9.tag = "分拣"
        selectBean9.iconRes = R.drawable.ic_sorting
        selectBean9.iconResSelected = R.drawable.ic_sorting_selected
        jobTypes.add(selectBean9)

        //电话销售
        val selectBean10 = SelectBean()
        selectBean10.id = 305
        selectBean10.tag = "电话销售"
        selectBean10.iconRes = R.drawable.ic_telemarketing
        selectBean10.iconResSelected = R.drawable.ic_telemarketing_selected
        jobTypes.add(selectBean10)

        return jobTypes
    }

    private fun observeViewModel() {
        // Cached only; nothing is displayed until the more-jobs text is tapped.
        viewModel.allTabLiveData.observe(this) {
            allTabs = it
        }

       // Each area string becomes a SelectBean with only its tag set. A null emission leaves the
       // list empty, so the next area tap fetches again.
       viewModel.areaLiveData.observe(this){
           areaList.clear()
            it?.let {
                it.forEach{
                    val selectBean = SelectBean()
                    selectBean.tag = it
                    areaList.add(selectBean)
                }
            }
        }
    }

    /**
     * 重置岗位选择文案
     */
    private fun resetJobSelectionText() {
        // Only the top-level entries are reset here, not their nested itemList entries.
        for (jobType in jobTypes) {
            if (jobType.isSelected) {
                jobType.isSelected = false
            }
        }
        // Restores the default label that showMoreJobDialog replaces with a dialog pick.
        binding.moreJobText.text = "查看更多"
    }

    private fun deselectAllJobs() {
        // Clears the grid highlight, redrawing only the rows that change.
        jobAdapter.data.forEachIndexed { index, item ->
            if (item.isSelected) {
                item.isSelected = false
                jobAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Called as an extension on a Context, for example with(PostJdStep1Activity) { context.start()
     * }.
     */
    companion object Launcher {
        fun Context.start() = startActivity(Intent(this, PostJdStep1Activity::class.java))
    }

    override fun initListener() {
        super.initListener()

        // One throttled handler serves all six views and picks a branch by comparing the clicked
        // view.
        setThrottledClickListeners(
            binding.titleLayout.backButton,
            binding.onlineText,
            binding.moreJobText,
            binding.cityText,
            binding.submitLayout,
            binding.areaText
        ) {
            when (it) {
                binding.titleLayout.backButton -> {
                    finish()
                }
                binding.onlineText -> {
                    // 联系商务
                    AppHelper.runOrOpenPosting(this) {
                        ShowImageActivity.start(this@PostJdStep1Activity, "联系商务", "https://assets.example/mp/img/postImage.png")
                    }
                }
                binding.moreJobText -> {
                    // 更多岗位
                    showMoreJobDialog()
                }
                binding.cityText -> {
                    // 选择城市
                    CitySelectActivity.startActivity(this, "select_type_to_b")
                }
                binding.areaText->{
                    // 选择区域
                    if (cityName.isEmpty()){
                        ToastUtils.showShort("请先选择城市");
                        return@setThrottledClickListeners
                    }
                    // When no areas are loaded yet, this tap only starts the fetch, and the dialog
                    // appears on a later tap once areaLiveData has filled areaList.
                    if (areaList.isEmpty()){
                        viewModel.getAreaByCity(cityName)
                    }else{
                        // The dialog is 550dp tall. In its callback the last selected entry wins
                        // and sets both the label and areaName.
                        SingleSelectDialog(areaList,DimenUtils.getDimension(com.template.commonlibrary.R.dimen.dp_550).toInt(),"请选择区域") {
                        it.forEach {
                            if (it.isSelected){
                                binding.areaText.text = it.tag
                                areaName = it.tag
                            }

                        }
                    }.show(supportFragmentManager,"showAreaChooseDialog")
                    }

                }
                binding.submitLayout->{
                    // 进入下一步
                    if (jobTag.isEmpty()){
                        ToastUtils.showShort("请选择岗位类型");
                        return@setThrottledClickListeners
                    }

                    if (cityName.isEmpty()){
                        ToastUtils.showShort("请选择城市");
                        return@setThrottledClickListeners
                    }

                    if (areaName.isEmpty()){
                        ToastUtils.showShort("请选择区域");
                        return@setThrottledClickListeners
                    }

                    if (  binding.cityEditText.text.toString().isEmpty() ){
                        ToastUtils.showShort("请填写具体工作地址");
                        return@setThrottledClickListeners
                    }

                    // The first argument is passed as null, followed by the values checked above.
                    with(PostJdStep2Activity) {
                        this@PostJdStep1Activity.start(null,jobTag,jobTypeId,cityName,areaName,binding.cityEditText.text.toString())
                    }
                }

            }
        }
    }

    private fun showMoreJobDialog() {
        // A tap before getAllTab has answered is ignored with no message.
        allTabs?.let { tabs ->
            SelectPostJDDialog(tabs, {
                // 处理选择回调
                jobTypes = it.toMutableList()
                var selectedJobType : SelectBean? = null
                // Searches the nested itemList of every group, so if several entries are flagged,
                // the last one found is used.
                jobTypes.forEach {
                    it.itemList.forEach {
                        if (it.isSelected){
                            selectedJobType = it
                        }
                    }
                }
                // If the dialog returns nothing selected, only the label is reset. jobTag and
                // jobTypeId keep their earlier values, including a grid pick made before.
                if (selectedJobType != null) {
                    // The label shows the chosen tag in place of 查看更多.
                    binding.moreJobText.text = selectedJobType?.tag
                    jobTag = selectedJobType?.tag?:""
                    jobTypeId = selectedJobType?.id?:-1
                    // A dialog pick clears the grid's highlight, so both sources never show a
                    // selection at once. jobTag and jobTypeId now hold the dialog's item.
                    deselectAllJobs()
                }else{
                    binding.moreJobText.text ="查看更多"
                }
            },jobTypes).show(supportFragmentManager, "SelectPostJDDialog")
        }
    }

    /**
     * Another screen posts ToBPositionRefresh, and receiving it closes this step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateData(event: ToBPositionRefresh) {
       finish();
    }
    /*
  * 更新当前位置
  */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateLocation(event: ToBLocationEvent) {
        // The label is updated even when the same city arrives again.
        binding.cityText.text =event.location

        // This comparison must come before cityName is overwritten below, or a changed city would
        // never clear the area.
        if (cityName != event.location){
            areaName = ""
            binding.areaText.text = "选择区域"
        }

        cityName =  event.location
        // Areas are requested on every event, even for an unchanged city, and areaList is replaced
        // when the result arrives.
        viewModel.getAreaByCity(cityName)
    }

}
