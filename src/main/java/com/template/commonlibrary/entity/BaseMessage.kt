/*
 * Holds the common fields of a chat message and converts between it and the stored
 * MessageRecordEntity. convert2MessageRecord copies the fields out for storage, and
 * initFromMessageRecord rebuilds a WordMessage or JobMessage from a stored row.
 */
package com.template.commonlibrary.entity

import com.squareup.moshi.JsonClass
import com.template.commonlibrary.db.msg.MessageRecordEntity
import com.template.commonlibrary.manager.UserManager

@JsonClass(generateAdapter = false)
open class BaseMessage {
    companion object {
        val Word = "word"
        val JOB = "job"
    }
    open var type = ""
    open var content = ""

    /**
     * 发送者id
     */
    open var senderid = ""

    /**
     * 发送者头像
     */
    open var senderPhoto = ""

    /**
     * 发送者名称
     */
    open var senderName = ""

    /**
     * 接收者id
     */
    open var userIdToB = ""

    /**
     * Defaults to creation time in epoch milliseconds; initFromMessageRecord overwrites it with
     * the stored time.
     */
    var timeStamp = System.currentTimeMillis()


    fun convert2MessageRecord():MessageRecordEntity {
        val entity = MessageRecordEntity()
        // userId comes from the user currently held by UserManager.
        entity.userId = UserManager.user?.id.toString()
        entity.userIdToB = this.userIdToB
        entity.content = this.content
        entity.type = this.type
        entity.sendId = this.senderid
        entity.sendPhoto = this.senderPhoto
        entity.sendName = this.senderName
        entity.timeStamp = this.timeStamp
        return entity
    }

    /**
     * Builds and returns a new message from the record instead of filling this instance.
     */
    fun initFromMessageRecord(record: MessageRecordEntity): BaseMessage {
        // Only a type equal to Word gives a WordMessage; any other value becomes a JobMessage.
        val msg = when (record.type) {
            Word -> {
                WordMessage()
            }
            else -> {
                JobMessage()
            }
        }
        msg.userIdToB = record.userIdToB
        msg.senderid = record.sendId
        msg.senderName = record.sendName
        msg.senderPhoto = record.sendPhoto
        msg.content = record.content
        msg.timeStamp = record.timeStamp

        // Job fields are copied only for JobMessage results.
        if (msg is JobMessage) {
            msg.jobTitle = record.jobTitle
            msg.salary = record.salary
            msg.company = record.company

            msg.tagOne = record.tagOne
            msg.tagTwo = record.tagTwo
            msg.tagThree = record.tagThree
            msg.jobDesc = record.jobDesc
            msg.jobFrom = record.jobFrom
            msg.expandData = record.expandData
        }
        return msg
    }
}
