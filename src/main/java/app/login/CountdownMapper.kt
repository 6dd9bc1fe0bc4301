/*
 * Turns elapsed ticks into seconds left, so with 5 total, tick 2 gives 3.
 */
package app.login

import io.reactivex.functions.Function

class CountdownMapper(private val totalSeconds: Long) : Function<Long, Long> {

    override fun apply(elapsed: Long): Long = totalSeconds - elapsed
}
