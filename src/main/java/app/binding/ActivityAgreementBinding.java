/*
 * Declares the views of a page that has a content area, a frame container, an error image, a hint
 * and a reload text, plus an embedded action bar binding. It also holds two view model slots that
 * a subclass fills through its setters. The constructor stores every view and then registers the
 * toolbar binding as contained, which ties the toolbar's rebind requests to this page.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.login.FlagViewModel;
import app.login.NavigationViewModel;

/**
 * Page with a content frame, error views and an embedded toolbar binding that shows the product
 * view model.
 */
public abstract class ActivityAgreementBinding extends ViewDataBinding {
  /**
   * The subclass's executeBindings passes this model down to the toolbar binding.
   */
  public NavigationViewModel mProductViewModel;

  /**
   * The getEnabled LiveData of this model decides whether the container or the page content is
   * shown.
   */
  public FlagViewModel mPageViewModel;

  public final TextView agreementErrorReload;

  public final FrameLayout container;

  public final TextView errorHint;

  public final ImageView errorImg;

  public final ConstraintLayout pageContent;

  public final ActionBarLayoutBinding toolbar;

  public ActivityAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementErrorReload, FrameLayout container, TextView errorHint,
      ImageView errorImg, ConstraintLayout pageContent, ActionBarLayoutBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementErrorReload = agreementErrorReload;
    this.container = container;
    this.errorHint = errorHint;
    this.errorImg = errorImg;
    this.pageContent = pageContent;
    this.toolbar = toolbar;
    // Makes the toolbar a child of this binding so its rebind requests go through this one. This
    // must follow the field assignment.
    setContainedBinding(this.toolbar);
  }

  public abstract void setProductViewModel(NavigationViewModel productViewModel);

  public abstract void setPageViewModel(FlagViewModel pageViewModel);
}
