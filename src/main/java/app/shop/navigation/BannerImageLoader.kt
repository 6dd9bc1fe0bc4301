/*
 * Binds the image of each banner slide. Glide loads the model's url into the slide view with
 * rounded corners, and the request is tied to the owner's fragment.
 */
package app.shop.navigation

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sn.library.data.OpenScreenData
import com.sn.shop.R
import com.stx.xhb.androidx.XBanner

class BannerImageLoader(private val owner: CategoryGoodsBannerObserver) : XBanner.XBannerAdapter {
    override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
        // The corner radius is read in pixels from banner_round_corner on every bind. The slide
        // view must be an ImageView.
        Glide.with(owner.fragment)
            .load((model as OpenScreenData.Url).url)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(owner.fragment.resources.getDimensionPixelOffset(R.dimen.banner_round_corner))
                )
            )
            .into(view as ImageView)
    }

}
