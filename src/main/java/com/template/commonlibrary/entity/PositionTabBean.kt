package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass

/**
 * One page of the employer's published positions, with the total count.
 */
@JsonClass(generateAdapter = true)
class PositionTabBean {
    var data: List<PositionTabListItemBean> = listOf()
    /**
     * total counts every position, while data holds only this page's positions.
     */
    var total: Int = 0
}
