/*
 * Holds a title and a loading flag for one category. It fetches that category's products and
 * passes them through SubCategoryObserver to a bound VouchersAdapter. bindProductListener should
 * run before loadCategory, because results that arrive with no adapter bound are dropped.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.network.ApiClient
import app.rx.SchedulerTransformers
import app.ui.adapter.VouchersAdapter

class SubCategoryViewModel : TextViewModel() {
    @JvmField
    var productListener: VouchersAdapter? = null

    val loading = MutableLiveData<Boolean>(false)
    val refreshSignal = MutableLiveData<Any>()

    fun setTitle(title: String?) {
        text.postValue(title)
    }

    fun bindProductListener(listener: VouchersAdapter?) {
        productListener = listener
    }

    fun loadCategory(categoryId: Int) {

        ApiClient.getInstance().getService(ApiService::class.java).getCategoryProductById(categoryId, "SHEN_NONG")
            .compose(SchedulerTransformers.getIoMainObservableTransformer())
            .subscribe(SubCategoryObserver(this))

    }

    fun refresh() {
        // This sets value directly, so it must be called on the main thread.
        refreshSignal.value = Any()
    }

}
