// Stand-in for the old data-binding compiler's generated callback android.databinding.generated.callback.Runnable
// (an app-generated class, not in any library): the Runnable a binding hands to its views, calling back the binding.
package android.databinding.generated.callback;

/**
 * A Runnable that calls its listener (the binding that made it) when run.
 */
public final class Runnable implements java.lang.Runnable {

    private final Runnable$Listener listener;

    public Runnable(Runnable$Listener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a();
    }
}
