/*
 * Loads images from a URL into ImageViews with Glide, tied to the view's context. It loads either
 * plainly or with placeholder and error drawables.
 */
package app.ui.helper

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * 图片加载辅助类
 */
object ImageLoader {

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) {
        Glide.with(imageView.context)
            .load(url)
            .into(imageView)
    }

    /**
     * The placeholder shows while loading, and the error drawable replaces it if the load fails.
     */
    @JvmStatic
    fun loadImageWithPlaceholder(imageView: ImageView, url: String?, placeholder: Drawable, error: Drawable) {
        Glide.with(imageView.context)
            .load(url)
            .placeholder(placeholder)
            .error(error)
            .into(imageView)
    }
}
