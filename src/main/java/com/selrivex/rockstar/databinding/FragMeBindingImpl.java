/*
 * Concrete binding for frag_me that maps the inflated tree once into a 23-slot array with a
 * FrameLayout root in slot 0. It then casts slots 1 to 22 into the parent's fields. The
 * constructor reads the slots in the parent's parameter order, not in slot order, so the slot
 * numbers in the static table and the indices passed to super must agree. No binding variables
 * exist, so the one dirty bit just marks a pending rebind, which executeBindings clears.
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
import androidx.viewpager.widget.ViewPager;

import com.selrivex.rockstar.R;
import com.google.android.material.tabs.TabLayout;

public class FragMeBindingImpl extends FragMeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's slot number is the index the private constructor reads. For example,
        // R.id.insta maps to 19, and bindings[19] is passed third as insta.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_non_logged_in, 1);
        sViewsWithIds.put(R.id.btn_sign_up, 2);
        sViewsWithIds.put(R.id.btn_sign_in, 3);
        sViewsWithIds.put(R.id.ll_logged_in, 4);
        sViewsWithIds.put(R.id.iv_add, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.iv_more, 7);
        sViewsWithIds.put(R.id.iv_dp, 8);
        sViewsWithIds.put(R.id.verified, 9);
        sViewsWithIds.put(R.id.tv_userName, 10);
        sViewsWithIds.put(R.id.tv_bio, 11);
        sViewsWithIds.put(R.id.tv_following, 12);
        sViewsWithIds.put(R.id.tv_following_count, 13);
        sViewsWithIds.put(R.id.tv_follower, 14);
        sViewsWithIds.put(R.id.tv_followers_count, 15);
        sViewsWithIds.put(R.id.tv_like_count, 16);
        sViewsWithIds.put(R.id.tv_edit_profile, 17);
        sViewsWithIds.put(R.id.youtube, 18);
        sViewsWithIds.put(R.id.insta, 19);
        sViewsWithIds.put(R.id.share, 20);
        sViewsWithIds.put(R.id.tabs, 21);
        sViewsWithIds.put(R.id.view_pager, 22);
    }
    @NonNull
    private final FrameLayout rootView;

    /**
     * Starts at -1 so hasPendingBindings is true before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root plus the 22 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order. For instance, btnSignIn comes
        // from slot 3 and btnSignUp from slot 2, so reordering either list without the other would
        // assign views to the wrong fields or throw ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[19]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[20]
            , (TabLayout) bindings[21]
            , (TextView) bindings[11]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (ImageView) bindings[9]
            , (ViewPager) bindings[22]
            , (ImageView) bindings[18]
            );
        // Slot 0 is the root, so the layout's root element must be a FrameLayout.
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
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
        boolean variableSet = true;
            // Accepts any variableId without storing anything, as this binding has no variable
            // fields.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because no view is driven by a variable.
            mDirtyFlags = 0;
        }
    }
}
