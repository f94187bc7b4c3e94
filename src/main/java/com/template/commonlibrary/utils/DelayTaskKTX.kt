/*
 * Runs block once after duration milliseconds on the given dispatcher inside lifecycleScope. If
 * the owner is destroyed first, the scope is cancelled and block never runs. The returned Job lets
 * callers cancel it earlier.
 */
package com.template.commonlibrary.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun LifecycleOwner.postDelayedOnLifecycle(
    duration: Long,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: () -> Unit
): Job {
    return this@postDelayedOnLifecycle.lifecycleScope.launch(dispatcher) {
        delay(duration)
        block()
    }
}
