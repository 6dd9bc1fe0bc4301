/*
 * Drives toolbar views from app-wide LiveData. The AppState title sets the title text, the
 * SwitchState enabled flag swaps the title for the extra icon, and the AppState pending flag shows
 * or hides the back icon. Each LiveData has its own observer slot; a value change reaches
 * onFieldChange, which sets that source's dirty bit and lets the framework schedule
 * executeBindings. The pass takes and clears the flags, re-fetches only the sources whose bit or
 * invalidate-all bit is set, and updates only their views. There is no setter, so invalidateAll is
 * the only way to force a full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sn.shop.R;
import app.state.AppState;
import app.state.SwitchState;

/**
 * @Description: 扩展标题，支持自定义title
 */
public class WebviewToolbarLayoutBindingImpl extends WebviewToolbarLayoutBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewIdIndex = new SparseIntArray();

  /**
   * Held here rather than in the base class; it is tagged slot 3.
   */
  public final ImageView extraIcon;

  /** 0x1 title, 0x2 switch enabled, 0x4 pending, 0x8 invalidate all */
  public long mDirtyFlags = -1L;

  public WebviewToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots. 0 to 3 are tagged views whose tags are cleared in the constructor; only
    // extend_btn is found by id, at 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
        sIncludes, sViewIdIndex));
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are taken and cleared under the lock, so a change during the pass is kept for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData titleData = null;
    String titleDataGet = null;
    LiveData flagData = null;
    Boolean flagDataGet = null;
    boolean enabledDataGet = false;
    Boolean visibleData = null;
    boolean visibleDataGet = false;
    LiveData pendingData = null;
    Boolean pendingDataGet = null;

    // Each mask pairs a source bit with invalidate-all 0x8: 0x9 for title, 0xa for switch, 0xc for
    // pending. With dirtyFlags 0x2 only the switch blocks run; with 0x8 all three do.
    if ((dirtyFlags & 0x9L) != 0) {
      // The LiveData is fetched fresh on every qualifying pass, so the registration follows
      // whatever object AppState returns now.
      titleData = AppState.INSTANCE.getTitle();
      // Registration slot 0 matches case 0 in onFieldChange, which sets 0x1 when the title
      // changes.
      updateLiveDataRegistration(0, titleData);



      if (titleData != null) {
        titleDataGet = (String) titleData.getValue();
      }
    }
    if ((dirtyFlags & 0xaL) != 0) {
      flagData = SwitchState.INSTANCE.getEnabled();
      // Slot 1 matches case 1 in onFieldChange, which sets 0x2.
      updateLiveDataRegistration(1, flagData);



      if (flagData != null) {
        flagDataGet = (Boolean) flagData.getValue();
      }
      // A null or unset value unboxes to false, so the extra icon is gone and the title shown.
      enabledDataGet = ViewDataBinding.safeUnbox(flagDataGet);
      if ((dirtyFlags & 0xaL) != 0) {
        if (enabledDataGet) {
          dirtyFlags |= 0x20L;
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x10L;
          dirtyFlags |= 0x40L;
        }
      }


    }
    if ((dirtyFlags & 0xcL) != 0) {
      pendingData = AppState.INSTANCE.getPending();
      // Slot 2 matches case 2 in onFieldChange, which sets 0x4.
      updateLiveDataRegistration(2, pendingData);



      if (pendingData != null) {
        pendingDataGet = (Boolean) pendingData.getValue();
      }
      visibleData = pendingDataGet;
      // A null pending value also unboxes to false, which hides the back icon.
      visibleDataGet = ViewDataBinding.safeUnbox(visibleData);
      if ((dirtyFlags & 0xcL) != 0) {
        if (visibleDataGet) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
    }

    // These defaults are replaced inside the same mask checks that later apply them, so a view
    // never receives an unassigned value.
    int backIconVISIBLEVisibleGone = 0;
    int extraIconVISIBLEVisibleGone = 0;
    int titleTextVISIBLEVisibleGone = 0;
    String titleTextTitleData = null;

    if ((dirtyFlags & 0xcL) != 0) {

      // Example: pending true gives View.VISIBLE for the back icon, while false or null gives
      // View.GONE.
      backIconVISIBLEVisibleGone = visibleDataGet ? View.VISIBLE : View.GONE;

    }
    if ((dirtyFlags & 0xaL) != 0) {

      extraIconVISIBLEVisibleGone = enabledDataGet ? View.VISIBLE : View.GONE;
      // extraIcon and titleText are always opposite: enabled shows the icon and hides the title.
      titleTextVISIBLEVisibleGone = enabledDataGet ? View.GONE : View.VISIBLE;

    }
    if ((dirtyFlags & 0x9L) != 0) {

      titleTextTitleData = titleDataGet;
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.backIcon.setVisibility(backIconVISIBLEVisibleGone);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.extraIcon.setVisibility(extraIconVISIBLEVisibleGone);
      this.titleText.setVisibility(titleTextVISIBLEVisibleGone);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // Runs only when the title or invalidate-all bit is set, so switch or pending changes leave
      // the text untouched.
      TextViewBindingAdapter.setText(this.titleText, titleTextTitleData);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 alone matches every mask, so the next pass re-reads and re-registers all three
      // LiveData.
      mDirtyFlags = 8;
    }
    // requestRebind schedules executeBindings rather than running it inline, so several changes
    // can share one pass.
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object,
                               int fieldId) {
    // localFieldId is the registration slot: 0 title, 1 switch, 2 pending. Any other slot is
    // ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleData((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeFlagData((MutableLiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeVisibleData((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Reached through slot 0. Bit 0x1 reruns only the title blocks.
   */
  public final boolean onChangeTitleData(MutableLiveData<String> object, int fieldId) {
    switch (fieldId) {
      // fieldId 0 is the change of the LiveData value. It marks the matching bit, and returning
      // true requests a rebind.
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Reached through slot 1. Bit 0x2 reruns only the switch blocks, which swap the extra icon and
   * the title.
   */
  public final boolean onChangeFlagData(MutableLiveData<Boolean> object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Reached through slot 2. Bit 0x4 reruns only the pending blocks, which toggle the back icon.
   */
  public final boolean onChangeVisibleData(MutableLiveData<Boolean> object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  static {
    sIncludes = null;
    sViewIdIndex.put(R.id.extend_btn, 4);
  }
  public WebviewToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
    // 3 is the count of observed fields, matching registration slots 0 to 2.
    super(bindingComponent, root, 3
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
    , (Toolbar) bindings[0]
    , (TextView) bindings[2]
    );
    this.backIcon.setTag(null);
    // The base constructor has no parameter for this view, so it is assigned here. It is set
    // before invalidateAll so the pass that call schedules finds it.
    this.extraIcon = (ImageView) bindings[3];
    this.extraIcon.setTag(null);
    this.toolbar.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Sets 0x8, so the first pass registers all three LiveData and writes every view.
    invalidateAll();
  }
}
