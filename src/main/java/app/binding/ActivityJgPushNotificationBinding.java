/*
 * Declares a layout made of an embedded action bar binding, used as a header, and a frame
 * container. A subclass fills the one product view model slot. The header is registered as
 * contained before the container field is set.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.login.NavigationViewModel;

/**
 * Footer holding an embedded header item and a content frame.
 */
public abstract class ActivityJgPushNotificationBinding extends ViewDataBinding {
  /**
   * The subclass passes this model on to the header binding.
   */
  public NavigationViewModel mProductViewModel;

  public final ActionBarLayoutBinding header;

  public final FrameLayout container;

  public ActivityJgPushNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBarLayoutBinding header, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // Registers the header as a child binding, so the header field must already be assigned.
    setContainedBinding(this.header);
    this.container = container;
  }

  public abstract void setProductViewModel(NavigationViewModel productViewModel);
}
