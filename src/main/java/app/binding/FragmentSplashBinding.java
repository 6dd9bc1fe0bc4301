/*
 * Declares the splash layout's view references and the SplashViewModel slot. The constructor only
 * stores the five views passed in by a subclass. That subclass maps the views from the layout and
 * implements setViewModel to store the model and request a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.login.SplashViewModel;

/**
 * Holds the views of a layout bound to SplashViewModel. Subclasses supply setViewModel.
 */
public abstract class FragmentSplashBinding extends ViewDataBinding {
  /**
   * Not final, because setViewModel in the subclass reassigns it. Readers copy it into a local
   * before use, and null means no model is bound yet.
   */
  public SplashViewModel viewModel;

  public final ConstraintLayout bottomLayout;

  public final TextView footerText;

  public final TextView subtitleText;

  public final TextView titleText;

  public final ConstraintLayout topLayout;

  /**
   * Parameter order (title, subtitle, top, bottom, footer) differs from field order, so callers
   * must pass views by parameter position.
   */
  public FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ConstraintLayout topLayout,
      ConstraintLayout bottomLayout, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.footerText = footerText;
  }

  public abstract void setViewModel(SplashViewModel viewModel);
}
