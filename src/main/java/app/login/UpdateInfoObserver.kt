/*
 * Reply handler of FrameViewModel.checkUpdate: a non-null result is posted into updateInfo as a
 * new event, and an error is only logged.
 */
package app.login

import app.event.ConsumableEvent
import com.blankj.utilcode.util.LogUtils
import com.sn.library.api.ApiObserver
import com.sn.library.data.UpdateData

class UpdateInfoObserver(private val viewModel: FrameViewModel) : ApiObserver<UpdateData>() {

    /**
     * A null result posts nothing.
     */
    override fun doSuccess(data: UpdateData?) {
        data?.let { viewModel.updateInfo.postValue(ConsumableEvent(it)) }
    }

    override fun doError(throwable: Throwable) {
        LogUtils.eTag("FrameViewModel", "checkUpdate doError...", throwable.message)
    }
}
