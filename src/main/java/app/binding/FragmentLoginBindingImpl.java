/*
 * Binds the login layout to a PhoneLoginViewModel. Five LiveData properties and a plain agreement
 * text are pushed into the views, edits to nameInput flow back through an inverse listener, and
 * three clicks are routed to the view model. onFieldChange, setViewModel and invalidateAll each
 * set bits in mDirtyFlags under the instance lock before executeBindings runs. A pass re-reads and
 * re-registers only the properties whose masks meet its snapshot, then writes only the matching
 * views. The included toolbar binding shares the lifecycle owner, invalidation, pending state and
 * view model, and its own pass runs last.
 */
package app.binding;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.click.BindingClickListener;
import app.login.PhoneLoginViewModel;


/**
 * Dirty bits: 0x1 name, 0x2 agree, 0x4 prefixHint, 0x8 submitEnabled, 0x10 loading, 0x20
 * viewModel, 0x40 full pass set by invalidateAll(). 0x7f covers all seven.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements BindingClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each callback is created once in the constructor and installed only during a 0x40 pass, so
     * it outlives view model changes.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback3;
    public final ConstraintLayout mboundView0;
    /**
     * Binding of the included toolbar layout, taken from bindings[7]. Its lifecycle owner,
     * invalidation and pass all follow this binding.
     */
    public final LayoutToolbarWithBackBinding mboundView7;
    // listeners
    public InverseBindingListener nameInputBindingListener = new PhoneInputTextListener(this);

    // dirty flag
    public long mDirtyFlags = -1L;

    static {
        // Kept equal to the 12 passed in the first constructor. The bindings[] indices used below
        // run 0 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Pairs layout_toolbar_with_back with index 7 under parent index 0. The constructor casts
        // bindings[7] to LayoutToolbarWithBackBinding.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_with_back"}, new int[]{7}, new int[]{com.sn.shop.R.layout.layout_toolbar_with_back});
        sViewsWithIds = new SparseIntArray();
        // Indices 8 to 11 are cast below as prefixLabel, inputUnderLine, extraHintText and
        // wechatNameText.
        sViewsWithIds.put(com.sn.shop.R.id.prefix, 8);
        sViewsWithIds.put(com.sn.shop.R.id.input_under_line, 9);
        sViewsWithIds.put(com.sn.shop.R.id.input_extra_hint, 10);
        sViewsWithIds.put(com.sn.shop.R.id.wechat_name, 11);
    }

    public FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 12 slots, using sIncludes for the toolbar and sViewsWithIds for
        // the views found by id. The next constructor consumes that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local fields with ids 0 to 4, matching the cases in onFieldChange(). Each bindings index must
        // match the cast at its parameter position.
        super(bindingComponent, root, 5
              , (TextView) bindings[10]
              , (View) bindings[9]
              , (TextView) bindings[1]
              , (Button) bindings[3]
              , (EditText) bindings[2]
              , (TextView) bindings[8]
              , (CheckedTextView) bindings[4]
              , (TextView) bindings[5]
              , (ImageView) bindings[6]
              , (TextView) bindings[11]
        );
        // Clears the binding tags that mapBindings relied on. The four views mapped by id, at
        // indices 8 to 11, are not in this list.
        this.prefixText.setTag(null);
        this.mboundView7 = (LayoutToolbarWithBackBinding) bindings[7];
        // Makes the toolbar a contained binding of this one. Its pass is run explicitly at the end
        // of executeBindings.
        setContainedBinding(this.mboundView7);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        this.nameInput.setTag(null);
        this.agreeCheck.setTag(null);
        this.linkText.setTag(null);
        this.wechatIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 2);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback3 = new BindingClickListener(this, 3);
        // run bindings
        invalidateAll();
    }
    /**
     * Forwards the owner to the toolbar binding so its LiveData observers follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Work is pending if any local bit is set or the included toolbar's hasPendingBindings() reports so.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all bits with 0x40, which every mask in executeBindings() includes. The next pass therefore
     * rebinds every view and installs the listeners. The toolbar gets invalidateAll() as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        mboundView7.invalidateAll();
        requestRebind();
    }

    /**
     * Maps local field ids 0 to 4 to bits 0x1 to 0x10. Only fieldId 0 marks a bit; any other
     * fieldId returns false and leaves the flags unchanged.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls in executeBindings: 0 phone, 1
        // agreed, 2 topHint, 3 submitEnabled and 4 weChatButtonVisible.
        switch (localFieldId) {
            case 0 :
                return onNameChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onAgreeChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onPrefixChanged((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onSubmitEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onWeChatButtonVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * In this handler and the four below, the LiveData argument is not read. The new value is
     * fetched with getValue() in the next pass.
     */
    public final boolean onNameChanged(MutableLiveData<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAgreeChanged(MutableLiveData<Boolean> ViewModelAgree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPrefixChanged(MutableLiveData<String> ViewModelPrefixText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubmitEnabledChanged(MutableLiveData<Boolean> ViewModelSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-runs only the 0x70 blocks, which recompute and apply wechatIcon's visibility.
     */
    public final boolean onWeChatButtonVisibleChanged(MutableLiveData<Boolean> ViewModelWeChatButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every property mask in executeBindings() includes 0x20. A new view model, or null, makes the next pass
     * re-read every property, and null leaves each view at its default value.
     */
    @Override
    public void setViewModel(PhoneLoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies property-change callbacks registered on this binding before the rebind is
        // requested.
        notifyPropertyChanged(12);
        // This only schedules the pass, so the views change when executeBindings later runs.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Locals start at false, null and 0. Those are the values written to the views when
        // viewModel or a LiveData value is null.
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set while this pass runs stay in mDirtyFlags
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> ViewModelWeChatButtonVisible = null;
        LiveData<Boolean> ViewModelAgree = null;
        LiveData<String> ViewModelName = null;
        boolean viewModelWeChatButtonVisibleGetValue = false;
        SpannableStringBuilder ViewModelAgreementText = null;
        LiveData<Boolean> ViewModelSubmitEnabled = null;
        boolean viewModelAgreeGetValue = false;
        // Read once, so the whole pass uses one view model even if setViewModel runs meanwhile.
        // That call sets 0x20 for a later pass.
        PhoneLoginViewModel viewModel = this.viewModel;
        boolean viewModelSubmitEnabledGetValue = false;
        LiveData<String> ViewModelPrefixHint = null;
        String viewModelPrefixHintGetValue = null;
        String viewModelNameGetValue = null;
        int viewModelWeChatButtonVisibleVisibility = 0;

        // Example: a name change sets only 0x1. Then 0x1 & 0x61 is nonzero, while the 0x60, 0x62,
        // 0x64, 0x68 and 0x70 masks all give 0, so only phone is re-read and only nameInput is
        // written.
        if ((dirtyFlags & 0x7fL) != 0) {


            // getAgreementText() is a plain value, not passed to updateLiveDataRegistration(...). It is re-read only on a full pass
            // or a new view model.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.agreementText
                        ViewModelAgreementText = viewModel.getAgreementText();
                    }
            }
            // 0x61 = 0x40 | 0x20 | 0x1: name is re-read on a full pass, a new view model or a name
            // change. With no view model, updateLiveDataRegistration(0, null) is still called.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.phone
                        ViewModelName = viewModel.getPhone();
                    }
                    // Registering before reading keeps slot 0 pointed at the current view model's
                    // LiveData, so its later changes set 0x1.
                    updateLiveDataRegistration(0, ViewModelName);


                    if (ViewModelName != null) {
                        // read ViewModel.phone.getValue()
                        viewModelNameGetValue = ViewModelName.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.agreed
                        ViewModelAgree = viewModel.getAgreed();
                    }
                    // Slot 1 follows agreed. safeUnbox turns a null value into false, so
                    // agreeCheck is unchecked when agreed is unset or there is no view model.
                    updateLiveDataRegistration(1, ViewModelAgree);


                    // read ViewModel.agreed.getValue()
                    viewModelAgreeGetValue = ViewDataBinding.safeUnbox(ViewModelAgree != null ? ViewModelAgree.getValue() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.topHint
                        ViewModelPrefixHint = viewModel.getTopHint();
                    }
                    // Slot 2 follows topHint, and a null value is passed on to prefixText as is.
                    updateLiveDataRegistration(2, ViewModelPrefixHint);


                    if (ViewModelPrefixHint != null) {
                        // read ViewModel.topHint.getValue()
                        viewModelPrefixHintGetValue = ViewModelPrefixHint.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.submitEnabled
                        ViewModelSubmitEnabled = viewModel.getSubmitEnabled();
                    }
                    // Slot 3 follows submitEnabled. A null or unset value unboxes to false and
                    // disables submitButton.
                    updateLiveDataRegistration(3, ViewModelSubmitEnabled);


                    // read ViewModel.submitEnabled.getValue()
                    viewModelSubmitEnabledGetValue = ViewDataBinding.safeUnbox(ViewModelSubmitEnabled != null ? ViewModelSubmitEnabled.getValue() : null);
            }
            // weChatButtonVisible true shows wechatIcon; false hides it with GONE.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.weChatButtonVisible
                        ViewModelWeChatButtonVisible = viewModel.getWeChatButtonVisible();
                    }
                    // Slot 4 follows weChatButtonVisible, and a null value unboxes to false,
                    // giving GONE.
                    updateLiveDataRegistration(4, ViewModelWeChatButtonVisible);


                    // read ViewModel.weChatButtonVisible.getValue()
                    viewModelWeChatButtonVisibleGetValue = ViewDataBinding.safeUnbox(ViewModelWeChatButtonVisible != null ? ViewModelWeChatButtonVisible.getValue() : null);
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelWeChatButtonVisibleGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read ViewModel.weChatButtonVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelWeChatButtonVisibleVisibility = viewModelWeChatButtonVisibleGetValue ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.prefixText, viewModelPrefixHintGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The toolbar receives the same view model, including null, on a full pass or whenever
            // setViewModel replaces it.
            this.mboundView7.setViewModel(viewModel);
            // linkText is rewritten only for 0x60. With no view model, it is set to null.
            TextViewBindingAdapter.setText(this.linkText, ViewModelAgreementText);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.submitButton.setEnabled(viewModelSubmitEnabledGetValue);
        }
        // Listeners and the link movement method are set only on the 0x40 pass. Click handling
        // reads this.viewModel at click time, so setViewModel needs no reinstall.
        if ((dirtyFlags & 0x40L) != 0) {

            // mCallback1 leads to onSubmitClick through onClick case 1.
            this.submitButton.setOnClickListener(mCallback1);
            // nameInputBindingListener writes nameInput back into the view model's name. The 0x61
            // block below pushes name values into nameInput.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputBindingListener);
            this.agreeCheck.setOnClickListener(mCallback2);
            // LinkMovementMethod lets clickable spans in linkText respond to taps.
            this.linkText.setMovementMethod(LinkMovementMethod.getInstance());
            this.wechatIcon.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged, so a value
            // written back by the inverse listener is not pushed into nameInput again.
            TextViewBindingAdapter.setText(this.nameInput, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.agreeCheck.setChecked(viewModelAgreeGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.wechatIcon.setVisibility(viewModelWeChatButtonVisibleVisibility);
        }
        // Runs the toolbar's pending bindings after its view model was set above, so both update
        // in the same pass.
        ViewDataBinding.executeBindingsOn(this.mboundView7);
    }
    /**
     * Reads this.viewModel once per click, so a click with no view model set is ignored. A
     * sourceId outside 1 to 3 does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        PhoneLoginViewModel viewModel;
        switch(sourceId) {
            // Case 1 comes from submitButton, 2 from agreeCheck and 3 from wechatIcon, per the
            // listeners set in the 0x40 pass.
            case 1: {
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSubmitClick();
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAgreeClick();
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onIconClick();
                }
                break;
            }
        }
    }
}
