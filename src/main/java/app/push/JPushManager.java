package app.push;

import android.app.Application;

import app.api.ApiService;
import app.api.RequestParams;
import app.network.ApiClient;
import app.rx.SchedulerTransformers;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

public class JPushManager {
    static final String TAG = "JPushService";

    /**
     * The holder class creates the instance lazily, and class initialisation makes this
     * thread-safe.
     */
    public static JPushManager getInstance() {
        return InstanceHolder.instance;
    }


    /**
     * Debug mode is set before init so that it applies from the start.
     */
    public void initJPush(Application app, boolean debug) {
        JPushInterface.setDebugMode(debug);
        JPushInterface.init(app);
    }


    /**
     * Sends the JPush registration ID together with the phone number. retry(3) resubscribes up to
     * three times after the first failure, so at most four requests are sent.
     */
    public void registerId(String mobile) {
        String registrationId = JPushInterface.getRegistrationID(Utils.getApp());
        LogUtils.eTag(TAG, "registrationId= " + registrationId);
        // 注册ID到服务器
        ApiClient.Companion.getInstance().getService(ApiService.class)
            .registerJpush(RequestParams.INSTANCE.registerPushParams(mobile, registrationId))
            .compose(SchedulerTransformers.INSTANCE.getIoMainObservableTransformer())
            .retry(3L) //最多尝试三次
            .subscribe(new RegisterIdObserver(JPushManager.this));
    }


    private static class InstanceHolder {
        public static final JPushManager instance = new JPushManager();
    }


}
