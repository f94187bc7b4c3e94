package database

import android.content.Context
import com.template.commonlibrary.db.msg.MyObjectBox
import io.objectbox.BoxStore

/** Holds the app context for the local database, which opens on first use. */
object DbManager {
    private lateinit var context: Context
    /**
     * Built once under the lock in get(); a build that throws leaves it null, so the next call
     * tries again.
     */
    private var store: BoxStore? = null

    /**
     * Must run before get(), whose lateinit context would otherwise throw.
     */
    fun init(context: Context) {
        // The application context, so a held Activity is not kept alive.
        this.context = context.applicationContext
    }

    /**
     * The ObjectBox store, opened on the first call. Its native library exists for x86-64 Linux
     * only, so elsewhere this throws, and only the messages, which use the store, are lost.
     */
    @Synchronized
    fun get(): BoxStore = store ?: MyObjectBox.builder().androidContext(context).build().also { store = it }
}
