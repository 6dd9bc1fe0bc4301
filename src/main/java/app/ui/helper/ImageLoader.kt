package app.ui.helper

import android.graphics.drawable.Drawable
import android.widget.ImageView
import d.c.a.b_2

/**
 * 图片加载辅助类
 */
object ImageLoader {

    /**
     * A null url is passed straight into the chain; the view's own context is used.
     */
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) {
        b_2.d(imageView.context)
            .a(url)
            .a(imageView)
    }

    /**
     * Same chain as loadImage, with both drawables applied before the target view.
     */
    @JvmStatic
    fun loadImageWithPlaceholder(imageView: ImageView, url: String?, placeholder: Drawable, error: Drawable) {
        b_2.d(imageView.context)
            .a(url)
            .b(placeholder)
            .a(error)
            .a(imageView)
    }
}
