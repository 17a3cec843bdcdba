/*
 * Stand-in for the Android support library class of the same name, as the real support library
 * cannot run beside androidx appcompat: a thin alias of its androidx counterpart, so the old files
 * that still import android.support run on the androidx stack.
 */
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
