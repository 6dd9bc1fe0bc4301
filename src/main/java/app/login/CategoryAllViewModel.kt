/*
 * Holds a title and a loading flag for one category's product list. loadCategory fetches that
 * category on an IO thread, delivers on the main thread and hands the result to
 * CategoryAllObserver, which adds it to the bound SeeMoreAdapter. bindProductListener should run
 * before loadCategory, because results that arrive with no adapter bound are dropped.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.network.ApiClient
import app.rx.SchedulerTransformers
import app.ui.adapter.SeeMoreAdapter

class CategoryAllViewModel : TextViewModel() {
    @JvmField
    var productListener: SeeMoreAdapter? = null

    val loading = MutableLiveData<Boolean>(false)
    val refreshSignal = MutableLiveData<Any>()


    fun setTitle(title: String?) {
        text.postValue(title)
    }

    fun bindProductListener(listener: SeeMoreAdapter?) {
        productListener = listener
    }

    fun loadCategory(categoryId: Int) {

        ApiClient.getInstance().getService(ApiService::class.java).getCategoryProductById(categoryId, "SHEN_NONG")
            .compose(SchedulerTransformers.getIoMainObservableTransformer())
            .subscribe(CategoryAllObserver(this))

    }

    fun refresh() {
        // Each call sets a new object as a bare signal, and setting value must happen on the main
        // thread.
        refreshSignal.value = Any()
    }

}
