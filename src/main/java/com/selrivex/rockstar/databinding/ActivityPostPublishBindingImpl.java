/*
 * Drives a form whose root is a NestedScrollView. Its only bound expression is the caption text,
 * tied to data.postDO.caption in both directions; the other views are located by id and handed to
 * the base constructor. setData stores the PostVM, sets dirty bit 0 and requests a rebind, while
 * invalidateAll sets bit 1 instead. executeBindings takes and clears the flags, reads the caption
 * when either bit is set, attaches the caption watcher only for bit 1, and then writes the text.
 */
package com.selrivex.rockstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrivex.rockstar.R;

/**
 * Binds the caption two-way to data.postDO.caption, which PostVM.save() checks; every
 * other view is reached by id.
 */
public class ActivityPostPublishBindingImpl extends ActivityPostPublishBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 21 are views found only by id; slot 0 is the root and slot 1 the bound
        // caption field, so neither appears in this table.
        sViewsWithIds.put(R.id.video, 2);
        sViewsWithIds.put(R.id.ci_hashtags, 3);
        sViewsWithIds.put(R.id.ci_followers, 4);
        sViewsWithIds.put(R.id.cb_comedy, 5);
        sViewsWithIds.put(R.id.cb_dance, 6);
        sViewsWithIds.put(R.id.cb_drama, 7);
        sViewsWithIds.put(R.id.cb_kids, 8);
        sViewsWithIds.put(R.id.cb_mimicry, 9);
        sViewsWithIds.put(R.id.cb_music, 10);
        sViewsWithIds.put(R.id.cb_other, 11);
        sViewsWithIds.put(R.id.cb_religious, 12);
        sViewsWithIds.put(R.id.cb_rockstar, 13);
        sViewsWithIds.put(R.id.cb_romantic, 14);
        sViewsWithIds.put(R.id.cb_scary, 15);
        sViewsWithIds.put(R.id.sp_viewers, 16);
        sViewsWithIds.put(R.id.iv_fb, 17);
        sViewsWithIds.put(R.id.iv_insta, 18);
        sViewsWithIds.put(R.id.iv_whatsapp, 19);
        sViewsWithIds.put(R.id.progress_bar, 20);
        sViewsWithIds.put(R.id.btn_post, 21);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private androidx.databinding.InverseBindingListener etCaptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called from the caption's text watcher; it stores the text only when both data and its
        // postDO are non-null, so edits made before setData are dropped.
        @Override
        public void onChange() {
            // Inverse of data.postDO.caption
            //         is data.getPostDO().setCaption((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCaption);
            // localize variables for thread safety
            // data
            com.selrivex.rockstar.vm.PostVM data = ActivityPostPublishBindingImpl.this.mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.postDO
            com.selrivex.rockstar.network.nosql.PostDO dataPostDO = null;
            // data.postDO != null
            boolean dataPostDOJavaLangObjectNull = false;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                dataPostDO = data.getPostDO();

                dataPostDOJavaLangObjectNull = (dataPostDO) != (null);
                if (dataPostDOJavaLangObjectNull) {
                    // No dirty bit is set here, so the user's edit does not trigger a rebind that
                    // would write the caption back into the field.
                    dataPostDO.setCaption(callbackArg_0);
                }
            }
        }
    };

    public ActivityPostPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root, the caption field and twenty views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityPostPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[21]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[15]
            , (com.pchmn.materialchips.ChipsInput) bindings[4]
            , (com.pchmn.materialchips.ChipsInput) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.Spinner) bindings[16]
            , (com.selrivex.rockstar.widgets.VideoPlayer) bindings[2]
            );
        this.etCaption.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first binding pass with bit 1 set, so the caption watcher gets installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; the 0x3 test in executeBindings still covers the
                // caption text when only bit 1 is set.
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
        // Only variable id 1 is accepted; any other id leaves the model untouched and returns
        // false, and a value that is not a PostVM fails the cast.
        if (1 == variableId) {
            setData((com.selrivex.rockstar.vm.PostVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.selrivex.rockstar.vm.PostVM Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending bit 1, so setting the model before the first pass does not skip
            // installing the watcher: for example 0x2 becomes 0x3.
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
            // Taking and clearing the flags under the lock means a setData that arrives during
            // this pass sets a new bit and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPostDOCaption = null;
        com.selrivex.rockstar.network.nosql.PostDO dataPostDO = null;
        com.selrivex.rockstar.vm.PostVM data = mData;

        // 0x3 joins both bits, so flags of 0x1 after setData or 0x2 after invalidateAll each
        // reread the caption; a null model or a null postDO leaves it null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.postDO
                    dataPostDO = data.getPostDO();
                }
                if (dataPostDO != null) {
                    // read data.postDO.caption
                    dataPostDOCaption = dataPostDO.getCaption();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on a full invalidation (bit 1); a setData alone (0x1) keeps the
            // watcher already installed, which reads mData when it fires.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCaption, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCaptionandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Pushes the caption read above, which is null when the model or its postDO is
            // missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCaption, dataPostDOCaption);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
