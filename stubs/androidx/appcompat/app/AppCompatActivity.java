// Stand-in for androidx AppCompat, which no registry here serves (see README).
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for androidx AppCompatActivity, which no registry here serves: a plain Activity.
 */
public class AppCompatActivity extends Activity {
}
