/*
 * Lists the state names from the stateNames string array as a vertical RecyclerView with dividers
 * and passes taps on to the host. onAttach requires the host context to implement
 * OnStateSelectedListener and keeps it until onDetach. onCreateView gives that listener to a
 * StateListAdapter, which reports the tapped row's position. The inflated layout's root must
 * itself be the RecyclerView.
 */
package dlab.germanstates;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LearnMainFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    private HashMap _$_findViewCache;
    private OnStateSelectedListener listener;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final LearnMainFragment newInstance() {
            return new LearnMainFragment();
        }
    }

    /**
     * Receives the tapped row's adapter position, which is also its index in the stateNames array.
     */
    public interface OnStateSelectedListener {
        void onStateSelected(int i);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        super.onDetach();
        // The adapter keeps its own copy of the listener, so clearing this field does not reach an
        // adapter that was already built.
        this.listener = null;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        if (context instanceof OnStateSelectedListener) {
            this.listener = (OnStateSelectedListener) context;
            return;
        }
        // A host without the interface fails here, when it attaches, rather than on the first tap.
        throw new RuntimeException(context + " must implement OnStateSelectedListener");
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            String[] stringArray;
            Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
            View view = layoutInflater.inflate(R.layout.fragment_learn_main, viewGroup, false);
            Context context = getContext();
            // If the context, its resources or the array is null, the view is returned with no
            // adapter and the list stays empty.
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null && (stringArray = resources.getStringArray(R.array.stateNames)) != null) {
                    if (view instanceof RecyclerView) {
                        RecyclerView recyclerView = (RecyclerView) view;
                        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                        // The listener is read here, so it is whatever onAttach stored before the
                        // view was created.
                        recyclerView.setAdapter(new StateListAdapter(stringArray, this.listener));
                        // Vertical, matching the LinearLayoutManager default.
                        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                                DividerItemDecoration.VERTICAL));
                    } else {
                        throw new Exception("Root view must be RecyclerView!");
                    }
                }
            }
            return view;
        } catch (Throwable thrown) {
            // Any Throwable, including the Exception thrown for a wrong root view, leaves this
            // method as the same object, not wrapped.
            throw rethrow(thrown);
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original object is thrown as it is. The RuntimeException
        // return type only lets callers write throw rethrow(...); the method never returns.
        throw (T) thrown;
    }
}
