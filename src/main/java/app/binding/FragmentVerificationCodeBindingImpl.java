/*
 * Binds the verification-code layout and its included toolbar to a VerificationCodeViewModel. It
 * observes three LiveData values: the countdown text, the phone number and the boolean from
 * getCountdownFinished. A change, a new model or invalidateAll sets a bit in mDirtyFlags, and
 * executeBindings copies and clears those bits and updates only the matching views. The text goes
 * to topHintText and hintView, the boolean swaps the visibility of submitButton and topHintText,
 * and the model goes to a reused watcher on codeInput and to the toolbar. The toolbar binding is
 * invalidated, lifecycle-linked and rebound together with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sn.library.view.vcedittext.VerificationCodeEditText;
import com.sn.shop.R;

import app.login.VerificationCodeViewModel;
import app.databinding.click.BindingClickListener;

/**
 * Dirty bits: 0x1 is the LiveData from getCountdownText, 0x2 phoneNumber, 0x4 loading, 0x8
 * viewModel and 0x10 everything.
 */
public class FragmentVerificationCodeBindingImpl extends FragmentVerificationCodeBinding implements BindingClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        // 8 is the slot count and must match the count passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        // The toolbar layout included in the root takes slot 5. Slots 6 and 7 are views found by
        // id.
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar_with_back"}, new int[]{5}, new int[]{R.layout.layout_toolbar_with_back});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.top_hint, 6);
        viewsWithIds.put(R.id.vfcode_hint, 7);
    }
    // listeners
    public FragmentVerificationCodeBindingImpl.TextChangeListener mViewModelOnCodeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // Inverse Binding Event Handlers
    public InverseBindingListener topHintTextandroidText = new InverseTextListener(this);
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x10.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LayoutToolbarWithBackBinding mboundView5;
    public final ConstraintLayout mboundView0;
    /**
     * Attached to submitButton with source id 1. onClick does not check the id because it is the
     * only callback.
     */
    public final View.OnClickListener mCallback2;

    /**
     * Forwards codeInput's onTextChanged to the model's onCodeTextChanged. One instance is kept
     * and re-pointed when the model changes.
     */
    public static class TextChangeListener implements TextViewBindingAdapter.OnTextChanged {
        public VerificationCodeViewModel value;
        public TextChangeListener setValue(VerificationCodeViewModel value) {
            this.value = value;
            // Returns null for a null viewModel. The adapter then removes the watcher instead of
            // keeping one that would call into null.
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // value is non-null while this watcher is attached, because executeBindings only calls
            // setValue with a non-null model and attaches the returned instance.
            this.value.onCodeTextChanged(s, start, before, count);
        }
    }

    public FragmentVerificationCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots cover indexes 0 to 7, including the included toolbar at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    /**
     * Slots: 0 root, 1 hintView, 2 codeInput, 3 topHintText, 4 submitButton, 5 toolbar binding, 6
     * vfcodeHintText, 7 hintText. The casts follow the base constructor's parameter order.
     */
    public FragmentVerificationCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (Button) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (VerificationCodeEditText) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            );
        this.mboundView5 = (LayoutToolbarWithBackBinding) bindings[5];
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(this.mboundView5);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // vfcodeHintText and hintText are found by id and are not bound, so their tags are left as
        // they are.
        this.submitButton.setTag(null);
        this.topHintText.setTag(null);
        this.codeInput.setTag(null);
        this.hintView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 1);
        // Runs after the toolbar binding is stored, because invalidateAll calls into mboundView5.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated as well, because its views are only refreshed through
        // executeBindingsOn.
        mboundView5.invalidateAll();
        // Only schedules a pass. executeBindings then refreshes both this layout and the toolbar.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included toolbar also counts as pending here.
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(VerificationCodeViewModel ViewModel) {
        // The model is stored before the bit is set, so the scheduled pass reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // 12 is the same property id the other bindings send from setViewModel.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id: 0 countdownText, 1 phoneNumber, 2 loading.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCode((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelHint((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCountdownFinished((MutableLiveData<Boolean>) object, fieldId);
        }
        // Unknown ids are ignored and do not schedule a rebind.
        return false;
    }
    /**
     * Registration 0 holds getCountdownText, and a value change sets 0x1 so topHintText is
     * rewritten.
     */
    public final boolean onChangeViewModelCode(MutableLiveData<String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registration 1 holds getPhoneNumber, and a change sets 0x2 so hintView is rewritten.
     */
    public final boolean onChangeViewModelHint(MutableLiveData<String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registration 2 holds getCountdownFinished, and a change sets 0x4 so the two visibilities are
     * swapped again.
     */
    public final boolean onChangeViewModelCountdownFinished(MutableLiveData<Boolean> ViewModelCountdownFinished, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Without a lifecycle owner, LiveData changes do not reach onFieldChange.
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the toolbar's LiveData observers follow the same lifecycle.
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. Changes arriving during the pass schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCountdownFinishedBooleanValue3ViewVISIBLEViewGONE = 0;
        // Read once, so all steps of the pass use the same model even if setViewModel runs
        // meanwhile.
        VerificationCodeViewModel viewModel = mViewModel;
        FragmentVerificationCodeBindingImpl.TextChangeListener viewModelOnCodeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        String viewModelPhoneNumberGet = null;
        String viewModelCountdownTextGet = null;
        int viewModelCountdownFinishedBooleanValue3ViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is countdownText, viewModel or everything.
            if ((dirtyFlags & 0x19L) != 0) {
                    LiveData<String> viewModelCountdownText = null;
                    if (viewModel != null) {
                        // read viewModel.getCountdownText()
                        viewModelCountdownText = viewModel.getCountdownText();
                    }
                    // Passing the new LiveData replaces the old observer. Null, when there is no
                    // model, removes it.
                    updateLiveDataRegistration(0, viewModelCountdownText);

                    // With no model the text stays null, and setText below clears topHintText.
                    if (viewModelCountdownText != null) {
                        // read viewModel.countdownText.getValue()
                        viewModelCountdownTextGet = viewModelCountdownText.getValue();
                    }
            }
            // 0x1a is phoneNumber, viewModel or everything.
            if ((dirtyFlags & 0x1aL) != 0) {
                    LiveData<String> viewModelPhoneNumber = null;
                    if (viewModel != null) {
                        // read viewModel.getPhoneNumber()
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
                    updateLiveDataRegistration(1, viewModelPhoneNumber);

                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.getValue()
                        viewModelPhoneNumberGet = viewModelPhoneNumber.getValue();
                    }
            }
            // 0x1c is loading, viewModel or everything. While loading, the submit button is
            // VISIBLE and topHintText is GONE. When not loading the two are swapped.
            if ((dirtyFlags & 0x1cL) != 0) {
                    LiveData<Boolean> viewModelCountdownFinished = null;
                    if (viewModel != null) {
                        // read viewModel.getCountdownFinished()
                        viewModelCountdownFinished = viewModel.getCountdownFinished();
                    }
                    // Registration 2 is redone whenever 0x4, 0x8 or 0x10 is set, so a new model's
                    // LiveData replaces the old one.
                    updateLiveDataRegistration(2, viewModelCountdownFinished);

                    // An unset loading value counts as false.
                    boolean viewModelCountdownFinishedGet = ViewDataBinding.safeUnbox(viewModelCountdownFinished != null ? viewModelCountdownFinished.getValue() : null);
                    // bits from 0x20 up record which side of each condition was taken
                    if(viewModelCountdownFinishedGet) {
                            dirtyFlags |= 0x40L | 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L | 0x80L;
                    }
                    // read ViewModelCountdownFinished.get() ? View.GONE : View.VISIBLE
                    viewModelCountdownFinishedBooleanValue3ViewGONEViewVISIBLE = ((viewModelCountdownFinishedGet) ?
                        (View.GONE) :
                        (View.VISIBLE));
                    // read ViewModelCountdownFinished.get() ? View.VISIBLE : View.GONE
                    viewModelCountdownFinishedBooleanValue3ViewVISIBLEViewGONE = ((viewModelCountdownFinishedGet) ?
                        (View.VISIBLE) :
                        (View.GONE));
            }
            // One listener instance is reused and pointed at the current viewModel. With no
            // viewModel the local stays null.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // read viewModel::onCodeTextChanged
                if (mViewModelOnCodeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                    // Created lazily on the first pass that has a model, then reused. Later models
                    // only replace its value.
                    mViewModelOnCodeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new TextChangeListener();
                }
                viewModelOnCodeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = mViewModelOnCodeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(viewModel);
            }
        }
        // 0x18 is viewModel or everything. A pass caused only by a LiveData change leaves the
        // toolbar and the watcher alone.
        if ((dirtyFlags & 0x18L) != 0) {
            // The included toolbar gets the same model whenever this binding's model changes or
            // everything is invalidated.
            this.mboundView5.setViewModel(viewModel);
            // A null listener here removes the previous watcher from codeInput.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, (null), viewModelOnCodeTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (null), (null));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.submitButton.setOnClickListener(mCallback2);
            // The inverse listener is attached once. Later passes only update the text.
            TextViewBindingAdapter.setTextWatcher(this.topHintText, (null), (null), (null), topHintTextandroidText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Guarded by 0x1c because both locals default to 0 otherwise, which is View.VISIBLE.
            this.submitButton.setVisibility(viewModelCountdownFinishedBooleanValue3ViewVISIBLEViewGONE);
            this.topHintText.setVisibility(viewModelCountdownFinishedBooleanValue3ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Uses the same 0x19 mask that read the value, so a stale null is never written.
            TextViewBindingAdapter.setText(this.topHintText, viewModelCountdownTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // A null phone number, for example with no model, clears hintView.
            TextViewBindingAdapter.setText(this.hintView, viewModelPhoneNumberGet);
        }
        // The included toolbar rebinds after this layout's own views.
        executeBindingsOn(mboundView5);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        VerificationCodeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The resend click asks for a new code only when a viewModel is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // A click with no model bound does nothing.
            viewModel.sendCode();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.countdownText
        flag 1 (0x2L): viewModel.phoneNumber
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): everything (invalidateAll)
    flag mapping end*/
}
