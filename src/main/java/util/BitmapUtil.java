/*
 * Encodes a Bitmap into PNG bytes held in memory.
 */
package util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 图片转字节数组（微信分享缩略图）
 */
public class BitmapUtil {

    /**
     * PNG bytes of the bitmap; with needRecycle the bitmap is recycled afterwards.
     */
    public static byte[] toByteArray(final Bitmap bitmap, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling comes after compress has written the pixels to output. The caller must not use
        // the bitmap afterwards.
        if (needRecycle) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }
}
