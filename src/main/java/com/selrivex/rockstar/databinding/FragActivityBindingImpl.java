/*
 * Concrete binding for frag_activity that walks the inflated tree once with mapBindings into an
 * array indexed by the slot numbers in sViewsWithIds. It then casts each slot into the parent's
 * view fields. No binding variables are held, so the dirty-flag logic only tracks one "needs
 * rebind" bit, and executeBindings clears it without touching any view. The order matters:
 * mapBindings must fill the array before the private constructor reads it, and invalidateAll runs
 * last to schedule the first rebind.
 */
package com.selrivex.rockstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivex.rockstar.R;

public class FragActivityBindingImpl extends FragActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root. Each id here gets the slot number the private constructor reads,
        // so R.id.rv lands in bindings[6] and becomes rv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_non_logged_in, 1);
        sViewsWithIds.put(R.id.btn_sign_up, 2);
        sViewsWithIds.put(R.id.ll_logged_in, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_inbox, 5);
        sViewsWithIds.put(R.id.rv, 6);
    }
    @NonNull
    private final FrameLayout rootView;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true before the first
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 7 covers the root in slot 0 plus the six mapped ids in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[4]
            );
        // Slot 0 is the root, so the layout's root element must be a FrameLayout for this cast to
        // succeed.
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so it is assigned directly rather than OR-ed in.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts every variableId and object without storing anything, because this class has
            // no variable fields.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only effect here; hasPendingBindings then returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
