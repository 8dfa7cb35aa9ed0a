/*
 * Binds a registration screen to an AuthVM so that four EditTexts show and edit the password,
 * first name, last name and mno held in data.getUserDO(). Reads go from the view model to the
 * screen in executeBindings. Writes go the other way through the four inverse listeners, which
 * copy typed text back into the same UserDO. A click on btnOtp travels through mVerifyOtpCallback
 * to _internalCallbackOnClick, which calls data.verifyOTP(). All of this is driven by the
 * mDirtyFlags bitmask, which is guarded by this object's lock: setData and invalidateAll set bits,
 * and executeBindings consumes them.
 */
package com.selrivex.rockstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrivex.rockstar.R;
import com.selrivex.rockstar.generated.callback.OnClickListener;
import com.selrivex.rockstar.network.nosql.UserDO;
import com.selrivex.rockstar.vm.AuthVM;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public class ActivityMobileRegisterBindingImpl extends ActivityMobileRegisterBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to slots 6 through 9 of the 10-slot
     * bindings array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root view and three unnamed EditTexts that the base class does not expose; they are kept
     * here so that executeBindings and the inverse listeners can reach them.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final EditText mboundView3;
    /**
     * Copies the current password text into data.userDO. If either data or userDO is null, the
     * typed text is dropped. It sets no dirty bit, so writing back does not schedule another
     * binding pass.
     */
    private InverseBindingListener etPassandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // localize variables for thread safety
            // data.userDO
            UserDO dataUserDO = null;
            // data
            AuthVM data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.userDO != null
            boolean dataUserDOJavaLangObjectNull = false;
            // etPass text
            java.lang.String etPassGetTextToString = TextViewBindingAdapter.getTextString(etPass);

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                dataUserDO = data.getUserDO();

                dataUserDOJavaLangObjectNull = (dataUserDO) != (null);
                if (dataUserDOJavaLangObjectNull) {
                    dataUserDO.setPassword(etPassGetTextToString);
                }
            }
        }
    };
    /**
     * Same write-back as the password listener, but it reads mboundView1 and stores the text with
     * setFirstName.
     */
    private InverseBindingListener etFirstandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // localize variables for thread safety
            // data.userDO
            UserDO dataUserDO = null;
            // data
            AuthVM data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.userDO != null
            boolean dataUserDOJavaLangObjectNull = false;
            // mboundView1 text
            java.lang.String mboundView1GetTextToString = TextViewBindingAdapter.getTextString(mboundView1);

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                dataUserDO = data.getUserDO();

                dataUserDOJavaLangObjectNull = (dataUserDO) != (null);
                if (dataUserDOJavaLangObjectNull) {
                    dataUserDO.setFirstName(mboundView1GetTextToString);
                }
            }
        }
    };
    /**
     * Same write-back pattern, reading mboundView2 into setLastName.
     */
    private InverseBindingListener etLastandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // localize variables for thread safety
            // data
            AuthVM data = mData;
            // data.userDO
            UserDO dataUserDO = null;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.userDO != null
            boolean dataUserDOJavaLangObjectNull = false;
            // mboundView2 text
            java.lang.String mboundView2GetTextToString = TextViewBindingAdapter.getTextString(mboundView2);

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                dataUserDO = data.getUserDO();

                dataUserDOJavaLangObjectNull = (dataUserDO) != (null);
                if (dataUserDOJavaLangObjectNull) {
                    dataUserDO.setLastName(mboundView2GetTextToString);
                }
            }
        }
    };
    /**
     * Same write-back pattern, reading mboundView3 into setMno.
     */
    private InverseBindingListener etMnoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // localize variables for thread safety
            // data
            AuthVM data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.userDO != null
            boolean dataUserDOJavaLangObjectNull = false;
            // data.userDO
            UserDO dataUserDO = null;
            // mboundView3 text
            java.lang.String mboundView3GetTextToString = TextViewBindingAdapter.getTextString(mboundView3);

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                dataUserDO = data.getUserDO();

                dataUserDOJavaLangObjectNull = (dataUserDO) != (null);
                if (dataUserDOJavaLangObjectNull) {
                    dataUserDO.setMno(mboundView3GetTextToString);
                }
            }
        }
    };
    /**
     * The only click callback. It is created with source id 1 and forwards clicks to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mVerifyOtpCallback;
    /**
     * Bit 0x1 means the data variable changed. Bit 0x2 means a full invalidation, which also
     * installs listeners. The initial -1 is replaced by the constructor's invalidateAll before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_dob, 6);
        sViewsWithIds.put(R.id.cc, 7);
        sViewsWithIds.put(R.id.btn_get_otp, 8);
        sViewsWithIds.put(R.id.til_otp, 9);
    }

    /**
     * mapBindings walks the root view and returns one object per slot, 10 in total, which the
     * private constructor then casts into typed fields.
     */
    public ActivityMobileRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityMobileRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 through 9 go to the base class. The 0 passed here means no observable fields are
        // tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (TextView) bindings[8]
                , (Button) bindings[5]
                , (CountryCodePicker) bindings[7]
                , (EditText) bindings[6]
                , (EditText) bindings[4]
                , (TextInputLayout) bindings[9]
        );
        // Clears the tag that mapBindings used to locate each bound view once that view is
        // captured.
        this.btnOtp.setTag(null);
        this.etPass.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mVerifyOtpCallback = new OnClickListener(this, 1);
        // Called last, so every field and the click callback are assigned before the first binding
        // pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 rather than ORing it in. Because 0x2 & 0x3 = 2, a full pass both
            // installs the listeners and pushes the text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the AuthVM. Any other id returns false, so the caller knows it was not
        // accepted.
        if (1 == variableId) {
            setData((com.selrivex.rockstar.vm.AuthVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model and ORs in 0x1. If only 0x1 is pending, 0x1 & 0x2 = 0, so the next
     * pass re-reads the UserDO text without reinstalling the listeners.
     */
    public void setData(@Nullable com.selrivex.rockstar.vm.AuthVM Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. Any setData or invalidateAll that arrives
        // during the pass sets bits again and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userDOPassword = null;
        java.lang.String userDOFirstName = null;
        java.lang.String userDOMno = null;
        java.lang.String userDOLastName = null;
        com.selrivex.rockstar.network.nosql.UserDO dataUserDO = null;
        com.selrivex.rockstar.vm.AuthVM data = mData;
        boolean dataJavaLangObjectNull = false;
        boolean dataUserDOJavaLangObjectNull = false;

        // Runs for either bit. When data or userDO is null, all four strings stay null and null is
        // pushed into the fields.
        if ((dirtyFlags & 0x3L) != 0) {

            // read data != null
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {

                // read data.userDO
                dataUserDO = data.getUserDO();

                // read data.userDO != null
                dataUserDOJavaLangObjectNull = (dataUserDO) != (null);
                if (dataUserDOJavaLangObjectNull) {

                    // read data.userDO.password
                    userDOPassword = dataUserDO.getPassword();
                    // read data.userDO.firstName
                    userDOFirstName = dataUserDO.getFirstName();
                    // read data.userDO.lastName
                    userDOLastName = dataUserDO.getLastName();
                    // read data.userDO.mno
                    userDOMno = dataUserDO.getMno();
                }
            }
        }
        // The click handler and text watchers do not depend on data, so they are attached only on
        // a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnOtp.setOnClickListener(mVerifyOtpCallback);
            TextViewBindingAdapter.setTextWatcher(this.etPass, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPassandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etFirstandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etLastandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etMnoandroidTextAttrChanged);
        }
        // Pushes the values read above under the same mask. A data-only change therefore updates
        // the text but leaves the listeners untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.etPass, userDOPassword);
            TextViewBindingAdapter.setText(this.mboundView1, userDOFirstName);
            TextViewBindingAdapter.setText(this.mboundView2, userDOLastName);
            TextViewBindingAdapter.setText(this.mboundView3, userDOMno);
        }
    }

    /**
     * sourceId is ignored because only one callback, id 1, exists. The click does nothing while
     * data is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data
        com.selrivex.rockstar.vm.AuthVM data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;

        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {
            data.verifyOTP();
        }
    }
}
