/*
 * Runs the promo-code sheet against a local HTTP server on a free port, whose address goes into
 * the taxi.server property. The user id and currency are in the default preferences, and a booking
 * cost of 250 is in the activity's private preferences. The tests cover four cases: an accepted
 * code is stored and shown again on reopening; a reply that arrives after the sheet closes is
 * still stored; an empty code shows the server's message and stores nothing; cancel and no-code
 * close the sheet. Replies arrive asynchronously, so checks poll with waitFor.
 */
package com.brivovia.taxi_app.fragment.customer;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivovia.taxi_app.MainActivity;
import com.brivovia.taxi_app.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import taxiserver.CheckPromoCodeServer;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetFragmentPromoCodeTest {
    private HttpServer server;
    private MainActivity activity;
    private SharedPreferences preferences;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the property.
        server = CheckPromoCodeServer.start(0);
        System.setProperty("taxi.server", "http://127.0.0.1:" + server.getAddress().getPort());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // M reads "id" and "currency" from these default preferences.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("id", "7").putString("currency", "BDT").apply();
        // The sheet's results are read from the activity's private preferences, a different file
        // from the default ones above. The cost_booking of 250 is the amount that accepted codes
        // reduce.
        preferences = activity.getPreferences(MODE_PRIVATE);
        preferences.edit().putString("cost_booking", "250").apply();
    }

    @After
    public void tearDown() {
        // Clearing the property keeps the address from reaching later tests in the same JVM;
        // stop(0) closes without waiting for open exchanges.
        System.clearProperty("taxi.server");
        server.stop(0);
    }

    private View openSheet() {
        activity.findViewById(R.id.open_promo_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("promo_code").getView();
    }

    private View click(View sheet, int id) {
        sheet.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 400 rounds of 25 ms, about 10 seconds, idling the main looper each round so
        // posted callbacks run. The assert after the loop fails the test on timeout.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private boolean sheetOpen() {
        return activity.getSupportFragmentManager().findFragmentByTag("promo_code") != null;
    }

    @Test
    public void knownCodeIsAcceptedStoredAndShownWhenTheSheetReopens() throws Exception {
        View sheet = openSheet();
        ((EditText) sheet.findViewById(R.id.input_edit_promo_code)).setText("WELCOME10");
        click(sheet, R.id.check_code);
        waitFor(() -> preferences.contains("final_amount"));
        assertEquals("yes", preferences.getString("code_accept", ""));
        assertEquals("WELCOME10", preferences.getString("true_promo_code", ""));
        // 250 less 10 percent is 225, written as "225.00" because the server sets the scale to 2
        // with HALF_UP rounding.
        assertEquals("225.00", preferences.getString("final_amount", ""));
        assertTrue(((TextView) sheet.findViewById(R.id.code_true)).getText().toString().endsWith("code : WELCOME10"));
        // Once a code is accepted, the check button is hidden.
        assertFalse(sheet.findViewById(R.id.check_code).isShown());

        click(sheet, R.id.close_promo_code);
        assertFalse(sheetOpen());
        sheet = openSheet();
        // Each click makes a new sheet, so the code shown here can only come from stored state.
        assertTrue(((TextView) sheet.findViewById(R.id.code_true)).getText().toString().endsWith("code : WELCOME10"));
        assertFalse(sheet.findViewById(R.id.input_edit_promo_code).isShown());
    }

    @Test
    public void codeAcceptedAfterTheSheetIsClosedIsStillStored() throws Exception {
        // Runs AsyncTask work directly on the calling thread, so any task started by the click
        // runs during performClick.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        View sheet = openSheet();
        ((EditText) sheet.findViewById(R.id.input_edit_promo_code)).setText("HALF");
        // There is no looper idle between check and cancel, so the sheet is dismissed before the
        // reply is handled. executePendingTransactions removes the fragment at once.
        sheet.findViewById(R.id.check_code).performClick();
        sheet.findViewById(R.id.cancel).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertFalse(sheetOpen());
        waitFor(() -> preferences.contains("final_amount"));
        // 250 less half is 125, stored as "125.00".
        assertEquals("125.00", preferences.getString("final_amount", ""));
        assertEquals("HALF", preferences.getString("true_promo_code", ""));
    }

    @Test
    public void emptyCodeShowsTheServersRefusalAndChangesNothing() throws Exception {
        // No text is entered, so the server gets an empty promo_code and answers etat "2" with its
        // empty-code message.
        View sheet = click(openSheet(), R.id.check_code);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Enter a promo code.", ShadowToast.getTextOfLatestToast());
        // A refusal leaves code_accept unset and the check button visible for another try.
        assertFalse(preferences.contains("code_accept"));
        assertTrue(sheet.findViewById(R.id.check_code).isShown());
    }

    @Test
    public void cancelClosesAndNoCodeClosesAndStoresNo() {
        click(openSheet(), R.id.cancel);
        assertFalse(sheetOpen());
        // Cancel stores no promo_code value, while No code stores "no".
        assertFalse(preferences.contains("promo_code"));
        click(openSheet(), R.id.no_code);
        assertFalse(sheetOpen());
        assertEquals("no", preferences.getString("promo_code", ""));
    }
}
