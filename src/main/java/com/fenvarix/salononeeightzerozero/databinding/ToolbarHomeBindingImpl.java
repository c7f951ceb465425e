/*
 * Concrete binding for toolbar_home that turns taps on three views into calls on the SpaHomeNav
 * variable. The constructor maps the views into a six-slot array, clears their tags and creates
 * three click callbacks, each carrying a source id. executeBindings attaches the callbacks when
 * bit 0x2 is dirty, which invalidateAll sets. A tap comes back through _internalCallbackOnClick,
 * which switches on the source id and calls the matching method on whatever SpaHomeNav is set at
 * that moment, doing nothing if none is set.
 */
package com.fenvarix.salononeeightzerozero.databinding;

import android.view.View;

import com.fenvarix.salononeeightzerozero.R;
import com.fenvarix.salononeeightzerozero.SpaHomeNav;

public class ToolbarHomeBindingImpl extends ToolbarHomeBinding implements com.fenvarix.salononeeightzerozero.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; slots 4 and 5 come from ids, and slots 0 to 3 are the
        // views whose tags the constructor clears.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 4);
        sViewsWithIds.put(R.id.beforeafter, 5);
    }
    // views
    private final android.support.v7.widget.Toolbar mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;

    public ToolbarHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ToolbarHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageButton) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.ImageButton) bindings[2]
                );
        // The tags of badgecount, the root toolbar, tvMenu and tvMyaccount are cleared, while
        // titleLayout and beforeafter are left as they are.
        this.badgecount.setTag(null);
        this.mboundView0 = (android.support.v7.widget.Toolbar) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMenu.setTag(null);
        this.tvMyaccount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.fenvarix.salononeeightzerozero.generated.callback.OnClickListener(this, 2);
        // Source ids 2, 3 and 1 select the account, message and menu branches of
        // _internalCallbackOnClick, and these listener objects are reused on every bind.
        mCallback4 = new com.fenvarix.salononeeightzerozero.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.fenvarix.salononeeightzerozero.generated.callback.OnClickListener(this, 1);
        // The listeners are created before invalidateAll, so the first executeBindings pass has
        // them ready to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Resets the flags to just 0x2, the bit that makes executeBindings attach the click
        // listeners.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Handles only id 15 and returns false for any other id so the caller can try elsewhere.
        if (15 == variableId) {
            setSpaHomeNav((SpaHomeNav) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * After storing the value, this sets bit 0x1, notifies observers of property 15 and requests a
     * rebind. Because executeBindings acts only on 0x2, the new value takes effect when the click
     * handler reads mSpaHomeNav at tap time.
     */
    public void setSpaHomeNav(SpaHomeNav SpaHomeNav) {
        this.mSpaHomeNav = SpaHomeNav;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes made later queue a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpaHomeNav spaHomeNav = mSpaHomeNav;

        // Listeners are attached only after invalidation, since they never change; a setSpaHomeNav
        // call alone sets only 0x1 and does not reattach them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.badgecount.setOnClickListener(mCallback4);
            this.tvMenu.setOnClickListener(mCallback2);
            this.tvMyaccount.setOnClickListener(mCallback3);
        }
    }

    /**
     * For example, a tap on tvMyaccount arrives with sourceId 2 and calls onAccountClick; an id
     * that matches no case does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // spaHomeNav != null
                boolean spaHomeNavJavaLangObjectNull_1 = false;
                // spaHomeNav
                com.fenvarix.salononeeightzerozero.SpaHomeNav spaHomeNav_1 = mSpaHomeNav;
                // spaHomeNav != null
                spaHomeNavJavaLangObjectNull_1 = (spaHomeNav_1) != (null);
                // mSpaHomeNav is copied to a local first, so the null test and the call use the
                // same reference even if another thread sets a new value in between.
                if (spaHomeNavJavaLangObjectNull_1) {
                    spaHomeNav_1.onAccountClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // spaHomeNav != null
                boolean spaHomeNavJavaLangObjectNull_2 = false;
                // spaHomeNav
                com.fenvarix.salononeeightzerozero.SpaHomeNav spaHomeNav_2 = mSpaHomeNav;
                // spaHomeNav != null
                spaHomeNavJavaLangObjectNull_2 = (spaHomeNav_2) != (null);
                if (spaHomeNavJavaLangObjectNull_2) {
                    // Reached from taps on badgecount, through mCallback4.
                    spaHomeNav_2.onMessageClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // spaHomeNav != null
                boolean spaHomeNavJavaLangObjectNull_3 = false;
                // spaHomeNav
                com.fenvarix.salononeeightzerozero.SpaHomeNav spaHomeNav_3 = mSpaHomeNav;
                // spaHomeNav != null
                spaHomeNavJavaLangObjectNull_3 = (spaHomeNav_3) != (null);
                if (spaHomeNavJavaLangObjectNull_3) {
                    // Reached from taps on tvMenu; as in the other branches, a null variable turns
                    // the tap into a no-op.
                    spaHomeNav_3.onMenuClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
