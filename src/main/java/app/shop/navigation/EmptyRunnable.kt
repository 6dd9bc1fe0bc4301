package app.shop.navigation

/**
 * Shared no-op Runnable for callers that need one but have nothing to run.
 */
object EmptyRunnable : Runnable {
    override fun run() {
    }
}
