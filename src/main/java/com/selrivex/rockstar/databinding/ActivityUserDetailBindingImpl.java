/*
 * Finds the fifteen named views of activity_user_detail by id and hands them to the parent class's
 * fields. The layout has no bound expressions, so state is limited to a one-bit dirty flag that
 * invalidateAll sets and executeBindings clears. The constructor maps sixteen slots, clears the
 * root LinearLayout's tag, registers itself on the root and schedules the first pass.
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
public class ActivityUserDetailBindingImpl extends ActivityUserDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot in the array that mapBindings fills, starting at 1 because slot
        // 0 is the root. Example: R.id.tv_follower takes slot 8 and R.id.tv_followers_count takes
        // slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_dp, 1);
        sViewsWithIds.put(R.id.verified, 2);
        sViewsWithIds.put(R.id.tv_userName, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_bio, 5);
        sViewsWithIds.put(R.id.tv_following, 6);
        sViewsWithIds.put(R.id.tv_following_count, 7);
        sViewsWithIds.put(R.id.tv_follower, 8);
        sViewsWithIds.put(R.id.tv_followers_count, 9);
        sViewsWithIds.put(R.id.tv_like_count, 10);
        sViewsWithIds.put(R.id.follow, 11);
        sViewsWithIds.put(R.id.youtube, 12);
        sViewsWithIds.put(R.id.insta, 13);
        sViewsWithIds.put(R.id.share, 14);
        sViewsWithIds.put(R.id.container, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root plus the fifteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityUserDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in parameter order, not numeric order. Example: slot 8 (tv_follower)
        // becomes tvFollower as a LinearLayout, and slot 9 (tv_followers_count) becomes
        // tvFollowersCount as a TextView. A view whose class differs from its cast fails here with
        // a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit, meaning only that a pass is owed.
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
            // Returns true for any id, and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flag is all the pass does, so hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
