/*
 * Collects the second step of a job posting, either a new job or an edit of an existing one, and
 * submits it through ToBViewModel. initView reads the extras written by start(). In add mode the
 * form is filled from those extras; in edit mode it is filled once toBJobDetailLiveData delivers
 * the saved job. A submit click goes through validateAndSubmit, then, if needed, a phone-binding
 * step (one-key login or EditMobileDialog), and ends in publishJob. The postJobLiveData observer
 * then routes to the fee-type screen or leaves. The fields hold the form state that all these
 * paths share: payMethod, codeUrl, companyId and the job location and type.
 */
package com.template.jzzp.activity.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.miguan.jzzp.R
import app.databinding.PostJdStep2Binding
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.entity.CompanyInfo
import com.template.commonlibrary.entity.SelectBean
import com.template.commonlibrary.entity.ToBPositionRefresh
import com.template.commonlibrary.imgloader.loadImg
import com.template.commonlibrary.manager.EventBusHelper
import com.template.commonlibrary.manager.UserManager
import com.template.commonlibrary.onekeylogin.UmengOneKeyLoginMgr
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.ClickThrottle
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.commonlibrary.utils.PictureSelectorUtils
import com.template.commonlibrary.viewmodel.HomeViewModel
import com.template.commonlibrary.viewmodel.MineViewModel
import com.template.commonlibrary.viewmodel.ToBViewModel
import com.template.commonlibrary.viewmodel.getOneKeyLoginPhone
import com.template.jzzp.activity.ShowImageActivity
import com.template.jzzp.adapter.PostJobSalaryUnitAdapter
import com.template.jzzp.dialog.EditMobileDialog
import com.template.jzzp.dialog.SingleSelectDialog

class PostJdStep2Activity : BaseActivity<PostJdStep2Binding>(PostJdStep2Binding::inflate) {

    /**
     * The lateinit job fields are set in initView in add mode, or by the detail observer in edit
     * mode. They must be assigned before fillJobForm or publishJob reads them, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var jobType: String
    private lateinit var jobCity: String
    private lateinit var jobArea: String
    private var jobTypeId: Int? = null
    private lateinit var jobAddress: String
    private var companyId: Int? = null
    private var jobId: Int? = null
    private val mineViewModel: MineViewModel by viewModels()
    private val homeViewModel: HomeViewModel by viewModels()
    private var editMobileDialog: EditMobileDialog? = null
    private val uploadViewModel: ToBViewModel by viewModels()
    private val oneKeyLoginMgr = UmengOneKeyLoginMgr()
    /**
     * Holds the tag of the selected pay-method chip. createPayMethodOptions matches this exact
     * text to preselect a chip, and publishJob sends it.
     */
    private var payMethod = "日结"
    private val jobViewModel: ToBViewModel by viewModels()

    private val salaryUnitAdapter by lazy { PostJobSalaryUnitAdapter() }
    /**
     * Filled by the salary-unit observer and replaced by the result of SingleSelectDialog. A null
     * value makes showSalaryUnitDialog do nothing.
     */
    private var salaryUnits: MutableList<SelectBean>? = arrayListOf()
    /**
     * "type_add" means a new posting; any other value is treated as editing the job given by the
     * job_id extra.
     */
    private var type = "type_add"
    /**
     * Holds the server URL of the uploaded QR image, not the local file path. While it is blank,
     * validateAndSubmit refuses to submit.
     */
    private var codeUrl = ""
    /**
     * Registered as a field initializer because the activity-result API requires registration
     * before the activity reaches STARTED.
     */
    private val addLicenseLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onLicenseResult(result)
    }

    companion object {
        /**
         * jobId defaults to -1 when not editing. Each extra key written here is read back under
         * the same name in initView.
         */
        fun Context.start(
            type: String? = "type_add",
            jobType: String?,
            jobTypeId: Int?,
            jobCity: String?,
            jobArea: String?,
            jobAddress: String?,
            jobId: Int = -1
        ) {
            val intent = Intent(this, PostJdStep2Activity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("job_id", jobId)
            intent.putExtra("job_type", jobType)
            intent.putExtra("job_type_id", jobTypeId)
            intent.putExtra("job_city", jobCity)
            intent.putExtra("job_area", jobArea)
            intent.putExtra("job_address", jobAddress)
            startActivity(intent)
        }
    }

    /**
     * In toC mode, leaving this screen opens MainActivity instead of finishing, so the user is not
     * dropped into whatever screen lies beneath.
     */
    private fun navigateBack() {
        if (AppHelper.isTocMode()) {
            MainActivity.start(this, this, false)
            return
        }
        finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleLayout.root.setBackgroundColor(resources.getColor(R.color.white))
        type = intent.getStringExtra("type") ?: "type_add"
        if (type == "type_add") {
            jobType = intent.getStringExtra("job_type").orEmpty()
            jobCity = intent.getStringExtra("job_city").orEmpty()
            jobArea = intent.getStringExtra("job_area").orEmpty()
            // A missing extra gives -1, so the template request on the next lines is sent as "-1".
            jobTypeId = intent.getIntExtra("job_type_id", -1)
            jobAddress = intent.getStringExtra("job_address").orEmpty()
            fillJobForm()
            jobViewModel.getJdTemplate(jobTypeId.toString())
            // The boolean comes back as pair.first in the salary-unit observer. false lets the
            // first unit become the default label; in edit mode true keeps the job's saved unit.
            jobViewModel.getSalaryUnitList(false)
        } else {
            jobId = intent.getIntExtra("job_id", -1)
            jobViewModel.getToBJobDetail(intent.getIntExtra("job_id", -1))
            jobViewModel.getSalaryUnitList(true)
        }
        // Company info cached in UserManager is shown at once; otherwise it is fetched and shown
        // by the companyInfoLiveData observer.
        if (UserManager.companyInfo == null) {
            jobViewModel.getCompanyInfo()
        } else {
            showCompanyInfo(UserManager.companyInfo)
        };
        // A null detail closes the screen. payMethod is assigned before fillJobForm so the rebuilt
        // chips preselect the saved method. The title is set after fillJobForm because fillJobForm
        // overwrites the title field with jobType.
        jobViewModel.toBJobDetailLiveData.observe(this, Observer {
            if (it == null) {
                finish()
                return@Observer
            }
            payMethod = it.payMethod.toString()
            jobType = it.jobCategory.toString()
            jobCity = it.city.toString()
            jobArea = it.area.toString()
            jobAddress = it.address.toString()
            jobTypeId = it.secondTagId

            fillJobForm()
            binding.jobEditText.setText(it.title)
            binding.salaryEditText.setText(it.salary.toString())
            binding.descriptionEditText.setText(it.jobDesc)
            binding.peopleEditText.setText(it.jobNumber.toString())
            binding.salaryUnitText.text = it.salaryUnit
            codeUrl = it.codeUrl ?: ""
            if (codeUrl.isNotEmpty()) {
                binding.uploadQrCodeText.text = "更换图片"
                binding.qrCodeImage.loadImg {
                    load(codeUrl)
                }
            }
        });
        // Empty results and one specific placeholder string are not written into the description,
        // so the field keeps what it already holds.
        jobViewModel.jdTemplateDsLiveData.observe(this, Observer {
            if (it.isNullOrEmpty()) {
                return@Observer
            }
            if (it != "暂无岗位模板") {
                binding.descriptionEditText.setText(it)
            }
        })
        // pair.first == false only hides the loading indicator, with no message. A result without
        // success shows a failure toast. On success the published flag and a refresh event are
        // posted first, so list screens update whichever way this screen is left.
        jobViewModel.postJobLiveData.observe(this, Observer { pair ->
            if (pair.first == false) {
                hideLoading()
                return@Observer
            }
            if (pair.second?.success != true) {
                hideLoading()
                ToastUtils.showShort("发布失败，请稍后重试")
                return@Observer
            }
            AppHelper.setJobPublished(true)
            EventBusHelper.post(ToBPositionRefresh(null))

            // A job that needs payment while VIP is invalid goes to PostJdChooseFeeTypeActivity
            // and this screen finishes. Otherwise a job-count shortfall only shows a toast before
            // navigateBack.
            if (pair.second?.isNeedPay() == true) {
                if (pair.second?.isVipInValid() == true) {
                    PostJdChooseFeeTypeActivity.start(
                        this,
                        pair.second?.jobId,
                        jobType,
                        0,
                        jobCity,
                        jobTypeId?.toString()
                    )
                    finish()
                    return@Observer
                }
                if (pair.second?.isJobNotEnough() == true) {
                    ToastUtils.showLong("在线发布职位数不足，请到我的页面联系商务")
                }
            }
            navigateBack()
        });
        // Units are appended to salaryUnits as SelectBean tags. When pair.first is false the label
        // is set to the first entry on each pass, so it ends on salaryUnits[0].
        jobViewModel.salaryUnitListLiveData.observe(this, Observer {
            if (it?.second == null)
                return@Observer

            it.second?.forEach { unit ->
                salaryUnits?.add(SelectBean().apply {
                    tag = unit.salaryUnit
                })
                if (!it.first && salaryUnits?.isNotEmpty() == true) {
                    binding.salaryUnitText.text = salaryUnits!![0].tag
                }
            }
        });
        jobViewModel.companyInfoLiveData.observe(this, Observer {
            showCompanyInfo(it)
        });
        oneKeyLoginMgr.checkOneKeyLoginSupport(this) {
            mineViewModel.getOneKeyLoginPhone("-1", it)
        }
        // A non-empty phone from one-key login is stored as realMobile before publishJob, so
        // needsRealMobileBind returns false afterwards.
        mineViewModel.oneKeyLoginLiveData.observe(this, Observer {
            hideLoading()
            if (it.isNullOrEmpty()) {
                return@Observer
            }
            UserManager.editLoginInfo {
                UserManager.user?.realMobile = it
            }
            publishJob()
        })
        // The EditMobileDialog callback writes the new mobile into the user before saving it. On a
        // failed save it is cleared again, so checkMobileBinding will show the dialog next time.
        homeViewModel.mobileSaveStatus.observe(this, Observer {
            hideLoading()
            if (!it) {
                UserManager.editLoginInfo {
                    UserManager.user?.mobile = null
                }
                return@Observer
            }
            editMobileDialog?.dismiss()
            publishJob()
        })
    }

    override fun initListener() {
        super.initListener()
        // All four views share one throttled listener, and the when branch chooses the action by
        // the clicked view.
        setThrottledClickListeners(
            binding.titleLayout.backButton,
            binding.salaryUnitText,
            binding.submitLayout,
            binding.qrCodeLayout
        ) {
            when (it) {
                binding.titleLayout.backButton -> {
                    navigateBack()
                }

                binding.salaryUnitText -> {
                    showSalaryUnitDialog()
                }

                binding.submitLayout -> {
                    validateAndSubmit()
                }

                binding.qrCodeLayout -> {
                    // An unselected or failed pick only shows a toast. A picked image is passed to
                    // uploadQrCode.
                    PictureSelectorUtils.selectAndCompress(
                        this@PostJdStep2Activity,
                        600
                    ) { success, photoUrl ->
                        if (!success) {
                            ToastUtils.showShort("二维码未选择，请重新选择")
                            return@selectAndCompress
                        }
                        uploadQrCode(photoUrl)
                    }
                }
            }
        }
    }

    /**
     * Sets the title field to the job type as a default, then rebuilds the pay-method chips from
     * the current payMethod.
     */
    private fun fillJobForm() {
        binding.cityText.text = jobCity
        binding.jobTypeText.text = jobType
        binding.jobEditText.setText(jobType)
        setupSalaryAdapter()
    }

    /**
     * A row flexbox with FLEX_START wraps the pay-method chips across lines, left-aligned.
     */
    private fun setupSalaryAdapter() {
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.alignItems = AlignItems.STRETCH
        layoutManager.justifyContent = JustifyContent.FLEX_START
        binding.listRecycler.layoutManager = layoutManager
        binding.listRecycler.adapter = salaryUnitAdapter
        salaryUnitAdapter.setList(createPayMethodOptions())
        salaryUnitAdapter.setOnItemClickListener { adapter, view, i ->
            onPayMethodItemClick(adapter, view, i)
        }
    }

    /**
     * Works as a radio group. Clicking the chip that is already selected changes nothing. Any
     * other click clears every selected chip, then toggles the clicked one from false to true and
     * refreshes each changed row.
     */
    private fun onPayMethodItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        if (ClickThrottle.isThrottled()) {
            return
        }
        payMethod = (adapter.data[i] as SelectBean).tag
        if ((adapter.data[i] as SelectBean).isSelected) {
            return
        }
        adapter.data.forEachIndexed { index, obj ->
            if ((obj as? SelectBean)?.isSelected == true) {
                (obj as SelectBean).isSelected = false
                adapter.notifyItemChanged(index)
            }
        }
        (adapter.data[i] as SelectBean).isSelected =
            !(adapter.data[i] as SelectBean).isSelected
        adapter.notifyItemChanged(i)
    }

    /**
     * Five fixed tags, in display order. A payMethod matching none of them leaves no chip
     * selected, though the value is still sent.
     */
    private fun createPayMethodOptions(): List<SelectBean> {
        val list = arrayListOf<SelectBean>()
        list.add(SelectBean().apply {
            tag = "日结"
            isSelected = payMethod == tag
        })
        list.add(SelectBean().apply {
            tag = "周结"
            isSelected = payMethod == tag
        })
        list.add(SelectBean().apply {
            tag = "月结"
            isSelected = payMethod == tag
        })
        list.add(SelectBean().apply {
            tag = "完工结"
            isSelected = payMethod == tag
        })
        list.add(SelectBean().apply {
            tag = "面议"
            isSelected = payMethod == tag
        })
        return list
    }

    /**
     * With company info, the company name fills the license text and the contact hint is shown.
     * Without it, the prompt's last four characters become a colored link that opens
     * AddLicenseActivity. The prompt is 8 characters long, so the span covers indices 4 to 8.
     * validateAndSubmit blocks submission while this prompt text is shown.
     */
    private fun showCompanyInfo(companyInfo: CompanyInfo?) {
        if (companyInfo != null) {
            companyId = companyInfo.id
            binding.uploadLicenseText.text = companyInfo.company
            showContactHint()
            return
        }
        val licensePrompt = "请先上传营业执照"
        val licensePromptText = SpannableStringBuilder()
        licensePromptText.append(licensePrompt)
        licensePromptText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (ClickThrottle.isThrottled()) return
                val intent = Intent(this@PostJdStep2Activity, AddLicenseActivity::class.java)
                addLicenseLauncher.launch(intent)
            }
        }, licensePrompt.length - 4, licensePrompt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        licensePromptText.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_62BF99)),
            licensePrompt.length - 4,
            licensePrompt.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.uploadLicenseText.text = licensePromptText
        binding.uploadLicenseText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * index is where "联系商务" starts in the 19-character text, which is 14. The span ends at length
     * − 1 = 18, so it covers those four characters and leaves out the closing parenthesis. The
     * click opens the image screen through AppHelper.runOrOpenPosting.
     */
    private fun showContactHint() {
        val text = "（如果需要为其他企业招聘，请联系商务）"
        val index = "（如果需要为其他企业招聘，请联系商务）".indexOf("联系商务")
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(text)
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (ClickThrottle.isThrottled()) return
                AppHelper.runOrOpenPosting(this@PostJdStep2Activity) {
                    ShowImageActivity.start(
                        this@PostJdStep2Activity,
                        "联系商务",
                        "https://assets.example/mp/img/postImage.png",
                    )
                }
            }
        }, index, "（如果需要为其他企业招聘，请联系商务）".length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_62BF99)),
            index,
            "（如果需要为其他企业招聘，请联系商务）".length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.contactText.text = spannableStringBuilder
        binding.contactText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * A result counts only when it is RESULT_OK, carries data and has a non-empty company.
     * Applying it is posted to the main handler.
     */
    private fun onLicenseResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        val data = result.data ?: return
        if (data.getStringExtra("company").isNullOrEmpty()) {
            return
        }
        ThreadUtils.getMainHandler().post {
            applyCompanyResult(data)
        }
    }

    private fun applyCompanyResult(data: Intent) {
        binding.uploadLicenseText.text = data.getStringExtra("company")
        // A missing companyId extra gives -1.
        companyId = data.getIntExtra("companyId", -1)
    }


    /**
     * Confirming stores the mobile on the user and asks homeViewModel to save it. The outcome
     * arrives in the mobileSaveStatus observer. UserManager.user!! throws if there is no user.
     */
    private fun showEditMobileDialog() {
        editMobileDialog = EditMobileDialog("为了您更好的招聘体验，请先绑定手机号") {
            UserManager.editLoginInfo {
                UserManager.user?.mobile = it
            }
            homeViewModel.editMobile(UserManager.user!!)
        }
        editMobileDialog?.show(supportFragmentManager, "editDialog")
    }

    /**
     * A user who already has a mobile publishes at once; one who does not is asked to bind one
     * first.
     */
    private fun checkMobileBinding() {
        val user = UserManager.user
        if (!user?.mobile.isNullOrEmpty()) {
            publishJob()
            return
        }
        showEditMobileDialog()
    }

    /**
     * Only logged-in users without a realMobile need binding. A user who is not logged in
     * publishes straight away.
     */
    private fun needsRealMobileBind(): Boolean {
        return UserManager.isLoggedIn && UserManager.user?.realMobile.isNullOrEmpty()
    }

    /**
     * The local photoUrl is shown as the preview, but the URL returned by the upload is what gets
     * stored in codeUrl and submitted.
     */
    private fun uploadQrCode(photoUrl: String) {
        showLoading()
        uploadViewModel.uploadFile(photoUrl) {
            hideLoading()
            if (it.isNullOrEmpty()) {
                ToastUtils.showShort("报名二维码图片上传失败，请重新选择")
                return@uploadFile
            }
            binding.qrCodeImage.loadImg {
                load(photoUrl)
            }
            codeUrl = it
            binding.uploadQrCodeText.text = "更换图片"
        }
    }

    /**
     * The dialog's result replaces the whole list. The label takes the tag of the last selected
     * entry and stays unchanged if none is selected.
     */
    private fun showSalaryUnitDialog() {
        salaryUnits ?: return
        SingleSelectDialog(salaryUnits!!, title = "请选择薪资单位", onDismiss = { result ->
            salaryUnits = result.toMutableList()
            salaryUnits?.forEach {
                if (it.isSelected) {
                    binding.salaryUnitText.text = it.tag
                }
            }
        }).show(supportFragmentManager, "SingleSelectDialog")
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and stops. After that
     * comes phone binding when needsRealMobileBind is true: one-key login when available, whose
     * phone value goes to getOneKeyLoginPhone and the oneKeyLoginLiveData observer, with the other
     * callback falling back to checkMobileBinding.
     */
    private fun validateAndSubmit() {
        if (binding.jobEditText.text.toString().isEmpty()) {
            ToastUtils.showShort("请填写职位标题")
            return
        }
        if (binding.salaryEditText.text.toString().isEmpty()) {
            ToastUtils.showShort("请填写薪资")
            return
        }
        if (binding.descriptionEditText.text.toString().isEmpty()) {
            ToastUtils.showShort("请填写职位描述")
            return
        }
        if (binding.peopleEditText.text.toString().isEmpty()) {
            ToastUtils.showShort("请填写招聘人数")
            return
        }
        if (binding.uploadLicenseText.text.toString().contains("请先上传")) {
            ToastUtils.showShort("请先上传营业执照")
            return
        }
        if (codeUrl.trim().isEmpty()) {
            ToastUtils.showShort("请先上传二维码图片")
            return
        }
        if (needsRealMobileBind()) {
            if (oneKeyLoginMgr.isAvailable()) {
                oneKeyLoginMgr.startLogin(
                    this,
                    "为了您更好的招聘体验，请先绑定手机号",
                    { checkMobileBinding() }
                ) { phone ->
                    showLoading()
                    mineViewModel.getOneKeyLoginPhone(phone)
                }
                return
            }
            checkMobileBinding()
            return
        }
        publishJob()
    }

    /**
     * An empty area falls back to the city. jobId stays null in add mode. The company name is read
     * back from the license text view, and a null jobTypeId is sent as 0.
     */
    private fun publishJob() {
        if (jobArea.isEmpty()) {
            jobArea = jobCity
        }
        showLoading()
        jobViewModel.postJob(
            jobId,
            jobAddress,
            jobArea,
            jobCity,
            binding.uploadLicenseText.text.toString(),
            companyId.toString(),
            true,
            jobType,
            binding.descriptionEditText.text.toString(),
            binding.peopleEditText.text.toString(),
            payMethod,
            binding.salaryEditText.text.toString(),
            binding.salaryUnitText.text.toString(),
            binding.jobEditText.text.toString(),
            codeUrl,
            jobTypeId ?: 0
        )
    }
}
