/*
 * Turns Chinese text into lowercase pinyin with no separator between syllables. It also derives an
 * uppercase first character from the pinyin: pinyin "zhangsan" gives "Z", and empty pinyin gives
 * "#".
 */
package com.template.commonlibrary.utils

import com.github.promeg.pinyinhelper.Pinyin
import java.util.Locale

object PinyinHelper {
    fun pinyinWithInitial(chinese: String): Pair<String, String> {
        val pinyin = toPinyin(chinese)
        // Only an empty pinyin falls back to "#". A non-letter first character, such as "1", is
        // kept as it is.
        val initial = if (pinyin.isNotEmpty()) pinyin.first().toString().uppercase(Locale.ROOT) else "#"
        return Pair(pinyin, initial)
    }

    //汉字转拼音
    fun toPinyin(chinese: String): String {
        return Pinyin.toPinyin(chinese, "").lowercase(Locale.ROOT)
    }
}
