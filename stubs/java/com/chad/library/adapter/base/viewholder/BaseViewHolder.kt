// Replacement for the called part of BaseRecyclerViewAdapterHelper 3 (com.chad.library), not the
// library: that library is not served by any registry here, so this small stand-in is written from
// the app's calls only.
package com.chad.library.adapter.base.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder for [com.chad.library.adapter.base.BaseQuickAdapter]. The app reaches its views through
 * view bindings, so the holder only wraps the row view.
 */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
