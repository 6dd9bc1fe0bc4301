package app.login

import app.account.AccountManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sn.library.account.AccountData
import com.sn.shop.StandInServer
import com.sn.shop.idleUntil

/** Logs [phone] in on the stand-in server directly and returns the account it hands out. */
fun serverLogin(phone: String): AccountData {
    val server = StandInServer.start()
    server.post("uaa/sms/send/code", """{"phoneNumber":"$phone"}""")
    val reply = server.post("uaa/oauth/token/boutique", """{"grantType":"auth_register_sms_code",
        "phoneNumber":"$phone","code":"${server.smsCode(phone)}","openId":""}""")
    val gson = Gson()
    return gson.fromJson(gson.fromJson(reply, JsonObject::class.java).get("data"), AccountData::class.java)
}

/** [phone] logged in and its account saved in the app, as a finished phone login leaves it. */
fun appLogin(phone: String): AccountData {
    val account = serverLogin(phone)
    AccountManager.saveAccount(account)
    idleUntil { AccountManager.accountData.value === account }
    return account
}
