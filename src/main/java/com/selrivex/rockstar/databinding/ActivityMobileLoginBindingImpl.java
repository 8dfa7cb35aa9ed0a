/*
 * Binds the mobile login screen to an AuthVM. etMno and etPass mirror data.userDO's mno and
 * password in both directions, btnOtp asks the view model to verifyOTP, and tvRegister switches to
 * registration. setData or invalidateAll sets dirty bits under the lock, executeBindings consumes
 * them, inverse listeners write typed text into the current UserDO, and clicks reach
 * _internalCallbackOnClick with a source id fixed in the constructor. cc, btnGetOtp, llMno and
 * tilOtp are only exposed as fields; no listener or value is bound to them here.
 */
package com.selrivex.rockstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrivex.rockstar.R;

public class ActivityMobileLoginBindingImpl extends ActivityMobileLoginBinding implements com.selrivex.rockstar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views are located by id into slots 5 to 8. Slots 0 to 4 come from binding
        // tags, which gives the 9-slot array the constructor reads.
        sViewsWithIds.put(R.id.ll_mno, 5);
        sViewsWithIds.put(R.id.cc, 6);
        sViewsWithIds.put(R.id.btn_get_otp, 7);
        sViewsWithIds.put(R.id.til_otp, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final android.widget.EditText etMno;
    @NonNull
    private final android.widget.TextView tvRegister;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mRegisterCallback;
    @Nullable
    private final android.view.View.OnClickListener mVerifyOtpCallback;
    // listeners
    private androidx.databinding.InverseBindingListener etPassInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.userDO.password
            //         is data.getUserDO().setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPass);
            // localize variables for thread safety
            // data
            com.selrivex.rockstar.vm.AuthVM data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.userDO
            com.selrivex.rockstar.network.nosql.UserDO dataUserDO = null;
            // data.userDO != null
            boolean dataUserDOJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataUserDO = data.getUserDO();

                dataUserDOJavaLangObjectNull = (dataUserDO) != (null);
                if (dataUserDOJavaLangObjectNull) {




                    dataUserDO.setPassword(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for etMno, writing through setMno. Since mData is read at change time, a later
     * setData redirects edits without reattaching the listener.
     */
    private androidx.databinding.InverseBindingListener etMnoInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.userDO.mno
            //         is data.getUserDO().setMno((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMno);
            // localize variables for thread safety
            // data
            com.selrivex.rockstar.vm.AuthVM data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.userDO
            com.selrivex.rockstar.network.nosql.UserDO dataUserDO = null;
            // data.userDO != null
            boolean dataUserDOJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                dataUserDO = data.getUserDO();

                dataUserDOJavaLangObjectNull = (dataUserDO) != (null);
                if (dataUserDOJavaLangObjectNull) {




                    dataUserDO.setMno(callbackArg_0);
                }
            }
        }
    };

    public ActivityMobileLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMobileLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: btnGetOtp is slot 7, btnOtp 4, cc 6, etPass 2,
        // llMno 5 and tilOtp 8.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[4]
            , (com.hbb20.CountryCodePicker) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            );
        // Clearing the binding tags on the views found by tag frees those tags once mapping is
        // done.
        this.btnOtp.setTag(null);
        this.etPass.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.etMno = (android.widget.EditText) bindings[1];
        this.etMno.setTag(null);
        this.tvRegister = (android.widget.TextView) bindings[3];
        this.tvRegister.setTag(null);
        setRootTag(root);
        // listeners
        mRegisterCallback = new com.selrivex.rockstar.generated.callback.OnClickListener(this, 1);
        mVerifyOtpCallback = new com.selrivex.rockstar.generated.callback.OnClickListener(this, 2);
        // Sets 0x2 last, after the callbacks exist, so the first executeBindings has listeners to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled, and a value that is not an AuthVM throws ClassCastException on the
        // cast.
        if (1 == variableId) {
            setData((com.selrivex.rockstar.vm.AuthVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 makes the next pass rewrite both text fields without reattaching listeners. Null is
     * accepted and leaves the fields empty.
     */
    public void setData(@Nullable com.selrivex.rockstar.vm.AuthVM Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so edits made directly on UserDO do not reach the views until
        // setData or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a bit set during the pass waits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field component values
        java.lang.String dataUserDoPassword = null;
        java.lang.String dataUserDoMno = null;
        com.selrivex.rockstar.network.nosql.UserDO dataUserDO = null;
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.selrivex.rockstar.vm.AuthVM data = mData;

        // Example: after construction the flags are 0x2, which passes the 0x3 mask, so password
        // and mno are read. If data is set but userDO is null, both stay null and the fields are
        // cleared below.
        if ((dirtyFlags & 0x3L) != 0) {
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                    // read data.userDO
                    dataUserDO = data.getUserDO();
                if (dataUserDO != null) {
                    // read data.userDO.password
                    dataUserDoPassword = dataUserDO.getPassword();
                    // read data.userDO.mno
                    dataUserDoMno = dataUserDO.getMno();
                }
            }
        }
        // Only a full invalidate sets the text watchers and click listeners. Running it again sets
        // the same listener objects.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnOtp.setOnClickListener(mVerifyOtpCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPass, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPassInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMno, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMnoInverseListener);
            this.tvRegister.setOnClickListener(mRegisterCallback);
        }
        // Runs on either bit, after the watchers exist. Text pushed here also passes through the
        // inverse listeners whenever it differs from what the field shows.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPass, dataUserDoPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMno, dataUserDoMno);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        com.selrivex.rockstar.vm.AuthVM data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;

        // Each case rechecks data for null, so a tap before setData is ignored. Ids without a case
        // do nothing, and the view argument is never read.
        switch(sourceId) {
            case 2: {
                // data != null
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    data.verifyOTP();
                }
                break;
            }
            case 1: {
                // data != null
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    data.switchToRegister();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
