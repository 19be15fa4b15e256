// Stand-in for Play Billing's BillingResult (short name e_2 as the app's inlined purchase flow uses it): a response code and a debug message.
package c.a.a.a;

public class e_2 {
    /** The response code (BillingClient.BillingResponseCode). */
    public int a;
    /** The debug message. */
    public String b = "";

    public e_2() {
    }

    e_2(int code, String message) {
        this.a = code;
        this.b = message;
    }

    @Override
    public String toString() { return "Response Code: " + a + ", Debug Message: " + b; }
}
