/*
 * Lets an activity pick one gallery image and compress it with Luban into an image/compress folder
 * under the cache path. selectAndCompress passes the picker's result into compressImage and wraps
 * the compression in showLoading/hideLoading when the activity is a BaseActivity. A cancel or an
 * empty path reports false with "". A compressImage null reports false with the picked path. A
 * Luban error falls back to the original path, so it reports true with the uncompressed file.
 */
package com.template.commonlibrary.utils

import android.annotation.SuppressLint
import android.app.Activity
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.Utils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.template.commonlibrary.base.AppConfig
import com.template.commonlibrary.base.BaseActivity
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.util.Locale

/**
 * 图片压缩和选择的工具类
 */
object PictureSelectorUtils {
    /**
     * Resolved once, when the object is first used, and created on demand by compressImage.
     */
    private val compressDir = "${PathUtils.getCachePathExternalFirst()}/image/compress"

    private class PictureSelectResultListener(private val callBack: (String?) -> Unit) :
        OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            // Only the first selected item is used; an empty list yields null, the same as a
            // cancel.
            callBack.invoke(result.firstOrNull()?.realPath)
        }

        override fun onCancel() {
            // cancel callback
            callBack.invoke(null)
        }
    }

    private class CompressCallback(
        private val callBack: (String?) -> Unit,
        private val originPath: String
    ) : OnCompressListener {
        @SuppressLint("CheckResult")
        override fun onStart() {
        }

        @SuppressLint("CheckResult")
        override fun onSuccess(file: File) {
            if (AppConfig.isDebug()) {
                "pic compress success size：${file.length()}"
            }
            callBack.invoke(file.path)
        }

        override fun onError(e: Throwable) {
            if (AppConfig.isDebug()) {
                "pic compress error：${e.message}"
            }
            // Returning the original path means a compression error still gives the caller a
            // non-empty, usable path.
            callBack.invoke(originPath)
        }
    }

    /**
     * The check is case-insensitive and matches anywhere in the path, so "a/b.GIF" and "x.gif.jpg"
     * both return false. A null or empty path also returns false.
     */
    private fun isNotGif(path: String?): Boolean {
        return if (path.isNullOrEmpty()) {
            false
        } else {
            !path.lowercase(Locale.getDefault()).contains(".gif")
        }
    }

    /**
     * 选择图片
     */
    private fun selectImage(activity: Activity, callBack: (String?) -> Unit) {
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
            .setImageEngine(ImageEngineFactory.create())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .forResult(PictureSelectResultListener(callBack))
    }

    /**
     * 压缩指定图片
     * @param imgPath 源图片路径
     * @param threshold 触发压缩的阈值
     */
    @SuppressLint("CheckResult")
    fun compressImage(
        imgPath: String?,
        threshold: Int,
        callBack: (String?) -> Unit
    ) {
        // The folder is created first because it is set as Luban's target directory below.
        val exists = FileUtils.createOrExistsDir(compressDir)
        // A null or empty path, or a compress directory that cannot be made, reports null
        // without compressing.
        if (imgPath.isNullOrEmpty() || !exists) {
            callBack.invoke(null)
            return
        }
        if (AppConfig.isDebug()) {
            "pic compress before size：${File(imgPath).length()}"
        }
        // threshold goes to ignoreBy, and the filter result for each path decides whether Luban
        // compresses it. The result arrives asynchronously through CompressCallback, never from
        // this method.
        Luban.with(Utils.getApp()).load(imgPath)
            .ignoreBy(threshold).setTargetDir(compressDir)
            .filter {
                isNotGif(it)
            }.setCompressListener(CompressCallback(callBack, imgPath))
            .launch()
    }

    /**
     * 选择并压缩图片
     * @param activity 请求图片选择和压缩的activity
     * @param minSize 触发压缩的阈值
     * @param callBack 第一个参数-是否成功，第二个参数-图片路径
     */
    fun selectAndCompress(
        activity: Activity,
        minSize: Int,
        callBack: (success: Boolean, filePath: String) -> Unit
    ) {
        selectImage(activity) { photoUrl ->
            if (photoUrl.isNullOrEmpty()) {
                callBack.invoke(false, "")
                return@selectImage
            }
            (activity as? BaseActivity<*>)?.showLoading()
            compressImage(photoUrl, minSize) {
                (activity as? BaseActivity<*>)?.hideLoading()
                if (it.isNullOrEmpty()) {
                    // The picked path is still passed on failure, so callers can tell which image
                    // was chosen.
                    callBack.invoke(false, photoUrl)
                } else {
                    callBack.invoke(true, it)
                }
            }
        }
    }
}
