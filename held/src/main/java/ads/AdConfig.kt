package ads

import android.view.ViewGroup

// TEMP (earn helper's clone only): the detail helper writes the real one.
class AdConfig(val position: String, val type: String, val width: Int, val height: Int, val container: ViewGroup?) {
    class Builder {
        private var position = ""; private var type = ""
        fun setPosition(p: String) = apply { position = p }
        fun setType(t: String) = apply { type = t }
        fun build() = AdConfig(position, type, 0, 0, null)
    }
    class AdConfigBuilder {
        private var position = ""; private var type = ""; private var width = 0; private var height = 0; private var container: ViewGroup? = null
        fun setAdPosition(p: String) = apply { position = p }
        fun setAdType(t: String) = apply { type = t }
        fun setWidth(w: Int) = apply { width = w }
        fun setHeight(h: Int) = apply { height = h }
        fun setContainer(c: ViewGroup) = apply { container = c }
        fun build() = AdConfig(position, type, width, height, container)
    }
}
