package logging

import android.util.Log

/** The app's log: messages go to each installed logger (in debug builds, [DebugLogger]). */
object Logger {
    /**
     * Installing the same logger twice keeps both entries.
     */
    private val loggers = mutableListOf<DebugLogger>()

    fun install(logger: DebugLogger) {
        loggers.add(logger)
    }

    /** Writes to Logcat. */
    class DebugLogger {
        fun log(priority: Int, tag: String, message: String) {
            // priority takes the Log constants, such as Log.DEBUG.
            Log.println(priority, tag, message)
        }
    }
}
