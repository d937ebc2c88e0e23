/*
 * Holds the selected QuizType in an activity-scoped ViewModel, where QuizFragment reads it when
 * drawing each round's image.
 */
package dlab.germanstates;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public final class QuizViewModel extends ViewModel {
    private QuizType quizType;

    public void setQuizType(@NotNull QuizType quizType) {
        this.quizType = quizType;
    }

    @NotNull
    public QuizType getQuizType() {
        return quizType;
    }
}
