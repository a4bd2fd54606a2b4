/*
 * Adapts an optional Kotlin no-argument callback to Runnable.
 */
package app.ads;

public final class CallbackRunnable implements Runnable {
    public final kotlin.jvm.functions.Function0 callback;

    public CallbackRunnable(kotlin.jvm.functions.Function0 callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        kotlin.jvm.functions.Function0 callback = this.callback;
        // A null callback makes run a no-op instead of throwing.
        if (callback != null) {
            callback.invoke();
        }
    }
}
