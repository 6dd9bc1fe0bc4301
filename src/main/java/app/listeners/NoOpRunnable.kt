/*
 * Runnable whose run does nothing, shared as a single instance.
 */
package app.listeners

object NoOpRunnable : Runnable {
    override fun run() {
    }
}
