/*
 * Binds the login screen to an AuthVM. The email and password fields mirror data.userDO in both
 * directions, and three clickable views pass taps to the view model. setData or invalidateAll sets
 * a dirty bit under the object lock and asks for a rebind; executeBindings later takes those bits
 * and pushes values into the views. Typing runs an inverse listener that writes the text into the
 * current UserDO, and clicks arrive at _internalCallbackOnClick with a source id fixed in the
 * constructor. Each of these reads mData when it runs, so a null view model turns every action
 * into a no-op.
 */
package com.selrivex.rockstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrivex.rockstar.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.selrivex.rockstar.generated.callback.OnClickListener.Listener {

    /**
     * Null because nothing is included, and it is handed to mapBindings unchanged.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ll_mno is located by its id into slot 6 of the bindings array, which is the LinearLayout
        // the constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_mno, 6);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    private final android.widget.EditText etEmailId;
    @NonNull
    private final android.widget.TextView tvForgotPassword;
    @NonNull
    private final android.widget.TextView tvRegister;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mLoginCallback;
    @Nullable
    private final android.view.View.OnClickListener mRegisterCallback;
    @Nullable
    private final android.view.View.OnClickListener mForgotPasswordCallback;
    // listeners
    private androidx.databinding.InverseBindingListener etPassInverseListener = new androidx.databinding.InverseBindingListener() {
        // Copies the password field back into the view model on each text change; if data or its
        // userDO is null the edit is dropped.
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
     * Same as the password listener, but for etEmailId through setEmailId. Because mData is read
     * when the text changes, a later setData sends edits to the new model without reattaching this
     * listener.
     */
    private androidx.databinding.InverseBindingListener etEmailInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.userDO.emailId
            //         is data.getUserDO().setEmailId((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmailId);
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




                    dataUserDO.setEmailId(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings fills a 7-slot array: slots 0 to 5 come from the layout's binding tags and slot
     * 6 comes from sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 registers no observable objects, which is why onFieldChange
        // never has work to do.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views, and
        // setRootTag then ties the root view to this binding.
        this.btnOtp.setTag(null);
        this.etPass.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.etEmailId = (android.widget.EditText) bindings[1];
        this.etEmailId.setTag(null);
        this.tvForgotPassword = (android.widget.TextView) bindings[3];
        this.tvForgotPassword.setTag(null);
        this.tvRegister = (android.widget.TextView) bindings[5];
        this.tvRegister.setTag(null);
        setRootTag(root);
        // listeners
        mLoginCallback = new com.selrivex.rockstar.generated.callback.OnClickListener(this, 2);
        mRegisterCallback = new com.selrivex.rockstar.generated.callback.OnClickListener(this, 3);
        mForgotPasswordCallback = new com.selrivex.rockstar.generated.callback.OnClickListener(this, 1);
        // Must run last, after the callbacks exist. It sets flag 0x2 so that the first
        // executeBindings attaches listeners and copies the initial field values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is dropped. Nothing is lost, because
                // every data read checks the 0x3 mask and 0x2 passes it.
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
        // Id 1 is the data variable, and the cast throws ClassCastException for an object that is
        // not an AuthVM. Any other id is ignored and reported as false.
        if (1 == variableId) {
            setData((com.selrivex.rockstar.vm.AuthVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x1 is set, so a rebind that sees the bit also sees the new
     * value. Null is accepted and leaves both text fields empty on the next pass.
     */
    public void setData(@Nullable com.selrivex.rockstar.vm.AuthVM Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers learn that property 1 changed, and requestRebind schedules executeBindings
        // instead of running it now.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means edits made directly on AuthVM or UserDO never trigger a rebind.
        // The fields refresh only on setData or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so a bit set by another thread during
        // this pass survives for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field component values
        java.lang.String dataUserDoPassword = null;
        java.lang.String dataUserDoEmailId = null;
        com.selrivex.rockstar.network.nosql.UserDO dataUserDO = null;
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.selrivex.rockstar.vm.AuthVM data = mData;

        // The model is read if either the data bit or the full-invalidate bit is set. If data is
        // set but userDO is null, both strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                    // read data.userDO
                    dataUserDO = data.getUserDO();
                if (dataUserDO != null) {
                    // read data.userDO.emailId
                    dataUserDoEmailId = dataUserDO.getEmailId();
                    // read data.userDO.password
                    dataUserDoPassword = dataUserDO.getPassword();
                }
            }
        }
        // Listeners are attached only on a full invalidate (0x2), as after construction. setData
        // alone (0x1) skips this block, since the listener objects never change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnOtp.setOnClickListener(mLoginCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPass, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPassInverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmailId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailInverseListener);
            this.tvForgotPassword.setOnClickListener(mForgotPasswordCallback);
            this.tvRegister.setOnClickListener(mRegisterCallback);
        }
        // Example: after setData(vm) the flags are 0x1, so this block runs and the one above does
        // not, which rewrites only the texts. Because the watchers are already attached, a value
        // that differs from the field also passes back through the inverse listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPass, dataUserDoPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmailId, dataUserDoEmailId);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        com.selrivex.rockstar.vm.AuthVM data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;

        // An id with no case does nothing, and the clicked view argument is never read.
        switch(sourceId) {
            case 2: {
                // data != null
                dataJavaLangObjectNull = (data) != (null);
                // A tap before setData, or after setData(null), is ignored; the same check guards
                // each case.
                if (dataJavaLangObjectNull) {
                    data.callLoginAPI();
                }
                break;
            }
            case 3: {
                // data != null
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    data.switchToRegister();
                }
                break;
            }
            case 1: {
                // data != null
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    data.callForgotPassword();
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
