/*
 * Binds one message row. The setters store records or the listener, set a dirty bit under the
 * object lock and request a rebind. executeBindings() later snapshots and clears the bits, reads
 * records, and writes the four texts and the title's visibility. Construction maps six views from
 * the root, clears their tags, creates one click callback and calls invalidateAll(), so the first
 * pass writes every view and attaches the callback to the clickable layout. A click comes back
 * through onClick(), which reads the listener and records held at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listener.RecordExtClickListener;
import app.databinding.click.BindingClickListener;
import com.sn.library.data.Records;

/**
 * Binds one Records item to four text views and a clickable row. Dirty bits: 0x2 listener, 0x4
 * records, 0x8 full rebind set by invalidateAll().
 */
public class ItemMessageRecyclerviewBindingImpl extends ItemMessageRecyclerviewBinding implements BindingClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null: the layout has no included layouts and no views mapped by id alone, so
     * mapBindings fills all six slots from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll() then narrows it to 0x8.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout layoutRoot;
    /**
     * Slot 2 is the only view that gets the click callback, and only on a full-rebind pass of
     * executeBindings().
     */
    public final ConstraintLayout layoutClickable;
    // listeners
    public final View.OnClickListener clickListener;

    public ItemMessageRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The bindings array has 6 slots; the other constructor reads indices 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Returns true only for variable ids 2, 10 and 22; any other id is left unhandled and false is
     * returned.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // A value of another type makes this cast throw ClassCastException before anything is
            // stored.
            setExt((Records.Ext) variable);
        }
        else if (10 == variableId) {
            setListener((RecordExtClickListener) variable);
        }
        else if (22 == variableId) {
            setRecords((Records) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Flags are read and cleared under the lock, so a setter running at the same time sets its
        // bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        RecordExtClickListener listener = this.listener;
        Records records = this.records;
        // Only a records change or a full rebind (0x4 | 0x8) rewrites texts and visibility.
        long dirtyRecords = dirtyFlags & 0xcL;
        int recordsShowTimeVisibility = 0;
        // records.simpleTime.substring(5, 10)
        java.lang.String recordsSimpleTimeSubstring510 = null;
        java.lang.String recordsDescription;
        java.lang.String recordsContent;
        java.lang.String recordsTitle;
        if (dirtyRecords != 0) {
            java.lang.String recordsSimpleTime;
            boolean recordsShowTime;
            if (records != null) {
                recordsSimpleTime = records.getSimpleTime();
                recordsShowTime = records.isShowTime();
                recordsDescription = records.getDescription();
                recordsContent = records.getContent();
                recordsTitle = records.getTitle();
            }
            else {
                recordsShowTime = false;
                recordsTitle = null;
                recordsSimpleTime = null;
                recordsDescription = null;
                recordsContent = null;
            }
            if (dirtyRecords != 0) {
                if (recordsShowTime) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (recordsSimpleTime != null) {
                // simpleTime must have at least 10 characters or substring throws; for
                // "abcdefghijkl" the title shows "fghij".
                recordsSimpleTimeSubstring510 = recordsSimpleTime.substring(5, 10);
            }
            // Visibility stays 0 (VISIBLE) when showTime is true; with null records it is false,
            // so the title is hidden.
            if (!recordsShowTime) {
                recordsShowTimeVisibility = android.view.View.GONE;
            }
        }
        else {
            // These nulls are never written, because the same 0xc mask gates the view writes
            // below; with only 0x2 set, the texts keep their old values.
            recordsTitle = null;
            recordsDescription = null;
            recordsContent = null;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // A null here comes from null records or a null simpleTime.
            TextViewBindingAdapter.setText(this.titleText, recordsSimpleTimeSubstring510);
            this.titleText.setVisibility(recordsShowTimeVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, recordsContent);
            TextViewBindingAdapter.setText(this.detailText, recordsDescription);
            // statusText receives the title while titleText receives the time slice, so view names
            // and getters do not line up one to one.
            TextViewBindingAdapter.setText(this.statusText, recordsTitle);
        }
        // Only the full-rebind bit attaches the click listener; a listener change (0x2) needs no
        // rewrite because the callback reads this.listener on each click.
        if ((dirtyFlags & 0x8L) != 0) {
            this.layoutClickable.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true for any pending bit, including a listener-only 0x2 change whose pass writes
        // no view.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x8, which satisfies both masks in executeBindings().
                mDirtyFlags = 8;
        }
        // Schedules executeBindings() rather than running it here.
        requestRebind();
    }

	public ItemMessageRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as 1 title, 3 subtitle, 4 detail and 5 status, with 0 the root and 2 the
        // clickable layout. localFieldCount 0 means no observable fields are registered, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (TextView)bindings[1]
            , (TextView)bindings[3]
            , (TextView)bindings[4]
            , (TextView)bindings[5]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.statusText.setTag(null);
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutClickable = (ConstraintLayout) bindings[2];
        this.layoutClickable.setTag(null);
        // Tags the root with this binding so the binding can be found from the view.
        setRootTag(root);
        // listeners
        clickListener = new BindingClickListener(this, 1);
        // Leaves the full-rebind bit set so the first executeBindings() writes every view.
        invalidateAll();
    }

	/**
	 * Only stores the value; executeBindings() never reads it, so no dirty bit is set and no notification is
	 * sent.
	 */
	public void setExt(Records.Ext mext) {
		extra = mext;
	}

	@Override
	public void setListener(RecordExtClickListener mlistener) {
        // The value is stored before the flag is set, so a bind pass that starts after the flag
        // sees it. onClick reads the field directly, so the change works even though
        // executeBindings() writes nothing for 0x2.
        this.listener = mlistener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 10 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
	}

	public void setRecords(Records mrecord) {
        this.records = mrecord;
        synchronized(this) {
            // 0x4 falls inside the 0xc mask, so the next pass rewrites all four texts and the
            // title visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
	}

    /**
     * Fires only when both listener and records are non-null, and passes records.getExt() rather
     * than the stored extra.
     */
    @Override
    public final void onClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
		// listener
        RecordExtClickListener listener = this.listener;
		// records
        Records records = this.records;
		// listener != null
        boolean listenerJavaLangObjectNull = false;
		// records != null
        boolean recordsJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        recordsJavaLangObjectNull = (records) != (null);

        if(listenerJavaLangObjectNull && recordsJavaLangObjectNull) {
            // The Ext sent comes from the records object, not from setExt(). With records set and
            // extra never set, the listener still receives records.getExt().
            listener.onRecordExtClick(records.getExt());
        }
    }

    /**
     * No observable fields are tracked, so every change report returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return false;
        }
        return false;
    }
}
