/*
 * Declares a binding with a single FrameLayout container and one FrameViewModel slot, which the
 * subclass setter fills.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.login.FrameViewModel;

/**
 * Base binding for a layout whose only mapped view is a FrameLayout container.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * No binding expression in the subclass reads this field; the subclass only stores it.
   */
  public FrameViewModel mFrameViewModel;

  public final FrameLayout container;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setFrameViewModel(FrameViewModel frameViewModel);
}
