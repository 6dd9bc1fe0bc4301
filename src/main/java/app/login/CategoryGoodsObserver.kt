/*
 * Rebuilds CategoryGoodsViewModel's sections from a category response, redraws the bound adapter,
 * and sets the empty flag to false on success and true on error.
 */
package app.login

import com.blankj.utilcode.util.LogUtils
import com.sn.library.api.ApiObserver
import com.sn.library.data.CategoryData

class CategoryGoodsObserver(private val viewModel: CategoryGoodsViewModel): ApiObserver<CategoryData>() {

    override fun doSuccess(data: CategoryData?) {
        LogUtils.eTag("CategoryGoodsViewModel", "getGoodsData data -> ${data?.data?.size}")

        data?.apply {
            // The list is cleared first so a reload replaces the sections instead of appending to
            // them; for example, entity lists of 2 and 3 give 5 sections.
            viewModel.sections.clear()

            for (item in this.data) {
                viewModel.sections.addAll(item.entityList)
            }

            viewModel.adapter?.notifyDataSetChanged()
        }

        viewModel.empty.postValue(false)
    }

    override fun doError(e: Throwable) {

        LogUtils.eTag("CategoryGoodsViewModel", "getGoodsData onError e -> ${e.message}")
        viewModel.empty.postValue(true)
    }
}
