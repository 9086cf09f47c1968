/*
 * Base activity whose behaviour is fixed by a mode passed to its constructor. Mode 1 applies a
 * slide-in-right, slide-out-left transition after onCreate and again after finish. Mode 0 shows
 * the action bar with an up arrow and lets the home item finish the activity. Any other mode value
 * gets only the plain superclass behaviour in all four overrides.
 */
package app.core;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.valdanex.cashreader.R;

public abstract class TransitionActivity extends AppCompatActivity {
    // 1: slide transition on create and finish; 0: home button finishes and the bar shows up navigation.
    public final int transitionMode;

    public TransitionActivity(int mode) {
        super();
        this.transitionMode = mode;
    }

    @Override
    public void finish() {
        switch (transitionMode) {
            case 1:
                super.finish();
                // The transition is set right after super.finish(), so it applies to this exit. It
                // uses the same animation pair as on create.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            default:
                super.finish();
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        switch (transitionMode) {
            case 1:
                // super.onCreate runs first in both branches, and the transition is then requested
                // for the activity's entry.
                super.onCreate(savedInstanceState);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            default:
                super.onCreate(savedInstanceState);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (transitionMode) {
            case 0:
                boolean consumed;
                // Only the home item is consumed here. It calls finish(), which takes the plain
                // path in mode 0. Every other item goes to the superclass.
                if (item.getItemId() == android.R.id.home) {
                    finish();
                    consumed = true;
                } else {
                    consumed = super.onOptionsItemSelected(item);
                }
                return consumed;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        switch (transitionMode) {
            case 0:
                super.onPostCreate(savedInstanceState);

                // The action bar is fetched and null-checked before each call, so an activity
                // without one skips both steps without error.
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }

                actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.show();
                }
                break;
            default:
                super.onPostCreate(savedInstanceState);
                break;
        }
    }
}
