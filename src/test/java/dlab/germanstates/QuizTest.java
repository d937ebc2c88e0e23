/*
 * Robolectric checks of the quiz screen for flags, maps and coats of arms. rightButton learns
 * which picture is shown from the resource its bitmap was decoded from, finds it in a
 * StateResources image array, and from the matching name works out which answer button is right.
 * This lets the tests answer right or wrong on purpose. wait advances the main looper's clock to
 * run the quiz's timed steps.
 */
package dlab.germanstates;

import static dlab.germanstates.MainActivityTest.openFromMenu;
import static dlab.germanstates.MainActivityTest.shown;
import static dlab.germanstates.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private static final int[] ANSWERS = {R.id.answerBtn1, R.id.answerBtn2, R.id.answerBtn3, R.id.answerBtn4};

    private static void wait(int seconds) {
        // idleFor moves the looper's clock forward, so work posted with a delay runs without real
        // sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static MainActivity startQuiz(int menuButton) {
        MainActivity activity = openFromMenu(menuButton);
        assertTrue(shown(activity) instanceof QuizFragment);
        return activity;
    }

    private static int shownImage(MainActivity activity) {
        ImageView image = activity.findViewById(R.id.imageView);
        // Robolectric records the resource id a bitmap was created from; the cast fails if the
        // image is not a BitmapDrawable.
        return shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    private static int indexOf(int[] ids, int id) {
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == id) {
                return i;
            }
        }
        throw new AssertionError("resource " + id + " is not in the quiz type's array");
    }

    /** Checks the question against the image's group and returns the button with the right name. */
    private static Button rightButton(MainActivity activity, StateResources data, int[] images, int question) {
        int index = indexOf(images, shownImage(activity));
        // Indices 0 to 15 are state images and 16 to 28 the 13 capitals; an index of 20, say,
        // expects the capital header and names from nameIds 16 to 28.
        boolean state = index < 16;
        assertEquals(question + "/10", text(activity, R.id.currentQuestion));
        assertEquals(activity.getString(state ? R.string.land : R.string.capital), text(activity, R.id.header));
        Set<String> group = new HashSet<>();
        for (int i = state ? 0 : 16; i < (state ? 16 : 29); i++) {
            group.add(activity.getString(data.nameIds[i]));
        }
        Set<String> names = new HashSet<>();
        Button right = null;
        for (int id : ANSWERS) {
            Button button = activity.findViewById(id);
            String name = button.getText().toString();
            // Each button must be enabled, name a member of the image's group and differ from the
            // others, as Set.add returns false on a repeat.
            assertTrue(button.isEnabled() && group.contains(name) && names.add(name));
            if (name.equals(activity.getString(data.nameIds[index]))) {
                right = button;
            }
        }
        assertTrue(right != null);
        return right;
    }

    private static int color(MainActivity activity, Button button) {
        return ((ColorDrawable) button.getBackground()).getColor();
    }

    @Test
    public void aQuizRunsTenQuestionsToTheResultAndBackWithTheInterstitial() {
        MainActivity activity = startQuiz(R.id.btnQuizFlags);
        StateResources data = new StateResources(activity);
        int correctColor = activity.getColor(R.color.colorCorrect);
        for (int question = 1; question <= 10; question++) {
            Button right = rightButton(activity, data, data.flagIds, question);
            // Odd questions are answered right and even ones wrong, so ten questions give 5 right
            // answers.
            if (question % 2 == 1) {
                right.performClick();
                assertEquals(correctColor, color(activity, right));
            } else {
                // Picks a button that is surely wrong: answerBtn2 when the right one is
                // answerBtn1, else answerBtn1.
                Button wrong = activity.findViewById(right.getId() == R.id.answerBtn1 ? R.id.answerBtn2 : R.id.answerBtn1);
                wrong.performClick();
                assertEquals(activity.getColor(R.color.colorWrong), color(activity, wrong));
                // The right button turns to the correct colour only after a one-second delay.
                wait(1);
                assertEquals(correctColor, color(activity, right));
            }
            for (int id : ANSWERS) {
                assertFalse(activity.findViewById(id).isEnabled());
            }
            // The count after question q is (q+1)/2, e.g. 2 after question 4 and 3 after question
            // 5.
            assertEquals(String.valueOf((question + 1) / 2), text(activity, R.id.correctAnswersView));
            wait(1);
        }
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(result.isShowing());
        assertEquals("Questions: 10 \nRight answers: 5", shadowOf(result).getMessage().toString());
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(shown(activity) instanceof MainFragment);

        Dialog interstitial = ShadowDialog.getLatestDialog();
        // Closing the result shows a second dialog, the interstitial, and showing it clears its
        // loaded flag.
        assertTrue(interstitial != result && interstitial.isShowing());
        assertFalse(MainActivity.access$getInterstitialAd$p(activity).isLoaded());
        interstitial.dismiss();
        // Dismissing makes InterstitialAd call onAdClosed; after the looper runs, the activity's
        // interstitial must be loaded again.
        shown(activity);
        assertTrue(MainActivity.access$getInterstitialAd$p(activity).isLoaded());
    }

    @Test
    public void eachQuizTypeShowsItsOwnImagesAndPadding() {
        int[] menuButtons = {R.id.btnQuizFlags, R.id.btnQuizMaps, R.id.btnQuizWappen};
        // Flags and coats of arms are expected with 100 pixels of top padding, maps with none.
        int[] paddings = {100, 0, 100};
        for (int type = 0; type < 3; type++) {
            MainActivity activity = startQuiz(menuButtons[type]);
            StateResources data = new StateResources(activity);
            int[][] images = {data.flagIds, data.mapIds, data.wappenIds};
            rightButton(activity, data, images[type], 1);
            assertEquals(paddings[type], activity.findViewById(R.id.imageView).getPaddingTop());
        }
    }

    @Test
    public void leavingDuringThePauseAfterAnAnswerGoesBackToTheMenu() {
        MainActivity activity = startQuiz(R.id.btnQuizFlags);
        activity.findViewById(R.id.answerBtn1).performClick();
        activity.onBackPressed();
        // Two seconds covers the pending delayed steps, and the quiz must not come back when they
        // fire after leaving.
        wait(2);
        assertTrue(shown(activity) instanceof MainFragment);
    }
}
