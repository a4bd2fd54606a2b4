// Stand-in for the in-app billing connector library (not served; short names kept as the callers
// use them): purchase info; field k is the product id (sku).
package f.a.a;

public class q_2 {
    public final String k;

    public q_2(String sku) {
        this.k = sku;
    }
}
