/*
 * Robolectric tests of how a rejected session or a page's login command clears the account.
 * mainScreen sets up MainActivity for each test, and the first-launch dialog holds it on the
 * splash. Each test then waits until the destination is loginFragment and no account remains.
 */
package com.sn.shop.ui.activity

import android.content.Intent
import app.account.AccountManager
import app.login.appLogin
import com.blankj.utilcode.util.SPUtils
import com.sn.library.account.AccountData
import com.sn.library.db.SNDatabase
import com.sn.shop.R
import com.sn.shop.StandInServer
import com.sn.shop.idleUntil
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A session the server no longer knows, or a page asking for login: the account goes and login shows. */
@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Created with each test instance and set up in mainScreen, so every test gets a fresh
     * controller.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java)
    private lateinit var page: ActivityController<JGPushNotificationActivity>
    private val destination get() = main.get().getNavController()!!.currentDestination!!.id

    @Before
    fun mainScreen() {
        StandInServer.start()
        // the first-launch dialog keeps the splash from moving on
        SPUtils.getInstance().put("SP_USER_HAS_AGREE", false)
        main.setup()
    }

    /** A screen left open would also answer the next test's login events. */
    @After
    fun close() {
        main.close()
        // Only the second test sets page, so it is closed only when initialised.
        if (::page.isInitialized) page.close()
    }

    @Test
    fun aCallAnsweredWith2010ClearsTheAccountAndShowsLogin() {
        // Its token must be one that StandInServer rejects; that rejection is what clears the
        // account.
        val stale = AccountData(1, "token-the-server-forgot", null, 0, 3600, "Ann", null, "13900009101", null,
            null, null, "bearer", 7, "ann", null)
        AccountManager.saveAccount(stale)
        // The === check waits until this very instance is current before the resume triggers the
        // call.
        idleUntil { AccountManager.accountData.value === stale }
        // back on the main screen, it re-reads the user's WeChat link with the stored token
        main.pause().resume()
        idleUntil { destination == R.id.loginFragment && AccountManager.accountData.value == null }
        assertEquals(false, AccountManager.loginState.value)
        // The database must hold no account under 9527 either; the query runs on the io scheduler
        // and blocks until it has a result.
        assertNull(SNDatabase.getDatabase(app)!!.dao!!.loadAccount(9527).subscribeOn(Schedulers.io()).blockingGet())
    }

    @Test
    fun aPageAskingForLoginOnAnotherScreenBringsBackTheMainScreenWithLogin() {
        appLogin("13900009102")
        // Only loginState is cleared here; the stored account stays until the login command runs.
        AccountManager.loginState.value = false
        main.pause().stop()
        page = Robolectric.buildActivity(JGPushNotificationActivity::class.java,
            Intent(app, JGPushNotificationActivity::class.java).putExtra("JPushUrl", StandInServer.baseUrl)).setup()
        page.get().JsBridge().funToNative("login", null)
        idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }

        // The started MainActivity intent is delivered to the stopped main screen as a new intent,
        // and the screen then restarts and resumes as the system would bring it forward.
        main.newIntent(shadowOf(app).nextStartedActivity).restart().resume()
        idleUntil { destination == R.id.loginFragment && AccountManager.accountData.value == null }
    }
}
