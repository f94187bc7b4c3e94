/*
 * Picks each conversation row's layout by its item's class: JobMessage items go to
 * JobMessageBinder and WordMessage items to WordMessageBinder.
 */
package com.template.jzzp.adapter.msg

import com.chad.library.adapter.base.BaseBinderAdapter
import com.template.commonlibrary.entity.JobMessage
import com.template.commonlibrary.entity.WordMessage

/** A conversation: job cards and text messages. */
class MsgAdapter : BaseBinderAdapter() {
    init {
        addItemBinder(JobMessage::class.java, JobMessageBinder())
        addItemBinder(WordMessage::class.java, WordMessageBinder())
    }
}
