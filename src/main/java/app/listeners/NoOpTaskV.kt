package app.listeners

/**
 * Stateless shared Runnable; one instance can be posted any number of times.
 */
object NoOpTaskV : Runnable {
    override fun run() {
        // 空操作
    }
}
