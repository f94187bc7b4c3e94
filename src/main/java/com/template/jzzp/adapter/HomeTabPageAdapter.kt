/*
 * Binds one job posting to a job card in a multi-type list. convert first fills the fields shared
 * by all jobs from the scene code and tag names: area, settlement unit tag, two category tags and
 * the online/offline tag. It then calls bindSelfJobItem or bindCompanyItem, chosen by isSelfJob,
 * to set the company, title, salary and submit button. The showSubmit constructor flag is the only
 * stored value read, and it decides the submit button for every row.
 */
package com.template.jzzp.adapter

import android.annotation.SuppressLint
import android.view.View
import app.databinding.JobItemBinding
import com.template.commonlibrary.base.BaseBindingItemBinder
import com.template.commonlibrary.entity.HomeTabPageItemBean
import com.template.commonlibrary.utils.AppHelper

/**
 * tag is not read; showSubmit controls whether any row shows the submit button.
 */
class HomeTabPageAdapter(private val tag: String?,private val showSubmit: Boolean) :
    BaseBindingItemBinder<HomeTabPageItemBean, JobItemBinding>(JobItemBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseItemBinderViewHolder, item: HomeTabPageItemBean) {
        // Scene "1" means the job has no fixed area. Otherwise city and area are joined with no
        // separator, so city X and area Y give "XY". When either part is missing, the detailed
        // address is shown instead.
        if(item.scene=="1"){
            holder.binding.areaText.text = "不限区域"
        }else{
            if(item.city.isNullOrEmpty() || item.area.isNullOrEmpty()){
                holder.binding.areaText.text = item.addressDetail
            }else{
                holder.binding.areaText.text = "${item.city}${item.area}"
            }
        }

        holder.binding.tagTwoText.text = AppHelper.typeToUnitName(item.settleType)
        if (item.firstTagName.isNullOrEmpty()) {
            holder.binding.tagOneText.visibility = View.GONE
        } else {
            holder.binding.tagOneText.visibility = View.VISIBLE
            holder.binding.tagOneText.text = item.firstTagName
        }
        // The second tag is hidden when it equals the first, so a job with two equal tags,
        // including both null, shows only one tag.
        if (item.firstTagName != item.secondTagName) {
            if (item.secondTagName.isNullOrEmpty()) {
                holder.binding.tagThreeText.visibility = View.GONE
            } else {
                holder.binding.tagThreeText.visibility = View.VISIBLE
                holder.binding.tagThreeText.text = item.secondTagName
            }
        } else {
            holder.binding.tagThreeText.visibility = View.GONE
        }
        // Scene "1" reads online, "2" offline, and any other value, including null, "unlimited".
        // This tag is made visible on every row.
        if(item.scene=="1") {
            holder.binding.tagFourText.text = "线上"
        }else if(item.scene=="2") {
            holder.binding.tagFourText.text = "线下"
        }else{
            holder.binding.tagFourText.text = "不限"
        }
        holder.binding.tagFourText.visibility = View.VISIBLE

        if(item.isSelfJob){
            bindSelfJobItem(holder,item)
        }else{
            bindCompanyItem(holder,item)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindCompanyItem(holder: BaseItemBinderViewHolder,  bean: HomeTabPageItemBean) {
        // The icon shows the first character of the company name; the non-empty check guards
        // the [0] index, and a row with no name shows no letter.
        holder.binding.companyIcon.text = if(!bean.company.isNullOrEmpty()) bean.company!![0].toString() else ""
        holder.binding.companyText.text = bean.company
        holder.binding.titleText.text = bean.title
        holder.binding.salaryText.text = bean.salaryRange
        if (showSubmit) {
            holder.binding.submitButton.visibility = View.VISIBLE
            if (holder.adapterPosition <= 1) {
                holder.binding.submitButton.text = "一键投递"
            } else {
                holder.binding.submitButton.text = "我要投递"
            }
        } else {
            holder.binding.submitButton.visibility = View.GONE
        }
    }

    private fun bindSelfJobItem(holder: BaseItemBinderViewHolder,  bean: HomeTabPageItemBean) {
        holder.binding.titleText.text = bean.title
        holder.binding.salaryText.text = bean.salaryRange
        // With no company name, a self job shows a fixed icon character and a fixed tagline rather
        // than blank fields.
        if(!bean.company.isNullOrEmpty()) {
            holder.binding.companyIcon.text = bean.company!![0].toString()
            holder.binding.companyText.text = bean.company
        }else{
            holder.binding.companyIcon.text = "兼"
            holder.binding.companyText.text = "蓝鲸招聘 真实靠谱"
        }
        holder.binding.submitButton.visibility = if (showSubmit) View.VISIBLE else View.GONE
    }

}
