/*
 * Builds the frag_new_post binding. mapBindings fills a 14-slot array from the inflated tree; the
 * thirteen id-mapped views are handed to the base class, and the root frame layout is kept here.
 * The layout declares no variables, so the binding pass only clears mDirtyFlags. setVariable and
 * onFieldChange do nothing with their input.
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
public class FragNewPostBindingImpl extends FragNewPostBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of the ids listed here, from camera in slot 1 to btn_ok in slot
        // 13, with slot 0 reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.camera, 1);
        sViewsWithIds.put(R.id.video, 2);
        sViewsWithIds.put(R.id.ll_record, 3);
        sViewsWithIds.put(R.id.pb, 4);
        sViewsWithIds.put(R.id.tv_timer, 5);
        sViewsWithIds.put(R.id.tv_add_music, 6);
        sViewsWithIds.put(R.id.flash, 7);
        sViewsWithIds.put(R.id.camera_change, 8);
        sViewsWithIds.put(R.id.btn_gallery, 9);
        sViewsWithIds.put(R.id.btn_record, 10);
        sViewsWithIds.put(R.id.ll_preview, 11);
        sViewsWithIds.put(R.id.btn_cross, 12);
        sViewsWithIds.put(R.id.btn_ok, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragNewPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the thirteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragNewPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's alphabetical parameter order, so slots are read out of
        // order: btnCross comes first from slot 12, btnGallery from slot 9, and the video player
        // last from slot 2. A slot number changed here without the matching id entry would cast
        // the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (com.otaliastudios.cameraview.CameraView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.selrivex.rockstar.widgets.VideoPlayer) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's binding tag once it has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, set so that hasPendingBindings reports a pass owed until
                // executeBindings runs.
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
        // Accepts every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flags under the lock completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
