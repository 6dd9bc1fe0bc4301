/*
 * Pushes the text shown in the binding's topHintText view into the view model's countdownText
 * LiveData when data binding reports a change, as the reverse half of a two-way text binding. The
 * view model is read from the binding on each callback, so a view model bound later is still used.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.login.VerificationCodeViewModel;

public class InverseTextListener implements InverseBindingListener {
        /**
         * Supplies both the source view and the current view model.
         */
        public final FragmentVerificationCodeBindingImpl binding;

        public InverseTextListener(FragmentVerificationCodeBindingImpl binding) {
            this.binding = binding;
        }

        @Override
        public void onChange() {
            // Writes the text edited in topHintText back into viewModel.countdownText
            String callbackArg0 = TextViewBindingAdapter.getTextString(binding.topHintText);
            // viewModel
            VerificationCodeViewModel viewModel = binding.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.countdownText
            MutableLiveData<String> viewModelCountdownText1 = null;
            // viewModel.countdownText != null
            boolean viewModelCountdownTextJavaLangObjectNull1 = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model bound yet, the edited text is dropped without error.
            if (viewModelJavaLangObjectNull) {
                viewModelCountdownText1 = viewModel.getCountdownText();

                viewModelCountdownTextJavaLangObjectNull1 = (viewModelCountdownText1) != (null);
                if (viewModelCountdownTextJavaLangObjectNull1) {
                    // LiveData.setValue must run on the main thread and notifies observers at
                    // once.
                    viewModelCountdownText1.setValue(callbackArg0);
                }
            }
        }
    }
