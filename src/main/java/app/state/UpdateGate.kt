package app.state

import com.sn.library.data.UpdateData

object UpdateGate {
    var skipUpdate: Boolean = false
    fun shouldPrompt(data: UpdateData): Boolean {
        // When isForcedUpgrade is 1, this returns true even if skipUpdate is set.
        return data.isForcedUpgrade == 1 || !skipUpdate
    }
}
