/*
 * Lazy singleton that turns an image URL into a cold Observable, which downloads and decodes the
 * bitmap each time it is subscribed.
 */
package app.wechat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.io.InputStream;
import java.net.URL;

public class ImageLoader {

    public static ImageLoader getInstance() {
        return ImageLoaderHolder.instance;
    }

    private static class ImageLoaderHolder {
        public static final ImageLoader instance = new ImageLoader();
    }

    public Observable<Bitmap> loadBitmap(final String imageUrl) {
        return Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
            // try-with-resources closes the stream on every path. An IO failure thrown here
            // reaches the observer's onError. Content that doesn't decode emits only onComplete,
            // and a decoded bitmap is emitted as onNext alone.
            try (InputStream stream = new URL(imageUrl).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(stream);
                if (bitmap != null) {
                    emitter.onNext(bitmap);
                } else {
                    emitter.onComplete();
                }
            }
        });
    }

}
