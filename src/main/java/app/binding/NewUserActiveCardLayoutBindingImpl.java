/*
 * Builds the new-user card title from the view model's new-user list and turns card or image
 * clicks into setLoading(true). A new view model or a list change sets dirty bits under the lock
 * and schedules executeBindings. That pass clears the flags, re-registers slot 0 on the current
 * list and rebuilds the title from the first item's name and the list size. The listeners are
 * attached once, on the full rebind queued by the constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.databinding.click.BindingClickListener;
import app.login.CategoryGoodsViewModel;

import com.sn.library.data.NewUserActiveData;
import com.sn.shop.R;

import java.util.ArrayList;

/**
 * Binds the new-user card. Dirty bits: 1 user list LiveData, 2 view model, 4 full rebind.
 */
public class NewUserActiveCardLayoutBindingImpl extends NewUserActiveCardLayoutBinding implements BindingClickListener.ClickHandler {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Slots 0 to 2 are found by binding tag: the layout root, the card image and the title. Their
     * tags are cleared in the constructor.
     */
    public final RelativeLayout mCardLayout;
    public final ImageView mCardImage;
    public final TextView mCardTitle;
    public final android.view.View.OnClickListener mCardClickListener;
    public final android.view.View.OnClickListener mImageClickListener;
    /**
     * Holds -1 during construction and 4 after invalidateAll. It is accessed only under
     * synchronized(this).
     */
    public long mDirtyFlags;

    static {
        // Slot 3 is found by id and passed to the base as the icon image. The array holds 4 views.
        sViewsWithIds.put(R.id.active, 3);
    }

    public NewUserActiveCardLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public NewUserActiveCardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[3]);
        this.mDirtyFlags = -1;
        this.mCardLayout = (RelativeLayout) bindings[0];
        this.mCardLayout.setTag(null);
        this.mCardImage = (ImageView) bindings[1];
        this.mCardImage.setTag(null);
        this.mCardTitle = (TextView) bindings[2];
        this.mCardTitle.setTag(null);
        // setRootTag records this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // Both listener ids lead to the same action in onClick.
        this.mCardClickListener = new BindingClickListener(this, 1);
        this.mImageClickListener = new BindingClickListener(this, 2);
        // Comes last, so the first pass finds both listeners built.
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * fieldId 0 is the LiveData value change. It sets bit 1 and returns true so a rebind follows,
     * and other ids are ignored.
     */
    public final boolean onChangeCardList(MutableLiveData<ArrayList<NewUserActiveData>> liveData, int fieldId) {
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
                // Raw cast: executeBindings only registers slot 0 with the new-user list LiveData.
                return onChangeCardList((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setCardViewModel(CategoryGoodsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // 11 is the binding property id for the card view model.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String titleNewUserActive = null;
        long dirtyflags;
        synchronized (this) {
            dirtyflags = this.mDirtyFlags;
            // Flags are taken and cleared together, so a change that lands mid-pass sets bits for
            // the next one.
            this.mDirtyFlags = 0;
        }
        CategoryGoodsViewModel viewModel = this.mViewModel;
        // Example: a list change alone gives dirtyflags 1. 1 & 7 rebuilds the title, and 1 & 4 = 0
        // leaves the listeners as they are.
        if ((dirtyflags & 7) != 0) {
            LiveData<ArrayList<NewUserActiveData>> listLiveData = null;
            if (viewModel != null) {
                listLiveData = viewModel.getNewUsers();
            }
            // Slot 0 follows the current model's list. A null model drops the earlier observation.
            updateLiveDataRegistration(0, listLiveData);
            ArrayList<NewUserActiveData> list = null;
            if (listLiveData != null) {
                list = listLiveData.getValue();
            }
            int size = 0;
            NewUserActiveData activeData = null;
            if (list != null) {
                size = list.size();
                // An empty list gives size 0, and getFromList yields no first item.
                activeData = getFromList(list, 0);
            }
            String name = null;
            if (activeData != null) {
                name = activeData.getName();
            }
            // The title is name + start text + list size + end text. For example, name A with 3
            // items gives A + start + 3 + end. With no list or first item, string concatenation
            // writes the name as null and the count as 0.
            String activeNameStart = name + this.mCardTitle.getResources().getString(R.string.new_user_active_card_text_count_all_start);
            String activeName = activeNameStart + size;
            titleNewUserActive = activeName + this.mCardTitle.getResources().getString(R.string.new_user_active_card_text_count_all_end);
        }
        if ((dirtyflags & 4) != 0) {
            // The listeners are fixed objects, so they are attached only on a full rebind.
            this.mCardLayout.setOnClickListener(this.mCardClickListener);
            this.mCardImage.setOnClickListener(this.mImageClickListener);
        }
        if ((dirtyflags & 7) != 0) {
            TextViewBindingAdapter.setText(this.mCardTitle, titleNewUserActive);
        }
    }

    /**
     * position 1 comes from the card layout and 2 from the card image.
     */
    @Override
    public final void onClick(int position, View view) {
        CategoryGoodsViewModel viewModel;
        switch (position) {
            case 1:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    // Both the card and its image set loading to true. Nothing happens while no
                    // view model is set.
                    viewModel.setLoading(true);
                    return;
                }
                return;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.setLoading(true);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
