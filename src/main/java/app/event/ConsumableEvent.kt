/*
 * Hands its content out only once through getContentIfNotHandled, while the content property
 * itself stays readable.
 */
package app.event

/**
 * 一次性事件，内容只会被响应一次，响应后消费，之后再取就不会收到任何内容
 */


open class ConsumableEvent<out T>(val content: T) {

    /**
     * Once set, this flag is never reset.
     */
    private var hasBeenHandled = false

    /**
     * 返回事件带参数，第一次返回参数，第二次消费返回null
     */
    fun getContentIfNotHandled(): T? {
        //没处理过，马上返回事件带参数，第一次返回
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
