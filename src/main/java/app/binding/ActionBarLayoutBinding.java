/*
 * Declares the views of an action bar layout and its view model slot, and leaves the binding of
 * values to a subclass. The constructor passes the local field count to ViewDataBinding and stores
 * the four views. setViewModel is the single entry point for attaching a NavigationViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.login.NavigationViewModel;

/**
 * Item bound to one NavigationViewModel. It is embedded as the toolbar of ActivityAgreementBinding and
 * as the header of ActivityJgPushNotificationBinding.
 */
public abstract class ActionBarLayoutBinding extends ViewDataBinding {
  /**
   * The subclass's setViewModel sets this field, and the subclass reads it both while binding and
   * at click time.
   */
  public NavigationViewModel mViewModel;

  public final TextView title;

  public final ImageView logo;

  public final ConstraintLayout cardContainer;

  public final TextView subtitle;

  public ActionBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ImageView logo, ConstraintLayout cardContainer, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.logo = logo;
    this.cardContainer = cardContainer;
    this.subtitle = subtitle;
  }

  public abstract void setViewModel(NavigationViewModel viewModel);
}
