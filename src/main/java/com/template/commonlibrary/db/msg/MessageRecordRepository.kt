/*
 * Saves and lists chat messages in ObjectBox for a user and a job.
 */
package com.template.commonlibrary.db.msg

import com.template.commonlibrary.manager.UserManager
import database.DbManager
import io.objectbox.kotlin.and

object MessageRecordRepository {
    /**
     * Treats a message with the same user, job, type and content as a duplicate, and forceInsert
     * skips that check. Returns true only when the incoming entity is put. A duplicate whose new
     * expandData is non-empty and different has its expandData and timeStamp updated, yet the call
     * still returns false.
     */
    fun saveRecord(entity: MessageRecordEntity, forceInsert: Boolean = false): Boolean {
        val box = DbManager.get().boxFor(MessageRecordEntity::class.java)
        val existing = box.query(
            (MessageRecordEntity_.userId.equal(entity.userId) and MessageRecordEntity_.userIdToB.equal(entity.userIdToB)) and
                MessageRecordEntity_.type.equal(entity.type) and
                MessageRecordEntity_.content.equal(entity.content)
        ).build().findFirst()
        if (forceInsert || existing == null) {
            DbManager.get().boxFor(MessageRecordEntity::class.java).put(entity)
            return true
        }
        if (entity.expandData.isNotEmpty() && entity.expandData != existing.expandData) {
            existing.expandData = entity.expandData
            existing.timeStamp = entity.timeStamp
            DbManager.get().boxFor(MessageRecordEntity::class.java).put(existing)
        }
        return false
    }

    fun getRecordsByJob(jobId: String): List<MessageRecordEntity> {
        val box = DbManager.get().boxFor(MessageRecordEntity::class.java)
        // No ordering is applied, and a missing user makes the id text "null".
        return box.query(
            MessageRecordEntity_.userId.equal(UserManager.user?.id.toString()) and
                MessageRecordEntity_.userIdToB.equal(jobId)
        ).build().find()
    }
}
