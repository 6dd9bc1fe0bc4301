/*
 * Binds a static exit dialog with no variables or observed fields. The constructor maps the root
 * and four id-tagged views, passes them to the base class and calls invalidateAll. The pass it
 * schedules only clears the dirty flags. From then on the binding just holds view references.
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
 * @Description: 退出提示对话框
 */
public class DialogQuitApplictionLayoutBindingImpl extends DialogQuitApplictionLayoutBinding {



  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Id-to-slot table. Its slots 1 to 4 must stay below the five given to mapBindings.
   */
  public static final SparseIntArray sViewIdIndex = new SparseIntArray();


  /**
   * All bits are set at start, so hasPendingBindings reports work until the first pass.
   */
  public long mDirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public DialogQuitApplictionLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots. 0 is the root layout; 1 to 4 come from ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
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
    // Reports pending work only between invalidateAll and the next pass, because nothing else sets
    // a bit.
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
    // There are no observed fields, so no change triggers a rebind.
    return false;
  }

  static {
    sIncludes = null;
    sViewIdIndex.put(R.id.bottom_layout, 1);
    sViewIdIndex.put(R.id.quit, 2);
    sViewIdIndex.put(R.id.back, 3);
    sViewIdIndex.put(R.id.dialog_horizontal_split, 4);
  }
  public DialogQuitApplictionLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
    // The base order is back, bottom, divider, quit, hence slots 3, 1, 4, 2.
    super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (LinearLayout) bindings[1]
    , (View) bindings[4]
    , (Button) bindings[2]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // setRootTag links root to this binding after the layout's own root tag is cleared.
    setRootTag(root);
    invalidateAll();
  }


}
