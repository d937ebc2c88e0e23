package dlab.germanstates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static Fragment shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    static boolean upArrowShown(MainActivity activity) {
        return (activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    @Test
    public void startShowsTheMenuAndTheBanner() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(shown(activity) instanceof MainFragment);
        assertEquals("Flags quiz", ((Button) activity.findViewById(R.id.btnQuizFlags)).getText().toString());
        assertEquals("Maps quiz", ((Button) activity.findViewById(R.id.btnQuizMaps)).getText().toString());
        assertEquals("Coats of arms quiz", ((Button) activity.findViewById(R.id.btnQuizWappen)).getText().toString());
        assertEquals("Learn", ((Button) activity.findViewById(R.id.btnLearn)).getText().toString());
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
        assertFalse(upArrowShown(activity));
    }

    @Test
    public void upAndBackGoOneScreenBackAndBackOnTheMenuCloses() {
        MainActivity activity = LearnTest.openState(0);
        assertTrue(upArrowShown(activity));

        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(shown(activity) instanceof LearnMainFragment);
        assertTrue(upArrowShown(activity));
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof MainFragment);
        assertFalse(upArrowShown(activity));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
