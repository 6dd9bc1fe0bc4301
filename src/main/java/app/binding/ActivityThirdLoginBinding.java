/*
 * Declares the view references and the two model slots for a layout that includes an action bar.
 * ActivityThirdLoginBindingImpl fills the views from its bindings array and implements both
 * setters, which store the model and schedule a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.login.NavigationViewModel;
import app.login.WeChatBindViewModel;

/**
 * Base for the settings screen. It holds the views, an included action bar binding and two models
 * that subclasses assign.
 */
public abstract class ActivityThirdLoginBinding extends ViewDataBinding {
    public final ImageView mBackImage;
    /**
     * Assigned through setSettingsViewModel. The implementation reads it when the container row is
     * clicked, so it may stay null until then.
     */
    public WeChatBindViewModel mSettingsViewModel;
    /**
     * Handed to the included action bar as its view model whenever user info is set or all
     * bindings are invalidated.
     */
    public NavigationViewModel mUserInfo;
    public final ActionBarLayoutBinding mActionBar;
    public final TextView mTitleText;
    public final RelativeLayout mContainer;
    public final ImageView mRightImage;

    public ActivityThirdLoginBinding(Object bindingComponent, View root, int localFieldCount, ImageView backImage, ActionBarLayoutBinding actionBar, TextView titleText, RelativeLayout container, ImageView rightImage) {
        super(bindingComponent, root, localFieldCount);
        this.mBackImage = backImage;
        this.mActionBar = actionBar;
        // Links the included action bar binding to this one as its parent, so it takes part in
        // this binding's updates.
        setContainedBinding(this.mActionBar);
        this.mTitleText = titleText;
        this.mContainer = container;
        this.mRightImage = rightImage;
    }

    public abstract void setSettingsViewModel(WeChatBindViewModel settingsViewModel);

    public abstract void setUserInfo(NavigationViewModel userInfo);
}
