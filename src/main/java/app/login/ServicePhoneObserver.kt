/*
 * Puts the service phone from the dictionary reply into MeViewModel.title with postValue,
 * bypassing setTitle, so no dial event follows. Errors are only logged.
 */
package app.login

import com.blankj.utilcode.util.LogUtils
import com.sn.library.api.ApiObserver
import com.sn.library.data.ServicePhoneData

class ServicePhoneObserver(private val viewModel: MeViewModel) : ApiObserver<Array<ServicePhoneData>>() {

    /**
     * The first dictionary item holds the number; an empty reply leaves the title unchanged.
     */
    override fun doSuccess(data: Array<ServicePhoneData>?) {
        data?.firstOrNull()?.value?.let { viewModel.title.postValue(it) }
    }

    override fun doError(throwable: Throwable) {
        LogUtils.eTag("MeViewModel", "getServicePhones doError...", throwable.message)
    }
}
