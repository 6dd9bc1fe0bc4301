/*
 * Abstract holder for the me layout: seven views, the included action bar binding and a mutable
 * MeViewModel field. Every view field is set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.login.MeViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of the me screen. actionBar is the included MeItemLayoutBinding at bindings[7].
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
  /**
   * FragmentMeBindingImpl forwards this to actionBar and reads it again on each click, so it may
   * be null.
   */
  public MeViewModel viewModel;

  public final ConstraintLayout headInfoLayout;

  public final MeItemLayoutBinding actionBar;

  public final Button actionButton;

  public final CircleImageView avatarImage;

  public final TextView phoneText;

  public final TextView nameText;

  public final ConstraintLayout rootLayout;

  public final View splitView;

  /**
   * Parameter order differs from field order. FragmentMeBindingImpl passes bindings[] entries by
   * position, so these parameters must keep this order.
   */
  public FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headInfoLayout, CircleImageView avatarImage,
      ConstraintLayout rootLayout, MeItemLayoutBinding actionBar, Button actionButton, TextView phoneText,
      View splitView, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headInfoLayout = headInfoLayout;
    this.avatarImage = avatarImage;
    this.rootLayout = rootLayout;
    this.actionBar = actionBar;
    // Marks actionBar as contained in this binding. The subclass runs its pass with
    // executeBindingsOn.
    setContainedBinding(this.actionBar);
    this.actionButton = actionButton;
    this.phoneText = phoneText;
    this.splitView = splitView;
    this.nameText = nameText;
  }

  /**
   * FragmentMeBindingImpl's version marks bit 0x20, which only refreshes actionBar's view model.
   */
  public abstract void setViewModel(MeViewModel viewModel);
}
