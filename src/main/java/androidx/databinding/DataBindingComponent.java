package androidx.databinding;

/**
 * What the data binding compiler generates for an app: an interface with one getter per class
 * that holds instance (non-static) binding adapters. The app has none, so it is empty. The
 * runtime (ViewDataBinding, DataBindingUtil, DataBinderMapper) names this type but does not ship
 * it.
 */
public interface DataBindingComponent {
}
