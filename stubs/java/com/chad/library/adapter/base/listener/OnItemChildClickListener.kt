// Replacement for the called part of BaseRecyclerViewAdapterHelper 3 (com.chad.library), not the
// library: that library is not served by any registry here, so this small stand-in is written from
// the app's calls only.
package com.chad.library.adapter.base.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Tap on a child view of a data row whose id was registered with
 * [BaseQuickAdapter.addChildClickViewIds]; [view] is that child and [position] the index into the
 * adapter's data.
 */
fun interface OnItemChildClickListener {
    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
