/*
 * Each test forces a crash by handing an IllegalStateException("boom") straight to the process's
 * default uncaught-exception handler. It then checks that the crash screen shows the error and
 * that its two buttons either restart the app or leave it.
 */
package com.template.jzzp

import android.widget.TextView
import com.template.jzzp.activity.CrashActivity
import com.template.jzzp.activity.SplashActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import prefs.SharedPrefs

/** An uncaught exception opens the crash screen with the error; its buttons restart or close the app. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CrashTest {

    /**
     * Marks the notice as agreed so the launch skips it. It calls the handler on the test thread
     * and waits 500 ms so the crash screen can open.
     */
    private fun crash(): AppDriver {
        SharedPrefs.putBoolean("agree_agreement", true)
        val driver = AppDriver().launch()
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        return driver.settle(500)
    }

    @Test
    fun anUncaughtExceptionShowsTheErrorAndRestartOpensTheLauncher() {
        val driver = crash()
        assertTrue(driver.current is CrashActivity)
        assertTrue((driver.find("tvError") as TextView).text.contains("IllegalStateException: boom"))
        driver.tap("btnRestart")
        assertTrue(driver.current !is CrashActivity)
        // Restart may land on the splash screen or go straight on to the main screen, so both
        // count as the launcher.
        assertTrue(driver.current is SplashActivity || driver.current?.javaClass?.simpleName == "MainActivity")
    }

    @Test
    fun closeLeavesTheApp() {
        val driver = crash().tap("btnClose")
        // No current screen means every activity was finished.
        assertNull(driver.current)
    }
}
