/*
 * Lazy singleton around the WeChat open SDK. register creates the API handle through which every
 * share, pay and login request is sent, so it must be called before any of them. Webpage shares
 * build a message with a 150×150 thumbnail, taken from a given bitmap or from a drawable resource,
 * and target either the timeline or a chat session. The FromUrl variants first download the
 * thumbnail on an IO thread through ImageLoader and finish on the main thread through a share
 * subscriber.
 */
package app.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import util.BitmapUtil;

public class WeChatShareManager {

    /**
     * Null until register runs, and every request method dereferences it.
     */
    public IWXAPI api;
    /**
     * Holds the most recent valid payment request; a call that fails the check leaves the previous
     * one in place.
     */
    public PayReq payReq;

    public static WeChatShareManager getInstance() {
        return WeChatShareManagerHolder.instance;
    }

    private static class WeChatShareManagerHolder {
        public static final WeChatShareManager instance = new WeChatShareManager();
    }

    public void register(final Context context) {
        // Each call replaces the handle, so registering again rebuilds it with the new context.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        this.api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public final String createTransactionId() {
        // The id is "webpage" plus the current epoch milliseconds, for example webpage123456789.
        // Two requests made in the same millisecond get the same id.
        return "webpage" + System.currentTimeMillis();
    }

    /**
     * Sends a webpage message to the timeline scene. A non-null bmp is taken over: after scaling
     * it may be recycled, so the caller must not reuse it. A null bmp makes the method decode the
     * thumbResId drawable instead.
     */
    public void shareWebpageToTimeline(final Context context, final String webpageUrl,
                                       final String title, final String description,
                                       final int thumbResId, Bitmap bmp) {

        WXWebpageObject object = new WXWebpageObject();
        object.webpageUrl = webpageUrl;

        final WXMediaMessage message = new WXMediaMessage(object);
        message.title = title;
        message.description = description;

        final Bitmap thumb;
        if (bmp == null) {
            final Bitmap source = BitmapFactory.decodeResource(context.getResources(),
                    thumbResId);
            // Scaling ignores aspect ratio: a 300×200 image becomes 150×150, which halves the
            // width but cuts the height only by a quarter.
            thumb = Bitmap.createScaledBitmap(source, 150, 150, true);
            // 缩放结果可能就是原图，此时不能回收
            if (source != thumb) {
                source.recycle();
            }
        } else {
            thumb = Bitmap.createScaledBitmap(bmp, 150, 150, true);
            if (bmp != thumb) {
                bmp.recycle();
            }
        }
        message.thumbData = BitmapUtil.toByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransactionId();
        req.message = message;
        // The scene is the only functional difference from shareWebpageToSession.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        this.api.sendReq(req);
    }

    /**
     * Same steps as the timeline share, with the same bitmap ownership rule, but the message goes
     * to the chat-session scene.
     */
    public void shareWebpageToSession(final Context context,
                                      final String webpageUrl, final String title,
                                      final String description, final int thumbResId, Bitmap bmp) {
        final WXWebpageObject object = new WXWebpageObject();
        object.webpageUrl = webpageUrl;

        final WXMediaMessage message = new WXMediaMessage(object);
        message.title = title;
        message.description = description;

        final Bitmap thumb;
        if (bmp == null) {
            final Bitmap source = BitmapFactory.decodeResource(context.getResources(), thumbResId);
            thumb = Bitmap.createScaledBitmap(source, 150, 150, true);
            // 缩放结果可能就是原图，此时不能回收
            if (source != thumb) {
                source.recycle();
            }
        } else {
            thumb = Bitmap.createScaledBitmap(bmp, 150, 150, true);
            if (bmp != thumb) {
                bmp.recycle();
            }
        }
        message.thumbData = BitmapUtil.toByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransactionId();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        this.api.sendReq(req);
    }

    public void shareWebpageToTimelineFromUrl(final Context context,
                                              final String webpageUrl, final String title,
                                              final String description, final String thumbUrl, final int thumbResId) {
        // A null or empty URL skips the download and shares at once with the resource thumbnail.
        if (!TextUtils.isEmpty(thumbUrl)) {
            // subscribeOn runs the download on the IO scheduler and observeOn delivers results on
            // the main thread, so the share itself is sent from the main thread.
            ImageLoader.getInstance().loadBitmap(thumbUrl)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new TimelineShareSubscriber(this, context, webpageUrl, title, description, thumbResId));
        } else {
            this.shareWebpageToTimeline(context, webpageUrl, title, description, thumbResId, null);
        }
    }

    public void shareWebpageToSessionFromUrl(final Context context,
                                             final String webpageUrl, final String title,
                                             final String description, final String thumbUrl, final int thumbResId) {
        if (!TextUtils.isEmpty(thumbUrl)) {
            ImageLoader.getInstance().loadBitmap(thumbUrl)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new SessionShareSubscriber(this, context, webpageUrl, title, description, thumbResId));
        } else {
            this.shareWebpageToSession(context, webpageUrl, title, description, thumbResId, null);
        }
    }

    public void pay(String appId, String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign) {
        // If any field is empty, the method logs and returns without sending anything; the values
        // are not checked further.
        if (
                TextUtils.isEmpty(appId) ||
                        TextUtils.isEmpty(partnerId) || TextUtils.isEmpty(prepayId) || TextUtils.isEmpty(packageValue)
                        || TextUtils.isEmpty(nonceStr) || TextUtils.isEmpty(timeStamp) || TextUtils.isEmpty(sign)) {
            Log.e("WXPay", "请检查所传参数是否正确.");
            return;
        }
        payReq = new PayReq();
        payReq.appId = appId;
        payReq.partnerId = partnerId;
        payReq.prepayId = prepayId;
        payReq.packageValue = packageValue;
        payReq.nonceStr = nonceStr;
        payReq.timeStamp = timeStamp;
        payReq.sign = sign;

        this.api.sendReq(payReq);
    }

    public void login() {
        SendAuth.Req req = new SendAuth.Req();
        // Asks for the user-info, friend, message and contact scopes in one comma-separated
        // string, with a fixed state value.
        req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";
        req.state = "none";
        this.api.sendReq(req);
    }

}
