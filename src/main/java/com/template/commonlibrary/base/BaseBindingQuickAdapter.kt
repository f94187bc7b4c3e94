package com.template.commonlibrary.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A list adapter whose rows are view bindings made by [inflate]; each holder carries its binding. */
abstract class BaseBindingQuickAdapter<T, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB
) : BaseQuickAdapter<T, BaseBindingQuickAdapter<T, VB>.BindingViewHolder>() {

    /**
     * attachToParent is false because the RecyclerView adds the row itself; the parent still gives
     * the row its layout params.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The holder is inner so that its binding keeps the adapter's VB type.
     */
    inner class BindingViewHolder(val binding: VB) : BaseViewHolder(binding.root)
}
