/*
 * Compares the server's version with the installed one. When the server's is newer, it downloads
 * the package into the cache directory while a progress dialog shows, then asks the system to
 * install it. The download runs on the IO dispatcher inside the activity's lifecycleScope, and
 * progress is posted back to the main thread for the dialog. The dialog closes before the install
 * starts or the failure toast shows.
 */
package com.template.jzzp.update

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.template.commonlibrary.entity.UpdateBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * 版本更新：服务端的版本号比本应用新时，在 AppUpdateDialog 的进度下载新安装包，然后交给系统安装。
 */
object AppUpdateUtils {
    private val client by lazy { OkHttpClient() }

    /**
     * [manual] is true when the user asked for the check; only then does an up-to-date app say so.
     */
    fun checkUpdate(activity: AppCompatActivity, update: UpdateBean, manual: Boolean) {
        // Equal versions count as current: server 12 against app 12 stops here, and only a manual
        // check shows a toast.
        if (update.version <= AppUtils.getAppVersionCode()) {
            if (manual) ToastUtils.showShort("已是最新版本")
            return
        }
        // It stays until the download ends.
        val dialog = AppUpdateDialog().apply {
            isCancelable = false
            setCancelOnTouchOutside(false)
        }
        // Shown at once, so its progress bar exists before the first progress arrives.
        dialog.showNow(activity.supportFragmentManager, "AppUpdateDialog")
        // The file name carries the version, so each version has its own file and a retry of the
        // same version overwrites it.
        val apk = File(activity.cacheDir, "jzzp_${update.version}.apk")
        activity.lifecycleScope.launch {
            val done = withContext(Dispatchers.IO) {
                download(update.url, apk) { progress ->
                    ThreadUtils.runOnUiThread { dialog.updateProgress(progress) }
                }
            }
            dialog.dismiss()
            if (done) {
                AppUtils.installApp(apk)
            } else {
                ToastUtils.showShort("下载失败，请稍后重试")
            }
        }
    }

    /** Saves [url] to [file], reporting the percent done; false when the download fails. */
    private fun download(url: String, file: File, onProgress: (Int) -> Unit): Boolean = try {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) throw IOException("HTTP ${response.code}")
            val total = body.contentLength()
            var done = 0L
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8 * 1024)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        // The percent comes from the bytes read so far: 500,000 of 2,000,000 gives
                        // 25. When the length is unknown (not positive), no progress is sent until
                        // the final 100.
                        if (total > 0) onProgress((done * 100 / total).toInt())
                    }
                }
            }
            onProgress(100)
            true
        }
    } catch (e: Exception) {
        // A failed or partial download leaves no file behind.
        file.delete()
        false
    }
}
