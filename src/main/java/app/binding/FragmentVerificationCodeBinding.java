/*
 * Declares the verification-code layout's view references and the VerificationCodeViewModel slot.
 * The constructor just stores the six views passed by the subclass, which casts them from its
 * mapped bindings array. setViewModel is left to that subclass, which stores the model and
 * schedules a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.login.VerificationCodeViewModel;
import com.sn.library.view.vcedittext.VerificationCodeEditText;

/**
 * Base for the verification-code layout binding. It holds the view references taken from the
 * mapped bindings array and the VerificationCodeViewModel that the subclass binds.
 */
public abstract class FragmentVerificationCodeBinding extends ViewDataBinding {

    /**
     * Not final, because the subclass's setViewModel reassigns it. Null means no model is bound.
     */
    public VerificationCodeViewModel mViewModel;
    public final Button submitButton;
    public final TextView topHintText;
    public final TextView vfcodeHintText;
    public final VerificationCodeEditText codeInput;
    public final TextView hintText;
    public final TextView hintView;

    public FragmentVerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button submitButton, TextView topHintText, TextView vfcodeHintText,
        VerificationCodeEditText codeInput, TextView hintText, TextView hintView) {
        // _localFieldCount is the number of LiveData fields the subclass observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.topHintText = topHintText;
        this.vfcodeHintText = vfcodeHintText;
        this.codeInput = codeInput;
        this.hintText = hintText;
        this.hintView = hintView;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind. With null, the next
     * pass sets null texts and removes the code watcher.
     */
    public abstract void setViewModel(VerificationCodeViewModel viewModel);
}
