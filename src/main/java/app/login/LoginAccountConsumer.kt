/*
 * Part of the login chain that receives the token response. A present account with a non-empty
 * token is kept on VerificationCodeViewModel, and its authorization value is saved to shared
 * preferences. Null data passes through without any change.
 */
package app.login

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.sn.library.account.AccountData
import com.sn.library.api.ApiResult
import io.reactivex.functions.Consumer

class LoginAccountConsumer(private val viewModel: VerificationCodeViewModel) : Consumer<ApiResult<AccountData>> {

    override fun accept(tokenResult: ApiResult<AccountData>) {
        val accountData = tokenResult.data
        if (accountData != null) {
            if (StringUtils.isEmpty(accountData.access_token)) {
                // In RxJava, a throw from a Consumer becomes an error for the stream that calls
                // it, so login fails here instead of going on without a token.
                throw NullPointerException("access_token is null")
            } else {
                viewModel.accountData = accountData
                // Authorization header value: token type followed by the access token
                val spUtils = SPUtils.getInstance("SP_AUTHORIZATION_FILENAME")
                spUtils.put("SP_AUTHORIZATION", accountData.token_type + accountData.access_token)
            }
        }
    }
}
