/*
 * Passes update data from the bus to owner.update unless isUserCheck is set, in which case the
 * item is ignored.
 */
package app.listeners

import com.sn.library.data.UpdateData
import io.reactivex.functions.Consumer

class UpdateDataConsumer(private val owner: UpdateDialogActivity) : Consumer<UpdateData> {
    override fun accept(updateData: UpdateData) {
        if (!updateData.isUserCheck) {
            owner.update(updateData)
        }
    }
}
