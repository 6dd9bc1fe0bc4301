package app.state

import b.p.w

object AppState {
    val visible = w(true)
    val message = w("")
    val pending = w(false)
    /**
     * -99 is negative, so it matches no list position until an index is assigned.
     */
    var selectedIndex: Int = -99
}
