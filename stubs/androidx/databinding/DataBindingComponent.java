/*
 * Stand-in for androidx.databinding's DataBindingComponent (the data binding runtime is not
 * served): the generated bindings pass it along; this app declares no binding adapters that need
 * one, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
