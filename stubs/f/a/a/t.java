// Stand-in for the in-app billing connector library (not served; short names kept as the callers
// use them): the purchase listener.
package f.a.a;

import java.util.Map;

public interface t {

    /** Prices of the products, by product id. */
    void a(Map<String, p_2> iapKeyPrices);

    /** A purchase restored from the history. */
    void b(q_2 purchaseInfo);

    /** A product purchased. */
    void c(q_2 purchaseInfo);
}
