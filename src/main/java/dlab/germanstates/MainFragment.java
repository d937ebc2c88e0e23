/*
 * Main menu: three buttons start a quiz of type FLAGS, MAPS or WAPPEN, and a fourth opens the
 * learn list. onAttach requires the host to implement NavigationListener. onCreate takes the
 * QuizViewModel from the activity's ViewModelProvider, so any fragment of that activity that asks
 * for it gets the same instance, along with the quiz type stored here. The click listeners are set
 * in onActivityCreated, once the view exists, and each either stores a type and asks the host to
 * start the quiz or asks it to open the learn list.
 */
package dlab.germanstates;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MainFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    private HashMap _$_findViewCache;
    /**
     * Set in onAttach and cleared in onDetach; every call through it is guarded by a null check.
     */
    private NavigationListener listener;
    /**
     * Null until onCreate succeeds; startQuiz throws if it is still unset.
     */
    private QuizViewModel vm;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final MainFragment newInstance() {
            return new MainFragment();
        }
    }

    public interface NavigationListener {
        void onQuizFinished();

        void onLearnOpened();

        void onQuizStarted();
    }

    /**
     * Static bridge so the anonymous click listeners can read the private listener.
     */
    public static final NavigationListener access$getListener$p(MainFragment fragment) {
        return fragment.listener;
    }

    /**
     * Static bridge so the anonymous click listeners can call the private startQuiz.
     */
    public static final void access$startQuiz(MainFragment fragment, QuizType quizType) {
        fragment.startQuiz(quizType);
    }

    /**
     * vm must have been set by onCreate(), or an exception is thrown. The type is stored before
     * onQuizStarted, so it is already in place when the host reacts; with a null listener the type
     * is still set but nothing opens.
     */
    private final void startQuiz(QuizType quizType) {
        QuizViewModel quizViewModel = this.vm;
        if (quizViewModel != null) {
            quizViewModel.setQuizType(quizType);
            NavigationListener navigationListener = this.listener;
            if (navigationListener != null) {
                navigationListener.onQuizStarted();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vm");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null without caching while getView() is null; onDestroyView() empties the cache so a new root view is
     * searched afresh.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // Scoped to the activity, so the instance outlives this fragment and is shared
                // with the activity's other fragments.
                QuizViewModel viewModel = ViewModelProviders.of(activity).get(QuizViewModel.class);
                if (viewModel != null) {
                    this.vm = viewModel;
                    return;
                }
            }
            // Reached when getActivity() or get returns null; the catch rethrows it unchanged through
            // rethrow.
            throw new Exception("Invalid Activity");
        } catch (Throwable thrown) {
            // The Exception above, or any other Throwable, leaves unchanged and unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_main, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        // A host without the interface fails when it attaches, not on the first click.
        if (context instanceof NavigationListener) {
            this.listener = (NavigationListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement NavigationListener");
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ((Button) _$_findCachedViewById(ViewIds.btnQuizFlags)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // The three quiz buttons differ only in the QuizType they pass on.
                MainFragment.access$startQuiz(MainFragment.this, QuizType.FLAGS);
            }
        });
        ((Button) _$_findCachedViewById(ViewIds.btnQuizMaps)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                MainFragment.access$startQuiz(MainFragment.this, QuizType.MAPS);
            }
        });
        ((Button) _$_findCachedViewById(ViewIds.btnQuizWappen)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                MainFragment.access$startQuiz(MainFragment.this, QuizType.WAPPEN);
            }
        });
        ((Button) _$_findCachedViewById(ViewIds.btnLearn)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Read at click time, so a click arriving after onDetach finds null and does
                // nothing.
                MainFragment.NavigationListener navigationListener = MainFragment.access$getListener$p(MainFragment.this);
                if (navigationListener != null) {
                    navigationListener.onLearnOpened();
                }
            }
        });
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original object is thrown; the return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
