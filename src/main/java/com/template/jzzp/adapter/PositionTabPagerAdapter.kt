/*
 * Feeds a ViewPager one ToBPositionTabFragment per HomeTabBean, titled by dictLabel. Each
 * position's fragment is created once and cached in a map keyed by position.
 */
package com.template.jzzp.adapter

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.template.commonlibrary.entity.HomeTabBean
import com.template.jzzp.fragment.ToBPositionTabFragment

/**
 *    desc : 职位Tab适配器
 */
class PositionTabPagerAdapter(fm: FragmentManager, private val datas: List<HomeTabBean>) :
    FragmentPagerAdapter(fm) {
    /**
     * Entries are never cleared here, so a repeat getItem for the same position returns the same
     * instance.
     */
    private val fragmentCache = mutableMapOf<Int, ToBPositionTabFragment>()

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
        // Only the bean's dictType is passed, under the key tabType.
        return fragmentCache.getOrPut(position) {
            ToBPositionTabFragment.newInstance().also {
                it.arguments = Bundle().apply {
                    putString("tabType", datas[position].dictType)
                }
            }
        }
    }


}
