/*
 * Holds the goods screen's views and the CategoryGoodsViewModel they are bound to. The views are a
 * banner, a RecyclerView, an error panel with image, hint and retry button, and two included
 * layouts whose own bindings are kept here. The subclass supplies every view, already cast from
 * the array that data binding maps, and performs all the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.login.CategoryGoodsViewModel;

import com.stx.xhb.androidx.XBanner;

/**
 * View fields for the goods screen, including two included layouts whose bindings are contained in
 * this one.
 */
public abstract class FragmentCategoryGoodsBinding extends ViewDataBinding {

    public final XBanner banner;

    public final WebviewToolbarLayoutBinding toolbarInclude;

    public final TextView errorHint;

    public final ImageView errorImage;

    public final ConstraintLayout contentLayout;

    public final TextView retryButton;

    /**
     * Binding of the included active card. The subclass passes it the view model through
     * setCardViewModel and shows or hides its root view.
     */
    public final NewUserActiveCardLayoutBinding activeCardInclude;

    public final RecyclerView recyclerView;

    /**
     * Set this through setViewModel so dirty bit 32 is raised; assigning the field directly
     * schedules no rebind.
     */
    public CategoryGoodsViewModel viewModel;

    public abstract void setViewModel(CategoryGoodsViewModel categoryGoodsViewModel);

    /**
     * Because the includes are registered as contained here, the registration is done before the
     * subclass constructor body reaches its invalidateAll. localFieldCount must cover the two
     * includes and the three LiveData.
     */
    public FragmentCategoryGoodsBinding(Object bindingComponent, View view, int localFieldCount, XBanner banner, WebviewToolbarLayoutBinding toolbarInclude, TextView errorHint, ImageView errorImage, ConstraintLayout contentLayout, TextView retryButton, NewUserActiveCardLayoutBinding activeCardInclude, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.banner = banner;
        this.toolbarInclude = toolbarInclude;
        // A contained include rebinds through this parent instead of scheduling its own passes.
        setContainedBinding(toolbarInclude);
        this.errorHint = errorHint;
        this.errorImage = errorImage;
        this.contentLayout = contentLayout;
        this.retryButton = retryButton;
        this.activeCardInclude = activeCardInclude;
        setContainedBinding(activeCardInclude);
        this.recyclerView = recyclerView;
    }
}
