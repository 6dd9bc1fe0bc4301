package app.push

import app.account.AccountManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sn.library.account.AccountData
import com.sn.shop.StandInServer
import com.sn.shop.idleUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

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
        val account = gson.fromJson(gson.fromJson(reply, JsonObject::class.java).get("data"), AccountData::class.java)

        AccountManager.saveAccount(account)
        idleUntil { File("target/stand-in-server.log").readText().contains("JPush id reg-upload-1 stored") }
    }
}
