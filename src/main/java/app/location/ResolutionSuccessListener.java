package app.location;

/**
 * `ResolutionSuccessListener` receives the successful result of the location settings check.
 *
 * A single shared instance is available via `INSTANCE`.
 */
public final class ResolutionSuccessListener implements f.f.b.b.m.e_2 {

    // The shared instance of the `ResolutionSuccessListener` class.
    public static final ResolutionSuccessListener INSTANCE = new ResolutionSuccessListener();

    /**
     * Called when the location settings check succeeds.
     *
     * @param result The location settings response.
     */
    @Override
    public final void d(Object result) {
        // The response is not processed further.
        f.f.b.b.h.e_2 response = (f.f.b.b.h.e_2) result;
    }
}
