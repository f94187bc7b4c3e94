/*
 * Pairs a progress value with label text, an optional icon and the icon's text.
 */
package com.template.jzzp.view

import android.graphics.drawable.Drawable

data class ProgressMarker(val progress: Int, val label: String, val icon: Drawable?, val iconLabel: String)
