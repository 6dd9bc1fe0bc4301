/*
 * Inverse-binding listener that copies the phone input text back into the login view model's phone
 * LiveData whenever the framework reports a text change. It reads the view model from the owning
 * FragmentLoginBindingImpl on every call, so a model set later is picked up.
 */
package app.binding;

import app.login.PhoneLoginViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PhoneInputTextListener implements InverseBindingListener {
  public final FragmentLoginBindingImpl binding;

  public PhoneInputTextListener(FragmentLoginBindingImpl binding) {
    this.binding = binding;
  }

  /**
   * Writes the string TextViewBindingAdapter.getTextString yields for nameInput into
   * viewModel.getPhone(). Skipped when the view model or getPhone() is null.
   */
  @Override
  public void onChange() {
    String text = TextViewBindingAdapter.getTextString(binding.nameInput);
    PhoneLoginViewModel viewModel = binding.viewModel;
    if(viewModel != null) {
      MutableLiveData<String> phoneData = viewModel.getPhone();
      if(phoneData != null) {
        // LiveData.setValue must run on the main thread, and text change callbacks from the view
        // arrive there.
        phoneData.setValue(text);
      }
    }
  }
}
