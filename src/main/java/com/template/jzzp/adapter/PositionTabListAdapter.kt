/*
 * Renders one job-posting row per item, turning the numeric checkStatus into a label and choosing
 * which actions and tips the row shows. convert fills the text fields, then either hides the
 * action row for status 2 or resets all buttons to defaults and lets a per-status branch override
 * them. The VIP flag from UserManager is read at each bind and changes the quota text, the
 * recharge button and some tips.
 */
package com.template.jzzp.adapter

import android.annotation.SuppressLint
import android.view.View
import app.databinding.ItemPositiontabBinding
import com.template.commonlibrary.base.BaseBindingQuickAdapter
import com.template.commonlibrary.entity.PositionTabListItemBean
import com.template.commonlibrary.manager.UserManager

class PositionTabListAdapter :
    BaseBindingQuickAdapter<PositionTabListItemBean, ItemPositiontabBinding>(ItemPositiontabBinding::inflate) {

    /**
     * Codes 0, 2, 3 and 4 get their own labels; null, 1, 5 and any other value fall to the offline
     * label.
     */
    private fun checkStatusLabel(checkStatus: Int?): String {
        return when (checkStatus) {
            0 -> "待支付"
            2 -> "审核中"
            3 -> "审核失败"
            4 -> "招聘中"
            else -> "已下线"
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BindingViewHolder,
        item: PositionTabListItemBean
    ) {
        holder.binding.run {
            tvName.text = item.title
            tvJobStatus.text = checkStatusLabel(item.checkStatus)
            tvLocation.text = item.city
            tvSettleType.text = item.payMethod
            // No separator is added: salary 120 with unit "/h" shows as "120/h".
            tvSalary.text = "${item.salary}${item.salaryUnit}"
            if (UserManager.isVipEffective) {
                tvRemain.text = "剩余报名额度：会员不限"
            } else {
                tvRemain.text = "剩余报名额度：${item.remainApplyNum}"
            }
            when (item.checkStatus) {
                2 -> {
                    // Under review the action row is hidden; its children keep their last state
                    // and are reset once the row is rebound to another status.
                    rlAction.visibility = View.GONE

                }
                else -> {
                    // Defaults are set before the inner when because rows are recycled, so a
                    // button hidden for a previous item reappears unless this status hides it
                    // again.
                    rlAction.visibility = View.VISIBLE
                    // 待支付状态下，编辑与充值按钮应该隐藏
                    tvEdit.visibility = View.VISIBLE
                    tvSure.visibility = View.VISIBLE
                    holder.binding.space.visibility = View.VISIBLE
                    llTips.visibility = View.GONE
                    tvRecharge.visibility = if (UserManager.isVipEffective) View.GONE else View.VISIBLE
                    space1.visibility = if (UserManager.isVipEffective) View.GONE else View.VISIBLE
                    when (item.checkStatus) {
                        // Only the pay button stays; edit, recharge and both spacers are hidden
                        // even for non-VIP users.
                        0 -> {
                            //0 待支付
                            holder.binding.tvSure.text = "支付"
                            tvEdit.visibility = View.GONE
                            holder.binding.space.visibility = View.GONE

                            tvRecharge.visibility = View.GONE
                            space1.visibility = View.GONE
                        }
                        3 -> {
                            //3 审核失败
                            holder.binding.tvSure.visibility = View.GONE
                            holder.binding.space.visibility = View.GONE
                        }
                        4 -> {
                            //4 招聘中
                            holder.binding.tvSure.text = "下线职位"
                        }
                        // The checks run in order and each may overwrite the tip, so offlineReason
                        // 3 wins; if none matches, llTips stays hidden from the defaults set
                        // above.
                        5 -> {
                            //5 已下线
                            if (item.offlineReason == 1 && UserManager.isVipEffective) {
                                tvTips.text = "当前职位招聘权益不足，已暂停招聘"
                                llTips.visibility = View.VISIBLE
                            }
                            if (item.remainApplyNum == 0 &&
                                !UserManager.isVipEffective
                            ) {
                                tvTips.text = "当前职位招聘权益不足，已暂停招聘"
                                llTips.visibility = View.VISIBLE
                            }
                            if (item.offlineReason == 3) {
                                tvTips.text = "当前职位存在问题已被停用，请联系客服"
                                llTips.visibility = View.VISIBLE
                            }
                            tvSure.text = "发布"
                        }
                        else -> {
                            tvSure.text = "发布"
                        }

                    }
                }
            }
        }

    }
}
