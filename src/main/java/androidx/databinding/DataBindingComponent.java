package androidx.databinding;

/**
 * The binding adapters' component, which the data-binding compiler would generate; this app's
 * layouts use no instance adapters, so it has no members.
 */
public interface DataBindingComponent {
}
