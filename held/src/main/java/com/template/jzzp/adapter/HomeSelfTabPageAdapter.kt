/*
 * Binds job rows and adds ad rows to the same list as it goes. Each bind fills in the title,
 * location, scene, attr, settle type, salary and company, then, if a placeId was given, posts a
 * check that may insert an ADItemBean right after the bound row. The insert changes the shared
 * data list and notifies the outer adapter, so every later row moves down one position.
 */
package com.template.jzzp.adapter

import android.annotation.SuppressLint
import com.blankj.utilcode.util.ThreadUtils
import com.miguan.jzzp.databinding.ItemJobBinding
import com.template.commonlibrary.base.BaseBindingItemBinder
import com.template.commonlibrary.entity.ADItemBean
import com.template.commonlibrary.entity.HomeSelfTabPageItemBean
import com.template.commonlibrary.utils.CommonUtils
import com.template.jzzp.ad.ADUtils

class HomeSelfTabPageAdapter(private val placeId: String?) :
    BaseBindingItemBinder<HomeSelfTabPageItemBean, ItemJobBinding>(ItemJobBinding::inflate) {

    /**
     * Scene "1" maps to online, "2" to offline, and any other value to the unrestricted label.
     */
    private fun getSceneText(itemBean: HomeSelfTabPageItemBean): String {
        return if (itemBean.scene == "1") {
            "线上岗位"
        } else if (itemBean.scene == "2") {
            "线下岗位"
        } else {
            "不限"
        }
    }

    private fun getAttrText(itemBean: HomeSelfTabPageItemBean): String {
        return if (itemBean.attr == "1") {
            "兼职"
        } else if (itemBean.attr == "2") {
            "实习"
        } else {
            "不限"
        }
    }

    // Inserts an ad item after the bound position on the main thread, when an ad place is set
    private fun scheduleAdInsert(adapterPosition: Int) {
        if (placeId != null) {
            // Posting defers the insert until the current bind has finished, because RecyclerView
            // does not allow notify calls while it is binding or laying out.
            ThreadUtils.getMainHandler()
                .post(Runnable { insertAdAt(adapterPosition, this@HomeSelfTabPageAdapter, placeId) })
        }
    }

    private fun insertAdAt(
        adapterPosition: Int,
        homeSelfTabPageAdapter: HomeSelfTabPageAdapter,
        placeId: String
    ) {
        // The check reads the live data list when the posted task runs, so rows inserted by
        // earlier posts are already counted.
        if (ADUtils.shouldInsertAd(adapterPosition, 7, homeSelfTabPageAdapter.data)) {
            homeSelfTabPageAdapter.data.add(
                adapterPosition + 1,
                ADItemBean().apply { this.placeId = placeId })
            homeSelfTabPageAdapter.adapter.notifyItemInserted(adapterPosition + 1)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseItemBinderViewHolder, item: HomeSelfTabPageItemBean) {
        holder.binding.tvTitle.text = item.title
        holder.binding.tvLocation.text =
            if (item.scene == "1") "不限区域" else item.city + "市" + item.area
        holder.binding.tvScene.text = getSceneText(item)
        holder.binding.tvAttr.text = getAttrText(item)
        holder.binding.tvSettleType.text = CommonUtils.getSettleTypeText(item.settleType)
        holder.binding.tvSalary.text = item.salary
        // An empty company name falls back to a placeholder initial and tagline. Otherwise the
        // first character of the name is used as the initial.
        if (item.company.isNotEmpty()) {
            holder.binding.tvCompanyInitial.text = item.company[0].toString()
            holder.binding.tvCompany.text = item.company
        } else {
            holder.binding.tvCompanyInitial.text = "兼"
            holder.binding.tvCompany.text = "兼职直聘 真实靠谱"
        }
        scheduleAdInsert(holder.adapterPosition)
    }
}
