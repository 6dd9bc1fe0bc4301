/*
 * Gives tests one way to wait for async work: poll a condition, running queued main-looper tasks
 * between checks.
 */
package com.sn.shop

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds, for work that comes back from Rx's io threads. */
fun idleUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        // The deadline is checked only while the condition is false, and passing it fails the test
        // with IllegalStateException.
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        // The sleep gives io threads time to post results, which the next idle delivers.
        Thread.sleep(20)
    }
}
