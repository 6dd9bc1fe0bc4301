package app.login

import app.account.AccountManager
import com.sn.library.api.ApiResult
import com.sn.library.data.UserInfo
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class WeChatBindMapper(private val next: Observable<ApiResult<UserInfo>>) : Function<ApiResult<UserInfo>, ObservableSource<ApiResult<UserInfo>>> {

    override fun apply(t: ApiResult<UserInfo>): ObservableSource<ApiResult<UserInfo>> {
        // Marks WeChat linked only when the bind succeeded, then switches to the user info request;
        // a failed bind goes on as it came, so the observer shows the server's message.
        if (!t.isSuccess) return Observable.just(t)
        AccountManager.wechatLinkState.postValue(true)
        return next
    }
}
