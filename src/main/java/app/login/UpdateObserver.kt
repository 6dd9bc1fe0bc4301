/*
 * Handles an update check for SettingsViewModel. Update data that comes back is flagged
 * isUserCheck and posted as updateResult. Null data or a network error posts logoutResult instead.
 */
package app.login

import app.event.ConsumableEvent
import com.sn.library.api.ApiObserver
import com.sn.library.api.ApiResult
import com.sn.library.data.UpdateData

class UpdateObserver(private val viewModel: SettingsViewModel) : ApiObserver<UpdateData>() {

    override fun doSuccess(data: UpdateData?) {
        if (data != null) {
            data.isUserCheck = true
            viewModel.updateResult.postValue(ConsumableEvent(data))
        } else {
            viewModel.logoutResult.postValue(ConsumableEvent<Any>(Unit))
        }
    }

    /**
     * A business error goes only to the base class handler and posts nothing to the view model.
     */
    override fun doBusinessError(result: ApiResult<UpdateData>) {
        super.doBusinessError(result)
    }

    override fun doError(e: Throwable) {
        viewModel.logoutResult.postValue(ConsumableEvent<Any>(Unit))
    }
}
