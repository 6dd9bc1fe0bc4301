package app.event

/**
 * 在ActionDeduplicator使用
 */

open class ActionHolder(val func: () -> Unit, var invoked: Boolean = false)
