/*
 * Binds the me screen mostly to AccountManager.INSTANCE. Account data drives the avatar and masked
 * phone text, the login state drives three visibilities and the action button, and the display
 * name fills nameText. The MeViewModel reaches only actionBar and the click handler. onFieldChange
 * sets bits 0x2 to 0x10 for LiveData changes, setViewModel adds 0x20 and invalidateAll sets 0x40,
 * each under the instance lock. executeBindings takes the bits, re-reads and re-registers only the
 * matching sources, writes the matching views and finally runs actionBar's pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.account.AccountManager;
import app.databinding.click.BindingClickListener;
import app.login.MeViewModel;
import app.ui.helper.ImageLoader;

import com.sn.library.account.AccountData;
import com.sn.shop.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Dirty bits: 0x1 actionBar, 0x2 account, 0x4 login state (slot 2), 0x8 display name, 0x10 login
 * state (slot 4), 0x20 viewModel, 0x40 full pass set by invalidateAll().
 */
public class FragmentMeBindingImpl extends FragmentMeBinding implements BindingClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Set on actionButton during a 0x40 pass. Its source id 1 is not checked by onClick.
     */
    public final View.OnClickListener mCallback4;

    // dirty flag
    public long mDirtyFlags = -1L;
    public final NestedScrollView mboundView0;
    public final ConstraintLayout mboundView1;
    /**
     * mboundView4 is shown when the login state is false and hidden with GONE when it is true, the
     * opposite of nameText and phoneText.
     */
    public final TextView mboundView4;

    static {
        // Kept equal to the 11 passed in the first constructor. The bindings[] indices run 0 to
        // 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Pairs me_item_layout with index 7 under parent index 1 (mboundView1). The constructor
        // casts bindings[7] to MeItemLayoutBinding as actionBar.
        sIncludes.setIncludes(1, new String[]{"me_item_layout"}, new int[]{7}, new int[]{R.layout.me_item_layout});
        sViewsWithIds = new SparseIntArray();
        // Indices 8 to 10 are cast below as headInfoLayout, rootLayout and splitView, in that
        // order.
        sViewsWithIds.put(R.id.me_action_bar, 8);
        sViewsWithIds.put(R.id.me_head_information_layout, 9);
        sViewsWithIds.put(R.id.me_split_view, 10);
    }

    public FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 11 slots, using sIncludes for actionBar and sViewsWithIds for the
        // three views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local fields with ids 0 to 4, as in onFieldChange(). bindings[8], [9] and [10] are the ids listed
        // in sViewsWithIds.
        super(bindingComponent, root, 5
                , (ConstraintLayout) bindings[8]
                , (CircleImageView) bindings[2]
                , (ConstraintLayout) bindings[9]
                , (MeItemLayoutBinding) bindings[7]
                , (Button) bindings[6]
                , (TextView) bindings[5]
                , (View) bindings[10]
                , (TextView) bindings[3]
        );
        // Indices 0, 1 and 4 have no field in FragmentMeBinding, so they are kept here, and their
        // tags are cleared like the others.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.avatarImage.setTag(null);
        this.actionButton.setTag(null);
        this.phoneText.setTag(null);
        this.nameText.setTag(null);
        // Records this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new BindingClickListener(this, 1);
        // run bindings
        invalidateAll();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Work is pending if any local bit is set or actionBar's hasPendingBindings() reports so.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all bits with 0x40, which every mask in executeBindings() includes, and passes invalidateAll() on to
     * actionBar.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    /**
     * Only fieldId 0 marks a bit; any other fieldId returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 to 4 follow the updateLiveDataRegistration calls in executeBindings: 1 is
        // account data, 2 and 4 are login state and 3 is display name.
        switch (localFieldId) {
            case 0:
                return onActionBarChanged((MeItemLayoutBinding) object, fieldId);
            case 1:
                return onAccountChanged((MutableLiveData<AccountData>) object, fieldId);
            case 2:
                return onLoggedInChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onPhoneChanged((MutableLiveData<String>) object, fieldId);
            case 4:
                return onGuestChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onActionBarChanged(MeItemLayoutBinding ViewModelActionBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onAccountChanged(MutableLiveData<AccountData> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLoggedInChanged(MutableLiveData<Boolean> ViewModelLoggedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is registered with getDisplayName(), so bit 0x8 re-runs only the 0x48 blocks and
     * rewrites nameText.
     */
    public final boolean onPhoneChanged(MutableLiveData<String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 re-runs only the 0x50 blocks, which set the visibilities of mboundView4, phoneText
     * and nameText.
     */
    public final boolean onGuestChanged(MutableLiveData<Boolean> ViewModelGuest, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only the 0x60 mask includes 0x20. A new view model reaches actionBar, but account, login
     * state and display name come from AccountManager.INSTANCE and are not re-read.
     */
    @Override
    public void setViewModel(MeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies property-change callbacks registered on this binding before the rebind is
        // requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during this pass survive for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loggedInGetValue1 = false;
        String phoneString = null;
        LiveData<Boolean> ViewModelGuest = null;
        int guestGetValueViewVISIBLEViewGONE = 0;
        String avatar = null;
        AccountData viewModelAccountGetValue1 = null;
        String phoneNumber = null;
        LiveData<String> ViewModelDisplayName = null;
        // Read once, so the actionBar call uses one view model even if setViewModel runs during
        // the pass.
        MeViewModel viewModel = this.viewModel;
        LiveData<AccountData> ViewModelAccount = null;
        boolean loggedInGetValue = false;
        int loggedInGetValueViewGONEViewVISIBLE = 0;
        String displayNameGetValue = null;
        LiveData<Boolean> ViewModelLoggedIn = null;
        int guestGetValueViewGONEViewVISIBLE = 0;

        // Example: a display-name change sets only 0x8. Then 0x8 & 0x48 is nonzero, while 0x42,
        // 0x44, 0x50 and 0x60 all give 0, so only nameText is rewritten.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Account data comes from AccountManager.INSTANCE, not the view model. With no account
            // data, avatar and phoneNumber stay null, and maskPhoneNumber receives null.
            if ((dirtyFlags & 0x42L) != 0) {
                // read AccountManager account data
                ViewModelAccount = AccountManager.INSTANCE.getAccountData();
                // Registering in slot 1 before reading makes later account changes set 0x2 and
                // re-run this block.
                updateLiveDataRegistration(1, ViewModelAccount);


                if (ViewModelAccount != null) {
                    // read account data getValue()
                    viewModelAccountGetValue1 = ViewModelAccount.getValue();
                }

                if (viewModelAccountGetValue1 != null) {
                    avatar = viewModelAccountGetValue1.getAvatar_url();
                    phoneNumber = viewModelAccountGetValue1.getPhone_number();
                }
                phoneString = AccountManager.INSTANCE.maskPhoneNumber(phoneNumber);
            }
            // Login state true hides actionButton with GONE; false shows it.
            if ((dirtyFlags & 0x44L) != 0) {

                // read AccountManager login state
                ViewModelLoggedIn = AccountManager.INSTANCE.getLoginState();
                // Slot 2 is registered before reading. A null login state unboxes to false, which
                // shows actionButton.
                updateLiveDataRegistration(2, ViewModelLoggedIn);


                // read login state getValue()
                loggedInGetValue = ViewDataBinding.safeUnbox(ViewModelLoggedIn != null ? ViewModelLoggedIn.getValue() : null);
                if ((dirtyFlags & 0x44L) != 0) {
                    if (loggedInGetValue) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }


                // read login state getValue() ? View.GONE : View.VISIBLE
                loggedInGetValueViewGONEViewVISIBLE = loggedInGetValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x48L) != 0) {

                // read AccountManager display name
                ViewModelDisplayName = AccountManager.INSTANCE.getDisplayName();
                updateLiveDataRegistration(3, ViewModelDisplayName);


                if (ViewModelDisplayName != null) {
                    // read display name getValue()
                    displayNameGetValue = ViewModelDisplayName.getValue();
                }
            }
            // Same getLoginState() source as slot 2, tracked again in slot 4 under bit 0x10. True
            // hides mboundView4 and shows nameText and phoneText; false does the opposite.
            if ((dirtyFlags & 0x50L) != 0) {

                // read AccountManager login state
                ViewModelGuest = AccountManager.INSTANCE.getLoginState();
                // A null value here also unboxes to false, which leaves mboundView4 visible and
                // hides nameText and phoneText with GONE.
                updateLiveDataRegistration(4, ViewModelGuest);


                // read login state getValue()
                loggedInGetValue1 = ViewDataBinding.safeUnbox(ViewModelGuest != null ? ViewModelGuest.getValue() : null);
                if ((dirtyFlags & 0x50L) != 0) {
                    if (loggedInGetValue1) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }


                // read login state getValue() ? View.VISIBLE : View.GONE
                guestGetValueViewVISIBLEViewGONE = loggedInGetValue1 ? View.VISIBLE : View.GONE;
                // read login state getValue() ? View.GONE : View.VISIBLE
                guestGetValueViewGONEViewVISIBLE = loggedInGetValue1 ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.mboundView4.setVisibility(guestGetValueViewGONEViewVISIBLE);
            this.phoneText.setVisibility(guestGetValueViewVISIBLEViewGONE);
            this.nameText.setVisibility(guestGetValueViewVISIBLEViewGONE);
        }
        // phoneText gets the masked phone number, and nameText gets the display name further down.
        // Both placeholder arguments use head_back_up.
        if ((dirtyFlags & 0x42L) != 0) {

            // Runs for account changes and full passes. avatar is null whenever the account
            // LiveData or its value is missing.
            ImageLoader.loadImageWithPlaceholder(this.avatarImage, avatar, ViewDataBinding.getDrawableFromResource(avatarImage, R.drawable.head_back_up), ViewDataBinding.getDrawableFromResource(avatarImage, R.drawable.head_back_up));
            TextViewBindingAdapter.setText(this.phoneText, phoneString);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Passes the current view model, possibly null, to actionBar on a full pass or after
            // setViewModel.
            this.actionBar.setListViewModel(viewModel);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Installed only on a full pass. setViewModel needs no reinstall, because onClick
            // reads this.viewModel at click time.
            this.actionButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.actionButton.setVisibility(loggedInGetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, displayNameGetValue);
        }
        // Runs actionBar's pending bindings last, after setListViewModel above.
        ViewDataBinding.executeBindingsOn(this.actionBar);
    }

    /**
     * sourceId is not checked; the only callback uses id 1. Reads this.viewModel once, so clicks
     * with no view model set are ignored.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        MeViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Every actionButton click reaches this call while a view model is set.
            viewModel.onActionButtonClick();
        }
    }
}
