// Stand-in for androidx.databinding.DataBindingComponent (the data-binding runtime is not served here): the
// type a binding receives its binding-adapter providers through; this app declares no such providers.
package androidx.databinding;

public interface DataBindingComponent {
}
