/*
 * Base activity that keeps itself in the activity field from onCreate onward, for subclasses and
 * their inner listeners.
 */
package app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    public BaseActivity activity;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activity = this;
    }
}
