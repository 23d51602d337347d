// Stand-in for the support library's AppCompatActivity, which is served only as AARs:
// AZAR calls only members that the framework's Activity has.
package android.support.v7.app;

/**
 * Empty here, unlike the support library's class, which adds action-bar support over
 * FragmentActivity.
 */
public class AppCompatActivity extends android.app.Activity {
}
