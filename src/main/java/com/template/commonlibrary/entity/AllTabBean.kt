package com.template.commonlibrary.entity

/**
 * A top-level job category with its sub-categories, from the all-job-tabs request.
 */
class AllTabBean {
    /**
     * dictName is the category's own label; dicts holds the sub-categories under it.
     */
    var dictName: String = ""
    var dicts: List<HomeTabBean> = listOf()
}
