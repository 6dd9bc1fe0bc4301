/*
 * Binds the toolbar title to a LiveData from the view model. setViewModel stores the model and
 * sets 0x2. executeBindings() then reads viewModel.getText(), registers that LiveData as local
 * field 0 and writes its current value to tvTitle. When the LiveData changes, onFieldChange routes
 * field 0 to onChangeTitle, which sets 0x1, so the next pass rereads the value. Construction maps
 * three slots and calls invalidateAll() for the first write.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.login.TextViewModel;
import com.sn.shop.R;

/**
 * Toolbar whose title follows viewModel.getText(). Dirty bits: 0x1 title LiveData changed, 0x2
 * viewModel, 0x4 full rebind.
 */
public class LayoutToolbarWithBackBindingImpl extends LayoutToolbarWithBackBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits stay set until the constructor calls invalidateAll(), which leaves only 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot 2 is found by id; slots 0 and 1 are the toolbar and the title.
        sViewsWithIds.put(R.id.back, 2);
    }

    public LayoutToolbarWithBackBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots, matching indices 0 to 2 read by the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

	/**
	 * @param viewModel The viewModel to set
	 */
	@Override
	public void setViewModel(TextViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
	}

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // This is an unchecked cast. Field 0 is only ever registered with the LiveData from
            // getText(), in the updateLiveDataRegistration call in executeBindings().
            return onChangeTitle((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        TextViewModel viewModel = this.viewModel;
        // 0x7 covers all three bits, so any change rewrites the title.
        long dirtyViewModel = dirtyFlags & 0x7L;
        // value of viewModel.getText()
        java.lang.String viewModelTitleGet = null;

        if (dirtyViewModel != 0) {
            // viewModel != null ? viewModel.getText() : null
            LiveData viewModelTitle;
            if (viewModel != null) {
                viewModelTitle = viewModel.getText();
            }
            else {
                viewModelTitle = null;
            }
            // Registering under id 0 replaces any LiveData observed before, so after setViewModel
            // only the new model's title triggers onFieldChange. Passing null drops the
            // registration.
            updateLiveDataRegistration(0, viewModelTitle);
            // A null viewModel or a null LiveData leaves the value null, and null is written to
            // tvTitle.
            if (viewModelTitle != null) {
                // The LiveData's value must be a String or this cast throws ClassCastException. A
                // LiveData with no value yet gives null.
                viewModelTitleGet = (java.lang.String) viewModelTitle.getValue();
            }
        }
        if (dirtyViewModel != 0) {
            // Example: a title LiveData holding "Settings" is written here. Setting it later to
            // "Help" calls onChangeTitle, which sets 0x1, and the next pass writes "Help".
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
                // Replaces pending bits with 0x4 so the first executeBindings() writes the title.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

	/**
	 * Slots map as 0 toolbar, 1 title and 2 back. The back icon comes from the id table, and its
	 * tag is not cleared.
	 */
	public LayoutToolbarWithBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 covers the single observed title LiveData.
        super(bindingComponent, root, 1
            , (ImageView)bindings[2]
            , (Toolbar) bindings[0]
            , (TextView)bindings[1]
            );
        this.toolbar.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0 marks the title dirty and returns true; other ids are ignored.
     */
    public final boolean onChangeTitle(MutableLiveData<String> title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Field id 0 is the id a LiveData reports on a value change. Returning true
                    // tells the base class that a rebind is needed.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
