package com.template.commonlibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.TimeUtils
import com.template.commonlibrary.db.msg.MessagePreviewEntity
import com.template.commonlibrary.db.msg.MessagePreviewRepository
import com.template.commonlibrary.db.msg.MessageRecordRepository
import com.template.commonlibrary.entity.BaseMessage
import com.template.commonlibrary.entity.MainUnReadNum
import com.template.commonlibrary.entity.NotRealMsgBean
import com.template.commonlibrary.http.ApiRequest
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.http.dataOrNull
import com.template.commonlibrary.manager.EventBusHelper
import com.template.commonlibrary.manager.UserManager
import com.template.commonlibrary.utils.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The messages: the server's messages for the user are kept in the local store (one preview per job
 * and its records), and the pages read them from there.
 */
class MsgViewModel : ViewModel() {

    /**
     * first = the unread total,
     * second = the current user's previews
     */
    val previewLiveData = MutableLiveData<Pair<Int, List<MessagePreviewEntity>>>()

    /** The records of one conversation. */
    val messageList = MutableLiveData<List<BaseMessage>>()

    /** Fetches the user's messages into the store, then posts [MainUnReadNum] (also when the fetch failed). */
    fun fetchMessages() {
        // This runs on the IO dispatcher, so results leave it through postValue and EventBus.
        viewModelScope.launch(Dispatchers.IO) {
            // A failed request yields null, and then nothing is saved.
            val messages = ApiRequest.request(JobApiService::class.java) { getNotRealMsgs() }.dataOrNull()
            // The first failing save stops the remaining ones, but the unread count below is still
            // posted.
            runCatching { messages?.forEach { saveMessage(it) } }
            // The total is read back from the store, not from the fetched list, so earlier
            // messages count too.
            EventBusHelper.post(MainUnReadNum(currentPreviews().sumOf { it.unReadNumber }))
        }
    }

    /**
     * A message of the server is the job's card and the employer's text: the sign-up tip when the user
     * has applied, else an invitation. A preview already stored for the job keeps its records unless
     * the employer's QR image (expandData) changed.
     */
    private fun saveMessage(bean: NotRealMsgBean) {
        val tip = AppHelper.getSignUpTip(bean.apply == "1")
        // A time that fails to parse, or is not positive, becomes now.
        val time = TimeUtils.string2Millis(bean.createTime).takeIf { it > 0 } ?: System.currentTimeMillis()
        val preview = MessagePreviewEntity().apply {
            // With no user logged in, this is the string "null".
            userId = UserManager.user?.id.toString()
            userIdToB = bean.jobId
            previewCompanyName = bean.company
            previewPhoto = bean.portrait
            content = tip
            expandData = bean.msgImgUrl
            timeStamp = time
            type = BaseMessage.JOB
        }
        // When the preview is unchanged, its records are not written again, so repeated fetches
        // never duplicate them.
        if (!MessagePreviewRepository.upsertPreview(preview)) return
        // Both records are made from this one sender, so they share the same time and job.
        val employer = BaseMessage().apply {
            userIdToB = bean.jobId
            senderName = bean.company
            senderPhoto = bean.portrait
            timeStamp = time
        }
        MessageRecordRepository.saveRecord(employer.convert2MessageRecord().apply {
            type = BaseMessage.JOB
            content = bean.title
            jobTitle = bean.title
            company = bean.company
            salary = bean.salary
            tagOne = bean.firstTagName
            tagTwo = bean.secondTagName
            // A settleType that is not a number is passed on as null.
            tagThree = AppHelper.typeToUnitName(bean.settleType.toIntOrNull())
            jobDesc = bean.jobDesc
            jobFrom = bean.jobFrom
            expandData = bean.msgImgUrl
        })
        MessageRecordRepository.saveRecord(employer.convert2MessageRecord().apply {
            type = BaseMessage.Word
            content = tip
        })
    }

    /** Posts the current user's previews from the store. */
    fun loadMessagePreviews() {
        viewModelScope.launch(Dispatchers.IO) {
            val previews = currentPreviews()
            // The first value of the pair is the unread total, matching previewLiveData.
            previewLiveData.postValue(previews.sumOf { it.unReadNumber } to previews)
        }
    }

    /** Posts the conversation of job [jobId] from the store. */
    fun fetchMessageRecords(jobId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // If the store can't be read, an empty conversation is posted instead of an error.
            val records = runCatching { MessageRecordRepository.getRecordsByJob(jobId) }.getOrDefault(emptyList())
            messageList.postValue(records.map { BaseMessage().initFromMessageRecord(it) })
        }
    }

    /** Clears the unread count of job [jobId]'s preview; the pages reload theirs ([MainUnReadNum]). */
    fun markMessageRead(jobId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // If clearing fails, the count is still posted with whatever the store holds.
            runCatching { MessagePreviewRepository.clearUnreadByJob(jobId) }
            EventBusHelper.post(MainUnReadNum(currentPreviews().sumOf { it.unReadNumber }))
        }
    }

    /**
     * The current user's previews; none where the store can't open (ObjectBox's native library
     * exists for x86-64 Linux only, DbManager.get), so the messages stay empty there.
     */
    private fun currentPreviews(): List<MessagePreviewEntity> =
        runCatching { MessagePreviewRepository.getCurrentUserPreviews() }.getOrDefault(emptyList())
}
