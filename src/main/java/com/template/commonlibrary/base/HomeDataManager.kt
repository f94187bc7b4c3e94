/*
 * Holds home screen data: a settable list of function items, a fixed set of home tabs, and canned
 * invitation messages.
 */
package com.template.commonlibrary.base

import com.template.commonlibrary.entity.FuncItem
import com.template.commonlibrary.entity.HomeTabBean

/**
 * 首页 Tab 静态配置与全局首页运行时状态。
 */
object HomeDataManager {

    /**
     * Null until something assigns it, so readers must handle null.
     */
    var funcItems: List<FuncItem>? = null

    /**
     * 首页 Tab 配置。
     */
    fun getHomeTabs(isStudished: Boolean): List<HomeTabBean> {
        // Builds a new list on each call, in the order recommend (id 59), online (id 8),
        // local_city (id 60).
        val tabs = mutableListOf<HomeTabBean>()

        HomeTabBean().apply {
            id = 59
            dictLabel = "推荐"
            dictValue = "recommend"
            tabs.add(this)
        }
        HomeTabBean().apply {
            id = 8
            dictLabel = "在家做"
            dictValue = "online"
            tabs.add(this)
        }
        HomeTabBean().apply {
            id = 60
            dictLabel = "本地兼职"
            dictValue = "local_city"
            tabs.add(this)
        }

        if (isStudished) {
            // Of the three tabs built above, only 本地兼职 matches these labels, so the result is that
            // single tab.
            val filteredTabs = tabs.filter { it.dictLabel in listOf("本地兼职", "家教培训", "导购店铺") }
            return filteredTabs.toList()
        }
        return tabs
    }

    val invitationMessages = listOf(
        "你好呀，看看我们的岗位，有意向可以直接投递",
        "Hi，邀请你投递这个岗位",
        "亲，这个岗位你看有意向吗？",
        "这个岗位比较急，你看合适的话可以直接投递",
        "这个岗位还缺3个人，欢迎投递哈",
        "招人！我们急缺人！",
    )

}
