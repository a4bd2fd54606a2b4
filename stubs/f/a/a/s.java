// Stand-in for the in-app billing connector library (not served; the callers name it only by this
// short name, so the stand-in keeps it). The connector keeps its product ids and its billing
// service; the service keeps the purchase listeners (field a_4). There is no store here: a purchase
// request answers unpaid and delivers no purchase event. Only a test's own call to
// Service.deliverPurchase hands a purchase to the listeners.
package f.a.a;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class s {
    private final Context context;
    private final List<String> productIds;
    private final Service service = new Service();

    public s(Context context, List<String> productIds) {
        this.context = context;
        this.productIds = new ArrayList<>(productIds);
    }

    /** The billing service: its listeners and the purchase request. */
    public Service a() {
        return service;
    }

    public final class Service {
        /** The purchase listeners. */
        public final List<t> a_4 = new ArrayList<>();

        /** Purchase request for sku: there is no store, so it answers unpaid and delivers nothing. */
        public void c(Activity activity, String sku) {
            Log.i("Billing", "purchase of " + sku + " (products " + productIds + ") not made: no billing service");
        }

        /** For tests only: delivers a purchase of sku to every listener. */
        public void deliverPurchase(String sku) {
            q_2 purchaseInfo = new q_2(sku);
            for (t listener : new ArrayList<>(a_4)) {
                listener.c(purchaseInfo);
            }
        }
    }
}
