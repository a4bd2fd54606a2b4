package app.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.location.LocationRequest;

import f.f.b.b.d.l.k.a0;
import f.f.b.b.d.l.k.b0;
import f.f.b.b.d.l.k.m0;
import f.f.b.b.d.l.k.o0;
import f.f.b.b.d.m.g0;
import f.f.b.b.d.m.h0;
import f.f.b.b.g.g.t;
import f.f.b.b.g.g.y;
import f.f.b.b.h.w;
import f.f.b.b.h.x;
import f.f.b.b.m.f0;
import f.f.b.b.m.z;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * A utility class to manage location tracking using the Fused Location Provider.
 * It requests location updates when GPS is enabled, otherwise checks the location settings,
 * and stops the updates when not needed.
 */
public class LocationTracker {

    public f.f.b.b.h.d_2.a requestBuilder;
    public LocationListener listener;
    public f.f.b.b.h.b locationCallback;
    public Context context;
    public f.f.b.b.h.a fusedClient;
    public LocationRequest highAccuracyRequest;
    public LocationRequest lowPowerRequest;

    /**
     * Constructor for LocationTracker.
     *
     * @param context The context used for accessing system services and managing location updates.
     */
    public LocationTracker(Context context) {
        this.context = context;
        this.fusedClient = new f.f.b.b.h.a(context);
    }

    /**
     * Starts tracking the user's location.
     * If GPS is enabled, location updates are requested; otherwise the location settings
     * are checked so that the user can be asked to change them.
     *
     * @param listener The listener to receive location change events.
     * @return always true.
     */
    public boolean startTracking(LocationListener listener) {
        // The listener is stored in both branches, but updates are requested only when GPS is
        // enabled.
        this.listener = listener;

        // Get the location manager to check if GPS is available
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location manager is treated the same as GPS being off.
        boolean isGpsAvailable = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (isGpsAvailable) {
            // Create the location request used for updates
            highAccuracyRequest = new LocationRequest();
            highAccuracyRequest.d(100); // Set the request priority
            LocationRequest request = this.highAccuracyRequest;
            LocationRequest.w(1000L); // Set the interval between location updates
            request.n = 1000L;

            if (!request.p) {
                // The derived fastest interval is one sixth of the interval, 1000 / 6 = 166 ms.
                // Lines below replace it with 500 ms at once.
                this.highAccuracyRequest.o = 166L; // Derive the fastest interval from the interval
            }

            LocationRequest request2 = this.highAccuracyRequest;
            LocationRequest.w(500L); // Set the fastest interval
            // p marks the fastest interval as explicit. The check above skips the derived value
            // once p is true.
            request2.p = true;
            this.highAccuracyRequest.o = 500L;

            // Set the location callback and request location updates
            LocationUpdateCallback callback = new LocationUpdateCallback(this);
            this.locationCallback = callback;

            f.f.b.b.h.a client = this.fusedClient;
            LocationRequest trackedRequest = this.highAccuracyRequest;
            // Callbacks are delivered on the main looper, so listener code runs on the main
            // thread.
            Looper mainLooper = Looper.getMainLooper();

            // Request location updates with the specified request and callback
            t internalRequest = new t(trackedRequest, t.t, null, false, false, false, null);
            if (mainLooper == null) {
                // The fallback uses the calling thread's looper, and the assertion fails if that
                // thread has no looper.
                f.f.b.b.c.a.n(Looper.myLooper() != null, "Can't create handler inside thread that has not called Looper.prepare()");
                mainLooper = Looper.myLooper();
            }

            // The listener key is built from this class name and the callback. stopTracking builds
            // its key from the same two, so both must stay identical for removal to find the
            // registration.
            String simpleName = f.f.b.b.h.b.class.getSimpleName();
            f.f.b.b.c.a.l(callback, "Listener must not be null");
            f.f.b.b.c.a.l(mainLooper, "Looper must not be null");
            f.f.b.b.c.a.l(simpleName, "Listener type must not be null");

            f.f.b.b.d.l.k.h_2 registerListener = new f.f.b.b.d.l.k.h_2<>(mainLooper, callback, simpleName);
            f.f.b.b.d.l.k.i_2 unregisterListenerMethod = new w(registerListener, internalRequest, registerListener);
            f.f.b.b.d.l.k.h_2.a unregisterListenerKey = registerListener.c;
            f.f.b.b.d.l.k.k_2 unregisterListenerMethod2 = new x(client, unregisterListenerKey);
            f.f.b.b.c.a.l(unregisterListenerKey, "Listener has already been released.");
            f.f.b.b.c.a.l(unregisterListenerMethod2.a, "Listener has already been released.");
            // Registration and unregistration must share one listener holder, or this check fails.
            f.f.b.b.c.a.e(unregisterListenerMethod.a.c.equals(unregisterListenerMethod2.a), "Listener registration and unregistration methods must be constructed with the same ListenerHolder.");

            f.f.b.b.d.l.k.e_2 apiManager = client.i;
            f.f.b.b.m.i_2<Void> taskSource = new f.f.b.b.m.i_2<>();
            b0 registration = new b0(unregisterListenerMethod, unregisterListenerMethod2);
            m0 registerTask = new m0(registration, taskSource);
            Handler handler = apiManager.k;
            int i = apiManager.f_4.get();
            // Registration is posted as message 8 to the API manager's handler, so this method
            // returns before updates begin.
            handler.sendMessage(handler.obtainMessage(8, new a0(registerTask, i, client)));

        } else {
            // GPS is off: build a location settings request so the user can be asked to change the settings
            lowPowerRequest = new LocationRequest();
            lowPowerRequest.d(100); // Set the request priority
            LocationRequest request3 = this.lowPowerRequest;
            LocationRequest.w(10000L); // Set the interval between location updates
            request3.n = 10000L;

            if (!request3.p) {
                // Same one-sixth rule: 10000 / 6 = 1666 ms. It is overwritten with 5000 ms below.
                this.lowPowerRequest.o = 1666L; // Derive the fastest interval from the interval
            }

            LocationRequest request4 = this.lowPowerRequest;
            LocationRequest.w(5000L); // Set the fastest interval
            request4.p = true;
            this.lowPowerRequest.o = 5000L;

            f.f.b.b.h.d_2.a settingsBuilder = new f.f.b.b.h.d_2.a();
            if (this.lowPowerRequest != null) {
                settingsBuilder.a.add(this.lowPowerRequest);
            }
            this.requestBuilder = settingsBuilder;

            Context context = this.context;
            f.f.b.b.d.l.a.g_2<f.f.b.b.g.g.q_2> locationApi = f.f.b.b.h.c.a;
            f.f.b.b.d.l.c settingsClient = new f.f.b.b.h.h_2(context);
            ArrayList<LocationRequest> requests = this.requestBuilder.a;
            f.f.b.b.h.d_2 settingsRequest = new f.f.b.b.h.d_2(requests, false, false, null);
            f.f.b.b.d.l.d_2 apiClient = settingsClient.g;
            BasePendingResult pendingResult = apiClient.a(new y(apiClient, settingsRequest));
            f.f.b.b.h.e_2 settingsResponse = new f.f.b.b.h.e_2();
            h0 responseConverter = new h0(settingsResponse);
            f.f.b.b.d.m.q_2.b statusConverter = f.f.b.b.d.m.q_2.a;
            f.f.b.b.m.i_2 settingsTaskSource = new f.f.b.b.m.i_2<>();
            pendingResult.a(new g0(pendingResult, settingsTaskSource, responseConverter, statusConverter));
            f0 task = settingsTaskSource.a_4;

            // Register the success listener, bound to the activity's lifecycle
            Activity activity = (Activity) this.context;
            ResolutionSuccessListener successListener = ResolutionSuccessListener.INSTANCE;
            Executor executor = f.f.b.b.m.j_2.a;
            int taskConstant = f.f.b.b.m.g0.a;
            z successCallback = new z<>(executor, successListener);
            task.b.b(successCallback);
            f0.a.j(activity).k(successCallback);
            task.s();

            // Register the failure listener, bound to the activity's lifecycle
            Activity activity2 = (Activity) this.context;
            ResolutionFailureListener failureListener = new ResolutionFailureListener(this);
            f.f.b.b.m.w failureCallback = new f.f.b.b.m.w<>(executor, failureListener);
            task.b.b(failureCallback);
            f0.a.j(activity2).k(failureCallback);
            task.s();
        }
        // Returns true whether updates were requested or only the settings check was started.
        return true;
    }

    /**
     * Stops tracking the user's location.
     * Removes location updates and stops receiving further updates.
     */
    public void stopTracking() {
        f.f.b.b.h.a client = this.fusedClient;
        // This guard covers the case where tracking never began with GPS on.
        if (client == null || this.locationCallback == null) {
            return; // Return if the client or callback is null
        }

        f.f.b.b.h.b listener = this.locationCallback;

        String simpleName = f.f.b.b.h.b.class.getSimpleName();
        f.f.b.b.c.a.l(listener, "Listener must not be null");
        f.f.b.b.c.a.l(simpleName, "Listener type must not be null");
        f.f.b.b.c.a.i(simpleName, "Listener type must not be empty");

        // The key is rebuilt from the same callback and class name used at registration.
        f.f.b.b.d.l.k.h_2.a listenerKey = new f.f.b.b.d.l.k.h_2.a<>(listener, simpleName);
        f.f.b.b.c.a.l(listenerKey, "Listener key cannot be null.");

        f.f.b.b.d.l.k.e_2 apiManager = client.i;

        f.f.b.b.m.i_2 taskSource = new f.f.b.b.m.i_2<>();
        o0 unregisterTask = new o0(listenerKey, taskSource);
        Handler handler = apiManager.k;
        // Removal is posted as message 13, the counterpart of the message 8 used at registration.
        handler.sendMessage(handler.obtainMessage(13, new a0(unregisterTask, apiManager.f_4.get(), client)));
        taskSource.a_4.o(new f.f.b.b.d.l.k.h0());
    }

    /**
     * Interface for receiving location updates.
     */
    public interface LocationListener {
        /**
         * Method to be called when the location changes.
         *
         * @param location The new location.
         */
        void onLocationChanged(Location location);
    }
}
