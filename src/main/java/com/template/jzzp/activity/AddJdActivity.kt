/*
 * Shows and edits the user's résumé. initData fills the form from UserManager.user, builds the
 * single-choice education grid and subscribes to the view model's save result. Taps reach
 * onLazyClick's listeners, each of which ignores a repeat tap within 500 ms. save checks the name
 * and the phone number, builds a UserInfoBean, remembers it in savingBean and calls editJd. When
 * jdSaveStatus reports success, that same bean is merged into the local user and the page closes.
 */
package com.template.jzzp.activity

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ActivityAddJdBinding
import com.blankj.utilcode.util.ToastUtils
import com.template.commonlibrary.base.BaseActivity
import com.template.commonlibrary.entity.SelectBean
import com.template.commonlibrary.entity.UserInfoBean
import com.template.commonlibrary.manager.UserManager
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.setThrottledClickListeners
import com.template.commonlibrary.viewmodel.HomeViewModel
import com.template.jzzp.adapter.EducationAdapter
import java.util.Calendar

/**
 * 我的简历：填写姓名、性别、出生日期、手机号、学历、毕业院校、毕业时间和微信号，保存到服务端后同步到本地用户信息。
 */
class AddJdActivity : BaseActivity<ActivityAddJdBinding>(ActivityAddJdBinding::inflate) {

    /**
     * Scoped to this activity, so the view model lives as long as the page, including across
     * rotation.
     */
    private val viewModel by viewModels<HomeViewModel>()
    private val educationAdapter by lazy { EducationAdapter() }

    /** The résumé being saved; kept locally once the server has accepted it. */
    private var savingBean: UserInfoBean? = null

    override fun initData(savedInstanceState: Bundle?) {
        binding.titleLayout.titleText.text = "我的简历"
        val user = UserManager.user
        binding.nameEdit.setText(user?.userName)
        // A missing user or sex passes "", which leaves both sex options unselected.
        selectSex(user?.sex ?: "")
        binding.birthdayText.text = user?.birthday
        binding.mobileEdit.setText(user?.mobile)
        binding.schoolEdit.setText(user?.school)
        binding.graduateText.text = user?.graduate
        binding.wxEdit.setText(user?.wx)

        binding.educationList.layoutManager = GridLayoutManager(this, 3)
        binding.educationList.adapter = educationAdapter
        val education = user?.education ?: ""
        // Creates one SelectBean per entry in EDUCATIONS. A stored value not in that list selects
        // nothing, and save then sends "".
        educationAdapter.setList(EDUCATIONS.map { name ->
            SelectBean().apply {
                tag = name
                isSelected = name == education
            }
        })
        // Keeps a single choice. Tapping an item selects it and clears the rest, and tapping the
        // selected item again leaves it selected.
        educationAdapter.setOnItemClickListener { _, _, position ->
            educationAdapter.data.forEachIndexed { index, bean -> bean.isSelected = index == position }
            educationAdapter.notifyDataSetChanged()
        }

        // Called for each value the view model posts. The loading view is hidden first, whatever
        // the outcome.
        viewModel.jdSaveStatus.observe(this) { saved ->
            hideLoading()
            // A refused save keeps the form open; the view model has already shown why.
            if (saved != true) return@observe
            // Merges the bean built at the last save, not a fresh read of the form.
            savingBean?.let { UserManager.mergeUserInfo(it) }
            ToastUtils.showShort("简历保存成功")
            finish()
        }
    }

    override fun onLazyClick() {
        super.onLazyClick()
        // Each view gets its own 500 ms window, so fast taps on two different buttons both go
        // through.
        setThrottledClickListeners(
            binding.titleLayout.backButton,
            binding.maleText,
            binding.femaleText,
            binding.birthdayText,
            binding.graduateText,
            binding.saveText
        ) {
            when (it) {
                binding.titleLayout.backButton -> finish()
                binding.maleText -> selectSex("男")
                binding.femaleText -> selectSex("女")
                // Passes the shown text, so the picker opens at the date already entered.
                binding.birthdayText -> pickDate(binding.birthdayText.text.toString(), true) { date ->
                    binding.birthdayText.text = date
                }
                binding.graduateText -> pickDate(binding.graduateText.text.toString(), false) { date ->
                    binding.graduateText.text = date
                }
                binding.saveText -> save()
            }
        }
    }

    private fun selectSex(sex: String) {
        binding.maleText.isSelected = sex == "男"
        binding.femaleText.isSelected = sex == "女"
    }

    /**
     * Opens a date picker at [current] (else today) and hands the chosen date on as yyyy-MM-dd, or
     * as yyyy-MM when not [withDay].
     */
    private fun pickDate(current: String, withDay: Boolean, onPicked: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        val parts = current.split("-").mapNotNull { it.toIntOrNull() }
        // "1998-07" gives [1998, 7] and sets July 1 (the Calendar month is 0-based). "1998-07-15"
        // also sets the day. An empty or unparsable string leaves today's date.
        if (parts.size >= 2) calendar.set(parts[0], parts[1] - 1, parts.getOrElse(2) { 1 })
        // The dialog's month is 0-based, so year 2001, month 6, day 3 comes out as "2001-07-03",
        // or as "2001-07" when the day is dropped.
        DatePickerDialog(this, { _, year, month, day ->
            onPicked(
                if (withDay) "%04d-%02d-%02d".format(year, month + 1, day)
                else "%04d-%02d".format(year, month + 1)
            )
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun save() {
        val name = binding.nameEdit.text.toString().trim()
        val mobile = binding.mobileEdit.text.toString().trim()
        // Checks the name first, then the phone. The first check that fails shows its toast and
        // returns before anything is sent.
        if (!AppHelper.isValidChineseName(name)) {
            ToastUtils.showShort("请输入2-4个汉字的真实姓名")
            return
        }
        if (!AppHelper.isValidPhone(mobile)) {
            ToastUtils.showShort("请输入正确的手机号")
            return
        }
        val bean = UserInfoBean().apply {
            userName = name
            // "" when neither sex is selected.
            sex = when {
                binding.maleText.isSelected -> "男"
                binding.femaleText.isSelected -> "女"
                else -> ""
            }
            birthday = binding.birthdayText.text.toString()
            this.mobile = mobile
            education = educationAdapter.data.firstOrNull { it.isSelected }?.tag ?: ""
            school = binding.schoolEdit.text.toString().trim()
            graduate = binding.graduateText.text.toString()
            wx = binding.wxEdit.text.toString().trim()
            // Not part of the résumé: kept as stored, since the merge after saving copies it.
            status = UserManager.user?.status
        }
        // Must be set before editJd, because the observer reads it once the result arrives. A
        // second save replaces it.
        savingBean = bean
        showLoading()
        viewModel.editJd(bean)
    }

    companion object {
        private val EDUCATIONS = listOf("初中及以下", "高中", "中专", "专科", "本科", "硕士及以上")

        fun start(context: Context) {
            context.startActivity(Intent(context, AddJdActivity::class.java))
        }
    }
}
