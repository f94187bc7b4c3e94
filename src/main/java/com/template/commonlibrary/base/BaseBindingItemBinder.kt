/*
 * Lets view-binding classes be used with the BaseItemBinder list API. onCreateViewHolder calls the
 * supplied inflate function with the parent and false for attaching, then wraps the binding in an
 * inner holder that exposes it as VB.
 */
package com.template.commonlibrary.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseBindingItemBinder<T : Any, VB : ViewBinding>(
    private val inflateFun: (LayoutInflater, ViewGroup, Boolean) -> VB
) : BaseItemBinder<T, BaseBindingItemBinder<T, VB>.BaseItemBinderViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingItemBinder<T, VB>.BaseItemBinderViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = inflateFun(inflater, parent, false)
        return BaseItemBinderViewHolder(binding)
    }

    @Suppress("UNCHECKED_CAST")
    inner class BaseItemBinderViewHolder(binding: ViewBinding) :
        BaseViewHolder(binding.root) {
        /**
         * This cast is unchecked because VB is erased at runtime, and it holds because holders are
         * built only from inflateFun's result.
         */
        val binding = (binding as VB)
    }
}
