/*
 * Declares a message list page. It has a pull-to-refresh layout around a RecyclerView, a content
 * layout, an empty-state layout, an embedded action bar binding and two view model slots that a
 * subclass fills. The action bar is registered as contained, so its rebind requests go through
 * this binding.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.login.NavigationViewModel;
import app.login.RecordViewModel;

public abstract class ActivityMessageBinding extends ViewDataBinding {
  public NavigationViewModel mActionHandler;

  public RecordViewModel mRecordsViewModel;

  public final RelativeLayout contentLayout;

  public final RelativeLayout emptyLayout;

  public final RecyclerView messageList;

  public final ActionBarLayoutBinding actionBar;

  public final SmartRefreshLayout refreshLayout;

  public ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentLayout, RelativeLayout emptyLayout, RecyclerView messageList,
      ActionBarLayoutBinding actionBar, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.messageList = messageList;
    this.actionBar = actionBar;
    // This must follow the actionBar assignment, because the field is what gets registered.
    setContainedBinding(this.actionBar);
    this.refreshLayout = refreshLayout;
  }

  public abstract void setRecordsViewModel(RecordViewModel recordsViewModel);

  public abstract void setActionHandler(NavigationViewModel actionHandler);
}
