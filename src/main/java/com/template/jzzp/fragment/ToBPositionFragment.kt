/*
 * Shows positions as a tab strip over a view pager, with one tab per status filter. On load it
 * requests personal VIP info. When that live data emits, non-null info is stored in UserManager,
 * and a ToBPositionRefresh is posted over EventBus either way. A sticky main-thread subscriber
 * lets other code switch tabs by index.
 */
package com.template.jzzp.fragment

import androidx.fragment.app.viewModels
import com.template.commonlibrary.base.BaseFragment
import com.template.commonlibrary.entity.HomeTabBean
import com.template.commonlibrary.entity.ToBJobTab
import com.template.commonlibrary.entity.ToBPositionRefresh
import com.template.commonlibrary.manager.EventBusHelper
import com.template.commonlibrary.manager.UserManager
import com.template.commonlibrary.viewmodel.ToBViewModel
import com.template.jzzp.adapter.PositionTabPagerAdapter
import app.databinding.PositionBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 职位
 *
 */
class ToBPositionFragment : BaseFragment<PositionBinding>(PositionBinding::inflate) {

    companion object {
        fun newInstance(): ToBPositionFragment {
            return ToBPositionFragment()
        }
    }

    private val viewModel: ToBViewModel by viewModels()

    /**
     * Stays null until initData runs. While it is null, switchTab ignores every event.
     */
    private var adapter: PositionTabPagerAdapter? = null

    override fun isLazyLoad(): Boolean {
        return true
    }

    override fun initData() {
        viewModel.getPersonalVipInfo()
        // The refresh event is posted even when the emitted info is null. Listeners reload on
        // every emission, not only on a successful one.
        viewModel.personalVipLiveData.observe(this){
            if (it != null) { // 会员信息更新到 UserManager
                UserManager.updateVipInfo(it)
            }
            EventBusHelper.post(ToBPositionRefresh(null))
        }
        // List order sets tab order. Each dictType goes with its label to the adapter, and the
        // first tab has no dictType.
        val tabList = arrayListOf<HomeTabBean>().apply {
            add(HomeTabBean().apply {
                dictLabel = "全部"
                dictType = null
            })
            add(HomeTabBean().apply {
                dictLabel = "招聘中"
                dictType = "4"
            })
            add(HomeTabBean().apply {
                dictLabel = "待支付"
                dictType = "0"
            })
            add(HomeTabBean().apply {
                dictLabel = "审核中"
                dictType = "2"
            })
            add(HomeTabBean().apply {
                dictLabel = "审核失败"
                dictType = "3"
            })
            add(HomeTabBean().apply {
                dictLabel = "已下线"
                dictType = "5"
            })
        }
        // The adapter is built only when the fragment is attached to an activity. Otherwise it
        // stays null and the pager gets no adapter.
        adapter = activity?.let { PositionTabPagerAdapter(childFragmentManager, tabList) }
        // With the limit equal to the tab count, all six pages are kept once they have been
        // created.
        binding.viewPager.offscreenPageLimit = tabList.size
        binding.viewPager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewPager)
    }

    /**
     * Because the subscriber is sticky, a ToBJobTab posted before registration is still delivered
     * when the subscriber registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun switchTab(toBJobTab: ToBJobTab) {
        adapter?.run {
            // Count comes from the adapter. With six tabs, position 6 or higher returns without
            // switching.
            if (toBJobTab.position >= count) {
                return
            }
            // Passing false switches straight to the tab with no scroll animation.
            binding.viewPager.setCurrentItem(toBJobTab.position, false)
        }
    }
}
