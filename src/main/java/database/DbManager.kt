package database

import android.content.Context

/** Holds the app context for the local database, which opens on first use. */
object DbManager {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
