/*
 * Supplies a ViewPager with one HomeTabFragment per HomeTabBean, titled by the bean's dictLabel,
 * with the page count equal to the list size. Each fragment is built once per position and kept in
 * a position-keyed map, so later getItem calls reuse it.
 */
package com.template.jzzp.adapter

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.template.commonlibrary.entity.HomeTabBean
import com.template.jzzp.fragment.HomeTabFragment

/**
 *    desc : 首页Tab适配器
 */
class HomeTabPagerAdapter(fm: FragmentManager, private val datas: List<HomeTabBean>) :
    FragmentPagerAdapter(fm) {
    /**
     * Nothing in this class removes entries, so a position always maps to the first instance
     * created for it, with its original arguments.
     */
    private val fragmentCache = mutableMapOf<Int, HomeTabFragment>()

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
    }

    override fun getCount(): Int {
        return datas.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return datas[position].dictLabel
    }

    override fun getItem(position: Int): Fragment {
        // The arguments are the bean's id, its dictValue as tabType, its dictLabel as tabName, and
        // the page position.
        return fragmentCache.getOrPut(position) {
            HomeTabFragment.createInstance().also {
                it.arguments = Bundle().apply {
                    putInt("tabId", datas[position].id)
                    putString("tabType", datas[position].dictValue)
                    putString("tabName", datas[position].dictLabel)
                    putInt("tabPosition", position)
                }
            }
        }
    }


}
