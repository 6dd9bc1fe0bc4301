package app.listeners

import com.sn.library.data.UpdateData

class UpdateDataConsumer(private val owner: UpdateDialogActivity) : f.a.e.g_2<UpdateData> {
    override fun accept(updateData: UpdateData) {
        if (!updateData.isUserCheck) {
            owner.update(updateData)
        }
    }
}
