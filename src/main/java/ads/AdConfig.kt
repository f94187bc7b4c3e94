package ads

import android.view.ViewGroup

/**
 * What a screen asks of one ad: the slot's code id on the ad platform, its size in dp (a height of
 * 0 takes the ad's own height), the container it goes in, and its kind and template style. Made
 * with [Builder].
 */
class AdConfig private constructor(builder: Builder) {
    /**
     * Each value is read once, when build() runs, so setter calls made on the builder afterwards
     * do not change a config already built.
     */
    val codeId: String = builder.codeId
    val width: Int = builder.width
    val height: Int = builder.height
    val container: ViewGroup? = builder.container
    val type: String = builder.type
    val style: Int = builder.style

    /**
     * Every field has a default, so build() never fails; container stays null unless setContainer
     * is called.
     */
    class Builder {
        internal var codeId = ""
        internal var width = 0
        internal var height = 0
        internal var container: ViewGroup? = null
        internal var type = ""
        internal var style = 0

        fun setCodeId(codeId: String) = apply { this.codeId = codeId }

        fun setWidth(width: Int) = apply { this.width = width }

        fun setHeight(height: Int) = apply { this.height = height }

        fun setContainer(container: ViewGroup) = apply { this.container = container }

        fun setType(type: String) = apply { this.type = type }

        fun setStyle(style: Int) = apply { this.style = style }

        fun build() = AdConfig(this)
    }
}
