/*
 * Robolectric checks of MainActivity's start screen, up and back navigation and recreation. The
 * static helpers are shared with LearnTest and QuizTest: shown runs pending main-looper work
 * before reading the fragment container, so each check sees the screen after queued fragment
 * transactions and posts have run.
 */
package dlab.germanstates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static Fragment shown(MainActivity activity) {
        // Without idling, a transaction committed by a click may not have run yet, and the
        // previous fragment would be returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** Starts the app and taps a menu button. */
    static MainActivity openFromMenu(int button) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shown(activity);
        activity.findViewById(button).performClick();
        return activity;
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean upArrowShown(MainActivity activity) {
        // Tests only the home-as-up display bit, not whether an arrow is drawn.
        return (activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    @Test
    public void startShowsTheMenuAndTheBanner() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(shown(activity) instanceof MainFragment);
        assertEquals("Flags quiz", text(activity, R.id.btnQuizFlags));
        assertEquals("Maps quiz", text(activity, R.id.btnQuizMaps));
        assertEquals("Coats of arms quiz", text(activity, R.id.btnQuizWappen));
        assertEquals("Learn", text(activity, R.id.btnLearn));
        // The Ad text is what the AdView under stubs sets when loadAd is called.
        assertEquals("Ad", text(activity, R.id.adView));
        assertFalse(upArrowShown(activity));
    }

    @Test
    public void upAndBackGoOneScreenBackAndBackOnTheMenuCloses() {
        MainActivity activity = LearnTest.openState(0);
        assertTrue(upArrowShown(activity));

        // The assertion needs the activity to report the home item as handled, and it must lead
        // back to the state list, not to the menu.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(shown(activity) instanceof LearnMainFragment);
        assertTrue(upArrowShown(activity));
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof MainFragment);
        assertFalse(upArrowShown(activity));
        // Returning to the menu must not finish the activity; only the next back press, made on
        // the menu itself, does.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRecreatedActivityKeepsItsScreenAndBackStack() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shown(controller.get());
        controller.get().findViewById(R.id.btnLearn).performClick();
        shown(controller.get());
        MainActivity activity = controller.recreate().get();
        assertTrue(shown(activity) instanceof LearnMainFragment);
        // After one tap from the menu, two back-stack entries and the up arrow must survive
        // recreation.
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(upArrowShown(activity));
    }
}
