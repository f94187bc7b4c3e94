/*
 * Describes one selectable entry with a badge, icon resources, an id and a name; itemList nests
 * further SelectBean entries as a tree.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SelectBean {
    var badgeCount = 0      //红点提醒
    var iconRes = 0         //默认
    var iconResSelected = 0 //选中
    var id = 0              //标识
    var isSelected = false
    var itemList = mutableListOf<SelectBean>() //二级list
    var postName = ""   //名字
    var tag = ""
}
