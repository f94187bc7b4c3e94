package com.template.commonlibrary.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Base of the app's screens: inflates the view binding, runs the hooks (initView, initData, then
 * initListener and onLazyClick, where screens wire their clicks), draws behind a transparent status
 * bar when asked, shows a loading dialog on request and registers screens that have @Subscribe
 * methods with EventBus while they live.
 */
abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : AppCompatActivity() {
    lateinit var binding: VB
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isStatusBarTransparent()) {
            // Content is laid out under the status bar, so screens that ask for this must pad
            // their own top edge.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
        }
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        // EventBus.register throws for a class without @Subscribe methods, hence the check.
        // Registering before the hooks lets events posted during initView or initData reach the
        // screen.
        if (hasSubscribers()) EventBus.getDefault().register(this)
        initView(savedInstanceState)
        initData(savedInstanceState)
        initListener()
        onLazyClick()
    }

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initData(savedInstanceState: Bundle?) {}

    open fun initListener() {}

    open fun onLazyClick() {}

    /** True to lay the screen out behind a transparent status bar. */
    open fun isStatusBarTransparent() = false

    fun showLoading() {
        // One dialog is made per screen and reused on later calls.
        if (loadingDialog == null) loadingDialog = LoadingDialog(this)
        loadingDialog?.show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        // The dialog is dismissed before the screen goes, so it does not outlive the window.
        hideLoading()
        // Screens without subscribers were never registered, so there is nothing to unregister.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}

/** Whether this object's class has @Subscribe methods, so it can register with EventBus. */
internal fun Any.hasSubscribers() = generateSequence<Class<*>>(javaClass) { it.superclass }
    .any { c -> c.declaredMethods.any { it.isAnnotationPresent(Subscribe::class.java) } }
