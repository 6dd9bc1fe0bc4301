/*
 * Adds the first product list of a category response to SubCategoryViewModel's adapter and then
 * clears loading; an error posts loading as true.
 */
package app.login

import com.blankj.utilcode.util.LogUtils
import com.sn.library.api.ApiObserver
import com.sn.library.data.CategoryData

class SubCategoryObserver(private val viewModel: SubCategoryViewModel) : ApiObserver<CategoryData>() {
    override fun doSuccess(data: CategoryData?) {
        // getOrNull keeps an empty data list from throwing, and entries after the first are
        // ignored.
        data?.data?.getOrNull(0)?.productList?.apply {
            viewModel.productListener?.addItems(this)

        }
        viewModel.loading.postValue(false)
    }

    override fun doError(e: Throwable) {
        LogUtils.dTag("CategoryAllViewModel", "getCategoryAllData onError -> ${e.message}")
        viewModel.loading.postValue(true)
    }

}
