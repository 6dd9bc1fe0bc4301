/*
 * Declares the abstract toolbar binding: three final view references fixed in constructor order,
 * and a public viewModel. A subclass's setter replaces the viewModel, and its bind pass reads it
 * to fill tvTitle.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.login.TextViewModel;

/**
 * Toolbar views plus a TextViewModel; subclasses bind tvTitle from it.
 */
public abstract class LayoutToolbarWithBackBinding extends ViewDataBinding {

    // variables
    public TextViewModel viewModel;
    // fields
    public final ImageView ivBack;
    /**
     * The toolbar and the back icon are only exposed for callers; the shown subclass writes no
     * property of either.
     */
    public final Toolbar toolbar;
    public final TextView tvTitle;

    /**
     * Arguments are stored in parameter order; subclasses must cast bindings slots in the same
     * order.
     */
    public LayoutToolbarWithBackBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView ivBack
        , Toolbar toolbar
        , TextView tvTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }
	
	public abstract void setViewModel(TextViewModel viewModel);
}
