/*
 * Concrete binding for spahome_nav. The static block records which slots of the bindings array
 * hold the included toolbar and each view with an id, mapBindings fills that array from the view
 * tree, and the private constructor hands each slot to the base class. Dirty bits are kept in a
 * mask under the instance lock: invalidateAll and field changes set bits, and executeBindings
 * takes and clears them before running the toolbar's bindings. Invalidation and the lifecycle
 * owner are passed on to the toolbar so both bindings stay in step.
 */
package com.fenvarix.salononeeightzerozero.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.view.View;

import com.fenvarix.salononeeightzerozero.R;
import com.fenvarix.salononeeightzerozero.SpaHomeNav;

public class SpahomeNavBindingImpl extends SpahomeNavBinding  {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 19 slots in all, with slot 0 as the root; the view in slot 1 contains the
        // include, and the toolbar_home binding goes into slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1,
                new String[] {"toolbar_home"},
                new int[] {2},
                new int[] {R.layout.toolbar_home});
        // Maps view ids to slots; for example, R.id.ic10 lands in slot 14, which the constructor
        // then passes as ic10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.galleryView, 3);
        sViewsWithIds.put(R.id.home_layout, 4);
        sViewsWithIds.put(R.id.ic1, 5);
        sViewsWithIds.put(R.id.ic2, 6);
        sViewsWithIds.put(R.id.ic3, 7);
        sViewsWithIds.put(R.id.ic4, 8);
        sViewsWithIds.put(R.id.ic5, 9);
        sViewsWithIds.put(R.id.ic6, 10);
        sViewsWithIds.put(R.id.ic7, 11);
        sViewsWithIds.put(R.id.ic8, 12);
        sViewsWithIds.put(R.id.ic9, 13);
        sViewsWithIds.put(R.id.ic10, 14);
        sViewsWithIds.put(R.id.ic11, 15);
        sViewsWithIds.put(R.id.ic12, 16);
        sViewsWithIds.put(R.id.layoutFooter, 17);
        sViewsWithIds.put(R.id.drawerView, 18);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final android.widget.LinearLayout mboundView1;

    public SpahomeNavBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the base constructor's parameter order, not slot order: drawerView is slot
     * 18 although it is the second view argument. A local field count of 1 reserves field 0 for
     * the toolbar, matching onFieldChange.
     */
    private SpahomeNavBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.support.v4.widget.DrawerLayout) bindings[0]
                , (com.mindorks.placeholderview.PlaceHolderView) bindings[18]
                , (com.mindorks.placeholderview.PlaceHolderView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ImageButton) bindings[5]
                , (android.widget.ImageButton) bindings[14]
                , (android.widget.ImageButton) bindings[15]
                , (android.widget.ImageButton) bindings[16]
                , (android.widget.ImageButton) bindings[6]
                , (android.widget.ImageButton) bindings[7]
                , (android.widget.ImageButton) bindings[8]
                , (android.widget.ImageButton) bindings[9]
                , (android.widget.ImageButton) bindings[10]
                , (android.widget.ImageButton) bindings[11]
                , (android.widget.ImageButton) bindings[12]
                , (android.widget.ImageButton) bindings[13]
                , (com.fenvarix.salononeeightzerozero.footer.HomeFooter) bindings[17]
                , (com.fenvarix.salononeeightzerozero.databinding.ToolbarHomeBinding) bindings[2]
                );
        // Tags on mapped views are cleared, and the root then receives the binding's own tag
        // through setRootTag.
        this.drawerLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any earlier bits are dropped and only 0x4 remains.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately; without this
        // its click listeners would not be set on the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setSpaHomeNav((SpaHomeNav) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value only; this method sets no dirty bit and requests no rebind.
     */
    public void setSpaHomeNav(SpaHomeNav SpaHomeNav) {
        this.mSpaHomeNav = SpaHomeNav;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the toolbar so both bindings follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding; any other field id falls through and reports
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.fenvarix.salononeeightzerozero.databinding.ToolbarHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarHomeBinding Toolbar, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and counts as a change; other field ids return false and
        // leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so a change made during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass.
        executeBindingsOn(toolbar);
    }
}
