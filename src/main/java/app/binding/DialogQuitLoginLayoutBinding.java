/*
 * Holds the dialog's content layout, its two buttons, the split view and a ListEventViewModel.
 * DialogQuitLoginLayoutBindingImpl wires the buttons so that clicks call the model.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.login.ListEventViewModel;

/**
 * View references for the dialog layout; the implementation supplies them already cast from its
 * bindings array.
 */
public abstract class DialogQuitLoginLayoutBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;

    public final Button leftButton;

    public final View splitView;

    public final Button rightButton;

    /**
     * No setter is declared here; click handling reads it and ignores clicks while it is null.
     */
    public ListEventViewModel viewModel;


    /**
     * Arguments are stored as given. The implementation supplies content layout, left button,
     * split view and right button from slots 3, 2, 4 and 1.
     */
    public DialogQuitLoginLayoutBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout contentLayout, Button leftButton, View splitView, Button rightButton) {
        super(bindingComponent, view, localFieldCount);
        this.contentLayout = contentLayout;
        this.leftButton = leftButton;
        this.splitView = splitView;
        this.rightButton = rightButton;
    }
}
