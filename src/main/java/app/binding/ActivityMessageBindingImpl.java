/*
 * Binds the records screen: it reads the record list from a RecordViewModel's LiveData to show or
 * hide the empty layout, and hands a NavigationViewModel to the included action bar binding.
 * Setters and LiveData callbacks only set bits in dirtyFlags under the object lock and ask for a
 * rebind. executeBindings then copies and clears those bits and recomputes only the parts whose
 * masks match. It also re-registers the records LiveData in local field 0 and runs the action
 * bar's own pending bindings. The static includes and viewsWithIds tables decide which slot each
 * view lands in, and the three-argument constructor casts those slots in the same order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.MutableLiveData;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sn.library.data.Records;
import com.sn.shop.R;

import java.util.List;

import app.login.NavigationViewModel;
import app.login.RecordViewModel;

/**
 * Records list screen binding. It shows the empty layout when the view model has no records and
 * passes the action handler to the included action bar.
 */
public class ActivityMessageBindingImpl extends ActivityMessageBinding  {

    /**
     * Shared by all instances; it is filled once in the static block and read by mapBindings in
     * the two-argument constructor.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    // Dirty bits: 0x1 records, 0x2 actionBar, 0x4 recordsViewModel, 0x8 actionHandler, 0x10 rebind everything.
    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        // Five slots: content root 0, empty layout 1, included action bar 2, refresh layout 3,
        // list 4.
        includes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0 contains the action_bar_layout include and its binding goes to slot 2, which is
        // why the constructor casts bindings[2] to ActionBarLayoutBinding.
        includes.setIncludes(0, new String[]{"action_bar_layout"}, new int[]{2}, new int[]{R.layout.action_bar_layout});
        viewsWithIds = new SparseIntArray();
        // Views without a binding tag are found by id: the refresh layout lands in slot 3 and the
        // list in slot 4.
        viewsWithIds.put(R.id.smartRefreshLayout, 3);
        viewsWithIds.put(R.id.message_recyclerView, 4);
    }

    public ActivityMessageBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Collects the five views into an array indexed as the static tables describe, then hands
        // it to the constructor that casts each slot.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includes, viewsWithIds));
    }

    @Override
    public void setRecordsViewModel(RecordViewModel recordsViewModel) {
        // The field is written before the dirty bit is set, so the pass triggered by 0x4 reads
        // this model.
        this.mRecordsViewModel = recordsViewModel;
        synchronized (this) {
            // The bit is set under the lock that executeBindings uses to read and clear the flags.
            dirtyFlags |= 0x04L;
        }
        // 18 is the property id announced for this variable. The rebind request then schedules
        // executeBindings, which calls getRecords() on the new model.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included action bar also counts as pending here.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 enables every block in executeBindings. The action bar is invalidated as
                // well.
                dirtyFlags = 0x10L;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    public ActivityMessageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Local field count 2: field 0 is the records LiveData and field 1 is the action bar,
        // matching onFieldChange.
        super(dataBindingComponent, view, 2, (RelativeLayout) bindings[0], (RelativeLayout) bindings[1],
                (RecyclerView) bindings[4], (ActionBarLayoutBinding) bindings[2], (SmartRefreshLayout) bindings[3]);
        // contentLayout from slot 0 and emptyLayout from slot 1 have their tags cleared once
        // mapped; the list and refresh layout are located by id.
        this.contentLayout.setTag(null);
        this.emptyLayout.setTag(null);
        setRootTag(view);
        // Starts with the full-rebind bit, so the first pass sets visibility, registers the
        // LiveData and passes the handler to the action bar.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included action bar gets the same lifecycle owner as this binding.
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRecordsChanged((MutableLiveData) object, fieldId);
            case 1 :
                return onActionBarChanged((ActionBarLayoutBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onRecordsChanged(MutableLiveData<List<Records>> records, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, marks the records dirty.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x01L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 only marks the binding pending and triggers a pass. It matches no mask in
     * executeBindings, so that pass just runs the action bar's own bindings.
     */
    public final boolean onActionBarChanged(ActionBarLayoutBinding ActionBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x02L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Works on a local copy, so bits set by other threads during this pass stay in the field
        // for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both variables are read into locals once, so a single pass uses one consistent pair even
        // if a setter runs meanwhile.
        RecordViewModel recordsViewModel = this.mRecordsViewModel;
        NavigationViewModel actionHandler = this.mActionHandler;
        // 0 equals View.VISIBLE, which stays in place when the list is empty.
        int emptyLayoutVisibility = 0;

        // 0x15 means the records value changed (0x1), the view model was replaced (0x4) or a full
        // rebind (0x10).
        if ((dirtyFlags & 0x15L) != 0) {
            List<Records> recordsViewModelRecordsValue = null;
            LiveData<List<Records>> recordsViewModelRecords = null;
            if (recordsViewModel != null) {
                recordsViewModelRecords = recordsViewModel.getRecords();
            }
            // Registers field 0 on the current LiveData on every pass, so value changes set 0x1
            // through onRecordsChanged. Passing null drops the earlier registration.
            updateLiveDataRegistration(0, recordsViewModelRecords);

            if (recordsViewModelRecords != null) {
                recordsViewModelRecordsValue = recordsViewModelRecords.getValue();
            }

            // A null view model, LiveData, value or an empty list all count as empty. For example,
            // 3 records give false.
            boolean recordsEmpty = (recordsViewModelRecordsValue != null ? recordsViewModelRecordsValue.size() : 0) == 0;

            if ((dirtyFlags & 0x15L) != 0) {
                if (recordsEmpty) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }

            // the empty layout is only shown when there are no records
            if (!recordsEmpty) {
                emptyLayoutVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The write uses the same mask under which visibility was computed, so the default
            // VISIBLE is never applied without a fresh read of the list.
            this.emptyLayout.setVisibility(emptyLayoutVisibility);
        }
        // 0x18 means actionHandler changed or a full rebind. An action bar field change (0x2) does
        // not reassign it.
        if ((dirtyFlags & 0x18L) != 0) {
            // A null actionHandler is passed on to the action bar as is.
            this.actionBar.setViewModel(actionHandler);
        }
        // Runs the action bar's pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(this.actionBar);
    }

    @Override
    public void setActionHandler(NavigationViewModel actionHandler) {
        // Same pattern as setRecordsViewModel, but with bit 0x8; only the action bar assignment
        // depends on this bit.
        this.mActionHandler = actionHandler;
        synchronized (this) {
            dirtyFlags |= 0x08L;
        }
        // Property id 13 is also the id ActivityJgPushNotificationBindingImpl notifies for its header view model.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
}
