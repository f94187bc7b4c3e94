/*
 * Reads and writes conversation previews in ObjectBox, keyed by user id and job id (userIdToB).
 * Reads and unread clearing use the current user's id as text, so with no logged-in user the query
 * matches the userId "null".
 */
package com.template.commonlibrary.db.msg

import com.template.commonlibrary.manager.UserManager
import database.DbManager
import io.objectbox.kotlin.and

object MessagePreviewRepository {
    /**
     * Returns true when it inserts or updates. An existing preview is updated only when the
     * incoming expandData is non-empty and differs. Even then, only expandData, timeStamp and
     * unReadNumber are copied, and content and the other fields stay. Example: stored "a" and
     * incoming "" returns false with no write.
     */
    fun upsertPreview(entity: MessagePreviewEntity): Boolean {
        val box = DbManager.get().boxFor(MessagePreviewEntity::class.java)
        // One preview per user and job.
        val existing = box.query(
            MessagePreviewEntity_.userId.equal(entity.userId) and MessagePreviewEntity_.userIdToB.equal(entity.userIdToB)
        ).build().findFirst()
        if (existing == null) {
            DbManager.get().boxFor(MessagePreviewEntity::class.java).put(entity)
            return true
        }
        if (entity.expandData.isNotEmpty() && entity.expandData != existing.expandData) {
            existing.expandData = entity.expandData
            existing.timeStamp = entity.timeStamp
            existing.unReadNumber = entity.unReadNumber
            DbManager.get().boxFor(MessagePreviewEntity::class.java).put(existing)
            return true
        }
        return false
    }

    fun clearUnreadByJob(jobId: String) {
        val box = DbManager.get().boxFor(MessagePreviewEntity::class.java)
        val list = box.query(
            MessagePreviewEntity_.userId.equal(UserManager.user?.id.toString()) and MessagePreviewEntity_.userIdToB.equal(jobId)
        ).build().find()
        if (list.isEmpty()) return
        list.forEach { it.unReadNumber = 0 }
        DbManager.get().boxFor(MessagePreviewEntity::class.java).put(list)
    }

    fun getCurrentUserPreviews(): List<MessagePreviewEntity> {
        val box = DbManager.get().boxFor(MessagePreviewEntity::class.java)
        return box.query(
            MessagePreviewEntity_.userId.equal(UserManager.user?.id.toString())
        ).build().find()
    }
}
