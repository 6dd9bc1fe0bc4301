/*
 * Binds the banner layout so that clicks on the page image emit an event on the current
 * EventViewModel. mapBindings fills six view slots, the constructor casts them into the base
 * class, and invalidateAll schedules the pass that matters. In that pass bit 0x2 is set, so
 * executeBindings attaches the single click listener. Later model changes set only bit 0x1, which
 * changes no view, because onClick reads mViewModel directly.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.click.BindingClickListener;
import app.login.EventViewModel;
import com.sn.shop.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * @Description: 悬浮窗banner布局
 */
public class DialogFloatFragmentWindowBindingImpl extends DialogFloatFragmentWindowBinding implements
        BindingClickListener.ClickHandler {
  /**
   * No included layouts. Every view is found either by its binding tag or through sViewIdIndex.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids to slots in the bindings array. Every value must stay below the size 6 given to
   * mapBindings.
   */
  public static final SparseIntArray sViewIdIndex = new SparseIntArray();

  /** 0x1 view model changed, 0x2 invalidate all */
  public long mDirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  /**
   * Created once in the constructor and attached to the page image on a full rebind.
   */
  public final View.OnClickListener clickListener;

  public DialogFloatFragmentWindowBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots. 0 is the root layout and 1 the tagged page image; ids fill slots 2 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
            sIncludes, sViewIdIndex));
  }

  /**
   * Only bit 0x1 is set, and executeBindings acts on 0x2 alone, so no view is rebound here. The
   * new model still takes effect because onClick reads mViewModel at click time.
   */
  @Override
  public void setBannerViewModel(EventViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    // 7 is the binding property id for the banner view model. It is notified so that property
    // observers of this binding hear of the change.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Flags are read and cleared under the lock, so a change arriving during this pass marks the
    // next one.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EventViewModel bannerViewModel = mViewModel;
    if ((dirtyFlags & 2) != 0) {
      this.mPageImage.setOnClickListener(this.clickListener);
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
      // Example: after this call, executeBindings reads 2. Since 2 & 2 is nonzero, the listener is
      // attached.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object,
                               int fieldId) {
    // Nothing is observed, since localFieldCount is 0, so no field change can require a rebind.
    return false;
  }

  static {
    sIncludes = null;
    sViewIdIndex.put(R.id.banner_container, 2);
    sViewIdIndex.put(R.id.banner, 3);
    sViewIdIndex.put(R.id.item_float_window_tips_img, 4);
    sViewIdIndex.put(R.id.indicator, 5);
  }
  public DialogFloatFragmentWindowBindingImpl(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
    // The base argument order is banner, container, page image, indicator, overlay, hence slots 3,
    // 2, 1, 5, 4.
    super(bindingComponent, root, 0
            , (Banner) bindings[3]
            , (FrameLayout) bindings[2]
    , (ImageView) bindings[1]
    , (CircleIndicator) bindings[5]
    , (ImageView) bindings[4]
    );
    this.mPageImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Id 1 is handed back to onClick, which ignores it.
    this.clickListener = new BindingClickListener(this, 1);
    // Runs last so the scheduled pass finds clickListener assigned. It replaces the initial
    // all-ones flags with 0x2.
    invalidateAll();
  }
  @Override
  public final void onClick(int id, View v) {
    EventViewModel viewModel = mViewModel;
    boolean viewModelNotError = viewModel != null;
    if (viewModelNotError) {
      viewModel.emitEvent();
    }
  }

}
