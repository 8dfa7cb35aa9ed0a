/*
 * Binds a profile form under a NestedScrollView root to a ProfileVM: six EditTexts show fields of
 * vm.userDO and copy edits back, and a Button reports clicks through _internalCallbackOnClick. The
 * close, ivDp and tvChange views are found only by id and passed up to the base class. setVm
 * stores the model, sets dirty bit 0 and requests a rebind, while invalidateAll sets bit 1.
 * executeBindings reads all six strings when either bit is set, attaches the text watchers and the
 * click listener only for bit 1, and then writes the text.
 */
package com.selrivex.rockstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrivex.rockstar.R;

/**
 * Binds the profile form two-way to vm.userDO (first and last name, username, bio,
 * YouTube and Instagram links); the save button calls vm.onClickSave().
 */
public class ActivityProfileBindingImpl extends ActivityProfileBinding implements com.selrivex.rockstar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 8);
        sViewsWithIds.put(R.id.iv_dp, 9);
        // Slots 8 to 10 are the views found only by id; slots 0 to 7 are the root, the six text
        // fields and the button, which carry bindings, for 11 slots in total.
        sViewsWithIds.put(R.id.tv_change, 10);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Slots 1 to 6 hold the text fields for firstName, lastName, username, bio, youtubeLink and
     * instaLink, in the order executeBindings writes them.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    /**
     * The button in slot 7; its only binding is the click listener.
     */
    @NonNull
    private final android.widget.Button mboundView7;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mSaveCallback;
    // listeners
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in the slot 1 field; it writes only when both vm and vm.userDO
        // are non-null, so typing before setVm, or while userDO is null, changes nothing.
        @Override
        public void onChange() {
            // Inverse of vm.userDO.firstName
            //         is vm.getUserDO().setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // vm
            com.selrivex.rockstar.vm.ProfileVM vm = ActivityProfileBindingImpl.this.mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.userDO
            com.selrivex.rockstar.network.nosql.UserDO vmUserDO = null;
            // vm.userDO != null
            boolean vmUserDOJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmUserDO = vm.getUserDO();

                vmUserDOJavaLangObjectNull = (vmUserDO) != (null);
                if (vmUserDOJavaLangObjectNull) {
                    // No dirty bit is set here, so the edit does not trigger a rebind that would
                    // write the same text back into the field.
                    vmUserDO.setFirstName(callbackArg_0);
                }
            }
        }
    };
    /**
     * The same pattern for the slot 2 field, writing through setLastName.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.userDO.lastName
            //         is vm.getUserDO().setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // vm
            com.selrivex.rockstar.vm.ProfileVM vm = ActivityProfileBindingImpl.this.mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.userDO
            com.selrivex.rockstar.network.nosql.UserDO vmUserDO = null;
            // vm.userDO != null
            boolean vmUserDOJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmUserDO = vm.getUserDO();

                vmUserDOJavaLangObjectNull = (vmUserDO) != (null);
                if (vmUserDOJavaLangObjectNull) {
                    vmUserDO.setLastName(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the slot 3 field into userDO with setUsername, under the same null checks.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.userDO.username
            //         is vm.getUserDO().setUsername((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // vm
            com.selrivex.rockstar.vm.ProfileVM vm = ActivityProfileBindingImpl.this.mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.userDO
            com.selrivex.rockstar.network.nosql.UserDO vmUserDO = null;
            // vm.userDO != null
            boolean vmUserDOJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmUserDO = vm.getUserDO();

                vmUserDOJavaLangObjectNull = (vmUserDO) != (null);
                if (vmUserDOJavaLangObjectNull) {
                    vmUserDO.setUsername(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the slot 4 field into userDO.setBio; a missing vm or userDO drops the edit.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.userDO.bio
            //         is vm.getUserDO().setBio((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // vm
            com.selrivex.rockstar.vm.ProfileVM vm = ActivityProfileBindingImpl.this.mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.userDO
            com.selrivex.rockstar.network.nosql.UserDO vmUserDO = null;
            // vm.userDO != null
            boolean vmUserDOJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmUserDO = vm.getUserDO();

                vmUserDOJavaLangObjectNull = (vmUserDO) != (null);
                if (vmUserDOJavaLangObjectNull) {
                    vmUserDO.setBio(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the slot 5 field into setYoutubeLink, guarded in the same way.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.userDO.youtubeLink
            //         is vm.getUserDO().setYoutubeLink((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // vm
            com.selrivex.rockstar.vm.ProfileVM vm = ActivityProfileBindingImpl.this.mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.userDO
            com.selrivex.rockstar.network.nosql.UserDO vmUserDO = null;
            // vm.userDO != null
            boolean vmUserDOJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmUserDO = vm.getUserDO();

                vmUserDOJavaLangObjectNull = (vmUserDO) != (null);
                if (vmUserDOJavaLangObjectNull) {
                    vmUserDO.setYoutubeLink(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the slot 6 field into setInstaLink, guarded in the same way.
     */
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.userDO.instaLink
            //         is vm.getUserDO().setInstaLink((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // vm
            com.selrivex.rockstar.vm.ProfileVM vm = ActivityProfileBindingImpl.this.mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.userDO
            com.selrivex.rockstar.network.nosql.UserDO vmUserDO = null;
            // vm.userDO != null
            boolean vmUserDOJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmUserDO = vm.getUserDO();

                vmUserDOJavaLangObjectNull = (vmUserDO) != (null);
                if (vmUserDOJavaLangObjectNull) {
                    vmUserDO.setInstaLink(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and returns its views in the slot order set out in the
     * table above.
     */
    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, six text fields, the button and the three views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable object is registered, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Each bound view has its layout tag cleared once it is stored; the three views found only
        // by id are left untouched.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mSaveCallback = new com.selrivex.rockstar.generated.callback.OnClickListener(this, 1);
        // The click callback is created before invalidateAll because the first pass installs it on
        // the button; 1 is the source id that _internalCallbackOnClick receives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 1 alone; executeBindings treats it as covering both the listener
                // setup and, through the 0x3 mask, the text.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than calling it directly.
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
        // Only id 2 maps to setVm; any other id returns false and changes nothing, and a value
        // that is not a ProfileVM fails the cast.
        if (2 == variableId) {
            setVm((com.selrivex.rockstar.vm.ProfileVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.selrivex.rockstar.vm.ProfileVM Vm) {
        // A null model is stored as is; the next pass then passes null to all six fields.
        this.mVm = Vm;
        synchronized(this) {
            // ORed so that a pending bit 1 survives: for example 0x2 becomes 0x3, and the next
            // pass both installs the listeners and reads the new model.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 2 before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because changes inside ProfileVM or UserDO are not observed; the form
        // refreshes only through setVm or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setVm during this pass sets bit
            // 0 again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The reads and the writes below share the 0x3 mask, so these null defaults reach the
        // views only when the reads ran and found no model or no userDO.
        java.lang.String vmUserDOFirstName = null;
        java.lang.String vmUserDOLastName = null;
        java.lang.String vmUserDOUsername = null;
        java.lang.String vmUserDOBio = null;
        java.lang.String vmUserDOYoutubeLink = null;
        java.lang.String vmUserDOInstaLink = null;
        com.selrivex.rockstar.network.nosql.UserDO vmUserDO = null;
        // mVm is read once, so the whole pass works with one model even if setVm runs at the same
        // time.
        com.selrivex.rockstar.vm.ProfileVM vm = mVm;

        // Either bit rereads the model; with vm or userDO null, all six strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm.userDO
                    vmUserDO = vm.getUserDO();
                }
                // userDO is fetched once and reused for all six getters, so every field reflects
                // the same object.
                if (vmUserDO != null) {
                    // read vm.userDO.firstName
                    vmUserDOFirstName = vmUserDO.getFirstName();
                    // read vm.userDO.lastName
                    vmUserDOLastName = vmUserDO.getLastName();
                    // read vm.userDO.username
                    vmUserDOUsername = vmUserDO.getUsername();
                    // read vm.userDO.bio
                    vmUserDOBio = vmUserDO.getBio();
                    // read vm.userDO.youtubeLink
                    vmUserDOYoutubeLink = vmUserDO.getYoutubeLink();
                    // read vm.userDO.instaLink
                    vmUserDOInstaLink = vmUserDO.getInstaLink();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Installed only when bit 1 is set; a later setVm, with flags of 0x1, keeps the
            // listeners already in place because they read mVm at call time.
            this.mboundView7.setOnClickListener(mSaveCallback);
            // Only the listener argument is supplied; the before, on and after callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Writes the six values read above in slot order; nulls are passed straight to
            // TextViewBindingAdapter.setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmUserDOFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmUserDOLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmUserDOUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmUserDOBio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmUserDOYoutubeLink);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmUserDOInstaLink);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.selrivex.rockstar.vm.ProfileVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // sourceId and the clicked view are not used because the slot 7 button is the only click
        // source; a null vm makes the click do nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            // Nothing here marks the binding dirty, so any change to the views after saving must
            // come from a new setVm or invalidateAll.
            vm.onClickSave();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
