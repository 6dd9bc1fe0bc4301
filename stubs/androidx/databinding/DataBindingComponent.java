// Stands in for androidx.databinding.DataBindingComponent of the data-binding runtime
// (androidx.databinding:databinding-runtime), which no registry serves.
package androidx.databinding;

/** Supplies instance binding adapters to generated bindings; the app's bindings use none. */
public interface DataBindingComponent {
}
