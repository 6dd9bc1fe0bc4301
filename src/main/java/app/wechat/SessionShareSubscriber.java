/*
 * Observer that takes a downloaded thumbnail and passes it to the manager's chat-session webpage
 * share, together with the share arguments it was built with. onSubscribe stores the Disposable
 * that onError and onComplete later dispose, so subscription has to happen first.
 */
package app.wechat;

import android.content.Context;
import android.graphics.Bitmap;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SessionShareSubscriber implements Observer<Bitmap> {

    public final WeChatShareManager manager;
    public final Context context;
    public final String webpageUrl;
    public final String title;
    public final String description;
    public final int thumbResId;
    /**
     * Null until onSubscribe runs; onError and onComplete dereference it.
     */
    public Disposable disposable;

    public SessionShareSubscriber(WeChatShareManager manager, final Context context, final String webpageUrl, final String title, final String description, final int thumbResId) {
        this.manager = manager;
        this.context = context;
        this.webpageUrl = webpageUrl;
        this.title = title;
        this.description = description;
        this.thumbResId = thumbResId;
        this.disposable = null;
    }

    @Override
    public void onNext(final Bitmap bitmap) {
        // The bitmap is handed over, and the manager may recycle it after scaling, so it must not
        // be used again here.
        manager.shareWebpageToSession(this.context, this.webpageUrl, this.title,
                this.description, this.thumbResId, bitmap);
    }

    @Override
    public void onError(Throwable e) {
        // A failed download still shares, with the resource thumbnail.
        manager.shareWebpageToSession(this.context, this.webpageUrl, this.title,
                this.description, this.thumbResId, null);
        this.disposable.dispose();
    }

    @Override
    public void onComplete() {
        // Reached only when the URL's content doesn't decode to a bitmap, so in that case no share
        // is sent.
        this.disposable.dispose();
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
    }
}
