/*
 * Adapts a fixed array of state names to RecyclerView rows. Each row is a plain TextView built in
 * code, with no layout file. The item count is the array length, and each bind puts the name at
 * its position into the row and reports that position to the listener on a tap.
 */
package dlab.germanstates;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class StateListAdapter extends RecyclerView.Adapter<StateListAdapter.StateViewHolder> {
    private final String[] stateNames;
    /**
     * May be null, in which case taps are ignored. It is fixed at construction, so later changes
     * to the fragment's field do not affect it.
     */
    private final LearnMainFragment.OnStateSelectedListener listener;

    public static final LearnMainFragment.OnStateSelectedListener access$getListener$p(StateListAdapter adapter) {
        return adapter.listener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.stateNames.length;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public StateViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        TextView textView = new TextView(viewGroup.getContext());
        // Padding is in pixels, text size in sp.
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setPadding(0, 16, 0, 16);
        textView.setTextSize(20.0f);
        return new StateViewHolder(textView);
    }

    public StateListAdapter(String[] stateNames, LearnMainFragment.OnStateSelectedListener onStateSelectedListener) {
        Intrinsics.checkParameterIsNotNull(stateNames, "stateNames");
        this.stateNames = stateNames;
        this.listener = onStateSelectedListener;
    }

    public static final class StateViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;

        public final TextView getTitleView() {
            return this.titleView;
        }

        public StateViewHolder(TextView textView) {
            super(textView);
            Intrinsics.checkParameterIsNotNull(textView, "item");
            this.titleView = textView;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(StateViewHolder stateViewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(stateViewHolder, "holder");
        TextView titleView = stateViewHolder.getTitleView();
        titleView.setText(this.stateNames[position]);
        // Each bind replaces the click listener left from the row's previous position, so a
        // recycled row reports the position it now shows. The array never changes, so the captured
        // position stays valid.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                LearnMainFragment.OnStateSelectedListener onStateSelectedListener = StateListAdapter.access$getListener$p(StateListAdapter.this);
                if (onStateSelectedListener != null) {
                    onStateSelectedListener.onStateSelected(position);
                }
            }
        });
    }
}
