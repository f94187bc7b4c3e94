/*
 * Wraps one private SharedPreferences file, which is fetched through Utils.getApp on each access.
 * Writes use apply. Every getter returns its default, or null, when the key is absent.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/** The app's key-value store (one SharedPreferences file). */
object SharedPrefs {
    private val prefs: SharedPreferences
        get() = Utils.getApp().getSharedPreferences("jzzp_prefs", Context.MODE_PRIVATE)

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    /**
     * The elvis operator turns any null result into the default, so callers always get a non-null
     * string.
     */
    fun getString(key: String, default: String): String = prefs.getString(key, default) ?: default

    fun getString(key: String): String? = prefs.getString(key, null)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)
}
