/*
 * Collects a business-license photo, a name, an ID-card number and a company name, and sends them
 * as company info. Tapping the photo area picks and compresses an image, then uploads it through
 * the view model. Only a successful upload stores the returned URL in licenseUrl, so that must
 * happen before submit gets past its checks. Submit validates the fields in order and calls
 * submitCompanyInfo. The addCompanyInfoLiveData observer then caches a CompanyInfo in UserManager,
 * returns company and companyId to the caller and closes the screen.
 */
package com.template.jzzp.activity.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.databinding.AddLicenseBinding
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.miguan.jzzp.R
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.entity.CompanyInfo
import com.template.commonlibrary.imgloader.loadImg
import com.template.commonlibrary.manager.UserManager
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.PictureSelectorUtils
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.commonlibrary.viewmodel.ToBViewModel

/**
 * 添加营业执照
 */
class AddLicenseActivity : BaseActivity<AddLicenseBinding>(AddLicenseBinding::inflate) {

    private val viewModel by viewModels<ToBViewModel>()
    /**
     * Holds the URL returned by uploadFile, not the local photo path. It stays null until an
     * upload succeeds, and from then on taps on addPhotoLayout are ignored.
     */
    private var licenseUrl: String? = null

    override fun initData(savedInstanceState: Bundle?) {
        binding.titleBar.root.setBackgroundColor(resources.getColor(R.color.color_f4f4f4))
        // Loading is hidden on either outcome. On failure the screen stays open with its inputs,
        // and this observer shows no message. The cached CompanyInfo reads the edit texts when the
        // response arrives, not when submit was tapped.
        viewModel.addCompanyInfoLiveData.observe(this) { (isSuccess, cid) ->
            hideLoading()
            if (isSuccess) {
                val companyInfo = CompanyInfo()
                companyInfo.id = cid
                companyInfo.licenseUrl = licenseUrl
                companyInfo.idCard = binding.idNoEdit.text.toString()
                companyInfo.name = binding.nameEdit.text.toString()
                companyInfo.company = binding.companyEdit.text.toString()
                UserManager.updateCompanyInfo(companyInfo)
                // The caller receives the typed company name under "company" and the server-issued
                // id under "companyId".
                setResult(RESULT_OK, Intent().apply {
                    putExtra("company", binding.companyEdit.text.toString())
                    putExtra("companyId", cid)
                })
                finish()
            }
        }
    }

    override fun onLazyClick() {
        super.onLazyClick()
        setThrottledClickListeners(
            binding.titleBar.backButton, binding.submitButton, binding.addPhotoLayout
        ) {
            when (it) {
                binding.titleBar.backButton -> {
                    finish()
                }
                binding.submitButton -> {
                    // The checks run top to bottom, and only the first failing one shows its
                    // toast. For example, with a license uploaded and the name left empty, only
                    // "请填写姓名" appears and the ID and company fields are not checked.
                    if (licenseUrl.isNullOrEmpty()) {
                        ToastUtils.showShort("营业执照未上传，请选择上传")
                        return@setThrottledClickListeners
                    }
                    if (binding.nameEdit.text.toString().isEmpty()) {
                        ToastUtils.showShort("请填写姓名")
                        return@setThrottledClickListeners
                    }
                    if (!AppHelper.isValidChineseName(binding.nameEdit.text.toString())) {
                        ToastUtils.showShort("姓名格式有误，请重填")
                        return@setThrottledClickListeners
                    }
                    if (binding.idNoEdit.text.toString().isEmpty()) {
                        ToastUtils.showShort("请填写身份证号")
                        return@setThrottledClickListeners
                    }
                    // Only numbers matching RegexUtils' exact 18-digit ID-card pattern pass.
                    if (!RegexUtils.isIDCard18Exact(binding.idNoEdit.text.toString())) {
                        ToastUtils.showShort("身份证号格式有误，请重填")
                        return@setThrottledClickListeners
                    }
                    if (binding.companyEdit.text.toString().isEmpty()) {
                        ToastUtils.showShort("请填写公司名称")
                        return@setThrottledClickListeners
                    }
                    submit()
                }
                binding.addPhotoLayout -> {
                    if (!licenseUrl.isNullOrEmpty()) return@setThrottledClickListeners
                    // If picking or compressing fails, a toast asks the user to choose again and
                    // nothing is uploaded.
                    PictureSelectorUtils.selectAndCompress(this, 600) { isSuccess, photoUrl ->
                        if (!isSuccess) {
                            ToastUtils.showShort("营业执照未选择，请重新选择")
                            return@selectAndCompress
                        }
                        uploadLicense(photoUrl)
                    }
                }
            }
        }
    }

    private fun submit() {
        // This guard keeps the !! below from throwing, although the click handler already rejects
        // a null or empty URL.
        if (licenseUrl == null) return
        showLoading()
        viewModel.submitCompanyInfo(
            binding.idNoEdit.text.toString(),
            licenseUrl!!,
            binding.nameEdit.text.toString(),
            binding.companyEdit.text.toString()
        )
    }

    private fun uploadLicense(photoUrl: String) {
        showLoading()
        viewModel.uploadFile(photoUrl) { uploadUrl ->
            hideLoading()
            // After a failed upload licenseUrl keeps its previous value, so the user can tap the
            // photo area again to retry.
            if (uploadUrl.isNullOrEmpty()) {
                ToastUtils.showShort("营业执照上传失败，请重新选择")
                return@uploadFile
            }
            // The preview loads the local photo rather than the uploaded URL.
            binding.idNoImage.loadImg { this.load(photoUrl) }
            this.licenseUrl = uploadUrl
            binding.tipsLayout.visibility = View.GONE
        }
    }
}
