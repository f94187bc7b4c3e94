package com.template.jzzp.ad

import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * Looks up the device's advertising id (OAID). The MSA SDK that supplies it on phones is absent
 * here (its native library is the stand-in in stubs/native), so the id answered is a plain
 * stand-in made from the device's ANDROID_ID.
 */
class OaidHelper(private val callback: Callback) {

    fun load(context: Context) {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // getString can return null; a null or empty id reports error -1 and never calls
        // onSuccess.
        if (androidId.isNullOrEmpty()) {
            callback.onError(-1, "no device id")
        } else {
            // A name-based UUID of the id: the same device gives the same value on every call.
            // vaid and ouid are always null and isLimited false.
            callback.onSuccess(UUID.nameUUIDFromBytes(androidId.toByteArray()).toString(), null, null, false)
        }
    }

    interface Callback {
        fun onSuccess(oaid: String?, vaid: String?, ouid: String?, isLimited: Boolean)
        fun onError(errorCode: Int, errorMsg: String?)
    }
}
