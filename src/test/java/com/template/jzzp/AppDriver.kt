package com.template.jzzp

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.utils.DoubleUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.template.commonlibrary.utils.ClickThrottle
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File
import java.time.Duration

/**
 * Plays the phone's part for the app under Robolectric: starts the server stand-in and points the
 * app's server setting at it, launches the manifest's launcher activity, opens the activities the
 * app starts, lets time pass, and taps, types and reads the screen as a user does.
 */
class AppDriver {
    private val stack = ArrayList<ActivityController<out Activity>>()

    val current: Activity? get() = stack.lastOrNull()?.get()

    /** Intents the app sent out of itself (no component: the installer, the browser, a dialer). */
    val outside = ArrayList<Intent>()

    /** Launches the manifest's launcher activity. */
    fun launch(): AppDriver {
        // Touching server starts it lazily and sets the server property before the app first reads
        // it.
        server
        // each test's clock starts anew, while the app's tap guard and PictureSelector's are singletons that outlive the test
        ClickThrottle::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.setLong(ClickThrottle, 0L)
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        MediaStoreStandIn.register()
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(launcher)
        return settle()
    }

    /** Lets [millis] of the phone's time pass, opening the activities the app starts and closing the finished ones. */
    fun settle(millis: Long = 3000): AppDriver {
        var left = millis
        while (left > 0) {
            // idleFor moves the main looper's clock by STEP and runs the tasks then due. The sleep
            // gives real-time background work, such as requests, the same time. A length that is
            // not a multiple of STEP rounds up: settle(120) runs 3 steps, 150 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP))
            left -= STEP
            Thread.sleep(STEP)
            val app = shadowOf(RuntimeEnvironment.getApplication())
            // nextStartedActivity returns null once every started intent is taken, ending the
            // sequence.
            generateSequence { app.nextStartedActivity }.forEach { open(it) }
            // Collected before removal, so each finished screen goes through result, pause, the
            // resume below, then stop and destroy.
            val finished = stack.filter { it.get().isFinishing }
            finished.forEach { f ->
                // a screen started for a result hands it to the one that started it (when that one asked)
                val below = stack.getOrNull(stack.indexOf(f) - 1)?.get() ?: return@forEach
                // runCatching: a failure to hand the result over must not stop the closing of the
                // finished screen.
                runCatching { shadowOf(below).receiveResult(f.get().intent, shadowOf(f.get()).resultCode, shadowOf(f.get()).resultIntent) }
            }
            stack.removeAll(finished)
            finished.forEach { it.pause() }
            // as on a phone, the screen below comes back before the finished one stops
            if (finished.isNotEmpty()) stack.lastOrNull()?.let { top ->
                // a screen stopped by home() starts again before it resumes
                val stopped = (top.get() as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == false
                if (stopped) top.restart()
                top.resume()
            }
            finished.forEach { it.stop().destroy() }
        }
        return this
    }

    private fun open(intent: Intent) {
        if (intent.component == null) {
            outside.add(intent)
            return
        }
        // Every screen is marked finished; the next settle step removes and destroys them.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.forEach { it.get().finish() }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // The old top pauses before the new one is created and resumed by setup().
        stack.lastOrNull()?.pause()
        stack.add(Robolectric.buildActivity(cls, intent).setup())
    }

    /** The windows the user sees, topmost first: a drop-down, the screen's dialogs, the screen. */
    fun windows(): List<View> {
        val act = current ?: return emptyList()
        fun dialogs(fm: FragmentManager): List<View> = fm.fragments.flatMap { f ->
            listOfNotNull((f as? DialogFragment)?.dialog?.takeIf { it.isShowing }?.window?.decorView) +
                (if (f.isAdded) dialogs(f.childFragmentManager) else emptyList())
        }
        return (listOfNotNull(
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView,
            ShadowDialog.getLatestDialog()?.takeIf { d -> d.isShowing && generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.any { it === act } }?.window?.decorView
        ) + (act as? FragmentActivity)?.let { dialogs(it.supportFragmentManager).reversed() }.orEmpty() + act.window.decorView).distinct()
    }

    private fun views(): List<View> = windows().flatMap { tree(it) }

    private fun View.shown(): Boolean = isShown && width > 0 && height > 0

    /** The view with the id name [name], or the shown view whose text is [name] (not a text field's). */
    fun find(name: String): View? = views().firstOrNull { v ->
        v.id != View.NO_ID && runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == name
    } ?: views().firstOrNull { it.shown() && it !is EditText && (it as? TextView)?.text?.toString() == name }

    /** Taps the view named [name] (see [find]), or, where no view there takes taps, the link with the text [name] inside a shown text. */
    fun tap(name: String): AppDriver {
        val view = find(name)
        // A link is searched only when no view is found or the found one has no tap target.
        val link = if (view?.let(::tapTarget) == null) views().filter { it.shown() }.mapNotNull { it as? TextView }.firstNotNullOfOrNull { tv ->
            (tv.text as? Spanned)?.let { s ->
                s.getSpans(0, s.length, ClickableSpan::class.java)
                    .firstOrNull { s.subSequence(s.getSpanStart(it), s.getSpanEnd(it)).toString() == name }
                    ?.let { tv to it }
            }
        } else null
        when {
            link != null -> link.second.onClick(link.first)
            view != null -> touch(view)
            else -> error("no view or link \"$name\" on ${current?.javaClass?.simpleName}")
        }
        return settle()
    }

    /** Pulls the shown list down: the topmost shown SmartRefreshLayout refreshes. */
    fun refresh(): AppDriver {
        refreshLayout().autoRefresh()
        return settle()
    }

    /** Pulls the shown list up at its end, where a finger pulls: the topmost shown SmartRefreshLayout loads more. */
    fun more(): AppDriver {
        val layout = refreshLayout()
        val list = tree(layout).filterIsInstance<RecyclerView>().firstOrNull()
        val before = list?.adapter?.itemCount ?: 0
        list?.scrollToPosition(before - 1)
        layout.autoLoadMore()
        settle()
        // the finger goes on: the rows that came show
        if ((list?.adapter?.itemCount ?: 0) > before) (list?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(before, 0)
        return settle(STEP)
    }

    /** The topmost shown SmartRefreshLayout on the screen's visible part (not on the pages beside it). */
    private fun refreshLayout(): SmartRefreshLayout =
        views().filterIsInstance<SmartRefreshLayout>().firstOrNull { it.shown() && it.getGlobalVisibleRect(Rect()) } ?: error("no list to pull on ${current?.javaClass?.simpleName}")

    fun type(name: String, text: String): AppDriver {
        (find(name) as? EditText ?: error("no text field \"$name\"")).setText(text)
        return settle()
    }

    /** The home button: every screen of the app stops, as when the user goes to another app. */
    fun home(): AppDriver {
        // Only the top screen is resumed, so only it pauses; the ones below were paused when
        // covered.
        stack.asReversed().forEach { if (it === stack.last()) it.pause().stop() else it.stop() }
        return settle(500)
    }

    /** Back to the app from the launcher's recent apps: its top screen starts again. */
    fun reopen(): AppDriver {
        // restart() runs onRestart and onStart before the resume.
        stack.last().restart().resume()
        return settle(500)
    }

    /** The top screen is made again from its saved state, as when the phone turns. */
    fun recreate(): AppDriver {
        stack.last().recreate()
        return settle()
    }

    fun back(): AppDriver {
        current?.onBackPressed()
        return settle()
    }

    /** The texts shown on the current screen. */
    fun texts(): List<String> = views().filter { it.shown() }.mapNotNull { (it as? TextView)?.text?.toString() }
        .filter { it.isNotBlank() }

    /** Saves a picture of the current screen to [file]. */
    fun shot(file: File): File {
        val root = current!!.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        file.parentFile?.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    companion object {
        /** The phone's time passes in steps of this many milliseconds, as fast as real time. */
        private const val STEP = 50L

        /** The server stand-in, started once; the app's server setting points at it. */
        val server: StubServer by lazy {
            // Port 0 lets the system choose a free port; the URL carries the one chosen.
            StubServer.start(0).also { System.setProperty("app.server.url", it.baseUrl()) }
        }
    }
}

/** [root] and every view inside it. */
internal fun tree(root: View): List<View> =
    listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { tree(g.getChildAt(it)) } } ?: emptyList())

/** The view under [view] that takes taps: the view itself, a parent, or its list row; null where none does. */
internal fun tapTarget(view: View): View? {
    var target: View? = view
    // A view sitting directly in a RecyclerView is taken as a row even without its own listener.
    while (target != null && !target.hasOnClickListeners() && target.parent !is RecyclerView) target = target.parent as? View
    return target
}

/**
 * A touch on [view] goes to its [tapTarget]; where neither it nor a parent takes taps, to the topmost
 * shown view of its window under its centre that does, as a touch on a label drawn over a tappable view does.
 */
internal fun touch(view: View) {
    val target = tapTarget(view)
    (target?.takeIf { it.hasOnClickListeners() } ?: beneath(view) ?: target ?: view).performClick()
}

private fun beneath(view: View): View? {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2
    val y = at[1] + view.height / 2
    // The tree lists children after parents and later siblings after earlier ones, so the last
    // match is the one drawn on top.
    return tree(view.rootView).lastOrNull { v ->
        v.isShown && v.hasOnClickListeners() &&
            IntArray(2).also { v.getLocationInWindow(it) }.let { x in it[0] until it[0] + v.width && y in it[1] until it[1] + v.height }
    }
}
