package app.net

import i.E

/**
 * Implementations return the builder to use, either the one given or another.
 */
interface RequestInterceptor {
    /**
     * Configure each call
     */
    fun configure(requestBuilder: E.a_2): E.a_2
}
