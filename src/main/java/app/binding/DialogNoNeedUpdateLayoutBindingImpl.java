/*
 * Binds a static dialog layout that has no variables, observed fields or click handlers. Its work
 * is done at construction: mapBindings locates the root and three id-tagged views, and the base
 * constructor stores them. invalidateAll then schedules one pass that only clears the dirty flags.
 * Afterwards the binding serves as a holder of view references.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sn.shop.R;

/**
 * @Description: 无需升级提示dialog
 */
public class DialogNoNeedUpdateLayoutBindingImpl extends DialogNoNeedUpdateLayoutBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Id-to-slot table. Slots 1 to 3 must stay below the four given to mapBindings.
   */
  public static final SparseIntArray sViewIdIndex = new SparseIntArray();

  /**
   * Starts with all bits set, so hasPendingBindings is true until the first pass.
   */
  public long mDirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public DialogNoNeedUpdateLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots. 0 is the root layout; 1 to 3 come from ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
            sIncludes, sViewIdIndex));
  }

  /**
   * No variables are bound, so a pass only clears the flags.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work between invalidateAll and the next executeBindings.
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
      // Any nonzero value keeps hasPendingBindings true until the next pass.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object,
                               int fieldId) {
    // Nothing is observed, so no change ever asks for a rebind.
    return false;
  }

  static {
    sIncludes = null;
    sViewIdIndex.put(R.id.dialog_no_need_update_bottom_layout, 1);
    sViewIdIndex.put(R.id.dialog_no_need_update_dialog_quit_btn, 2);
    sViewIdIndex.put(R.id.dialog_horizontal_split, 3);
  }
  public DialogNoNeedUpdateLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
    // Arguments follow the base order divider, bottomLayout, quitButton, hence slots 3, 1, 2.
    super(bindingComponent, root, 0
            , (View) bindings[3]
            , (LinearLayout) bindings[1]
    , (Button) bindings[2]
    );
    // Slot 0 is the root layout, kept so its tag can be cleared.
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The layout tag is cleared once mapped; setRootTag then ties root to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
