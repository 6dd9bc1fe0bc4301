package app.login

import io.reactivex.functions.Function

object SixtySecondsMapper : Function<Long, Long> {

    /**
     * Elapsed 0 gives 60, elapsed 59 gives 1.
     */
    override fun apply(elapsed: Long): Long = 60L - elapsed
}
