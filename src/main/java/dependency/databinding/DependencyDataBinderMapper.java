/*
 * Every lookup comes back empty: null for any layout id, whether given one view or several, and 0
 * for any tag, so this mapper contributes no binding.
 */
package dependency.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Mapper of a module that has no binding layouts of its own: it knows no layout and depends on no
 * other mapper.
 */
public class DependencyDataBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 answers that the tag names no layout this mapper knows.
        return 0;
    }
}
