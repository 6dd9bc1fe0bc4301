/*
 * Connects a MeViewModel to the me screen views: the title LiveData drives the subtitle text, and
 * seven click ids lead to view model actions. Each change sets bits in mDirtyFlags under the
 * instance lock and calls requestRebind. executeBindings then takes and clears the flags,
 * re-registers the title observer in slot 0 and writes the views. The constructor ends with
 * invalidateAll so that the first pass attaches the listeners. Observed title changes reach
 * onFieldChange, which sets bit 1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.databinding.click.BindingClickListener;
import app.login.MeViewModel;

import com.sn.shop.R;

/**
 * Binds the me screen, which has no included layouts. Dirty bits: 1 title LiveData, 2 view model,
 * 4 full rebind.
 */
public class MeItemLayoutBindingImpl extends MeItemLayoutBinding implements BindingClickListener.ClickHandler {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout mRootLayout;
    /**
     * Each listener is built with this handler and a fixed id, and onClick switches on that id.
     */
    public final android.view.View.OnClickListener mClickCallback2;
    public final android.view.View.OnClickListener mClickCallback5;
    public final android.view.View.OnClickListener mClickCallback7;
    public final android.view.View.OnClickListener mClickCallback6;
    public final android.view.View.OnClickListener mClickCallback1;
    public final android.view.View.OnClickListener mClickCallback4;
    public final android.view.View.OnClickListener mClickCallback3;
    /**
     * Starts at -1, every bit set, until the constructor's invalidateAll narrows it to 4. It is
     * read and written only under synchronized(this).
     */
    public long mDirtyFlags;

    static {
        // Slots 9 to 11 are found by id rather than by binding tag. The array holds 12 views in
        // all.
        sViewsWithIds.put(R.id.me_customer_service, 9);
        sViewsWithIds.put(R.id.icon_right_arrow, 10);
        sViewsWithIds.put(R.id.me_customer_service_txt, 11);
    }

    public MeItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Delegates to the array constructor, where each slot is cast to a view type. A layout
        // whose views don't match those types fails there with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public MeItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the title LiveData in slot 0.
        super(bindingComponent, root, 1, (ImageView) bindings[10], (TextView) bindings[2], (ImageView) bindings[9], (RelativeLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[11], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[4]);
        // Every bit is dirty while construction runs. invalidateAll at the end replaces this with
        // 4.
        this.mDirtyFlags = -1;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Only views found by binding tag are cleared here. The three found by id in slots 9 to 11
        // are left as they are.
        this.mRootLayout.setTag(null);
        this.mMessagesText.setTag(null);
        this.mItemContainer.setTag(null);
        this.mSubtitleText.setTag(null);
        this.mCouponsText.setTag(null);
        this.mSettingsText.setTag(null);
        this.mPrivacyText.setTag(null);
        this.mAgreementText.setTag(null);
        this.mOrdersText.setTag(null);
        // setRootTag records this binding on the root view so the data binding library can find it
        // from that view later.
        setRootTag(root);
        // Click id to action: 1 settings, 2 messages, 3 coupons, 4 order, 5 title write-back, 6
        // navigateTo(1), 7 navigateTo(2).
        this.mClickCallback2 = new BindingClickListener(this, 2);
        this.mClickCallback5 = new BindingClickListener(this, 5);
        this.mClickCallback7 = new BindingClickListener(this, 7);
        this.mClickCallback6 = new BindingClickListener(this, 6);
        this.mClickCallback3 = new BindingClickListener(this, 3);
        this.mClickCallback4 = new BindingClickListener(this, 4);
        this.mClickCallback1 = new BindingClickListener(this, 1);
        // Comes after the listeners are built, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes both masks used in executeBindings, 7 and 4.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so only this binding's own flags count.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only fieldId 0, the change of the LiveData value, counts. Returning true makes the framework
     * schedule a rebind, and any other id is ignored.
     */
    public final boolean onChangeTitle(MutableLiveData<String> liveData, int fieldId) {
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
                // Raw cast: executeBindings only ever registers slot 0 with the title LiveData.
                return onChangeTitle((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setListViewModel(MeViewModel listViewModel) {
        // The model is stored before the flag is set, so the executeBindings run that bit 2
        // triggers reads the new model.
        this.mViewModel = listViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // 12 is the binding property id for the list view model.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyflags;
        synchronized (this) {
            // Flags are taken and cleared together under the lock, so a change that arrives during
            // this pass sets fresh bits for the next one.
            dirtyflags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MeViewModel listViewModel = this.mViewModel;
        String textTitle = null;
        // 7 = 4 | 2 | 1, meaning a full rebind, a new view model or a title change.
        if ((dirtyflags & 7) != 0) {
            LiveData<String> title = null;
            if (listViewModel != null) {
                title = listViewModel.getTitle();
            }
            // Slot 0 is re-pointed at the current model's title. A null model drops the earlier
            // observation.
            updateLiveDataRegistration(0, title);
            if (title != null) {
                textTitle = title.getValue();
            }
        }
        // The listeners are fixed objects, so only a full rebind attaches them. A model or title
        // change leaves them in place.
        if ((dirtyflags & 4) != 0) {
            // Wiring: messages gets 2, container 5, coupons 3, settings 1, privacy 7, agreement 6,
            // orders 4.
            this.mMessagesText.setOnClickListener(this.mClickCallback2);
            this.mItemContainer.setOnClickListener(this.mClickCallback5);
            this.mCouponsText.setOnClickListener(this.mClickCallback3);
            this.mSettingsText.setOnClickListener(this.mClickCallback1);
            this.mPrivacyText.setOnClickListener(this.mClickCallback7);
            this.mAgreementText.setOnClickListener(this.mClickCallback6);
            this.mOrdersText.setOnClickListener(this.mClickCallback4);
        }
        if ((dirtyflags & 7) != 0) {
            // A null model or null title value clears the subtitle.
            TextViewBindingAdapter.setText(this.mSubtitleText, textTitle);
        }
    }

    @Override
    public final void onClick(int position, View view) {
        // Every click is ignored while no view model is set.
        MeViewModel listViewModel;
        // mViewModel is read on each click, so a model swapped in by setListViewModel takes effect
        // on the very next click.
        switch (position) {
            case 1:
                listViewModel = this.mViewModel;
                if (listViewModel != null) {
                    listViewModel.onSettingsClick();
                    return;
                }
                return;
            case 2:
                listViewModel = this.mViewModel;
                if (listViewModel != null) {
                    listViewModel.onMessagesClick();
                    return;
                }
                return;
            case 3:
                listViewModel = this.mViewModel;
                if (listViewModel != null) {
                    listViewModel.onCouponsClick();
                    return;
                }
                return;
            case 4:
                listViewModel = this.mViewModel;
                if (listViewModel != null) {
                    listViewModel.onOrderClick();
                    return;
                }
                return;
            case 5:
                listViewModel = this.mViewModel;
                if (listViewModel != null) {
                    // Writes the title's current value back through setTitle. If the title
                    // LiveData is null, the call is skipped.
                    LiveData<String> liveData = listViewModel.getTitle();
                    if (liveData != null) {
                        listViewModel.setTitle(liveData.getValue());
                        return;
                    }
                    return;
                }
                return;
            case 6:
                listViewModel = this.mViewModel;
                if (listViewModel != null) {
                    listViewModel.navigateTo(1);
                    return;
                }
                return;
            case 7:
                listViewModel = this.mViewModel;
                if (listViewModel != null) {
                    listViewModel.navigateTo(2);
                    return;
                }
                return;
            // Ids outside 1 to 7 are never given to a listener here, and they do nothing.
            default:
                return;
        }
    }
}
