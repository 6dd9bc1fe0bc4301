package app.wechat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import f.a.p;
import f.a.r;

import java.net.URL;

public class ImageLoader {

    public static ImageLoader getInstance() {
        return ImageLoaderHolder.instance;
    }

    /**
     * The holder class delays creating the instance until the first getInstance call.
     */
    private static class ImageLoaderHolder {
        public static final ImageLoader instance = new ImageLoader();
    }

    public p<Bitmap> loadBitmap(final String imageUrl) {
        return p.a((r<Bitmap>) emitter -> {
            final Bitmap bitmap = BitmapFactory.decodeStream(new URL(imageUrl).openStream());
            // A null decode completes without emitting, so no share follows.
            if (bitmap != null) {
                emitter.onNext(bitmap);
            } else {
                emitter.onComplete();
            }
        });
    }

}
