package app.login

import com.sn.library.account.AccountData
import com.sn.library.api.ApiResult
import com.sn.library.data.UserInfo
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class UserInfoMapper(private val next: Observable<ApiResult<UserInfo>>) : Function<ApiResult<AccountData>, ObservableSource<ApiResult<UserInfo>>> {

    /**
     * Ignores the login result, already handled in doOnNext, and always switches to the user info
     * request.
     */
    override fun apply(t: ApiResult<AccountData>): ObservableSource<ApiResult<UserInfo>> {
        return next
    }
}
