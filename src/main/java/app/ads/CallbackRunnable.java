package app.ads;

/**
 * A null callback makes run a no-op instead of throwing.
 */
public final class CallbackRunnable implements Runnable {
    public final l.p.b.a callback;

    public CallbackRunnable(l.p.b.a callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        l.p.b.a callback = this.callback;
        if (callback != null) {
            callback.a();
        }
    }
}
