package com.template.commonlibrary.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.template.commonlibrary.manager.UserManager
import org.greenrobot.eventbus.EventBus

/**
 * Base of the app's pages: inflates the view binding and runs the hooks (initView, then initData,
 * at once or, for a lazy page, when it first shows; then initListeners and onLazyClick, where pages
 * wire their clicks); shows a loading dialog on request and registers pages that have @Subscribe
 * methods with EventBus while they live.
 */
abstract class BaseFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {
    lateinit var binding: VB
    private var loaded = false
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration runs from onCreate to onDestroy, so it also covers the time between
        // onDestroyView and the next onCreateView.
        if (hasSubscribers()) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new binding replaces the old one each time the view is made again.
        binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resetting the flag makes a page whose view is made again, for example when it comes back
        // from the back stack, load its data again.
        loaded = false
        initView()
        // A lazy page skips this step and loads in onResume instead.
        if (!isLazyLoad()) load()
        initListeners()
        onLazyClick()
    }

    override fun onResume() {
        super.onResume()
        // For a non-lazy page this never runs after onViewCreated, because loaded is already true.
        // A lazy page loads on its first resume after its view is made.
        if (!loaded) load()
    }

    private fun load() {
        // The flag is set before initData runs, so a resume during loading does not load the page
        // a second time.
        loaded = true
        initData()
    }

    /** True to load the page's data when it first shows rather than when its view is made. */
    open fun isLazyLoad() = false

    open fun initView() {}

    open fun initData() {}

    open fun initListeners() {}

    open fun onLazyClick() {}

    /**
     * Runs [block] for a signed-in user; otherwise opens the sign-in screen. That screen is the
     * app's LoginActivity, which this library cannot import, so it is named by its class name.
     */
    open fun checkLoginThen(block: () -> Unit) {
        if (UserManager.isLoggedIn) {
            block()
        } else {
            // This throws ActivityNotFoundException if LOGIN_ACTIVITY does not name a declared
            // activity. requireContext throws if the page is not attached.
            startActivity(Intent().setClassName(requireContext(), LOGIN_ACTIVITY))
        }
    }

    fun showLoading() {
        if (loadingDialog == null) loadingDialog = LoadingDialog(requireContext())
        loadingDialog?.show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun onDestroyView() {
        hideLoading()
        // The dialog is dropped together with the view, so the next view makes a fresh one.
        loadingDialog = null
        super.onDestroyView()
    }

    private companion object {
        /**
         * This must stay equal to LoginActivity's full class name.
         */
        const val LOGIN_ACTIVITY = "com.template.jzzp.activity.mine.LoginActivity"
    }
}
