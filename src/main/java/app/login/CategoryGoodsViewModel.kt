/*
 * Backs the category goods screen. Each load method fetches one endpoint on an IO thread, delivers
 * on the main thread and passes the result to its own observer, which writes back into this
 * model's LiveData fields or sections. The load calls are independent of each other and can run in
 * any order. CategoryGoodsObserver refills sections and then notifies the adapter, so bindAdapter
 * must be called before loadGoodsData or no redraw happens.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiService
import app.network.ApiClient
import app.rx.SchedulerTransformers
import com.chad.library.adapter.base.entity.SectionEntity
import com.sn.library.data.FloatData
import com.sn.library.data.NewUserActiveData
import com.sn.library.data.OpenScreenData
import com.sn.shop.ui.adapter.GoodsAdapter

class CategoryGoodsViewModel : ViewModel() {
    @JvmField
    var adapter: GoodsAdapter? = null
    val loading = MutableLiveData<Boolean>(false)
    val openScreen = MutableLiveData<OpenScreenData>()
    val empty = MutableLiveData<Boolean>(false)
    val refreshSignal = MutableLiveData<Any>()
    /**
     * This is not LiveData, so changes reach the screen only through the adapter's
     * notifyDataSetChanged.
     */
    val sections: MutableList<SectionEntity> = ArrayList()
    val bannerVisible = MutableLiveData<Boolean>(true)
    val floatData = MutableLiveData<ArrayList<FloatData>>()
    val newUsers = MutableLiveData<ArrayList<NewUserActiveData>>()
    val hasNewUsers = MutableLiveData<Boolean>(false)

    fun setLoading(value: Boolean) {
        // This sets value rather than calling postValue, so it must be called on the main thread.
        loading.value = value
    }

    fun bindAdapter(categoryGoodsAdapter: GoodsAdapter) {
        adapter = categoryGoodsAdapter
    }

    fun loadFloatData() {
        ApiClient.getInstance().getService(ApiService::class.java).getFloat("SHEN_NONG")
            .compose(SchedulerTransformers.getIoMainObservableTransformer())
            .subscribe(CategoryFloatObserver(this))
    }

    fun loadOpenScreen() {
        ApiClient.getInstance().getService(ApiService::class.java)
            .getOpenScreenConfig(2, "SHEN_NONG").compose(SchedulerTransformers.getIoMainObservableTransformer())
            .subscribe(OpenScreenObserver(this))
    }

    fun loadGoodsData() {
        ApiClient.getInstance().getService(ApiService::class.java)
            .getCategoryProducts("SHEN_NONG").compose(SchedulerTransformers.getIoMainObservableTransformer())
            .subscribe(CategoryGoodsObserver(this))
    }

    fun loadNewUsers() {
        val apiService = ApiClient.getInstance().getService(ApiService::class.java)
        apiService.getNewUserActiveCoupons("SHEN_NONG").compose(SchedulerTransformers.getIoMainObservableTransformer())
            .subscribe(NewUserObserver(this))
    }

    fun refreshGoods() {
        // A new object on each call acts as the signal, and it must be set on the main thread.
        refreshSignal.value = Any()
    }
}
