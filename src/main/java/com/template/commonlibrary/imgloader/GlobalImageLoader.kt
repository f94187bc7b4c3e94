package com.template.commonlibrary.imgloader

import androidx.annotation.DrawableRes
import com.bumptech.glide.load.engine.DiskCacheStrategy

/** The app-wide defaults of image loading (Glide): placeholder, error image and disk cache. */
object GlobalImageLoader {
    @DrawableRes
    var placeholderRes = 0
        private set
    @DrawableRes
    var errorRes = 0
        private set
    var diskCache: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
        private set

    fun init(@DrawableRes placeholderRes: Int, @DrawableRes errorRes: Int, diskCache: DiskCacheStrategy) {
        this.placeholderRes = placeholderRes
        this.errorRes = errorRes
        this.diskCache = diskCache
    }
}
