/*
 * Binds a splash layout to a SplashViewModel and observes three LiveData values: skip enabled,
 * countdown and open-screen data. A value change, a new model or invalidateAll sets a bit in
 * mDirtyFlags and requests a rebind. Each executeBindings pass copies and clears those bits, then
 * updates only the views whose masks match. Subtitle visibility follows skip enabled, and the
 * title combines the countdown with a format chosen by openScreen.canSkip. The image and the top
 * layout follow the first open-screen URL, and two click listeners route by source id through
 * onClick back to the model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sn.library.data.OpenScreenData;
import com.sn.shop.R;

import app.ui.helper.ImageLoader;
import app.login.SplashViewModel;
import app.databinding.click.BindingClickListener;

import java.util.ArrayList;

/**
 * Binds the splash layout to a SplashViewModel. Dirty bits 0x1 canSkip, 0x2 countdown, 0x4
 * openScreen, 0x8 viewModel and 0x10 everything each force a rebind of the views that depend on
 * them.
 */
public class FragmentSplashBindingImpl extends FragmentSplashBinding implements BindingClickListener.ClickHandler {

    /**
     * No included layouts, so mapBindings only resolves tagged views and the ids listed below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps a view to its slot in the bindings array. Slots 5 and 6 must match the
        // casts in the second constructor.
        sViewsWithIds.put(R.id.splash_log_layout, 5);
        sViewsWithIds.put(R.id.version, 6);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x10.
     */
    public long mDirtyFlags = -1L;
    // views
    public final FrameLayout mboundView0;
    /**
     * Slot 2 of the bindings array. It receives the first open-screen URL, or an empty string,
     * through ImageLoader.loadImage.
     */
    public final ImageView mboundView2;
    // listeners
    public final View.OnClickListener mCallback19;
    /**
     * mCallback18 goes on titleText with source id 1, and mCallback19 goes on subtitleText with
     * source id 2. onClick switches on those ids.
     */
    public final View.OnClickListener mCallback18;

    public FragmentSplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count, so indexes 0 to 6 are valid in the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot layout: 0 root frame, 1 topLayout, 2 image, 3 titleText, 4 subtitleText, 5
     * bottomLayout, 6 footerText. The casts must stay in step with the base constructor's
     * parameter order, not its field order.
     */
    public FragmentSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData fields. It matches registration ids 0 to 2 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[6]
            );
        // Binding tags are cleared only on the views this class drives. bottomLayout and
        // footerText are found only by id and keep their tags.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.topLayout.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback19 = new BindingClickListener(this, 2);
        // The second argument is the sourceId that onClick receives.
        mCallback18 = new BindingClickListener(this, 1);
        // Runs last, after every field and listener is assigned, so the first pass can bind
        // everything safely.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR. Every mask in executeBindings includes 0x10, so all
                // branches run on the next pass.
                mDirtyFlags = 0x10L;
        }
        // Only schedules executeBindings; the views are not updated inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction only bits 0x1 to 0x10 can be stored here, because the branch bits
            // are added to the local copy in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(SplashViewModel ViewModel) {
        // The model is stored before the bit is set, so a pass triggered by either step already
        // sees the new model.
        this.viewModel = ViewModel;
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
        // localFieldId is the id given to updateLiveDataRegistration: 0 canSkip, 1 countdown, 2
        // openScreen. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanSkip((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCountdown((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelOpenScreen((MutableLiveData<OpenScreenData>) object, fieldId);
        }
        // Unknown registration ids report no change, so no rebind is scheduled.
        return false;
    }
    /**
     * Called through onFieldChange for registration 0. It marks canSkip dirty so the subtitle
     * visibility is recomputed.
     */
    public final boolean onChangeViewModelCanSkip(MutableLiveData<Boolean> ViewModelCanSkip, int fieldId) {
        // fieldId 0 means the LiveData value itself changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Other field ids are ignored and do not trigger a rebind.
        return false;
    }
    /**
     * Registration 2. Bit 0x4 reruns both the title block and the URL block.
     */
    public final boolean onChangeViewModelOpenScreen(MutableLiveData<OpenScreenData> ViewModelOpenScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registration 1. Bit 0x2 reaches only the title block, which also re-reads openScreen.
     */
    public final boolean onChangeViewModelCountdown(MutableLiveData<Integer> ViewModelCountdown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on one model even if setViewModel runs meanwhile.
        SplashViewModel viewModel = this.viewModel;
        int viewModelCanSkipGetBooleanValueInt8ViewVISIBLEViewGONE = 0;
        OpenScreenData openScreen = null;
        boolean openScreenCanSkip = false;
        boolean openScreenUrls2NotNullOpenScreenNotNullOpenScreenUrlsSizeGreaterThan0 = false;
        int openScreenUrlsSizeGreaterThan0ViewVISIBLEViewGONE = 0;

        // 0x1f is any of the five source bits. The branch bits from 0x20 up cannot be set yet at
        // this point.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is canSkip, viewModel or everything.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Boolean> viewModelCanSkip = null;
                if (viewModel != null) {
                    viewModelCanSkip = viewModel.getSkipEnabled();
                }
                // Registration is redone on each pass, so a new viewModel's LiveData replaces the
                // old observer. A null argument drops it.
                updateLiveDataRegistration(0, viewModelCanSkip);
                // safeUnbox turns an unset value into false, so the subtitle stays GONE until
                // canSkip is true.
                boolean viewModelCanSkipGet = ViewDataBinding.safeUnbox(viewModelCanSkip != null ? viewModelCanSkip.getValue() : null);
                // bits from 0x20 up record which side of each condition was taken
                if (viewModelCanSkipGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                viewModelCanSkipGetBooleanValueInt8ViewVISIBLEViewGONE = (viewModelCanSkipGet ?
                        View.VISIBLE :
                        View.GONE);
            }
            // 0x1e includes countdown. The title text needs openScreen.canSkip to pick its format,
            // so a countdown tick also re-reads openScreen.
            if ((dirtyFlags & 0x1eL) != 0) {
                LiveData<OpenScreenData> viewModelOpenScreen = null;
                if (viewModel != null) {
                    viewModelOpenScreen = viewModel.getOpenScreen();
                }
                updateLiveDataRegistration(2, viewModelOpenScreen);
                if (viewModelOpenScreen != null) {
                    openScreen = viewModelOpenScreen.getValue();
                }
                if (openScreen != null) {
                    // With openScreen null, canSkip stays false, so the countdown is shown without
                    // the skip prefix.
                    openScreenCanSkip = openScreen.getCanSkip();
                }
                // Bit 0x100 (can skip) or 0x80 (cannot) decides which countdown string is built
                // below.
                if (openScreenCanSkip) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // 0x1c leaves out countdown. The URL list only drives the image and the top
                // layout.
                if ((dirtyFlags & 0x1cL) != 0) {
                    boolean openScreenNotNull = (openScreen) != (null);
                    java.util.ArrayList<OpenScreenData.Url> openScreenUrls2 = null;
                    if (openScreen != null) {
                        openScreenUrls2 = openScreen.getUrls();
                    }
                    boolean openScreenUrls2NotNull = (openScreenUrls2) != (null);
                    int openScreenUrlsSize = openScreenUrls2 != null ? openScreenUrls2.size() : 0;
                    // True only when openScreen is set and has at least one URL. For example, an
                    // empty list gives GONE and an empty image URL.
                    openScreenUrls2NotNullOpenScreenNotNullOpenScreenUrlsSizeGreaterThan0 =
                            openScreenNotNull & openScreenUrls2NotNull & (openScreenUrlsSize > 0);
                    if (openScreenUrls2NotNullOpenScreenNotNullOpenScreenUrlsSizeGreaterThan0) {
                            // 0x40 allows the first URL to be read below. It is set only when the
                            // list is non-empty, so get(0) cannot go out of range.
                            dirtyFlags |= 0x40L | 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L | 0x200L;
                    }
                    openScreenUrlsSizeGreaterThan0ViewVISIBLEViewGONE = (openScreenUrls2NotNullOpenScreenNotNullOpenScreenUrlsSizeGreaterThan0 ?
                            View.VISIBLE :
                            View.GONE);
                }
            }
        }
        // Stays null unless 0x40 was set, which requires openScreen to be non-null and its URL
        // list to be non-empty.
        String openScreenUrlsInt0Url = null;
        if ((dirtyFlags & 0x40L) != 0) {
            ArrayList<OpenScreenData.Url> openScreenUrls = null;
            if (openScreen != null) {
                // The URL list is fetched again from the same openScreen local read above.
                openScreenUrls = openScreen.getUrls();
            }
            OpenScreenData.Url openScreenUrlsInt0 = null;
            if (openScreenUrls != null) {
                openScreenUrlsInt0 = openScreenUrls.get(0);
            }
            if (openScreenUrlsInt0 != null) {
                openScreenUrlsInt0Url = openScreenUrlsInt0.getUrl();
            }
        }
        String skipCountdownText = null;
        String countdownText = null;
        // 0x180 is set only when the 0x1e block ran. So the countdown is read only when the title
        // text is being rebuilt.
        if ((dirtyFlags & 0x180L) != 0) {
            LiveData<Integer> viewModelCountdown = null;
            if (viewModel != null) {
                viewModelCountdown = viewModel.getCountDown();
            }
            // Registration 1 is only made inside this block, so the countdown is observed once the
            // title block has run. The 0x10 from invalidateAll makes sure that happens on the
            // first pass.
            updateLiveDataRegistration(1, viewModelCountdown);
            Integer viewModelCountdownGet = null;
            if (viewModelCountdown != null) {
                viewModelCountdownGet = viewModelCountdown.getValue();
            }
            // Exactly one of 0x100 and 0x80 is set per title pass, so only one of the two strings
            // is built.
            if ((dirtyFlags & 0x100L) != 0) {
                // With countdown 5 this gives the skip text, then 5, then the seconds text.
                String skipPrefix = this.titleText.getResources().getString(R.string.skip) + viewModelCountdownGet;
                skipCountdownText = skipPrefix + this.titleText.getResources().getString(R.string.seconds);
            }
            if ((dirtyFlags & 0x80L) != 0) {
                // Without skip, countdown 5 gives just 5 followed by the seconds text.
                countdownText = viewModelCountdownGet + this.titleText.getResources().getString(R.string.seconds);
            }
        }
        // Null when not dirty. The setter below is guarded by the same mask, so the null is never
        // applied.
        String openScreenUrlsSizeGreaterThan0ViewVISIBLEJavaLangString = (dirtyFlags & 0x1cL) != 0 ?
                (openScreenUrls2NotNullOpenScreenNotNullOpenScreenUrlsSizeGreaterThan0 ? openScreenUrlsInt0Url : "") :
                null;
        // The local titleText shadows the view field, which is why the view is reached through
        // this.titleText. With canSkip true, only 0x100 is set and skipCountdownText is chosen.
        // Otherwise 0x80 is set and countdownText is chosen.
        String titleText = (dirtyFlags & 0x1eL) != 0 ?
                (openScreenCanSkip ? skipCountdownText : countdownText) :
                null;
        // Listeners are attached only on full invalidation. They read viewModel at click time, so
        // a new viewModel needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {
            this.titleText.setOnClickListener(mCallback18);
            this.subtitleText.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Runs under the same 0x1e mask that produced the string, so a null from the not-dirty
            // case is never applied.
            TextViewBindingAdapter.setText(this.titleText, titleText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Guarded by 0x19 because the local keeps its default 0 otherwise, and 0 is
            // View.VISIBLE.
            this.subtitleText.setVisibility(viewModelCanSkipGetBooleanValueInt8ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // An empty string is passed when there is no URL.
            ImageLoader.loadImage(this.mboundView2, openScreenUrlsSizeGreaterThan0ViewVISIBLEJavaLangString);
            // For example, a null openScreen gives GONE here and an empty string for the image.
            this.topLayout.setVisibility(openScreenUrlsSizeGreaterThan0ViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Case 1 (title text) reports openScreen.canSkip to onAdFinished. It does nothing while
        // openScreen is unset.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                SplashViewModel viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    LiveData<OpenScreenData> viewModelOpenScreen1 = viewModel1.getOpenScreen();
                    if (viewModelOpenScreen1 != null) {
                        OpenScreenData openScreenCanSkip1 = viewModelOpenScreen1.getValue();
                        if (openScreenCanSkip1 != null) {
                            // The canSkip flag is read at click time, not from the last binding
                            // pass.
                            viewModel1.onAdFinished(openScreenCanSkip1.getCanSkip());
                        }
                    }
                }
                break;
            }
            // Case 2 (subtitle text) hands the first URL of openScreen to setAdUrl.
            case 2: {
                // localize variables for thread safety
                SplashViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<OpenScreenData> viewModelOpenScreen = viewModel.getOpenScreen();
                    if (viewModelOpenScreen != null) {
                        OpenScreenData openScreenUrls1 = viewModelOpenScreen.getValue();
                        if (openScreenUrls1 != null) {
                            ArrayList<OpenScreenData.Url> openScreenUrls = openScreenUrls1.getUrls();
                            // The empty check guards get(0). A null or empty list makes the click
                            // do nothing.
                            if (openScreenUrls != null && !openScreenUrls.isEmpty()) {
                                viewModel.setAdUrl(openScreenUrls.get(0));
                            }
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.canSkip
        flag 1 (0x2L): viewModel.countdown
        flag 2 (0x4L): viewModel.openScreen
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): everything (invalidateAll)
    flag mapping end*/
}
