/*
 * Binds MessagePreviewEntity rows into a conversation list. Each row shows the company name, an
 * avatar loaded from previewPhoto or a default image, the content text, a relative time label, and
 * an unread badge. The time label and the badge text come from the private formatting helpers.
 */
package com.template.jzzp.adapter.msg

import android.annotation.SuppressLint
import android.view.View
import app.databinding.ItemMsgBinding
import com.blankj.utilcode.util.TimeUtils
import com.miguan.jzzp.R
import com.template.commonlibrary.base.BaseBindingQuickAdapter
import com.template.commonlibrary.db.msg.MessagePreviewEntity
import com.template.commonlibrary.imgloader.loadImg
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class MsgPreviewAdapter :
    BaseBindingQuickAdapter<MessagePreviewEntity, ItemMsgBinding>(ItemMsgBinding::inflate) {

    /**
     * Converts in the device's default zone, so the same millis can show a different day on
     * another device.
     */
    private fun formatDate(millis: Long): String {
        val dateTime = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(millis),
            ZoneId.systemDefault()
        )

        val formatter = DateTimeFormatter.ofPattern("MM月dd日")
        return dateTime.format(formatter)
    }

    /**
     * The branches are checked in order: today, then yesterday, then the month and day. The last
     * form has no year, so a message from a year ago shows only its month and day.
     */
    private fun formatTime(millis: Long): String {
        return if (TimeUtils.isToday(millis)) {
            // 返回时:分（如 09:42）
            TimeUtils.millis2String(millis, "HH:mm")
        } else if (isYesterday(millis)) {
            // 昨日：返回"昨天"
            "昨天"
        } else {
            // 返回月日（如 05月15日）
            formatDate(millis)
        }
    }

    /**
     * For example, 5 gives "5", 99 gives "99" and 150 gives "99+".
     */
    private fun formatUnreadCount(count: Int): String {
        return if (count <= 99) {
            count.toString()
        } else {
            "99+"
        }
    }

    /**
     * Compares calendar dates rather than a 24-hour window. For example, a message from 23:50
     * yesterday, viewed at 00:10, counts as yesterday, while one from 00:10 yesterday, viewed at
     * 23:50, also counts.
     */
    private fun isYesterday(millis: Long): Boolean {
        val messageTime = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(millis),
            ZoneId.systemDefault()
        )
        val yesterday = LocalDateTime.now().toLocalDate().minusDays(1)
        return messageTime.toLocalDate() == yesterday
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BindingViewHolder, item: MessagePreviewEntity) {
        holder.binding.tvName.text = item.previewCompanyName
        // A null or empty photo falls back to avatar_default, so a recycled row never keeps the
        // previous avatar.
        if (!item.previewPhoto.isNullOrEmpty()) {
            holder.binding.ivAvatar.loadImg {
                load(item.previewPhoto)
            }
        } else {
            holder.binding.ivAvatar.setImageResource(R.drawable.avatar_default)
        }
        holder.binding.tvDesc.text = item.content
        holder.binding.tvTime.text = formatTime(item.timeStamp)
        // The badge shows only for a positive unread count. Its text is set only while it is
        // visible.
        holder.binding.viewUserStatus.visibility = if (item.unReadNumber > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (holder.binding.viewUserStatus.visibility == View.VISIBLE) {
            holder.binding.viewUserStatus.text = formatUnreadCount(item.unReadNumber)
        }
    }

}
