/*
 * Binds a toolbar layout that has no variables and no observed data. Construction maps the four
 * views, clears the root tag, registers the root and requests one rebind. executeBindings only
 * consumes the dirty flags, so hasPendingBindings turns true after invalidateAll and back to false
 * after the next pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sn.shop.R;

/**
 * @Description: 普通的toolbar
 */
public class WebviewMyOrderToolbarLayoutBindingImpl extends WebviewMyOrderToolbarLayoutBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps the back icon, title and extend button ids to slots 1 to 3, since those views carry no
   * binding tag.
   */
  public static final SparseIntArray sViewIdIndex = new SparseIntArray();

  /**
   * Holds -1 until the constructor's invalidateAll sets it to 1. It is accessed under
   * synchronized(this).
   */
  public long mDirtyFlags = -1L;



  public WebviewMyOrderToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots. 0 is the Toolbar root, whose tag is cleared below; 1 to 3 come from ids.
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
    // Nothing is ever registered, so no change can reach this method and request a rebind.
    return false;
  }

  static {
    sIncludes = null;
    sViewIdIndex.put(R.id.back, 1);
    sViewIdIndex.put(R.id.toolbar_title, 2);
    sViewIdIndex.put(R.id.extend_btn, 3);
  }
  public WebviewMyOrderToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
                        Object[] bindings) {
    // 0 observed fields, matching onFieldChange, which never reports a change.
    super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
    , (Toolbar) bindings[0]
    , (TextView) bindings[2]
    );
    // Only the root carried a binding tag. The id-found views in slots 1 to 3 keep their tags.
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
