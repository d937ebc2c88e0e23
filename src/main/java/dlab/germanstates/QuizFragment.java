/*
 * Runs a ten-round quiz in which each round shows an image from the wappen, map or flag array for
 * a random, not yet used index into StateResources. The matching name goes on one of four buttons,
 * and three other names from the same index group go on the rest. A tap goes to checkAnswer, which
 * locks the buttons, colours the result, and through showNextOrResult schedules either the next
 * round or the score dialog. All pacing runs through one Handler with one-second delays, and
 * onDestroyView clears it. The dialog's OK reports completion to the host's NavigationListener.
 */
package dlab.germanstates;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ranges.RangesKt;

public final class QuizFragment extends Fragment {
    /**
     * Static factory holder; createInstance is its only member besides the private constructor.
     */
    public static final Companion Companion = new Companion();

    /**
     * Set in onAttach and cleared in onDetach, so the dialog's OK notifies the host only while the
     * fragment is attached.
     */
    private MainFragment.NavigationListener navigationListener;

    private QuizViewModel viewModel;
    /**
     * Built in onActivityCreated; its nameIds, wappenIds, mapIds and flagIds arrays are all read
     * at the same currentIndex.
     */
    private StateResources quizData;

    /**
     * correctAnswers and questionNumber feed the score text and the ten-round limit;
     * correctButtonId is the R.id of the button holding the right name; currentIndex is this
     * round's index into quizData.
     */
    private int correctAnswers, questionNumber, correctButtonId, currentIndex;
    /**
     * Position i here is the slot number that correctId refers to in showNextQuestion and
     * showAnswerOptions.
     */
    private final int[] answerButtonIds = {R.id.answerBtn1, R.id.answerBtn2, R.id.answerBtn3, R.id.answerBtn4};
    /**
     * Indices already asked, so no index repeats within one fragment instance.
     */
    private final ArrayList<Integer> usedIndices = new ArrayList<>();
    // Views already looked up in the fragment's root view, keyed by id
    private HashMap<Integer, View> viewCache;
    // Runs the delayed steps; onDestroyView drops those still waiting.
    private final Handler handler = new Handler();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity;
        // The ViewModel is scoped to the activity, not the fragment, so it carries the quiz type
        // set elsewhere in that activity.
        if ((activity = getActivity()) != null && (viewModel = ViewModelProviders.of(activity).get(QuizViewModel.class)) != null) {
        } else {
            // sneakyThrow lets a checked Exception escape onCreate, which declares none.
            throw sneakyThrow(new Exception("Invalid Activity"));
        }
    }

    @Override
    public  View onCreateView(@NonNull LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quiz,container,false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement the listener, or attaching fails at once.
        if (context instanceof MainFragment.NavigationListener) {
            navigationListener = (MainFragment.NavigationListener) context;
        } else {
            throw new RuntimeException(context + " must implement NavigationListener");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners, then data, then the first round: showNextQuestion needs quizData, and it runs
        // later from the handler queue, after this method returns.
        setAnswerClickListeners();
        quizData = new StateResources(getContext());
        scheduleNextQuestion();
    }

    private void setAnswerClickListeners() {
        findCachedViewById(ViewIds.answerBtn1).setOnClickListener(view -> checkAnswer(findCachedViewById(ViewIds.answerBtn1)));
        findCachedViewById(ViewIds.answerBtn2).setOnClickListener(view -> checkAnswer(findCachedViewById(ViewIds.answerBtn2)));
        findCachedViewById(ViewIds.answerBtn3).setOnClickListener(view -> checkAnswer(findCachedViewById(ViewIds.answerBtn3)));
        findCachedViewById(ViewIds.answerBtn4).setOnClickListener(view -> checkAnswer(findCachedViewById(ViewIds.answerBtn4)));
    }

    private void checkAnswer(View userAnswer) {
        // Passing true disables and greys all four buttons before the chosen one is coloured, so
        // that colour is not painted over and no second tap counts until the next round re-enables
        // them.
        setAnswerButtonsEnabled(true);
        if (correctButtonId == userAnswer.getId()) {
            userAnswer.setBackgroundResource(R.color.colorCorrect);
            ((TextView) findCachedViewById(ViewIds.correctAnswersView)).setText(String.valueOf(++correctAnswers));
            showNextOrResult();
        } else {
            userAnswer.setBackgroundResource(R.color.colorWrong);
            // After one second the right button is revealed, then showNextOrResult adds its own
            // one-second wait, so a wrong answer pauses two seconds before the next step versus
            // one for a right one.
            handler.postDelayed(() -> {
                Activity activity = getActivity();

                // Looked up through the activity because correctButtonId is a plain view id; with
                // no activity the highlight is simply skipped.
                Button correctButton = activity != null ?
                        activity.findViewById(correctButtonId) : null;
                if (correctButton != null) {
                    correctButton.setBackgroundResource(R.color.colorCorrect);
                }
                showNextOrResult();
            }, 1000);
        }
    }

    /**
     * True disables each button and sets the block colour; false enables it and restores
     * colorPrimaryDark, as each new round does.
     */
    private void setAnswerButtonsEnabled(boolean disabled) {
        for (int i = 0; i <= 3; i++) {
            Activity activity = getActivity();
            Button answerButton = activity != null ? activity.findViewById(answerButtonIds[i]) : null;
            if (answerButton != null) {
                answerButton.setEnabled(!disabled);
                answerButton.setBackgroundResource(disabled
                        ? R.color.block : R.color.colorPrimaryDark);
            }
        }
    }

    private void pickRandomQuestion() {
        // Redraws until the index is new, so the loop ends only while nameIds still has unused
        // entries; ten rounds need at least ten.
        do {
            currentIndex = new Random().nextInt(quizData.nameIds.length);
        } while (usedIndices.contains(currentIndex));
        usedIndices.add(currentIndex);
    }

    /**
     * Fills the three slots other than correctId with distinct wrong names from the answer's index
     * group: indices below 16 draw from 0..15, others from 16..28. For example, currentIndex 20
     * yields three different picks from 16..28, none equal to 20.
     */
    private void showAnswerOptions(int correctId) {
        ArrayList<Integer> answerIndices = new ArrayList<>();
        // Seeding the list with the answer keeps it out of the wrong options.
        answerIndices.add(currentIndex);
        for (int i = 0; i < answerButtonIds.length; i++) {
            int randomIndex;
            if (i == correctId) {
                // That slot already shows the right name, set by showNextQuestion.
                continue;
            }
            do {
                if (currentIndex < 16) {
                    randomIndex = new Random().nextInt(16);
                } else {
                    randomIndex = new Random().nextInt(13) + 16;
                }
            } while (answerIndices.contains(randomIndex));
            answerIndices.add(randomIndex);
            Activity activity = getActivity();
            Button answerButton = activity != null ? activity.findViewById(answerButtonIds[i]) : null;
            if (answerButton != null) {
                answerButton.setText(quizData.nameIds[randomIndex]);
            }
        }
    }

    private void showResultDialog() {
        // The one-second wait keeps the last answer's colour visible; the dialog is not
        // cancelable, so OK is its only exit.
        handler.postDelayed(() -> {
            AlertDialog.Builder alertBox = new AlertDialog.Builder(getActivity())
                    .setMessage(getString(R.string.message1) + " " + questionNumber
                            + " \n" + getString(R.string.message2) + " " + correctAnswers)
                    .setTitle(getString(R.string.popup_title))
                    .setPositiveButton("OK", (dialog, which) -> {
                        // Null once detached, so a late tap does nothing.
                        if (navigationListener != null) {
                            navigationListener.onQuizFinished();
                        }
                    })
                    .setCancelable(false);
            alertBox.show();
        }, 1000);
    }


    private void displayQuizImage() {
        // Sets currentIndex first; every branch below reads its array at that index.
        pickRandomQuestion();
        int resId;
        switch (viewModel.getQuizType()) {
            case WAPPEN:
                // Wappen and flag images get 100 px padding on each side; the maps branch sets
                // none.
                findCachedViewById(ViewIds.imageView).setPadding(100, 100, 100, 100);
                resId = quizData.wappenIds[currentIndex];
                break;
            case MAPS:
                resId = quizData.mapIds[currentIndex];
                break;
            case FLAGS:
                findCachedViewById(ViewIds.imageView).setPadding(100, 100, 100, 100);
                resId = quizData.flagIds[currentIndex];
                break;
            default:
                // Reached only for a QuizType value outside these three cases.
                throw new NoWhenBranchMatchedException();
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        ((ImageView) findCachedViewById(ViewIds.imageView)).setImageBitmap(bitmap);
    }

    private void showNextOrResult() {
        // questionNumber already counts the round just answered, so after the tenth it equals 10
        // and the result dialog follows.
        if (questionNumber < 10) {
            scheduleNextQuestion();
        } else {
            showResultDialog();
        }
    }

    private void scheduleNextQuestion() {
        // The first round shows at once; later ones wait a second so the answer colours stay on
        // screen.
        int delay = questionNumber == 0 ? 0 : 1000;
        handler.postDelayed(this::showNextQuestion, delay);
    }

    private void showNextQuestion() {
        // False re-enables the buttons and clears last round's colours.
        setAnswerButtonsEnabled(false);
        displayQuizImage();
        ((TextView) findCachedViewById(ViewIds.currentQuestion)).setText(++questionNumber + "/10");
        ((TextView) findCachedViewById(ViewIds.header)).setText(currentIndex < 16 ?
                R.string.land : R.string.capital);
        // Picks slot 0..3 for the right name; for example, 2 makes answerBtn3 the correct button.
        int correctId = RangesKt.random(RangesKt.until(0, answerButtonIds.length), kotlin.random.Random.Default);
        correctButtonId = answerButtonIds[correctId];
        Activity activity = getActivity();
        Button answerButton = activity != null ?
                activity.findViewById(correctButtonId) : null;
        if (answerButton != null) {
            answerButton.setText(quizData.nameIds[currentIndex]);
        }
        // Must run after displayQuizImage, since the wrong options are grouped by currentIndex.
        showAnswerOptions(correctId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending question, reveal and dialog steps so none runs against a destroyed view.
        handler.removeCallbacksAndMessages(null);
        // Cached views belong to the old hierarchy and would be stale once the view is recreated.
        clearFindViewByIdCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        navigationListener = null;
    }

    /**
     * Looks each id up in the root view once and reuses it; with no root view yet it returns null
     * and caches nothing.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the compiler lets a checked throwable pass without a
        // throws clause; callers write throw on the result only to satisfy flow analysis.
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes no arguments; the quiz type comes from the shared ViewModel instead.
         */
        public QuizFragment createInstance() {
            return new QuizFragment();
        }

    }

}
