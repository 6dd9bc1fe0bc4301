package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.login.NavigationViewModel;

/**
 * Footer holding an embedded header item and a content frame.
 */
public abstract class PageFooterBinding extends ViewDataBinding {
  public NavigationViewModel mProductViewModel;

  public final PageItemBinding header;

  public final FrameLayout container;

  public PageFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageItemBinding header, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    // Registers the header as a child binding, so the header field must already be assigned.
    setContainedBinding(this.header);
    this.container = container;
  }

  public abstract void setProductViewModel(NavigationViewModel productViewModel);
}
