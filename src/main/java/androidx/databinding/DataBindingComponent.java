package androidx.databinding;

/**
 * The component interface that the data binding compiler generates for each app (empty when the
 * app declares no binding adapters). Nothing generates it in this build, and ViewDataBinding names it.
 */
public interface DataBindingComponent {
}
