package androidx.databinding;

/**
 * The component interface that the data binding compiler writes into an app. This module has no
 * binding adapters of its own, so it declares no methods; it is written here because the compiler
 * is not run and no library ships it.
 */
public interface DataBindingComponent {
}
