/*
 * Binds the settings layout from three sources: a version text event from SettingsViewModel, the
 * global login state from AccountManager, and a NavigationViewModel handed to the included header.
 * Setters and LiveData callbacks set bits in mDirtyFlags under the lock and request a rebind.
 * executeBindings copies and clears those bits, re-registers each LiveData in its local field
 * slot, writes only the views whose masks match, and then runs the header's bindings. Clicks on
 * three views go through BindingClickListener to onClick, which forwards them by id to the current
 * actionModel.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.AccountManager;
import app.event.ConsumableEvent;
import app.databinding.click.BindingClickListener;
import app.login.SettingsViewModel;
import app.login.NavigationViewModel;

import com.sn.shop.R;

/**
 * Binds the account layout: a title, three clickable areas and an included action bar header.
 * Dirty bits: 1 login state, 2 header, 4 version text, 8 actionModel, 16 stateModel, 32 full
 * rebind.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements BindingClickListener.ClickHandler {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Root view from slot 0; only its tag is cleared, and no binding writes to it.
     */
    public final ConstraintLayout mRootLayout;
    /**
     * The title TextView from slot 4, which receives the content of the version event.
     */
    public final TextView mTitleText;
    /**
     * Each listener is created once in the constructor and attached only on full rebinds; each
     * carries the id that onClick switches on.
     */
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback3;
    public long mDirtyFlags;

    static {
        // The binding array covers 7 views. Slot 5 holds the included action_bar_layout binding
        // and slot 6 the weixin image, which is found by id.
        sIncludes = new IncludedLayouts(7);
        // Slot 0 holds the action_bar_layout include, whose binding lands in slot 5 and becomes
        // includedHeader.
        sIncludes.setIncludes(0, new String[]{"action_bar_layout"}, new int[]{5}, new int[]{R.layout.action_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.weixin, 6);
    }

    public ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 must match the size of sIncludes, because the other constructor reads slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3, (RelativeLayout) bindings[3], (ActionBarLayoutBinding) bindings[5], (Button) bindings[1], (RelativeLayout) bindings[2], (ImageView) bindings[6]);
        // All bits stay set until invalidateAll narrows the state to the full-rebind bit.
        this.mDirtyFlags = -1;
        // Slot order: 3 layoutRoot, 5 includedHeader, 1 btnAction, 2 layoutBottom, 6 ivWechat;
        // slots 0 and 4 are kept only in this class.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleText = (TextView) bindings[4];
        this.mTitleText.setTag(null);
        this.layoutRoot.setTag(null);
        this.btnAction.setTag(null);
        this.layoutBottom.setTag(null);
        setRootTag(root);
        // Click ids are 1 for btnAction, 2 for layoutBottom and 3 for layoutRoot, matching the
        // cases in onClick.
        this.mCallback2 = new BindingClickListener(this, 2);
        this.mCallback3 = new BindingClickListener(this, 3);
        this.mCallback1 = new BindingClickListener(this, 1);
        // Ends with a full invalidation, so the first pass attaches the listeners, reads both
        // LiveData sources and sets the header model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 32 alone passes every mask in
            // executeBindings (44, 33 and 48).
            this.mDirtyFlags = 32;
        }
        // The header binding keeps its own flags, so it has to be invalidated separately.
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts as pending for this binding.
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Handles local field 2, the version text LiveData, by setting bit 4, which mask 44 picks up.
     */
    public final boolean onChangeNickname(MutableLiveData<ConsumableEvent<String>> liveData, int fieldId) {
        // Only a whole-value change (field id 0) marks the binding dirty. Returning false requests
        // no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Handles local field 1, the included header, by setting bit 2. That bit only triggers a pass,
     * because no mask in executeBindings contains it.
     */
    public final boolean onChangeActionBar(ActionBarLayoutBinding viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Handles local field 0, the AccountManager login LiveData, by setting bit 1, which mask 33
     * picks up.
     */
    public final boolean onChangeLoggedIn(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field ids match the slots passed to updateLiveDataRegistration: 0 is the
                // login state and 2 is the version text.
                return onChangeLoggedIn((MutableLiveData) object, fieldId);
            case 1:
                return onChangeActionBar((ActionBarLayoutBinding) object, fieldId);
            case 2:
                return onChangeNickname((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData inside the header is observed under the same lifecycle.
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setStateModel(NavigationViewModel stateModel) {
        this.stateModel = stateModel;
        synchronized (this) {
            // Bit 16 only feeds mask 48, which hands the model to the header.
            this.mDirtyFlags |= 16;
        }
        // 13 is the binding property id for stateModel.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setActionModel(SettingsViewModel actionModel) {
        this.actionModel = actionModel;
        synchronized (this) {
            // Bit 8 is part of mask 44, so a new actionModel makes the next pass re-read and
            // re-register the version text.
            this.mDirtyFlags |= 8;
        }
        // 5 is the binding property id for actionModel.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyflags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes made while binding are kept
            // for the next pass.
            dirtyflags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both variables are read into locals once, so one pass works on a consistent pair even if
        // a setter runs during it.
        SettingsViewModel actionModel = this.actionModel;
        NavigationViewModel stateModel = this.stateModel;
        String nickname = null;
        // 44 = 32 | 8 | 4, meaning a full rebind, a new actionModel or a new version event.
        if ((dirtyflags & 44) != 0) {
            LiveData<ConsumableEvent<String>> versionInfo = null;
            if (actionModel != null) {
                versionInfo = actionModel.getVersionText();
            }
            // With no actionModel this registers null, which drops any earlier observation in slot
            // 2.
            updateLiveDataRegistration(2, versionInfo);
            ConsumableEvent<String> eventNickName = null;
            if (versionInfo != null) {
                eventNickName = versionInfo.getValue();
            }
            if (eventNickName != null) {
                // A missing model, value or event leaves nickname null, and that clears the title
                // text.
                nickname = eventNickName.getContent();
            }
        }
        // 33 = 32 | 1, meaning a full rebind or a login state change.
        long loginFlags = dirtyflags & 33;
        // 0 is View.VISIBLE, the value kept when the login state is true.
        int visibility = 0;
        if (loginFlags != 0) {
            // The login LiveData comes from a shared singleton rather than either variable, so it
            // is re-read only on a login change or a full rebind.
            LiveData<Boolean> loadLoginState = AccountManager.INSTANCE.getLoginState();
            updateLiveDataRegistration(0, loadLoginState);
            // A null LiveData or value unboxes to false, so the button becomes INVISIBLE and keeps
            // its layout space. Otherwise visibility stays 0, which is VISIBLE.
            boolean visible = safeUnbox(loadLoginState != null ? loadLoginState.getValue() : null);
            if (loginFlags != 0) {
                // Records which branch of the login state was taken
                dirtyflags |= visible ? 128 : 64;
            }
            if (!visible) {
                visibility = View.INVISIBLE;
            }
        }
        if ((dirtyflags & 44) != 0) {
            // Example: after setActionModel the flags hold 8, and 8 & 44 = 8, so the title is
            // rewritten. After a login change alone they hold 1, and 1 & 44 = 0, so the title is
            // left as is.
            TextViewBindingAdapter.setText(this.mTitleText, nickname);
        }
        if ((dirtyflags & 32) != 0) {
            // The listeners are fixed objects, so they are attached only on a full rebind.
            this.layoutRoot.setOnClickListener(this.mCallback3);
            this.btnAction.setOnClickListener(this.mCallback1);
            this.layoutBottom.setOnClickListener(this.mCallback2);
        }
        if ((dirtyflags & 48) != 0) {
            // 48 = 32 | 16, so the header follows stateModel.
            this.includedHeader.setViewModel(stateModel);
        }
        if ((dirtyflags & 33) != 0) {
            // This uses the same mask under which visibility was computed, so the default is never
            // applied without a fresh login read.
            this.btnAction.setVisibility(visibility);
        }
        // The header's bindings run last, after it received its view model in this pass.
        executeBindingsOn(this.includedHeader);
    }

    @Override
    public final void onClick(int position, View view) {
        // A click with no actionModel set is ignored.
        SettingsViewModel actionModel;
        // The model is read at click time, so a model set after the last pass already receives
        // clicks before the next one runs.
        switch (position) {
            case 1:
                actionModel = this.actionModel;
                if (actionModel != null) {
                    actionModel.notifyHome();
                    return;
                }
                return;
            case 2:
                actionModel = this.actionModel;
                if (actionModel != null) {
                    actionModel.notifyAccount();
                    return;
                }
                return;
            case 3:
                actionModel = this.actionModel;
                if (actionModel != null) {
                    actionModel.retryCheckUpdate();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
