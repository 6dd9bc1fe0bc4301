package com.sn.shop.ui

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import app.account.AccountManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sn.library.account.AccountData
import com.sn.shop.R
import com.sn.shop.StandInServer
import com.sn.shop.idleUntil
import java.io.File

/**
 * A NavController over the app's nav graph standing at homeFragment, where the Me tab lives; it
 * records where it is sent instead of building the destination's fragment.
 */
fun homeNavController(context: Context): NavController {
    val controller = NavController(context)
    val recorder = object : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination("fragment")
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?,
                              navigatorExtras: Extras?) = destination
        override fun popBackStack() = true
    }
    controller.navigatorProvider.addNavigator("fragment", recorder)
    controller.navigatorProvider.addNavigator("dialog", recorder)
    controller.graph = controller.navInflater.inflate(R.navigation.nav_graph).apply { startDestination = R.id.homeFragment }
    return controller
}

/** Logs [phone] in at the stand-in server and makes it the app's stored account. */
fun logIn(phone: String): AccountData {
    val server = StandInServer.start()
    val log = File("target/stand-in-server.log")
    val sent = { log.readLines().count { it.startsWith("SMS code for $phone:") } }
    val before = sent()
    server.post("uaa/sms/send/code", """{"phoneNumber":"$phone"}""")
    // the server's log may lag behind its answer
    val end = System.currentTimeMillis() + 10_000
    while (sent() == before && System.currentTimeMillis() < end) Thread.sleep(20)
    val reply = server.post("uaa/oauth/token/boutique", """{"grantType":"auth_register_sms_code",
        "phoneNumber":"$phone","code":"${server.smsCode(phone)}","openId":""}""")
    val gson = Gson()
    val account = gson.fromJson(gson.fromJson(reply, JsonObject::class.java).get("data"), AccountData::class.java)
    AccountManager.saveAccount(account)
    idleUntil { AccountManager.accountData.value?.access_token == account.access_token }
    return account
}

/** No account, as after a logout. */
fun logOut() {
    AccountManager.accountData.value = null
    AccountManager.loginState.value = false
}
