/*
 * Starts an Alipay payment for an order string and reports the outcome as a toast. The lazy holder
 * class builds the one instance on the first getInstance call. pay hands the blocking SDK call to
 * the IO scheduler, and showResult then reads the returned status map on the main thread.
 */
package app.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.sn.shop.R;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Single shared instance; pays an order string handed over by the web page through Alipay.
 */
public class AliPayManager {

    public static AliPayManager getInstance() {
        return AliPayManagerHolder.instance;
    }

    private static class AliPayManagerHolder {
        public static final AliPayManager instance = new AliPayManager();
    }

    /**
     * If payV2 throws, the error is only printed as a stack trace, so the user sees no toast at
     * all.
     */
    public void pay(final String orderStr, final Activity activity) {
        // payV2 blocks until the payment ends, so it runs off the main thread; the result is shown on it.
        Observable.fromCallable(() -> new PayTask(activity).payV2(orderStr, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showResult, Throwable::printStackTrace);
    }

    /**
     * A result with no resultStatus entry does not equal "9000", so it also shows the failure
     * message.
     */
    private void showResult(Map<String, String> result) {
        // "9000" is Alipay's paid; any other status leaves the order unpaid.
        if ("9000".equals(result.get("resultStatus"))) {
            ToastUtils.showLong("支付成功");
        } else {
            ToastUtils.showLong(R.string.pay_fail);
        }
    }
}
