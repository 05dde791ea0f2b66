/* Stand-in for the data-binding runtime's DataBindingComponent; every binding adapter here is static. */
package androidx.databinding;

public interface DataBindingComponent {
}
