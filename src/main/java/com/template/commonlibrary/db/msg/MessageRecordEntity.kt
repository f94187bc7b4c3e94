/*
 * ObjectBox entity for a single chat message tied to a user and a job, with a job card snapshot
 * and sender details.
 */
package com.template.commonlibrary.db.msg

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class MessageRecordEntity(
    @Id var id: Long = 0  // ObjectBox 主键
) {
    // 所属用户 id
    var userId: String = ""

    // 对应的职位 id
    var userIdToB: String = ""

    // 消息内容
    var content: String = ""

    // 消息类型
    var type: String = ""

    // 职位相关信息
    var jobTitle: String = ""
    var company: String = ""
    var salary: String = ""
    /**
     * These five fields are nullable but default to an empty string.
     */
    var tagOne: String? = ""
    var tagTwo: String? = ""
    var tagThree: String? = ""
    var jobDesc: String? = ""
    var jobFrom: String? = ""

    // 扩展字段
    var expandData: String = ""
    /**
     * In milliseconds, taken when the object is constructed unless overwritten.
     */
    var timeStamp: Long = System.currentTimeMillis()

    // 发送者信息
    var sendId: String = ""
    var sendName: String = ""
    var sendPhoto: String = ""
}
