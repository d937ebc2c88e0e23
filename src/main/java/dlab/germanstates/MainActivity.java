/*
 * Hosts every screen in one container and switches between them when the fragments call back. The
 * main menu, the quiz, the learn list and the state detail are each swapped in with replace and
 * pushed on the back stack. The up arrow follows the back stack depth. A back press pops one entry
 * and closes the activity only once the stack is empty. Finishing a quiz pops it and tries to show
 * an interstitial ad. onCreate sets the layout, pushes the main menu on a fresh start, wires the
 * back stack listener and then sets up the banner and interstitial ads.
 */
package dlab.germanstates;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends AppCompatActivity implements MainFragment.NavigationListener, LearnMainFragment.OnStateSelectedListener {
    static {
        new Companion(null);
    }

    private HashMap _$_findViewCache;
    private InterstitialAd interstitialAd;

    /**
     * Static bridge that lets the anonymous back stack listener call the private updateUpButton.
     */
    public static final void access$updateUpButton(MainActivity activity) {
        activity.updateUpButton();
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The up arrow is enabled only while getBackStackEntryCount() reports more than 1.
     */
    private final void updateUpButton() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        // MainFragment is itself a back stack entry. With only the menu the count is 1 and no
        // arrow shows; after onLearnOpened it is 2 and the arrow appears.
        boolean showUp = fragmentManager.getBackStackEntryCount() > 1;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showUp);
        }
    }

    /**
     * Must run after setContentView, because initAds looks up the banner view. Until it runs,
     * interstitialAd is null and showInterstitial throws.
     */
    private final void initInterstitialAd() {
        initAds();
        InterstitialAd ad = new InterstitialAd(this);
        ad.setAdUnitId("YOUR_AD_UNIT_ID");
        ad.loadAd(new AdRequest.Builder().build());
        // After each close a new ad is requested, so a later quiz end may find one loaded; the
        // field is read through the accessor, which throws if it is unset.
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                MainActivity.access$getInterstitialAd$p(MainActivity.this)
                        .loadAd(new AdRequest.Builder().build());
            }
        });
        this.interstitialAd = ad;
    }

    /**
     * Never returns null: an unset field throws instead.
     */
    public static final InterstitialAd access$getInterstitialAd$p(MainActivity activity) {
        InterstitialAd ad = activity.interstitialAd;
        if (ad != null) {
            return ad;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
        throw null;
    }

    private final void initAds() {
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        ((AdView) _$_findCachedViewById(ViewIds.adView)).loadAd(adRequest);
    }

    /**
     * Throws if initInterstitialAd has not run. When isLoaded() is false nothing is shown and
     * only a debug line is logged, so a quiz can end with no interstitial.
     */
    private final void showInterstitial() {
        InterstitialAd ad = this.interstitialAd;
        if (ad == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
            throw null;
        } else if (ad.isLoaded()) {
            InterstitialAd loadedAd = this.interstitialAd;
            if (loadedAd != null) {
                loadedAd.show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
                throw null;
            }
        } else {
            Log.d("MainActivity", "The interstitial wasn't loaded yet.");
        }
    }

    /**
     * Looks up views in the activity's content view and caches them by id; a null result is looked
     * up again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override // dlab.germanstates.MainFragment.NavigationListener
    public void onQuizStarted() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The entry is unnamed; onQuizFinished removes it by popping the top of the stack.
        transaction.replace(R.id.fragmentContainer, QuizFragment.Companion.createInstance());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override // dlab.germanstates.MainFragment.NavigationListener
    public void onQuizFinished() {
        // The pop and the ad are independent; if no ad is loaded, the quiz still closes.
        getSupportFragmentManager().popBackStack();
        showInterstitial();
    }

    @Override // dlab.germanstates.MainFragment.NavigationListener
    public void onLearnOpened() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentContainer, LearnMainFragment.Companion.newInstance());
        transaction.addToBackStack("LearnMainFragment");
        transaction.commit();
    }

    @Override // dlab.germanstates.LearnMainFragment.OnStateSelectedListener
    public void onStateSelected(int i) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The row position from the list becomes the index that the detail fragment uses into the
        // StateResources arrays.
        transaction.replace(R.id.fragmentContainer, LearnDetailFragment.Companion.newInstance(i));
        transaction.addToBackStack("LearnDetailFragment");
        transaction.commit();
    }

    /**
     * super.onBackPressed runs only when getBackStackEntryCount() reports 0 after popBackStackImmediate(); otherwise the activity stays
     * open.
     */
    @Override // android.app.Activity
    public void onBackPressed() {
        // Example: with [MainFragment, LearnMainFragment] the pop leaves 1 and the activity stays
        // open; with only MainFragment it leaves 0 and the activity closes.
        getSupportFragmentManager().popBackStackImmediate();
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        if (fragmentManager.getBackStackEntryCount() == 0) {
            super.onBackPressed();
        }
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkParameterIsNotNull(menuItem, "item");
        // android.R.id.home is the action bar's up arrow; every other item goes to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        // Up pops one entry like back but never finishes the activity; the arrow is shown only
        // while more than one entry remains, so the menu is never popped this way.
        getSupportFragmentManager().popBackStack();
        return true;
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // A recreated activity gets its fragments and back stack back from the saved state.
        if (bundle == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragmentContainer, MainFragment.Companion.newInstance());
            transaction.addToBackStack("MainFragment");
            transaction.commit();
        }
        // updateUpButton runs now, for a restored back stack, and on each later back stack change.
        updateUpButton();
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public final void onBackStackChanged() {
                MainActivity.access$updateUpButton(MainActivity.this);
            }
        });
        // Runs last, once the layout holding the banner view is set.
        initInterstitialAd();
    }
}
