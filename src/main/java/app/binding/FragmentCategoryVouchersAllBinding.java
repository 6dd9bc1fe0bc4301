/*
 * Holds the views of a sub-category list screen (a RecyclerView, plus a panel with an error image,
 * hint and retry button) and the SubCategoryViewModel they are bound to. The subclass constructor
 * supplies each view, cast from the array that data binding maps from the inflated layout, and
 * performs all the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.login.SubCategoryViewModel;

/**
 * Shared view fields for the sub-category list with an error and retry panel; the implementation
 * fills them from its bindings array.
 */
public abstract class FragmentCategoryVouchersAllBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final TextView errorHint;

    public final ImageView errorImage;

    public final ConstraintLayout contentLayout;

    public final TextView retryButton;

    public SubCategoryViewModel viewModel;

    /**
     * Implementations must mark the binding dirty and request a rebind, not just store the field.
     */
    public abstract void setViewModel(SubCategoryViewModel subCategoryViewModel);

    /**
     * localFieldCount sizes the base class's table of observed fields, so it must cover every
     * local field id the subclass registers.
     */
    public FragmentCategoryVouchersAllBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView, TextView errorHint, ImageView errorImage, ConstraintLayout contentLayout, TextView retryButton) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.errorHint = errorHint;
        this.errorImage = errorImage;
        this.contentLayout = contentLayout;
        this.retryButton = retryButton;
    }
}
