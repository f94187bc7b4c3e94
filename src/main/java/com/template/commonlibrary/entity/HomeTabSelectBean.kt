package com.template.commonlibrary.entity

/**
 * Filter options of a home tab: areas, settle types and job type groups.
 */
class HomeTabSelectBean {
    /**
     * All lists default to empty. isSetData may be null as well as false.
     */
    var areas: List<String> = listOf()
    /**
     * Settle type codes 1 to 4, turned into names by AppHelper.typeToUnitName(Int?).
     */
    var settleTypes: List<Int> = listOf()
    var tabTypes: List<TabType> = listOf()
    var isSetData: Boolean? = false
}
