/*
 * Multi-type adapter that registers one binder, a HomeTabPageAdapter built with the given tag and
 * showSubmit, for HomeTabPageItemBean items.
 */
package com.template.jzzp.adapter

import com.chad.library.adapter.base.BaseBinderAdapter
import com.template.commonlibrary.entity.HomeTabPageItemBean

class TabPageItemAdapter(
    tag: String? = null,
    showSubmit: Boolean = false
) : BaseBinderAdapter() {

    init {
        addItemBinder(HomeTabPageItemBean::class.java, HomeTabPageAdapter(tag, showSubmit))
    }
}
