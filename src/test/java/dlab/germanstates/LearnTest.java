/*
 * Robolectric checks of the Learn screens: openState goes from the menu through the list of 16
 * states to one state's page, and the tests then read that page's titles, images and capital
 * section. MainActivityTest reuses openState for its navigation checks.
 */
package dlab.germanstates;

import static dlab.germanstates.MainActivityTest.openFromMenu;
import static dlab.germanstates.MainActivityTest.shown;
import static dlab.germanstates.MainActivityTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LearnTest {
    /**
     * Passes only when the view holds a drawable with a positive width, so a missing or empty
     * image fails.
     */
    private static void assertImageShown(MainActivity activity, int id) {
        ImageView image = activity.findViewById(id);
        assertTrue(image.getDrawable() != null && image.getDrawable().getIntrinsicWidth() > 0);
    }

    static MainActivity openState(int row) {
        MainActivity activity = openFromMenu(R.id.btnLearn);
        RecyclerView list = (RecyclerView) shown(activity).getView();
        assertEquals(16, list.getAdapter().getItemCount());
        // A view holder exists only for rows that are laid out, so the list is scrolled and the
        // looper idled before the row is looked up.
        list.scrollToPosition(row);
        shown(activity);
        TextView rowView = (TextView) list.findViewHolderForAdapterPosition(row).itemView;
        // Row order must match the stateNames array, so row 0 is Baden-Württemberg, 4 Bremen and 6
        // Hesse.
        assertEquals(activity.getResources().getStringArray(R.array.stateNames)[row], rowView.getText().toString());
        rowView.performClick();
        assertTrue(shown(activity) instanceof LearnDetailFragment);
        return activity;
    }

    @Test
    public void listNamesFollowTheStateResourcesKeys() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The first 16 entries of nameIds must name the states in the same order as stateNames;
        // QuizTest relies on that split.
        StateResources resources = new StateResources(activity);
        String[] names = new String[16];
        for (int i = 0; i < names.length; i++) {
            names[i] = activity.getString(resources.nameIds[i]);
        }
        assertArrayEquals(names, activity.getResources().getStringArray(R.array.stateNames));
    }

    @Test
    public void aStatePageShowsItsCapitalBeforeAndAfterTheCityStates() {
        MainActivity activity = openState(0);
        assertEquals("Baden-Württemberg", text(activity, R.id.landTitle));
        assertImageShown(activity, R.id.landMap);
        assertImageShown(activity, R.id.landFlag);
        assertImageShown(activity, R.id.landWappen);
        assertEquals("Stuttgart", text(activity, R.id.capitalTitle));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.capitalRoot).getVisibility());
        assertImageShown(activity, R.id.capitalWappen);
        assertImageShown(activity, R.id.capitalFlag);

        activity = openState(6);
        assertEquals("Hesse", text(activity, R.id.landTitle));
        assertEquals("Wiesbaden", text(activity, R.id.capitalTitle));
    }

    @Test
    public void aStatePageShowsTheSameCapitalWhenItsViewIsMadeAgain() {
        MainActivity activity = openState(0);
        Fragment page = shown(activity);
        // Detach and attach tear down and rebuild the page's view on the same fragment, so the
        // capital must still read Stuttgart afterwards.
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        assertEquals("Stuttgart", text(activity, R.id.capitalTitle));
    }

    @Test
    public void aCityStatePageHidesTheCapital() {
        // Bremen is a city-state, so both the capital title and its section must be GONE, not
        // merely invisible.
        MainActivity activity = openState(4);
        assertEquals("Bremen", text(activity, R.id.landTitle));
        assertImageShown(activity, R.id.landMap);
        assertEquals(View.GONE, activity.findViewById(R.id.capitalTitle).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.capitalRoot).getVisibility());
    }
}
