package app.login

import com.blankj.utilcode.util.LogUtils
import com.sn.library.api.ApiObserver
import com.sn.library.data.CategoryData

class CategoryAllObserver(private val viewModel: CategoryAllViewModel) : ApiObserver<CategoryData>() {
    override fun doSuccess(data: CategoryData?) {
        // Loading is cleared on every successful response, even an empty one; only the first
        // entry is used.
        if (data?.data?.isNotEmpty() == true)
        {
            data?.data?.get(0)?.productList?.apply {
                viewModel.productListener?.addItems(this)
            }
        }
        viewModel.loading.postValue(false)
    }

    override fun doError(e: Throwable) {
        LogUtils.dTag("CategoryAllViewModel", "getCategoryAllData onError -> ${e.message}")
        viewModel.loading.postValue(true)
    }

}
