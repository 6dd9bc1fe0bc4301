/*
 * Abstract base for the order page binding. It keeps the five view references as final fields
 * along with the current ToggleViewModel, whose setter the subclass implements to mark itself
 * dirty and rebind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.login.ToggleViewModel;

/**
 * Holds the order page's views and its ToggleViewModel; the concrete binding derives the
 * visibility of layoutContent and layoutToolbar from it.
 */
public abstract class ActivityMyOrderBinding extends ViewDataBinding {

    // variables
    public ToggleViewModel viewModel;
    // fields
    public final TextView tvTitle;
    public final ImageView ivIcon;
    public final ConstraintLayout layoutContent;
    public final FrameLayout layoutToolbar;
    public final TextView tvErrorHint;

    /**
     * Arguments are stored in parameter order; subclasses must cast bindings slots in the same
     * order.
     */
    public ActivityMyOrderBinding(Object bindingComponent, View root, int localFieldCount
        , TextView tvTitle
        , ImageView ivIcon
        , ConstraintLayout layoutContent
        , FrameLayout layoutToolbar
        , TextView tvErrorHint
        ) {
        // The local field count is passed straight to ViewDataBinding, which sizes its observer
        // slots by it.
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.ivIcon = ivIcon;
        this.layoutContent = layoutContent;
        this.layoutToolbar = layoutToolbar;
        this.tvErrorHint = tvErrorHint;
    }
	
	/**
	 * Implementations store the model and schedule a rebind; this base class never reads viewModel
	 * itself.
	 */
	public abstract void setViewModel(ToggleViewModel viewModel);
}
