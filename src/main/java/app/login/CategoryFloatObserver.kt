/*
 * Posts a successful float list to CategoryGoodsViewModel.floatData. A null body posts nothing,
 * and an error is only logged, which leaves floatData unchanged.
 */
package app.login

import com.blankj.utilcode.util.LogUtils
import com.sn.library.api.ApiObserver
import com.sn.library.data.FloatData

class CategoryFloatObserver(private val viewModel: CategoryGoodsViewModel) : ApiObserver<ArrayList<FloatData>>() {

    override fun doSuccess(data: ArrayList<FloatData>?) {
        data?.apply {
            viewModel.floatData.postValue(data)
        }
    }

    override fun doError(e: Throwable) {
        LogUtils.eTag("CategoryGoodsViewModel", "getFloatData onError e -> ${e.message}")
    }
}
