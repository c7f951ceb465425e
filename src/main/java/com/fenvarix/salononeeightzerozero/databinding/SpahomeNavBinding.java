/*
 * Holds typed references to the views of the spahome_nav layout, plus the nested toolbar binding
 * and the SpaHomeNav variable those views work with. Every inflate and bind overload ends in
 * inflateInternal or the base bind with R.layout.spahome_nav and casts the result to this type.
 * The overloads that take no component pass DataBindingUtil's default component. Subclasses supply
 * setSpaHomeNav and decide how a new variable reaches the views.
 */
package com.fenvarix.salononeeightzerozero.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.mindorks.placeholderview.PlaceHolderView;
import com.fenvarix.salononeeightzerozero.R;
import com.fenvarix.salononeeightzerozero.SpaHomeNav;
import com.fenvarix.salononeeightzerozero.footer.HomeFooter;

public abstract class SpahomeNavBinding extends android.databinding.ViewDataBinding {
    /**
     * Read through getSpaHomeNav and assigned only by subclasses, since this class declares the
     * setter abstract; it is null until a subclass sets it.
     */
    @Bindable
    protected SpaHomeNav mSpaHomeNav;

    /**
     * View references are final, so the constructor sets each one once and it stays for the life
     * of the binding.
     */
    public final DrawerLayout drawerLayout;
    public final PlaceHolderView drawerView;
    public final PlaceHolderView galleryView;
    public final LinearLayout homeLayout;
    public final ImageButton ic1;
    public final ImageButton ic10;
    public final ImageButton ic11;
    public final ImageButton ic12;
    public final ImageButton ic2;
    public final ImageButton ic3;
    public final ImageButton ic4;
    public final ImageButton ic5;
    public final ImageButton ic6;
    public final ImageButton ic7;
    public final ImageButton ic8;
    public final ImageButton ic9;
    public final HomeFooter layoutFooter;
    /**
     * This is the binding of the included toolbar layout rather than a plain view, so its own
     * views are reached through it.
     */
    public final ToolbarHomeBinding toolbar;
    /**
     * _localFieldCount tells the base class how many observable local fields it tracks; each view
     * argument is stored as given, with no null checks.
     */
    protected SpahomeNavBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawerLayout drawerLayout, PlaceHolderView drawerView, PlaceHolderView galleryView, LinearLayout homeLayout, ImageButton ic1, ImageButton ic10, ImageButton ic11, ImageButton ic12, ImageButton ic2, ImageButton ic3, ImageButton ic4, ImageButton ic5, ImageButton ic6, ImageButton ic7, ImageButton ic8, ImageButton ic9, HomeFooter layoutFooter, ToolbarHomeBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.drawerView = drawerView;
        this.galleryView = galleryView;
        this.homeLayout = homeLayout;
        this.ic1 = ic1;
        this.ic10 = ic10;
        this.ic11 = ic11;
        this.ic12 = ic12;
        this.ic2 = ic2;
        this.ic3 = ic3;
        this.ic4 = ic4;
        this.ic5 = ic5;
        this.ic6 = ic6;
        this.ic7 = ic7;
        this.ic8 = ic8;
        this.ic9 = ic9;
        this.layoutFooter = layoutFooter;
        this.toolbar = toolbar;
        // Marks the toolbar binding as contained in this one before any binding pass runs.
        setContainedBinding(this.toolbar);
    }
    public abstract void setSpaHomeNav(SpaHomeNav spaHomeNav);
    public SpaHomeNav getSpaHomeNav() {
        return mSpaHomeNav;
    }
    /**
     * With attachToRoot false, root only supplies layout params, and the caller must add the
     * returned root view itself.
     */
    public static SpahomeNavBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SpahomeNavBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (SpahomeNavBinding)inflateInternal(inflater, R.layout.spahome_nav, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the root view gets no container layout params and is not
     * attached anywhere.
     */
    public static SpahomeNavBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    } @Deprecated
    public static SpahomeNavBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (SpahomeNavBinding)inflateInternal(inflater, R.layout.spahome_nav, null, false, bindingComponent);
    }
    /**
     * Wraps a view of the spahome_nav layout that is already inflated, instead of inflating a new
     * one.
     */
    public static SpahomeNavBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SpahomeNavBinding bind(View view, Object bindingComponent) {
        return (SpahomeNavBinding)bind(bindingComponent, view, R.layout.spahome_nav);
    }
}
