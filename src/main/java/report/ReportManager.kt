package report

/** Sends the app's pending reports; nothing in the app queues one yet, so flush has nothing to send. */
class ReportManager private constructor() {
    fun flush() {}

    companion object {
        /**
         * The only instance, made when the class is first used.
         */
        private val instance = ReportManager()

        fun getInstance() = instance
    }
}
