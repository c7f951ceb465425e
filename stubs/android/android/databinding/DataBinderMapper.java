package android.databinding;

import android.view.View;

/**
 * Stand-in for the data-binding runtime 3.x (not served): maps a layout to its binding class. The
 * app's generated DataBinderMapperImpl extends it.
 */
public abstract class DataBinderMapper {

    /** The binding of the view inflated from layoutId, or null for a layout without one. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}
