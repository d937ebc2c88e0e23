package dlab.germanstates;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LearnDetailFragment extends Fragment {
    public static final Companion Companion = new Companion(null);
    private HashMap _$_findViewCache;
    /**
     * Stays -1 until onCreate finds arguments; without a "land" argument, indexing the id arrays in onActivityCreated
     * with -1 throws.
     */
    private int land = -1;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * i must be an index into the StateResources keys; the shift in onActivityCreated expects one of 0..15.
         */
        public final LearnDetailFragment newInstance(int i) {
            LearnDetailFragment learnDetailFragment = new LearnDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("land", i);
            learnDetailFragment.setArguments(bundle);
            return learnDetailFragment;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null without caching while getView() is null, so an early lookup is retried later; onDestroyView()
     * empties the cache for the next root view.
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
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.land = arguments.getInt("land");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_learn_detail, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        StateResources stateResources = new StateResources(getContext());
        ((TextView) _$_findCachedViewById(ViewIds.landTitle)).setText(stateResources.nameIds[this.land]);
        ((ImageView) _$_findCachedViewById(ViewIds.landMap)).setImageResource(stateResources.mapIds[this.land]);
        ((ImageView) _$_findCachedViewById(ViewIds.landFlag)).setImageResource(stateResources.flagIds[this.land]);
        ((ImageView) _$_findCachedViewById(ViewIds.landWappen)).setImageResource(stateResources.wappenIds[this.land]);
        int i = this.land;
        // Indices 3..5 have no separate capital section
        if (3 <= i && 5 >= i) {
            // The title and the section are both hidden, and the method returns
            // before any capital lookup.
            TextView textView = (TextView) _$_findCachedViewById(ViewIds.capitalTitle);
            Intrinsics.checkExpressionValueIsNotNull(textView, "capitalTitle");
            textView.setVisibility(View.GONE);
            LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(ViewIds.capitalRoot);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "capitalRoot");
            linearLayout.setVisibility(View.GONE);
            return;
        }
        // Shift the state index to the index of its capital in the resource list
        if (i < 3) {
            // 0..2 become 16..18, so index 0 "baden" maps to 16 "stuttgart".
            i += 16;
        } else if (i > 5) {
            // 6..15 become 19..28, so index 7 "mecklenburg" maps to 20 "schwerin".
            i += 13;
        }
        // land keeps the index given to newInstance, so a view made again shifts it only once.
        ((TextView) _$_findCachedViewById(ViewIds.capitalTitle)).setText(stateResources.nameIds[i]);
        ((ImageView) _$_findCachedViewById(ViewIds.capitalWappen)).setImageResource(stateResources.wappenIds[i]);
        ((ImageView) _$_findCachedViewById(ViewIds.capitalFlag)).setImageResource(stateResources.flagIds[i]);
    }
}
