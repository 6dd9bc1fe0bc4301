/*
 * Exercises ApiClient's Retrofit service end to end against StandInServer. One plain call must
 * bring the server's answer to ApiObserver.doSuccess. A call answered with business code 2010 must
 * post a LoginEvent on RxBus and reach neither doSuccess nor doError. Both calls go through the
 * app's io-to-main transformer and wait with idleUntil.
 */
package app.network

import app.api.ApiService
import app.api.RequestParams
import app.rx.SchedulerTransformers
import com.sn.library.api.ApiObserver
import com.sn.library.data.UpdateData
import com.sn.library.data.UserInfo
import com.sn.library.event.LoginEvent
import com.sn.library.rx.RxBus
import com.sn.shop.StandInServer
import com.sn.shop.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    /**
     * A getter, so each use asks ApiClient for the service again.
     */
    private val api get() = ApiClient.getInstance().getService(ApiService::class.java)

    @Before
    fun server() {
        StandInServer.start()
    }

    @Test
    fun versionCheckReachesTheObserverWithTheServersAnswer() {
        var answer: UpdateData? = null
        api.checkUpdate(RequestParams.appInfoParams())
            .compose(SchedulerTransformers.getIoMainObservableTransformer())
            .subscribe(object : ApiObserver<UpdateData>() {
                override fun doSuccess(data: UpdateData?) { answer = data }
                override fun doError(throwable: Throwable) = throw throwable
            })
        idleUntil { answer != null }
        assertEquals("1.0.0", answer!!.appVersion)
    }

    @Test
    fun code2010PostsTheReloginEventAndSkipsTheObserver() {
        // test() subscribes before the request is made, so the event cannot be missed.
        val events = RxBus.getInstance().toObservable(LoginEvent::class.java).test()
        var reached: Any? = null
        api.getUserInfo()
            .compose(SchedulerTransformers.getIoMainObservableTransformer())
            .subscribe(object : ApiObserver<UserInfo>() {
                override fun doSuccess(data: UserInfo?) { reached = data }
                override fun doError(throwable: Throwable) { reached = throwable }
            })
        // The wait is on the event, not on reached, since the observer is expected never to be
        // called.
        idleUntil { events.valueCount() == 1 }
        // Still null after the event means the observer got neither data nor an error.
        assertNull(reached)
    }
}
