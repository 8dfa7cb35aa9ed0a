/*
 * Keeps four text fields in two-way sync with the verification request held by a ProfileVM, and
 * sends taps on the submit button to that view model. The shared state is mDirtyFlags. setVm sets
 * bit 0x1 and invalidateAll sets bit 0x2, and each then asks for a rebind. executeBindings takes
 * the bits and clears them under the instance lock. A pass with either bit set reads the four
 * strings from the request and pushes them into the fields, but only a 0x2 pass attaches the text
 * watchers and the click listener. Typed text goes back through one inverse listener per field,
 * which reads mVm at that moment and calls the matching setter on the request.
 */
package com.selrivex.rockstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrivex.rockstar.R;

/**
 * Binds the request form two-way to vm.verificationRequest (first and last name,
 * username, known-as name), which the screen fills before setting vm; the submit button
 * calls vm.submitRequest().
 */
public class ActivityVerifyProfileBindingImpl extends ActivityVerifyProfileBinding implements com.selrivex.rockstar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag go to slots 6 and 7 of the binding array;
        // slots 0 to 5 hold the root and the five bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_proof, 6);
        sViewsWithIds.put(R.id.tv_msg, 7);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Slots 1 to 4 are the first name, last name, username and known-as fields, in the order that
     * the inverse listeners and executeBindings pair them with the request's getters and setters.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    /**
     * Slot 5 is the submit button, and its click listener is mSubmitCallback.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mSubmitCallback;
    // listeners
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the first-name field's text changes, once executeBindings has attached this
        // listener to the field. If vm or its request is null, the typed text is stored nowhere
        // and is not replayed when vm is set later.
        @Override
        public void onChange() {
            // Inverse of vm.verificationRequest.firstName
            //         is vm.getVerificationRequest().setFirstName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // vm
            com.selrivex.rockstar.vm.ProfileVM vm = ActivityVerifyProfileBindingImpl.this.mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.verificationRequest
            com.selrivex.rockstar.network.nosql.VerificationRequestDO vmVerificationRequest = null;
            // vm.verificationRequest != null
            boolean vmVerificationRequestJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // The request is fetched again on every change, so if the view model swaps in a
                // new request object, later edits land on that new object.
                vmVerificationRequest = vm.getVerificationRequest();

                vmVerificationRequestJavaLangObjectNull = (vmVerificationRequest) != (null);
                if (vmVerificationRequestJavaLangObjectNull) {
                    vmVerificationRequest.setFirstName(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back as the first-name listener, for the last-name field and setLastName.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.verificationRequest.lastName
            //         is vm.getVerificationRequest().setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // vm
            com.selrivex.rockstar.vm.ProfileVM vm = ActivityVerifyProfileBindingImpl.this.mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.verificationRequest
            com.selrivex.rockstar.network.nosql.VerificationRequestDO vmVerificationRequest = null;
            // vm.verificationRequest != null
            boolean vmVerificationRequestJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmVerificationRequest = vm.getVerificationRequest();

                vmVerificationRequestJavaLangObjectNull = (vmVerificationRequest) != (null);
                if (vmVerificationRequestJavaLangObjectNull) {
                    vmVerificationRequest.setLastName(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back as the first-name listener, for the username field and setUsername.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.verificationRequest.username
            //         is vm.getVerificationRequest().setUsername((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // vm
            com.selrivex.rockstar.vm.ProfileVM vm = ActivityVerifyProfileBindingImpl.this.mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.verificationRequest
            com.selrivex.rockstar.network.nosql.VerificationRequestDO vmVerificationRequest = null;
            // vm.verificationRequest != null
            boolean vmVerificationRequestJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmVerificationRequest = vm.getVerificationRequest();

                vmVerificationRequestJavaLangObjectNull = (vmVerificationRequest) != (null);
                if (vmVerificationRequestJavaLangObjectNull) {
                    vmVerificationRequest.setUsername(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back as the first-name listener, for the known-as field and setKnownAs.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.verificationRequest.knownAs
            //         is vm.getVerificationRequest().setKnownAs((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // vm
            com.selrivex.rockstar.vm.ProfileVM vm = ActivityVerifyProfileBindingImpl.this.mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.verificationRequest
            com.selrivex.rockstar.network.nosql.VerificationRequestDO vmVerificationRequest = null;
            // vm.verificationRequest != null
            boolean vmVerificationRequestJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmVerificationRequest = vm.getVerificationRequest();

                vmVerificationRequestJavaLangObjectNull = (vmVerificationRequest) != (null);
                if (vmVerificationRequestJavaLangObjectNull) {
                    vmVerificationRequest.setKnownAs(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once and fills an 8-slot array: slot 0 is the root,
     * slots 1 to 5 are the tagged bound views, and slots 6 and 7 are the id-mapped views listed in
     * sViewsWithIds.
     */
    public ActivityVerifyProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle; the image from slot 6 and the text view from slot 7
        // become base-class fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clearing each bound view's tag removes the marker that mapBindings used to find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        // Attaches this binding to the root view so the data binding library's lookups can find it
        // from that view.
        setRootTag(root);
        // listeners
        mSubmitCallback = new com.selrivex.rockstar.generated.callback.OnClickListener(this, 1);
        // Runs after mSubmitCallback is created, so the first binding pass attaches a real click
        // listener rather than null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 0x2 alone. That bit still passes
                // both the 0x3 and 0x2 tests in executeBindings, so it forces a full pass: text,
                // watchers and the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, whether it came from setVm, invalidateAll or
            // the initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the vm variable, the same id that setVm passes to notifyPropertyChanged; any
        // other id returns false, which tells the caller this layout has no such variable.
        if (2 == variableId) {
            setVm((com.selrivex.rockstar.vm.ProfileVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.selrivex.rockstar.vm.ProfileVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORing the bit in keeps a pending 0x2 from invalidateAll, so a setVm that comes
            // between the two does not cancel the watcher setup.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding hear that variable 2 changed before the views are
        // refreshed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because nothing is observed; edits made directly to the request object
        // after binding reach the fields only when setVm or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step means a setVm that arrives
            // during this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmVerificationRequestFirstName = null;
        java.lang.String vmVerificationRequestLastName = null;
        java.lang.String vmVerificationRequestUsername = null;
        java.lang.String vmVerificationRequestKnownAs = null;
        com.selrivex.rockstar.network.nosql.VerificationRequestDO vmVerificationRequest = null;
        com.selrivex.rockstar.vm.ProfileVM vm = mVm;

        // Bit 0x1 alone or bit 0x2 alone passes this test. For example, a later setVm gives 0x1,
        // so the text is refreshed but the watchers are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm.verificationRequest
                    vmVerificationRequest = vm.getVerificationRequest();
                }
                // With a null vm or a null request, all four strings stay null and setText below
                // receives null for every field.
                if (vmVerificationRequest != null) {
                    // read vm.verificationRequest.firstName
                    vmVerificationRequestFirstName = vmVerificationRequest.getFirstName();
                    // read vm.verificationRequest.lastName
                    vmVerificationRequestLastName = vmVerificationRequest.getLastName();
                    // read vm.verificationRequest.username
                    vmVerificationRequestUsername = vmVerificationRequest.getUsername();
                    // read vm.verificationRequest.knownAs
                    vmVerificationRequestKnownAs = vmVerificationRequest.getKnownAs();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Only 0x2 passes, from construction or invalidateAll, attach these, so repeated setVm
            // calls do not register the listeners again.
            this.mboundView5.setOnClickListener(mSubmitCallback);
            // Only the attribute-changed slot gets the inverse listener; the before, during and
            // after text hooks are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // On the first pass the watchers are attached just above, so setting the text here can
            // fire the inverse listener and write the same value back into the request.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmVerificationRequestFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmVerificationRequestLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmVerificationRequestUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmVerificationRequestKnownAs);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.selrivex.rockstar.vm.ProfileVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // sourceId is not checked because mSubmitCallback, with id 1, is the only click callback;
        // with no vm set, a tap does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.submitRequest();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
