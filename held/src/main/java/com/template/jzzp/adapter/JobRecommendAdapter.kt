package com.template.jzzp.adapter

import android.annotation.SuppressLint
import com.miguan.jzzp.databinding.ItemJobRecommendBinding
import com.template.commonlibrary.base.BaseBindingQuickAdapter
import com.template.commonlibrary.entity.HomeTabPageItemBean
import com.template.commonlibrary.utils.SalaryFormat

class JobRecommendAdapter :
    BaseBindingQuickAdapter<HomeTabPageItemBean, ItemJobRecommendBinding>(ItemJobRecommendBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseBindingQuickAdapter<HomeTabPageItemBean, ItemJobRecommendBinding>.BindingQuickHolder,
        item: HomeTabPageItemBean,
    ) {
        holder.binding.apply {
            // Checked state comes from item.isSelected, which keeps a recycled row from showing
            // another item's tick. The listener left from the previously bound item is removed
            // first, so this assignment cannot overwrite that item's selection.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = item.isSelected
            companyName.text = item.companyName
            title.text = item.title
            // Scene "1" shows fixed text in place of city and area, so those location fields are
            // not read for such items.
            if (item.jobCategory.scene == "1") {
                //场景为"1"时,不展示城市和区域
                location.text = "不限区域"
            } else {
                location.text = "${item.location.city}市${item.location.area}"
            }
            jobType.text = item.jobCategory.type
            jobScene.text = item.jobCategory.scene
            settleType.text = SalaryFormat.formatSettleType(item.salary.settleType)
            salary.text = "${item.salary.salary}元/${SalaryFormat.formatUnit(item.salary.unit)}"
            // The listener is set after isChecked is assigned, so the assignment above does not
            // fire it.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                item.isSelected = isChecked
            }
        }
    }
}
