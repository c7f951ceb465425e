/*
 * Holds references to the views of the toolbar_home layout and the SpaHomeNav variable they act
 * on. The inflate and bind overloads all resolve to R.layout.toolbar_home and cast the result to
 * this type. The default binding component is used wherever none is given, and the variable setter
 * is left to subclasses.
 */
package com.fenvarix.salononeeightzerozero.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvarix.salononeeightzerozero.R;
import com.fenvarix.salononeeightzerozero.SpaHomeNav;

public abstract class ToolbarHomeBinding extends android.databinding.ViewDataBinding {
    /**
     * Assigned by subclasses in setSpaHomeNav; getSpaHomeNav returns it as is, which is null until
     * it is set.
     */
    @Bindable
    protected SpaHomeNav mSpaHomeNav;

    /**
     * Final view references that the constructor sets once from the mapped layout.
     */
    public final TextView badgecount;
    public final ImageButton beforeafter;
    public final LinearLayout titleLayout;
    public final ImageButton tvMenu;
    public final ImageButton tvMyaccount;
    /**
     * Stores each view as given; _localFieldCount goes to the base class, which uses it to track
     * observable fields.
     */
    protected ToolbarHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView badgecount, ImageButton beforeafter, LinearLayout titleLayout, ImageButton tvMenu, ImageButton tvMyaccount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgecount = badgecount;
        this.beforeafter = beforeafter;
        this.titleLayout = titleLayout;
        this.tvMenu = tvMenu;
        this.tvMyaccount = tvMyaccount;
    }
    public abstract void setSpaHomeNav(SpaHomeNav spaHomeNav);
    public SpaHomeNav getSpaHomeNav() {
        return mSpaHomeNav;
    }
    /**
     * With attachToRoot false, adding the root view to root is left to the caller.
     */
    public static ToolbarHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolbarHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ToolbarHomeBinding)inflateInternal(inflater, R.layout.toolbar_home, root, attachToRoot, bindingComponent);
    }
    public static ToolbarHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    } @Deprecated
    public static ToolbarHomeBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ToolbarHomeBinding)inflateInternal(inflater, R.layout.toolbar_home, null, false, bindingComponent);
    }
    /**
     * Wraps a toolbar_home view that is already inflated, instead of inflating a new one.
     */
    public static ToolbarHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolbarHomeBinding bind(View view, Object bindingComponent) {
        return (ToolbarHomeBinding)bind(bindingComponent, view, R.layout.toolbar_home);
    }
}
