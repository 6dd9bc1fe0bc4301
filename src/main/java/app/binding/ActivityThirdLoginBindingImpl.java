/*
 * Binds a screen whose title text shows whether an account link is active and whose container row
 * forwards clicks to the settings view model. Changes arrive three ways: setters mark dirty bits,
 * the observed LiveData and the included action bar report through onFieldChange, and
 * invalidateAll marks a full rebind. Each path then requests a rebind. executeBindings reads and
 * clears the bits and updates only the views whose masks match. The included action bar is
 * invalidated, given its view model and executed within this binding's passes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.AccountManager;
import app.databinding.click.BindingClickListener;
import app.login.NavigationViewModel;
import app.login.WeChatBindViewModel;

import com.sn.shop.R;

/**
 * Dirty bits: 1 action bar, 2 WeChat link state, 4 settings view model, 8 user info, 16 full
 * rebind.
 */
public class ActivityThirdLoginBindingImpl extends ActivityThirdLoginBinding implements BindingClickListener.ClickHandler {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mRootLayout;
    public final android.view.View.OnClickListener mRowClickListener;
    /**
     * Bitmask of pending work, guarded by synchronizing on this. Every write happens under that
     * lock, and so does the read-and-clear in executeBindings.
     */
    public long mDirtyFlags;

    static {
        // The array holds 6 views. Slot 3 holds the included action_bar_layout binding; slots 4
        // and 5 are found by id.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"action_bar_layout"}, new int[]{3}, new int[]{R.layout.action_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.weixin, 4);
        sViewsWithIds.put(R.id.right_arrow, 5);
    }

    public ActivityThirdLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a six-slot array from layout tags, the included-layout
        // table and the id table. The second constructor then casts those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityThirdLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observed fields are the action bar (id 0) and the link state LiveData (id 1).
        super(bindingComponent, root, 2, (ImageView) bindings[5], (ActionBarLayoutBinding) bindings[3], (TextView) bindings[2], (RelativeLayout) bindings[1], (ImageView) bindings[4]);
        this.mDirtyFlags = -1;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleText.setTag(null);
        this.mContainer.setTag(null);
        setRootTag(root);
        // This is the only click listener, so onClick does not look at the position.
        this.mRowClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone passes all three masks: 18, 24 and 16.
            this.mDirtyFlags = 16;
        }
        // The included action bar is invalidated too, because its pending state lives in its own
        // flags rather than in mDirtyFlags.
        this.mActionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included action bar counts as pending here, because this
        // binding's executeBindings runs it.
        if (this.mActionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only field id 0 sets bit 1. Any other id returns false and leaves the flags alone.
     */
    public final boolean onChangeActionBar(ActionBarLayoutBinding viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Called when the observed link-state LiveData changes. Field id 0 sets bit 2, and the 18 mask
     * in executeBindings picks that up to reload the title.
     */
    public final boolean onChangeSettingsFlag(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class a rebind is needed. Unknown slots return false, so
        // nothing is scheduled.
        switch (localFieldId) {
            case 0:
                return onChangeActionBar((ActionBarLayoutBinding) object, fieldId);
            case 1:
                return onChangeSettingsFlag((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
        this.mActionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSettingsViewModel(WeChatBindViewModel settingsViewModel) {
        this.mSettingsViewModel = settingsViewModel;
        synchronized (this) {
            // No binding expression reads this model, so bit 4 changes no view. onClick reads
            // the field at click time.
            this.mDirtyFlags |= 4;
        }
        // 15 is the binding property id for the settings view model.
        notifyPropertyChanged(15);
        // requestRebind schedules a pass rather than running one, so several setter calls in a row
        // fold into one executeBindings.
        super.requestRebind();
    }

    @Override
    public void setUserInfo(NavigationViewModel userInfo) {
        this.mUserInfo = userInfo;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // 13 is the binding property id for user info.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyflags;
        synchronized (this) {
            dirtyflags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        WeChatBindViewModel mSettingsViewModel = this.mSettingsViewModel;
        NavigationViewModel mUserInfo = this.mUserInfo;
        int titleSource = 0;
        // 18 = 16 | 2, meaning a full rebind or a link state change.
        long linkFlags = dirtyflags & 18;
        if (linkFlags != 0) {
            // The LiveData is fetched from the shared AccountManager on every full rebind or link
            // change. Registering it under slot 1 routes its later changes through onFieldChange
            // to onChangeSettingsFlag.
            LiveData<Boolean> bindingStateLiveData = AccountManager.INSTANCE.getWechatLinkState();
            updateLiveDataRegistration(1, bindingStateLiveData);
            // A null LiveData or value counts as not linked and selects the go_binding text.
            boolean bindingFlag = safeUnbox(bindingStateLiveData != null ? bindingStateLiveData.getValue() : null);
            if (linkFlags != 0) {
                // Records which branch of the link state was taken
                dirtyflags |= bindingFlag ? 64 : 32;
            }
            titleSource = bindingFlag ? R.string.me_settings_has_binding : R.string.me_settings_go_binding;
        }
        // 24 = 16 | 8, so the action bar follows user info.
        if ((dirtyflags & 24) != 0) {
            // Example: setUserInfo sets bit 8. Then 8 & 24 is nonzero, so the action bar gets the
            // new model, while 8 & 18 is zero, so the title is left alone.
            this.mActionBar.setViewModel(mUserInfo);
        }
        if ((dirtyflags & 18) != 0) {
            // This uses the same mask as the lookup above, so titleSource is never the initial 0
            // here.
            this.mTitleText.setText(titleSource);
        }
        if ((dirtyflags & 16) != 0) {
            // Only a full rebind sets this listener. The listener is created once in the
            // constructor and never replaced.
            this.mContainer.setOnClickListener(this.mRowClickListener);
        }
        // The action bar's bindings run after it received its view model in this pass.
        executeBindingsOn(this.mActionBar);
    }

    @Override
    public final void onClick(int position, View view) {
        WeChatBindViewModel mSettingsViewModel = this.mSettingsViewModel;
        // A click does nothing while no settings view model is set.
        if (mSettingsViewModel != null) {
            mSettingsViewModel.checkWeChatBinding();
        }
    }
}
