package com.template.jzzp

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.WXStandIn
import java.io.File

/**
 * The app's start command (README): launches the app against the server stand-in and takes steps
 * from standard input, one a line:
 *   tap NAME        tap the view with that id name or text, or the link with that text
 *   type NAME TEXT  type TEXT into the text field NAME
 *   back            press back
 *   home            go to the phone's home screen, then come back to the app
 *   wait SECONDS    let that many seconds pass
 *   refresh         pull the shown list down (its refresh)
 *   more            pull the shown list up (its next page)
 *   pick            pick a photo in the open picture selector
 *   crash           an uncaught exception in the app
 *   show            print the screen's activity, its texts, and since the last show a toast, what the app
 *                   sent out (intents to other apps, requests to WeChat) and the pictures it saved to the
 *                   album; save a PNG of the screen
 * Time passes after each step. It ends with standard input or when the app has closed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun run() {
        // the phone has a step counter, and the user allows pictures and step counting when the app first asks
        allowPictures()
        // The step counter and activity-recognition grant are set before launch, so the app's
        // first check for them finds both.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
        val driver = AppDriver().launch()
        var shots = 0
        var toast: Any? = null
        var outside = 0
        var weChat = 0
        var album = 0
        println("app started: ${driver.current?.javaClass?.name}; server ${AppDriver.server.baseUrl()}")
        // readLine returns null at the end of standard input, which ends the sequence and the run.
        for (line in generateSequence(::readLine)) {
            // A limit of 3 keeps the spaces inside TEXT of "type NAME TEXT". A blank line splits
            // to one empty word and takes the "" branch.
            val words = line.trim().split(Regex("\\s+"), limit = 3)
            try {
                when (words[0]) {
                    "tap" -> driver.tap(words.drop(1).joinToString(" "))
                    "type" -> driver.type(words[1], words.getOrElse(2) { "" })
                    "back" -> driver.back()
                    "home" -> driver.home().reopen()
                    "wait" -> driver.settle(words[1].toLong() * 1000)
                    "refresh" -> driver.refresh()
                    "more" -> driver.more()
                    "pick" -> driver.pickPhoto(photo("picked.png"))
                    "crash" -> {
                        // This calls the default handler directly, so whatever the app installed
                        // as its crash handling runs. With no handler, the `!!` throws and the
                        // step fails. The settle lets the handler's posted work run.
                        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("crash step"))
                        driver.settle()
                    }
                    "show" -> {
                        println("activity: ${driver.current?.javaClass?.name}")
                        driver.texts().forEach { println("  | $it") }
                        // Toasts are compared by identity with the last one printed, so one toast
                        // prints once, while a new toast with the same text prints again.
                        ShadowToast.getLatestToast()?.takeIf { it !== toast }?.let { toast = it; println("toast: ${lastToast()}") }
                        // Each counter holds how many entries were already printed, so a show
                        // prints only what came since the last show.
                        driver.outside.drop(outside).forEach { println("sent out: $it") }
                        outside = driver.outside.size
                        WXStandIn.sent.toList().drop(weChat).forEach { println("to WeChat: ${it.javaClass.simpleName} ${describe(it)}") }
                        weChat = WXStandIn.sent.size
                        MediaStoreStandIn.saved.drop(album).forEach { println("saved to the album: $it (${it.length()} bytes)") }
                        album = MediaStoreStandIn.saved.size
                        // Screens are numbered from 1 per run (screen-1.png, screen-2.png, ...),
                        // so files from an earlier run are overwritten.
                        println("screen: ${driver.shot(File("target/screens/screen-${++shots}.png")).absolutePath}")
                    }
                    "" -> {}
                    else -> println("steps: tap NAME | type NAME TEXT | back | home | wait SECONDS | refresh | more | pick | crash | show")
                }
            } catch (e: Throwable) {
                // Any Throwable, assertion errors included, ends only the step and not the run.
                println("failed: ${e.message}")
            }
            // Checked after every step, failed ones too.
            if (driver.current == null) {
                println("the app has closed")
                break
            }
        }
    }
}

/** What a request to WeChat asks for, in a few words. */
private fun describe(req: BaseReq): String = when (req) {
    is WXLaunchMiniProgram.Req -> "mini-program ${req.userName} ${req.path}"
    is SendMessageToWX.Req -> "scene ${req.scene}: ${req.message.title ?: ""} ${req.message.mediaObject?.javaClass?.simpleName}"
    else -> ""
}
