/*
 * Each click handler wraps Unit in a new ConsumableEvent and sets it on its own LiveData, which
 * the Me fragment's observers turn into navigation; setValue means these must run on the main
 * thread. fetchData loads the service phone, and its observer posts the number straight into
 * title, bypassing setTitle, so loading never raises a dial event.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiService
import app.event.ConsumableEvent
import app.network.ApiClient
import app.rx.SchedulerTransformers

/**
 * The Me tab (fragment_me, me_item_layout). Each click posts one event for the fragment.
 */
class MeViewModel : ViewModel() {

    /**
     * The customer service phone shown in the list.
     */
    val title = MutableLiveData<String>()
    val headerModel = MutableLiveData<String>()

    /**
     * Carries the number to dial.
     */
    val dial = MutableLiveData<ConsumableEvent<String>>()

    /**
     * Carries the agreement type: 1 user agreement, 2 privacy policy.
     */
    val notice = MutableLiveData<ConsumableEvent<Int>>()
    val settings = MutableLiveData<ConsumableEvent<Any>>()
    val messages = MutableLiveData<ConsumableEvent<Any>>()
    val coupons = MutableLiveData<ConsumableEvent<Any>>()
    val orders = MutableLiveData<ConsumableEvent<Any>>()
    val action = MutableLiveData<ConsumableEvent<Any>>()

    /**
     * Loads the service phone into title.
     */
    fun fetchData() {
        ApiClient.getInstance().getService(ApiService::class.java)
            .getServicePhones("service_phone")
            .compose(SchedulerTransformers.getIoMainObservableTransformer())
            .subscribe(ServicePhoneObserver(this))
    }

    /**
     * Shows the number and asks to dial it; an empty number is not dialled.
     */
    fun setTitle(title: String?) {
        // The title is replaced even by null or an empty string; only the dial event depends on
        // the check.
        this.title.value = title
        if (!title.isNullOrEmpty()) {
            dial.value = ConsumableEvent(title)
        }
    }

    /**
     * A new event object is made per click, so repeated clicks each deliver.
     */
    fun onSettingsClick() {
        settings.value = ConsumableEvent(Unit)
    }

    fun onMessagesClick() {
        messages.value = ConsumableEvent(Unit)
    }

    fun onCouponsClick() {
        coupons.value = ConsumableEvent(Unit)
    }

    fun onOrderClick() {
        orders.value = ConsumableEvent(Unit)
    }

    /**
     * The type goes into notice unchecked, so any number reaches the observer that opens the
     * agreement.
     */
    fun navigateTo(type: Int) {
        notice.value = ConsumableEvent(type)
    }

    fun onActionButtonClick() {
        action.value = ConsumableEvent(Unit)
    }
}
