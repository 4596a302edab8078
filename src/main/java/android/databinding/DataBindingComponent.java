/*
 * The app's data binding component interface: the part of data binding that an app's build
 * generates, in the package where the library's ViewDataBinding and DataBindingUtil look for it.
 */
package android.databinding;

/**
 * Supplies instance binding adapters to the bindings. This app's bindings use only static
 * adapters, so the interface has no members.
 */
public interface DataBindingComponent {
}
