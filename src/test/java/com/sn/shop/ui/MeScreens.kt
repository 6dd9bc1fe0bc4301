/*
 * Test helpers for screens under the home tab: a NavController on the app's real graph whose
 * navigator only accepts moves, and a reset of the shared account state to logged out.
 */
package com.sn.shop.ui

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import app.account.AccountManager
import com.sn.shop.R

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
    // One recorder serves both navigator names, so fragment and dialog destinations resolve
    // without building UI; its navigate returns the destination, so the back stack still tracks
    // each move.
    controller.navigatorProvider.addNavigator("fragment", recorder)
    controller.navigatorProvider.addNavigator("dialog", recorder)
    controller.graph = controller.navInflater.inflate(R.navigation.nav_graph).apply { startDestination = R.id.homeFragment }
    return controller
}

/** No account, as after a logout. */
fun logOut() {
    // The account and the login flag are held apart, so both are cleared.
    AccountManager.accountData.value = null
    AccountManager.loginState.value = false
}
