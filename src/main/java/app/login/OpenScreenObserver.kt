package app.login

import com.sn.library.api.ApiObserver
import com.sn.library.data.OpenScreenData

class OpenScreenObserver(private val viewModel: CategoryGoodsViewModel): ApiObserver<OpenScreenData>() {

    override fun doSuccess(data: OpenScreenData?) {
        // Posted even when null; bannerVisible then tracks whether urls are present, and an error
        // clears it.
        viewModel.openScreen.postValue(data)

        if (data?.urls == null)
        {
            viewModel.bannerVisible.postValue(false)
        }
        else
        {
            viewModel.bannerVisible.postValue(true)
        }
    }

    override fun doError(e: Throwable) {
        e.printStackTrace()
        viewModel.bannerVisible.postValue(false)
    }
}
