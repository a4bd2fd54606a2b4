// Stand-in for the in-app billing connector library (not served; short names kept as the callers
// use them): the price details of a product. No caller reads a member of it, and with no store
// here none is ever made.
package f.a.a;

public class p_2 {
}
