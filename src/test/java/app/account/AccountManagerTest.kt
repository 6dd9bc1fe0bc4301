/*
 * Robolectric tests of AccountManager. One runs save, reload and clear against Room and
 * SharedPreferences, waiting with idleUntil for each asynchronous change; the other checks phone
 * masking.
 */
package app.account

import com.blankj.utilcode.util.SPUtils
import com.sn.library.account.AccountData
import com.sn.shop.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountManagerTest {
    private val account = AccountData(1, "tok123", null, 0, 3600, "Ann", null, "13800001111", null,
        null, null, "bearer", 7, "ann", null)
    /**
     * Reads the stored authorization value, which the test expects to be the token type joined
     * directly to the access token.
     */
    private val token get() = SPUtils.getInstance("SP_AUTHORIZATION_FILENAME").getString("SP_AUTHORIZATION")

    @Test
    fun savedAccountIsRestoredFromRoomOnLoadAndGoneAfterClear() {
        AccountManager.saveAccount(account)
        idleUntil { AccountManager.loginState.value == true }
        // saveAccount is expected to leave the id 9527 on the passed object.
        assertEquals(9527L, account.id)

        // Wiping the live values and the preferences leaves Room as the only source loadAccount
        // can restore from.
        AccountManager.accountData.value = null
        AccountManager.loginState.value = false
        SPUtils.getInstance("SP_AUTHORIZATION_FILENAME").clear()
        AccountManager.loadAccount()
        idleUntil { AccountManager.accountData.value != null }
        assertEquals("tok123", AccountManager.accountData.value!!.access_token)
        assertEquals(true, AccountManager.loginState.value)
        // "bearer" followed by "tok123" gives "bearertok123".
        assertEquals("bearertok123", token)

        var cleared = false
        AccountManager.clearAccount { cleared = true }
        idleUntil { cleared }
        assertNull(AccountManager.accountData.value)
        // Stale values are set after clearing, so the next loadAccount, finding no account, must
        // reset them itself.
        AccountManager.loginState.value = true
        // what a WeChat-linked user leaves behind does not outlive the account
        AccountManager.wechatLinkState.value = true
        AccountManager.displayName.value = "Ann"
        AccountManager.loadAccount()
        idleUntil { AccountManager.loginState.value == false }
        assertFalse(AccountManager.isLoggedIn)
        assertEquals("", token)
        assertEquals(false, AccountManager.wechatLinkState.value)
        assertEquals("我", AccountManager.displayName.value)
    }

    @Test
    fun maskPhoneNumberHidesTheMiddleFourDigits() {
        // The middle four digits of an 11-digit number become stars, and null gives an empty
        // string.
        assertEquals("138****1111", AccountManager.maskPhoneNumber("13800001111"))
        assertEquals("", AccountManager.maskPhoneNumber(null))
    }
}
