/*
 * Receives the result of sending the push registration ID to the server and only logs success or
 * failure.
 */
package app.push;

import com.blankj.utilcode.util.LogUtils;
import com.sn.library.api.ApiObserver;

/**
 * 功能：用于处理注册ID回调
 **/

public class RegisterIdObserver extends ApiObserver<Object> {
    public final JPushManager mOwner;

    public RegisterIdObserver(JPushManager owner) {
        this.mOwner = owner;
    }

    /**
     * Runs only once the caller's retries are used up, because retry resubscribes on each earlier
     * error.
     */
    @Override
    public void doError(Throwable e) {
        LogUtils.eTag(JPushManager.TAG, "极光推送 注册ID到服务器失败. 需要重新尝试,最多尝试三次!");
    }

    @Override
    public void doSuccess(Object o) {
        LogUtils.eTag(JPushManager.TAG, "极光推送 注册ID到服务器成功.");
    }
}
