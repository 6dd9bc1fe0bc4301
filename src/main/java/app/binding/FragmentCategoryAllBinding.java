/*
 * Holds the views of a list screen (a RecyclerView, plus a panel with an error image, hint and
 * retry button) and the CategoryAllViewModel they are bound to. The subclass constructor passes
 * each view in, already cast from the array that data binding maps from the inflated layout, and
 * does all of the actual binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.login.CategoryAllViewModel;

/**
 * Shared view fields for a list screen with an error and retry panel; the implementation fills
 * them from its bindings array.
 */
public abstract class FragmentCategoryAllBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final TextView errorHint;

    public final ImageView errorImage;

    public final ConstraintLayout contentLayout;

    public final TextView retryButton;

    public CategoryAllViewModel viewModel;

    /**
     * Implementations must mark the binding dirty and request a rebind, not just store the field.
     */
    public abstract void setViewModel(CategoryAllViewModel viewModel);

    /**
     * localFieldCount is how many observables the subclass registers. It sizes the base class's
     * table of observed fields, so it must cover every local field id used.
     */
    public FragmentCategoryAllBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView, TextView errorHint, ImageView errorImage, ConstraintLayout contentLayout, TextView retryButton) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.errorHint = errorHint;
        this.errorImage = errorImage;
        this.contentLayout = contentLayout;
        this.retryButton = retryButton;
    }
}
