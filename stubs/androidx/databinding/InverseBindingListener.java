/*
 * Stand-in for androidx.databinding's InverseBindingListener (the data binding runtime is not
 * served): told when a two-way bound view's value changed, so the binding writes it back.
 */
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
