/*
 * Abstract holder for the login layout: ten view fields, each set once in the constructor, plus a
 * mutable viewModel field. Subclasses bind these views to a PhoneLoginViewModel by implementing
 * setViewModel, and ViewDataBinding keeps the component, root and local field count.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.login.PhoneLoginViewModel;

/**
 * Holds the views of the WeChat bind screen. The public viewModel field is assigned only through
 * the subclass's setViewModel.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  /**
   * FragmentLoginBindingImpl reads this during each bind pass and again on each click, so it may
   * be null at either point.
   */
  public PhoneLoginViewModel viewModel;

  public final TextView extraHintText;

  public final View inputUnderLine;

  public final EditText nameInput;

  public final Button submitButton;

  public final ImageView wechatIcon;

  public final TextView linkText;

  public final TextView prefixLabel;

  public final TextView prefixText;

  public final CheckedTextView agreeCheck;

  public final TextView wechatNameText;

  /**
   * Parameter order differs from field order. FragmentLoginBindingImpl passes bindings[] entries by
   * position, so reordering these parameters breaks its casts.
   */
  public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView extraHintText, View inputUnderLine, TextView prefixText, Button submitButton,
      EditText nameInput, TextView prefixLabel, CheckedTextView agreeCheck, TextView linkText,
      ImageView wechatIcon, TextView wechatNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extraHintText = extraHintText;
    this.inputUnderLine = inputUnderLine;
    this.prefixText = prefixText;
    this.submitButton = submitButton;
    this.nameInput = nameInput;
    this.prefixLabel = prefixLabel;
    this.agreeCheck = agreeCheck;
    this.linkText = linkText;
    this.wechatIcon = wechatIcon;
    this.wechatNameText = wechatNameText;
  }

  /**
   * Implementations store the model and request a rebind. FragmentLoginBindingImpl also marks bit
   * 0x20, so every property is re-read.
   */
  public abstract void setViewModel(PhoneLoginViewModel viewModel);
}
