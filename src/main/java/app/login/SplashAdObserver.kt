/*
 * Turns the open-screen config response into SplashViewModel state. Success posts the data,
 * whether skip is enabled and the countdown length. A business or network error instead posts an
 * empty OpenScreenData and disables skip, so openScreen still gets a value.
 */
package app.login

import com.blankj.utilcode.util.StringUtils
import com.sn.library.api.ApiObserver
import com.sn.library.api.ApiResult
import com.sn.library.data.OpenScreenData

class SplashAdObserver(private val viewModel: SplashViewModel) : ApiObserver<OpenScreenData>() {

    override fun doSuccess(data: OpenScreenData?) {
        viewModel.openScreen.postValue(data)
        viewModel.skipEnabled.postValue(
            data?.urls?.let {
                // Skip is enabled only when the first url has a non-empty link. Null data or null
                // urls give false.
                it.isNotEmpty() && !StringUtils.isEmpty(it[0].link)
            } ?: false)
        viewModel.countDown.postValue(data?.countDown)
    }

    override fun doBusinessError(result: ApiResult<OpenScreenData>) {
        super.doBusinessError(result)
        viewModel.openScreen.postValue(OpenScreenData())
        viewModel.skipEnabled.postValue(false)
    }

    override fun doError(e: Throwable) {
        e.printStackTrace()
        viewModel.openScreen.postValue(OpenScreenData())
        viewModel.skipEnabled.postValue(false)
    }
}
