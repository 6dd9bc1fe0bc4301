/*
 * Runs an action at most once per key, where the key is the class name of func and the holders are
 * kept in a static map.
 */
package app.event

/**
 * 同一个动作（按 func 的类名区分）只执行一次，防止连续多次触发
 *
 * 申明时_ActionDeduplicator(func)
 * 具体执行时_ActionDeduplicator.invokeOnce()
 *
 * 用 actionsByClass 按类名保存，多次申明共用同一个 ActionHolder，才有防重的作用
 */


open class ActionDeduplicator(val func: () -> Unit) {

    init {
        if (actionsByClass[func.javaClass.name] == null) {
            actionsByClass[func.javaClass.name] = ActionHolder(func)
        }
    }

    fun invokeOnce() {
        // Calls the first func registered for the key, not this instance's. invoked is set only
        // after func returns, so a func that throws can run again.
        actionsByClass[func.javaClass.name]?.let {
            if (!it.invoked) {
                it.func()
                it.invoked = true
            }
        }
    }


    companion object {

        private val actionsByClass: HashMap<String, ActionHolder> = HashMap()
    }
}
