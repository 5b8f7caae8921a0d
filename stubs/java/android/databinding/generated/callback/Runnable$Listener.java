// Stand-in for the old data-binding compiler's generated callback listener, in the flat form the first commit's
// databinding/ActivityEditorialBinding names it (android.databinding.generated.callback.Runnable$Listener, R8's a()).
package android.databinding.generated.callback;

/**
 * What a generated Runnable callback calls when run: the binding's own callback.
 */
public interface Runnable$Listener {
    void a();
}
