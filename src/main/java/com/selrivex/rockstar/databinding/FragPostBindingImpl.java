/*
 * Builds the frag_post binding. mapBindings gathers the root and twenty id-mapped views into a
 * 21-slot array. The constructor hands the twenty views to the base class in its parameter order
 * and keeps the root frame layout. The layout has no variables or expressions, so setVariable,
 * onFieldChange and executeBindings do no binding. mDirtyFlags only records whether a pass is
 * still pending, which hasPendingBindings reports.
 */
package com.selrivex.rockstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrivex.rockstar.R;

/**
 * The layout has no variables or expressions, so binding only records that the pass
 * happened.
 */
public class FragPostBindingImpl extends FragPostBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order listed here, from vv_video_layout in slot 1 to tv_views in
        // slot 20; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vv_video_layout, 1);
        sViewsWithIds.put(R.id.vv_video, 2);
        sViewsWithIds.put(R.id.iv_img, 3);
        sViewsWithIds.put(R.id.loading, 4);
        sViewsWithIds.put(R.id.play_icon, 5);
        sViewsWithIds.put(R.id.iv_dp, 6);
        sViewsWithIds.put(R.id.follow, 7);
        sViewsWithIds.put(R.id.tv_like_count, 8);
        sViewsWithIds.put(R.id.tv_comment, 9);
        sViewsWithIds.put(R.id.iv_share, 10);
        sViewsWithIds.put(R.id.iv_warning, 11);
        sViewsWithIds.put(R.id.iv_recreate, 12);
        sViewsWithIds.put(R.id.iv_ipl, 13);
        sViewsWithIds.put(R.id.gif, 14);
        sViewsWithIds.put(R.id.tv_userName, 15);
        sViewsWithIds.put(R.id.verified, 16);
        sViewsWithIds.put(R.id.tv_caption, 17);
        sViewsWithIds.put(R.id.tv_category, 18);
        sViewsWithIds.put(R.id.tv_author, 19);
        sViewsWithIds.put(R.id.tv_views, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: one root plus twenty id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base class's alphabetical order: follow comes from slot 7, gif
        // from slot 14, and vvVideoLayout last from slot 1. A slot number changed here without the
        // matching id entry would cast the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (com.selrivex.rockstar.widgets.VideoPlayer) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's binding tag now that it has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for a rebind still owed, and hasPendingBindings reads it.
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
        // Accepts any id and stores nothing, since the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
