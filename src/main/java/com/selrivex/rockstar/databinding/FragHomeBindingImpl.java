/*
 * Concrete binding for frag_home that maps the inflated tree once into an eight-slot array and
 * casts each slot into the parent's view fields. Unlike a layout with a separate root field, the
 * root in slot 0 is the SwipeRefreshLayout itself and is stored as srl. No binding variables
 * exist, so the single dirty bit only records whether a rebind is pending, and executeBindings
 * simply clears it. invalidateAll runs at the end of construction to schedule that first rebind.
 */
package com.selrivex.rockstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrivex.rockstar.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class FragHomeBindingImpl extends FragHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is the root. For example, R.id.iv_noti maps to 7
        // and ends up in ivNoti.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.tv_no_data, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.tv_for_you, 5);
        sViewsWithIds.put(R.id.tv_following, 6);
        sViewsWithIds.put(R.id.iv_noti, 7);
    }

    /**
     * Starts with every bit set, so a binding counts as pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    public FragHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, is cast to SwipeRefreshLayout and kept as srl, so the layout's
        // root must be that type or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[7]
            , (ProgressBar) bindings[4]
            , (SwipeRefreshLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (VerticalViewPager) bindings[2]
            );
        // The tag is cleared on srl because it is the root here; setRootTag then records this
        // binding on the root view.
        this.srl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so direct assignment is enough.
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
        // Reports success for any id without storing the value, because this binding declares no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
}
