/*
 * Holds the view references of the web page error layout and the LoadingViewModel it binds; the
 * concrete subclass passes the mapped views into the constructor and does all binding work.
 * Callers change the model only through setViewModel, which the subclass implements to store
 * mViewModel and schedule a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.login.LoadingViewModel;

/**
 * Base for the error page binding. It holds the page's view references and the LoadingViewModel
 * that the subclass binds.
 */
public abstract class FragmentWebviewBinding extends ViewDataBinding {

    /**
     * Written by the subclass setter and may be null, in which case the subclass treats the
     * loading value as false.
     */
    public LoadingViewModel mViewModel;
    public final TextView titleText;
    public final ImageView errorImage;
    public final ConstraintLayout rootLayout;
    public final TextView errorHintText;
    public final FrameLayout reloadLayout;

    public FragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, ImageView errorImage, ConstraintLayout rootLayout, TextView errorHintText,
        FrameLayout reloadLayout) {
        // _localFieldCount is the number of LiveData fields the subclass observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.errorImage = errorImage;
        this.rootLayout = rootLayout;
        this.errorHintText = errorHintText;
        this.reloadLayout = reloadLayout;
    }

    public abstract void setViewModel(LoadingViewModel viewModel);
}
