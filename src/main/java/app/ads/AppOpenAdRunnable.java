/*
 * Wraps a call to the owner's showAdIfAvailable as a Runnable, so it can be posted or scheduled.
 */
package app.ads;

import com.dev.bytes.adsmanager.AppOpenAdX;

public final class AppOpenAdRunnable implements Runnable {
    public final AppOpenAdX owner;

    @Override // java.lang.Runnable
    public final void run() {
        AppOpenAdX owner = this.owner;
        owner.showAdIfAvailable();
    }

    public AppOpenAdRunnable(AppOpenAdX owner) {
        this.owner = owner;
    }
}
