/*
 * Binds a chat WordMessage as either the current user's bubble or the other party's bubble. It
 * chooses by comparing senderid with the logged-in user's id and shows exactly one of the two
 * layouts. Your own avatar is a fixed icon chosen by sex. The other party's avatar is loaded from
 * senderPhoto, or the default image is used.
 */
package com.template.jzzp.adapter.msg

import android.annotation.SuppressLint
import android.view.View
import app.databinding.WordMessageItemBinding
import com.miguan.jzzp.R
import com.template.commonlibrary.base.BaseBindingItemBinder
import com.template.commonlibrary.entity.WordMessage
import com.template.commonlibrary.imgloader.loadImg
import com.template.commonlibrary.manager.UserManager

class WordMessageBinder :
    BaseBindingItemBinder<WordMessage, WordMessageItemBinding>(WordMessageItemBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseItemBinderViewHolder, item: WordMessage) {
        // Both layouts have their visibility set on every bind, because rows are recycled between
        // mine and other messages.
        if (UserManager.user?.id == item.senderid) {
            holder.binding.layoutMine.visibility = View.VISIBLE
            holder.binding.layoutOther.visibility = View.GONE
            holder.binding.tvMineMsg.text = item.content
            // Only "女" selects the female icon. Any other value, including a null user or sex,
            // gets the male icon.
            if (UserManager.user?.sex == "女") {
                holder.binding.ivMineAvatar.setImageResource(R.drawable.ic_female)
            } else {
                holder.binding.ivMineAvatar.setImageResource(R.drawable.ic_male)
            }
        } else {
            holder.binding.layoutMine.visibility = View.GONE
            holder.binding.layoutOther.visibility = View.VISIBLE
            holder.binding.tvOtherMsg.text = item.content
            // A null or empty senderPhoto falls back to avatar_default instead of leaving a
            // recycled image.
            if (!item.senderPhoto.isNullOrEmpty()) {
                holder.binding.ivOtherAvatar.loadImg {
                    load(item.senderPhoto)
                }
            } else {
                holder.binding.ivOtherAvatar.setImageResource(R.drawable.avatar_default)
            }
        }
    }

}
