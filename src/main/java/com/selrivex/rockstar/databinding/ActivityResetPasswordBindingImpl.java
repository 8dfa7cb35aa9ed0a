/*
 * Keeps three EditTexts and a button in step with an AuthVM in both directions. From model to
 * view, setData or invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings
 * then copies code, userDO.password and cpassword into the fields. From view to model, text
 * watchers installed on the first pass fire the three InverseBindingListeners, which write each
 * edit back through the matching setter. The button forwards clicks to _internalCallbackOnClick,
 * which calls callResetPassword on whatever model is set at that moment. mDirtyFlags is the shared
 * state and is read and cleared under the instance lock.
 */
package com.selrivex.rockstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the reset form to the fields AuthVM.callResetPassword() reads: data.code (the
 * current password), data.userDO.password and data.cpassword, two-way; the button calls
 * data.callResetPassword().
 */
public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding implements com.selrivex.rockstar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both are null, so no view is looked up by id. Every view kept here comes from the slots that
     * mapBindings fills from the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mResetPasswordCallback;
    // listeners
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.code
            //         is data.setCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // data
            com.selrivex.rockstar.vm.AuthVM data = ActivityResetPasswordBindingImpl.this.mData;
            // data != null
            boolean dataJavaLangObjectNull = false;

            dataJavaLangObjectNull = (data) != (null);
            // Without a model the edit is dropped. The field keeps its text but nothing is
            // recorded, and the next pass after setData overwrites the field with the model's
            // code.
            if (dataJavaLangObjectNull) {
                data.setCode(callbackArg_0);
            }
        }
    };
    /**
     * Writes the second field into the user object's password. This needs both the model and its
     * getUserDO() result, and if either is null the typed text is stored nowhere.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.userDO.password
            //         is data.getUserDO().setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // data
            com.selrivex.rockstar.vm.AuthVM data = ActivityResetPasswordBindingImpl.this.mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.userDO
            com.selrivex.rockstar.network.nosql.UserDO dataUserDO = null;
            // data.userDO != null
            boolean dataUserDOJavaLangObjectNull = false;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                dataUserDO = data.getUserDO();

                // Checked on its own because getUserDO() may return null even when a model is set.
                // executeBindings applies the same guard when it reads the password.
                dataUserDOJavaLangObjectNull = (dataUserDO) != (null);
                if (dataUserDOJavaLangObjectNull) {
                    dataUserDO.setPassword(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.cpassword
            //         is data.setCpassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // data
            com.selrivex.rockstar.vm.AuthVM data = ActivityResetPasswordBindingImpl.this.mData;
            // data != null
            boolean dataJavaLangObjectNull = false;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setCpassword(callbackArg_0);
            }
        }
    };

    /**
     * Five slots, matching indices 0 to 4, which the private constructor casts to the root layout,
     * three EditTexts and the button.
     */
    public ActivityResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags were needed only so mapBindings could place each view in its slot. Clearing
        // them leaves the tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        // Records this binding on the root, so a later lookup of the root view finds it.
        setRootTag(root);
        // listeners
        mResetPasswordCallback = new com.selrivex.rockstar.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it, so a pending 0x1 is replaced. Nothing is lost,
                // because executeBindings reads the texts when either bit is set. Example: flags
                // 0x2 give 0x2 & 0x3 = 0x2, so both the listener block and the text block run.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id this binding uses for the data variable, the same id that setData announces.
        // Any other id returns false, and a value that is not an AuthVM fails at the cast.
        if (1 == variableId) {
            setData((com.selrivex.rockstar.vm.AuthVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.selrivex.rockstar.vm.AuthVM Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ed so that a pending 0x2 survives. setData alone adds only 0x1, so the next pass
            // refreshes the three texts without reinstalling listeners, because 0x1 & 0x2 = 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setData arriving during the pass sets fresh
            // bits and triggers another rebind, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCode = null;
        java.lang.String dataUserDOPassword = null;
        java.lang.String dataCpassword = null;
        com.selrivex.rockstar.network.nosql.UserDO dataUserDO = null;
        com.selrivex.rockstar.vm.AuthVM data = mData;

        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.code
                    dataCode = data.getCode();
                    // read data.cpassword
                    dataCpassword = data.getCpassword();
                    // read data.userDO
                    dataUserDO = data.getUserDO();
                }
                // With no model, or with a model whose getUserDO() is null, the password stays
                // null.
                if (dataUserDO != null) {
                    // read data.userDO.password
                    dataUserDOPassword = dataUserDO.getPassword();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full invalidate. The click listener and the three text watchers are
            // installed here, so edits reach the model only after the first pass.
            this.mboundView4.setOnClickListener(mResetPasswordCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Null values are applied too, so setting a null model clears all three fields. A text
            // change here can fire the watchers above, which write the same string back into the
            // model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataUserDOPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataCpassword);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        com.selrivex.rockstar.vm.AuthVM data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;

        dataJavaLangObjectNull = (data) != (null);
        // The model is read at click time, so a later setData changes which model handles the
        // click. With no model set, the click does nothing.
        if (dataJavaLangObjectNull) {
            data.callResetPassword();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
