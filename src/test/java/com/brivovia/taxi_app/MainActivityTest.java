/*
 * Starts MainActivity under Robolectric and checks three things. The app runs with AppController
 * as its Application. The withdraw list is shown with a WithdrawAdapter. Each button opens its
 * screen: the promo-code sheet is found by its fragment tag, and InputOTPDialog is found as the
 * latest dialog shown.
 */
package com.brivovia.taxi_app;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.brivovia.taxi_app.adapter.WithdrawAdapter;
import com.brivovia.taxi_app.controller.AppController;
import com.brivovia.taxi_app.dialog.InputOTPDialog;
import com.brivovia.taxi_app.fragment.customer.BottomSheetFragmentPromoCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithTheListAndEachButtonOpensItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getApplication() instanceof AppController);
        // AppController.onCreate stores itself in the static field, so getInstance must return the
        // very object the activity holds.
        assertSame(activity.getApplication(), AppController.getInstance());
        RecyclerView list = activity.findViewById(R.id.withdraw_list);
        assertTrue(list.isShown() && list.getAdapter() instanceof WithdrawAdapter);

        activity.findViewById(R.id.open_promo_code).performClick();
        // DialogFragment.show commits its transaction asynchronously. Idling the main looper runs
        // it, so findFragmentByTag finds the sheet and its dialog is showing.
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetFragmentPromoCode sheet = (BottomSheetFragmentPromoCode) activity.getSupportFragmentManager().findFragmentByTag("promo_code");
        assertTrue(sheet.getDialog().isShowing());
        assertTrue(sheet.getView().findViewById(R.id.input_edit_promo_code).isShown());

        activity.findViewById(R.id.open_otp).performClick();
        // Dialog.show takes effect at once, so the latest dialog can be read without idling the
        // looper.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InputOTPDialog && dialog.isShowing());
    }
}
