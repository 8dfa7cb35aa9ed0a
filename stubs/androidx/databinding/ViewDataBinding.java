/*
 * Stand-in for androidx.databinding's ViewDataBinding (the data binding runtime is not served):
 * the base of every generated binding. mapBindings finds the views of an inflated layout by the
 * tags ("binding_N") and ids the binding classes expect, and a requested rebind runs the pending
 * bindings at once on the main thread (posted to the main looper from any other thread), so views
 * show their data without waiting for a frame.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    /** The binding of each bound root view, as setRootTag recorded it. */
    private static final Map<View, ViewDataBinding> sBindings = new WeakHashMap<>();

    private final View mRoot;
    private boolean mIsExecutingPendingBindings;
    private boolean mRebindRequestedWhileExecuting;
    private boolean mRebindPosted;

    /**
     * The component and the count of observed fields are taken as the generated classes pass them;
     * no layout here uses binding adapters that need a component, and none observes fields.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * Runs the pending bindings now when called on the main thread, otherwise posts them to the
     * main looper once.
     */
    protected void requestRebind() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            executePendingBindings();
            return;
        }
        synchronized (this) {
            if (mRebindPosted) {
                return;
            }
            mRebindPosted = true;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (ViewDataBinding.this) {
                    mRebindPosted = false;
                }
                executePendingBindings();
            }
        });
    }

    /**
     * Runs executeBindings while bindings are pending. A rebind requested from inside a binding
     * pass (a listener reacting to a set value) runs right after that pass.
     */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            mRebindRequestedWhileExecuting = true;
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            do {
                mRebindRequestedWhileExecuting = false;
                if (!hasPendingBindings()) {
                    break;
                }
                executeBindings();
            } while (mRebindRequestedWhileExecuting);
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    protected void setRootTag(View view) {
        synchronized (sBindings) {
            // Kept in a weak map keyed by view; the library stores it in the view's dataBinding
            // tag instead.
            sBindings.put(view, this);
        }
    }

    /**
     * Nothing registers property callbacks on a binding in this app, so there is no one to tell.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    static ViewDataBinding getBinding(View view) {
        synchronized (sBindings) {
            return sBindings.get(view);
        }
    }

    /**
     * Fills slot 0 with the root, slot N with the view tagged "binding_N", and the slot
     * viewsWithIds gives for a view's id (viewsWithIds may be null). No layout here has includes.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        // includes is ignored here, while the library also binds included layouts from it.
        if (root instanceof ViewGroup) {
            mapChildren((ViewGroup) root, bindings, viewsWithIds);
        }
        return bindings;
    }

    private static void mapChildren(ViewGroup group, Object[] bindings, SparseIntArray viewsWithIds) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int index = -1;
            Object tag = child.getTag();
            if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
                index = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
            } else if (viewsWithIds != null && child.getId() != View.NO_ID) {
                index = viewsWithIds.get(child.getId(), -1);
            }
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = child;
            }
            if (child instanceof ViewGroup) {
                mapChildren((ViewGroup) child, bindings, viewsWithIds);
            }
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Only the type is used: the generated classes declare a null sIncludes of it.
     */
    protected static class IncludedLayouts {
    }
}
