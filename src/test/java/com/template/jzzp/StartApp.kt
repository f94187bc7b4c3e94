package com.template.jzzp

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The app's start command (README): launches the app against the server stand-in and takes steps
 * from standard input, one a line:
 *   tap NAME        tap the view with that id name or text, or the link with that text
 *   type NAME TEXT  type TEXT into the text field NAME
 *   back            press back
 *   home            go to the phone's home screen, then come back to the app
 *   wait SECONDS    let that many seconds pass
 *   pick            pick a photo in the open picture selector
 *   show            print the screen's activity, its texts and a toast shown since the last show, and save a PNG of it
 * Time passes after each step. It ends with standard input or when the app has closed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun run() {
        allowPictures() // as the user allows them when the app first asks
        val driver = AppDriver().launch()
        var shots = 0
        var toast: Any? = null
        println("app started: ${driver.current?.javaClass?.name}; server ${AppDriver.server.baseUrl()}")
        for (line in generateSequence(::readLine)) {
            val words = line.trim().split(Regex("\\s+"), limit = 3)
            try {
                when (words[0]) {
                    "tap" -> driver.tap(words.drop(1).joinToString(" "))
                    "type" -> driver.type(words[1], words.getOrElse(2) { "" })
                    "back" -> driver.back()
                    "home" -> driver.home().reopen()
                    "wait" -> driver.settle(words[1].toLong() * 1000)
                    "pick" -> driver.pickPhoto(photo("picked.png"))
                    "show" -> {
                        println("activity: ${driver.current?.javaClass?.name}")
                        driver.texts().forEach { println("  | $it") }
                        ShadowToast.getLatestToast()?.takeIf { it !== toast }?.let { toast = it; println("toast: ${lastToast()}") }
                        println("screen: ${driver.shot(File("target/screens/screen-${++shots}.png")).absolutePath}")
                    }
                    "" -> {}
                    else -> println("steps: tap NAME | type NAME TEXT | back | home | wait SECONDS | pick | show")
                }
            } catch (e: Throwable) {
                println("failed: ${e.message}")
            }
            if (driver.current == null) {
                println("the app has closed")
                break
            }
        }
    }
}
