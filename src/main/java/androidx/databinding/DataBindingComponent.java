package androidx.databinding;

/**
 * The component that DataBindingUtil hands to bindings; an Android build generates it from the
 * app's binding adapters. This app has none, so it is empty.
 */
public interface DataBindingComponent {
}
