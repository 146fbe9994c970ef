/*
 * Marks the Hetauda Khanepani service as a favourite on its screen and checks the change in two
 * places. First it looks for a favourite row with that service name in the app's local
 * ServiceDetail table. Then it closes the service screen, selects the fifth tab of the main
 * screen's tab strip, and looks for the service name in the FavouritesFragment found there.
 */
package com.nornerix.mbankcore;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.nornerix.mbankcore.favourites.FavouritesFragment;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.topup.TopUpActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Marking a service favourite from its screen: kept in the local database, shown on the Favourites tab. */
public class FavouriteJobTest extends TopUpScreenTest {

    @Test
    public void aServiceMarkedOnItsScreenShowsOnTheFavouritesTab() {
        MainActivity main = signIn();
        tapServiceTile(main, "Hetauda Khanepani");
        TopUpActivity water = open(TopUpActivity.class, started(main, TopUpActivity.class));
        CheckBox favourite = water.findViewById(R.id.cbFavourite);
        favourite.performClick();
        idle(100);
        Dialog latest = ShadowDialog.getLatestDialog();
        // Marking a favourite must not leave any dialog showing.
        assertFalse("a dialog is left showing", latest != null && latest.isShowing());
        boolean stored = false;
        for (ServiceDetail service : ((MoboScanApplication) RuntimeEnvironment.getApplication()).getDaoSession()
                .getServiceDetailDao().loadAll()) {
            // The |= makes any one matching row enough, so the order of rows and any duplicates
            // don't matter.
            stored |= service.isFavourite() && service.getService().equals("Hetauda Khanepani");
        }
        assertTrue(stored);

        // Finishing the service screen brings the main screen back to the front before its tabs
        // are used.
        water.finish();
        // the main tab strip is the shell's last child (the Banking page has one with the same id)
        ViewGroup shell = (ViewGroup) main.findViewById(R.id.frameContainer).getParent();
        ((TabLayout) shell.getChildAt(shell.getChildCount() - 1)).getTabAt(4).select();
        // Idling lets the selected tab attach its fragment before the fragments are searched.
        idle(200);
        Fragment tab = null;
        // If several FavouritesFragments exist, the last one in the list wins. If none is found,
        // tab stays null and reading its view throws.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FavouritesFragment) {
                tab = fragment;
            }
        }
        String shown = texts(tab.getView());
        assertTrue(shown, shown.contains("[Hetauda Khanepani]"));
    }
}
