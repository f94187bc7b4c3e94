// Replacement for the called part of BaseRecyclerViewAdapterHelper 3 (com.chad.library), not the
// library: that library is not served by any registry here, so this small stand-in is written from
// the app's calls only.
package com.chad.library.adapter.base.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/** Tap on a data row; [position] is the index into the adapter's data. */
fun interface OnItemClickListener {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
