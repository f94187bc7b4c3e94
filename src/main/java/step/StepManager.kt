package step

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.blankj.utilcode.util.TimeUtils

/**
 * The pedometer: today's steps from the platform's step-counter sensor (steps since boot), counted
 * from its first reading of the day, and whether the user granted the step permission
 * (ACTIVITY_RECOGNITION), kept in this class's own preferences.
 */
object StepManager : SensorEventListener {
    private const val PREFS = "step_manager"
    private const val KEY_PERMISSION = "permission_granted"
    private const val KEY_DAY = "day"
    private const val KEY_BASE = "base"
    private const val KEY_LAST = "last"

    /**
     * Set only once a step counter is registered, so a second registration is skipped.
     */
    private var context: Context? = null

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun today() = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd"))

    fun hasPermission(context: Context): Boolean = prefs(context).getBoolean(KEY_PERMISSION, false)

    fun setPermissionGranted(context: Context, granted: Boolean) {
        prefs(context).edit().putBoolean(KEY_PERMISSION, granted).apply()
        // Revoking does not stop the listening.
        if (granted) listen(context)
    }

    /** Today's steps so far; 0 without the permission, a step counter or a reading today. */
    fun getStepCount(context: Context): Int {
        if (!hasPermission(context)) return 0
        listen(context)
        val prefs = prefs(context)
        // 0 when no reading was saved today, as at the first call or on a new day before the
        // sensor reports.
        if (prefs.getString(KEY_DAY, "") != today()) return 0
        // Base 10000 and last reading 10250 give 250 steps.
        return (prefs.getFloat(KEY_LAST, 0f) - prefs.getFloat(KEY_BASE, 0f)).toInt()
    }

    /** Listens to the step counter from now on (once per app). */
    private fun listen(context: Context) {
        val app = context.applicationContext
        if (this.context === app) return
        val manager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Without a step counter the context stays unset, so every later call looks again.
        val sensor = manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) ?: return
        this.context = app
        manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val prefs = prefs(context ?: return)
        // Steps since the device started, as a float.
        val counter = event.values[0]
        var base = prefs.getFloat(KEY_BASE, counter)
        // Both default to the reading, so the very first one counts 0 steps.
        val last = prefs.getFloat(KEY_LAST, counter)
        // The first reading of a new day becomes its base. After a restart, base 10000 and last
        // 10250 (250 steps) with a new reading of 30 give base -220, so 30 still counts 250.
        if (prefs.getString(KEY_DAY, "") != today()) {
            base = counter
        } else if (counter < last) {
            // the counter restarted with the device: today's steps so far stay counted
            base = counter - (last - base)
        }
        prefs.edit().putString(KEY_DAY, today()).putFloat(KEY_BASE, base).putFloat(KEY_LAST, counter).apply()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
