/*
 * Abstract base for the settings screen binding. It holds the five layout references, registers
 * the included header as a contained binding, and exposes the two view-model variables whose
 * setters the subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.login.SettingsViewModel;
import app.login.NavigationViewModel;

/**
 * Layout with an included header, an action button and a close icon, driven by a SettingsViewModel and
 * a NavigationViewModel set through the abstract setters.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {

    // variables
    public SettingsViewModel actionModel;
    /**
     * The subclass setters store into these fields and mark the binding dirty; executeBindings
     * reads them once per pass.
     */
    public NavigationViewModel stateModel;
    // fields
    public final RelativeLayout layoutRoot;
    // include layout
    public final ActionBarLayoutBinding includedHeader;
    public final Button btnAction;
    public final RelativeLayout layoutBottom;
    public final ImageView ivWechat;

    /**
     * Parameter order must match the subclass casts; includedHeader is a binding, not a view.
     */
    public ActivitySettingsBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout layoutRoot
        , ActionBarLayoutBinding includedHeader
        , Button btnAction
        , RelativeLayout layoutBottom
        , ImageView ivWechat
        ) {
        super(bindingComponent, root, localFieldCount);
        this.layoutRoot = layoutRoot;
        this.includedHeader = includedHeader;
        // Links the header to this binding right after assignment, so a rebind the header requests
        // is routed through this binding.
        setContainedBinding(this.includedHeader);
        this.btnAction = btnAction;
        this.layoutBottom = layoutBottom;
        this.ivWechat = ivWechat;
    }
	
	public abstract void setStateModel(NavigationViewModel stateModel);
	public abstract void setActionModel(SettingsViewModel actionModel);
}
