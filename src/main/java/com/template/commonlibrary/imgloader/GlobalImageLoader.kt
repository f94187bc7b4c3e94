package com.template.commonlibrary.imgloader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** The app-wide defaults of image loading (Glide): placeholder, error image and disk cache. */
object GlobalImageLoader {
    /**
     * Zero until init runs; every loadImg call reads the current value.
     */
    @DrawableRes
    var placeholderRes = 0
        private set
    @DrawableRes
    var errorRes = 0
        private set
    var diskCache: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
        private set

    /**
     * Call this once at start, before the first loadImg. A later call only changes loads made
     * after it.
     */
    fun init(@DrawableRes placeholderRes: Int, @DrawableRes errorRes: Int, diskCache: DiskCacheStrategy) {
        this.placeholderRes = placeholderRes
        this.errorRes = errorRes
        this.diskCache = diskCache
    }
}

/** What to load into an image view. */
class ImageLoadOptions {
    var url: String? = null
        private set

    /**
     * A null url is handed to Glide as it is.
     */
    fun load(url: String?) {
        this.url = url
    }
}

/** Loads the image of [block] into this view with the app-wide defaults. */
fun ImageView.loadImg(block: ImageLoadOptions.() -> Unit) {
    val options = ImageLoadOptions().apply(block)
    // Each call builds fresh options, so nothing from an earlier load carries over.
    Glide.with(this).load(options.url).placeholder(GlobalImageLoader.placeholderRes)
        .error(GlobalImageLoader.errorRes).diskCacheStrategy(GlobalImageLoader.diskCache).into(this)
}

/** Loads the image of [block] and hands it to [onSuccess] instead of showing it. */
fun ImageView.loadImgIntoTarget(block: ImageLoadOptions.() -> Unit, onSuccess: (Drawable) -> Unit) {
    val options = ImageLoadOptions().apply(block)
    // No placeholder or error image is used here, and a failed load never calls onSuccess.
    Glide.with(this).load(options.url).diskCacheStrategy(GlobalImageLoader.diskCache)
        .into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = onSuccess(resource)
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
}
