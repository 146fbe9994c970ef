package com.nornerix.mbankcore;

import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.utility.Utility;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.math.BigDecimal;

import static org.junit.Assert.fail;

/** Helpers of the tests of the other jobs (wallet, QR, airline, share). */
public abstract class OthersScreenTest extends ScreenTest {

    /** The balance the server holds for one of the signed-in customer's accounts. */
    protected static BigDecimal balance(String accountNumber) throws IOException {
        DaoSession dao = ((MoboScanApplication) RuntimeEnvironment.getApplication()).getDaoSession();
        String token = Utility.getToken(dao.getTokenResponseDao().loadAll().get(0));
        String text = NetworkUtil.getInstance().getRetrofit().create(NetworkService.class)
                .getBalance(token, accountNumber, MPIN).execute().body().getDetails();
        return new BigDecimal(text.replaceAll("[^0-9.-]", ""));
    }

    /** Chooses the row of a spinner that shows this account number, once the accounts are there. */
    protected static void selectAccount(Spinner spinner, String accountNumber) {
        waitUntil("the accounts", () -> spinner.getCount() > 1);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (texts(spinner.getAdapter().getView(i, null, spinner)).contains(accountNumber)) {
                spinner.setSelection(i);
                idle(100);
                return;
            }
        }
        fail("no account " + accountNumber);
    }

    /** Taps the Home service tile with this title, scrolling the tiles to it. */
    protected static void tapServiceTile(MainActivity main, String title) {
        RecyclerView tiles = main.findViewById(R.id.rvUtilityBills);
        waitUntil("the services", () -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            tiles.scrollToPosition(i);
            idle(20);
            RecyclerView.ViewHolder tile = tiles.findViewHolderForAdapterPosition(i);
            if (tile != null && texts(tile.itemView).contains("[" + title + "]")) {
                tile.itemView.performClick();
                return;
            }
        }
        fail("no service tile " + title);
    }

    /** Taps the row of a list that shows this text. */
    protected static void clickRow(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        fail("no row shows " + text + " in " + texts(list));
    }
}
