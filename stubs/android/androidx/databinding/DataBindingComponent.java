// Stand-in for the unserved androidx.databinding:databinding-runtime library: the component that a binding is
// created with. The app declares no instance binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
