package android.databinding;

/**
 * Stand-in for the data-binding runtime 3.x (not served): the component handed to bindings. The
 * app's layouts use no binding adapters, so it declares none.
 */
public interface DataBindingComponent {
}
