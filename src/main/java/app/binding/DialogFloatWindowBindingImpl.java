/*
 * Binds the floating window so that a click on the close button emits an event on the current
 * EventViewModel. The constructor casts the six mapped views, creates one click listener and calls
 * invalidateAll. The pass that follows sees bit 0x2 and attaches that listener. With no observed
 * fields and no setter, nothing else sets a dirty bit, so later passes change no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.click.BindingClickListener;
import app.login.EventViewModel;
import com.sn.library.circleIndicator.CircleIndicator;
import com.sn.shop.R;

/**
 * @Description: 悬浮窗
 */
public class DialogFloatWindowBindingImpl extends DialogFloatWindowBinding implements
        BindingClickListener.ClickHandler {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Id-to-slot table used by mapBindings. Its slots must stay below the six given there.
   */
  public static final SparseIntArray sViewIdIndex = new SparseIntArray();

  /** 0x2 invalidate all */
  public long mDirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  /**
   * A single listener serves all clicks. Id 1 is passed back to onClick, which ignores it.
   */
  public final View.OnClickListener clickListener;

  public DialogFloatWindowBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots. 0 is the root layout and 1 the tagged close button; ids fill 2 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
            sIncludes, sViewIdIndex));
  }

  /**
   * Every click, whatever its id, emits one event, and nothing happens while viewModel is null.
   * The field is read at click time, so replacing viewModel needs no rebind.
   */
  @Override
  public final void onClick(int id, View v) {
    EventViewModel viewModel = this.viewModel;
    boolean viewModelNotError = viewModel != null;
    if (viewModelNotError) {
      viewModel.emitEvent();
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EventViewModel bannerViewModel = this.viewModel;
    // Only the invalidate-all bit wires the close button. No other bit is set here, so this runs
    // on the first pass after each invalidateAll.
    if ((dirtyFlags & 2) != 0) {
      this.closeButton.setOnClickListener(this.clickListener);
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
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object,
                               int fieldId) {
    // Nothing is observed, so no field change asks for a rebind.
    return false;
  }

  static {
    sIncludes = null;
    sViewIdIndex.put(R.id.float_window_close_img_indicator, 2);
    sViewIdIndex.put(R.id.item_float_window_banner_content, 3);
    sViewIdIndex.put(R.id.item_float_window_tips_img, 4);
    sViewIdIndex.put(R.id.float_window_content_banner, 5);
  }
  public DialogFloatWindowBindingImpl(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
    // The base argument order is close button, indicator, pager, card, tips image, hence slots 1,
    // 2, 5, 3, 4.
    super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (CircleIndicator) bindings[2]
    , (ViewPager2) bindings[5]
    , (CardView) bindings[3]
    , (ImageView) bindings[4]
    );
    this.closeButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // setRootTag ties root to this binding so the binding can be found from the view later.
    setRootTag(root);
    this.clickListener = new BindingClickListener(this, 1);
    // Called last so the listener exists before the scheduled pass. It replaces the initial
    // all-ones flags with 0x2.
    invalidateAll();
  }

}
