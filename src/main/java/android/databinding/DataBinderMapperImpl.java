/*
 * Builds the binding object for an inflated view from its layout id: each known layout gets a new
 * binding on the given component and view.
 */
package android.databinding;

import android.view.View;

import com.fenvarix.salononeeightzerozero.R;
import com.fenvarix.salononeeightzerozero.databinding.SpahomeNavBindingImpl;
import com.fenvarix.salononeeightzerozero.databinding.ToolbarHomeBindingImpl;

/**
 * Generated data-binding piece: the app's layouts that have a binding, and their binding classes.
 */
class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.spahome_nav:
                return new SpahomeNavBindingImpl(component, view);
            case R.layout.toolbar_home:
                return new ToolbarHomeBindingImpl(component, view);
            default:
                // Any other layout id has no binding here, so the caller gets null.
                return null;
        }
    }
}
