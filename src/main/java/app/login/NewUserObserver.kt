/*
 * Posts the new-user coupon list to CategoryGoodsViewModel, raising hasNewUsers when the list has
 * entries; errors are only logged.
 */
package app.login

import com.blankj.utilcode.util.LogUtils
import com.sn.library.api.ApiObserver
import com.sn.library.data.NewUserActiveData

class NewUserObserver(private val viewModel: CategoryGoodsViewModel) : ApiObserver<ArrayList<NewUserActiveData>>() {
    override fun doSuccess(data: ArrayList<NewUserActiveData>?) {
        data?.apply {
            viewModel.newUsers.postValue(this)
            // hasNewUsers is only set to true here, so an empty list keeps any earlier true value.
            if (this.size >= 1) {
                viewModel.hasNewUsers.postValue(true)
            }
        }

    }

    override fun doError(e: Throwable) {

        LogUtils.eTag("CategoryGoodsViewModel", "getFloatData onError e -> ${e.message}")


    }
}
