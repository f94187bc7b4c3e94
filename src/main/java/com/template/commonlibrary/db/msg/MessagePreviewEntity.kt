/*
 * ObjectBox entity for a conversation preview per user and job, which MessagePreviewRepository
 * inserts or updates.
 */
package com.template.commonlibrary.db.msg

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * An id of 0 makes ObjectBox assign a new id on put.
 */
@Entity
class MessagePreviewEntity(
    @Id var id: Long = 0  // ObjectBox 主键
) {
    // 所属用户 id
    var userId: String = ""

    // 对应的职位 id
    var userIdToB: String = ""

    // 预览信息
    var previewCompanyName: String = ""
    var previewPhoto: String = ""

    // 消息内容
    var content: String = ""
    /**
     * A newly created preview counts one unread message.
     */
    var unReadNumber: Int = 1
    /**
     * A new non-empty value that differs from the stored one is what makes upsertPreview update an
     * existing preview.
     */
    var expandData: String = ""

    // 时间戳（毫秒）
    var timeStamp: Long = System.currentTimeMillis()

    // 是否置顶
    var pinnedTop: Boolean = false

    // 会话类型
    var type: String = ""

    val contentText: String
        get() = content

    /**
     * Lists every stored field, with expandData last.
     */
    override fun toString(): String {
        return "MessagePreviewEntity(" +
            "id=$id, " +
            "userId='$userId', " +
            "userIdToB='$userIdToB', " +
            "previewCompanyName='$previewCompanyName', " +
            "previewPhoto='$previewPhoto', " +
            "content='$content', " +
            "unReadNumber=$unReadNumber, " +
            "timeStamp=$timeStamp, " +
            "pinnedTop=$pinnedTop, " +
            "type='$type', " +
            "expandData='$expandData'" +
            ")"
    }
}
