/*
 * Holds the banner layout's view references for DialogFloatFragmentWindowBindingImpl, which casts
 * them out of its bindings array and passes them through this constructor. The event model is
 * stored separately and read when the page image is clicked.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.login.EventViewModel;

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * Base for the banner binding. It holds a Banner, its CircleIndicator and the surrounding views,
 * all fixed at construction. mViewModel is the only non-final field, and setBannerViewModel is
 * left to subclasses.
 */
public abstract class DialogFloatFragmentWindowBinding extends ViewDataBinding {
    public final Banner mBanner;
    public final FrameLayout mBannerContainer;
    public final ImageView mPageImage;
    public final CircleIndicator mIndicator;
    public final ImageView mOverlayImage;
    /**
     * Read at click time by the implementation. While it is null, a click emits nothing.
     */
    public EventViewModel mViewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding, and the implementation passes 0.
     */
    public DialogFloatFragmentWindowBinding(Object bindingComponent, View root, int localFieldCount, Banner banner, FrameLayout bannerContainer, ImageView pageImage, CircleIndicator indicator, ImageView overlayImage) {
        super(bindingComponent, root, localFieldCount);
        this.mBanner = banner;
        this.mBannerContainer = bannerContainer;
        this.mPageImage = pageImage;
        this.mIndicator = indicator;
        this.mOverlayImage = overlayImage;
    }

    public abstract void setBannerViewModel(EventViewModel bannerViewModel);
}
