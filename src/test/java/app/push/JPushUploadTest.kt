/*
 * Covers two push-side jobs. Saving a login through AccountManager must upload the JPush
 * registration id with the user's token, which shows in StandInServer's log. A ToastRunnable run
 * on its own thread must show its toast and then let that thread end. The registration id comes
 * from a system property set before the login is saved.
 */
package app.push

import app.account.AccountManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sn.library.account.AccountData
import com.sn.shop.StandInServer
import com.sn.shop.idleUntil
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class JPushUploadTest {
    @Test
    fun savingALoginUploadsTheRegistrationIdWithTheUsersToken() {
        System.setProperty("jpush.registrationId", "reg-upload-1")
        val server = StandInServer.start()
        server.post("uaa/sms/send/code", """{"phoneNumber":"13900002222"}""")
        val reply = server.post("uaa/oauth/token/boutique", """{"grantType":"auth_register_sms_code",
            "phoneNumber":"13900002222","code":"${server.smsCode("13900002222")}","openId":""}""")
        val gson = Gson()
        // The account is read from the data field of the token reply, as serverLogin in Shopper.kt
        // does.
        val account = gson.fromJson(gson.fromJson(reply, JsonObject::class.java).get("data"), AccountData::class.java)

        AccountManager.saveAccount(account)
        // The server writes this line to the log it shares with StandInServer when it stores the
        // id.
        idleUntil { File("target/stand-in-server.log").readText().contains("JPush id reg-upload-1 stored") }
    }

    /** A message toast shown from a thread of its own lets that thread end once the toast has had its time. */
    @Test
    fun aMessageToastsThreadEnds() {
        val thread = Thread(ToastRunnable(RuntimeEnvironment.getApplication(), "New message")).apply { start() }
        idleUntil { ShadowToast.getTextOfLatestToast() == "New message" }
        // The system clock here moves only when advanced, and 2 s takes it past the toast's time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        // join waits at most 5 s of real time; isAlive then tells whether the thread ended.
        thread.join(5_000)
        assertFalse(thread.isAlive)
    }
}
