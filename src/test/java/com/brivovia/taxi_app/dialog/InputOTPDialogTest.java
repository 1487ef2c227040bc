/*
 * Opens InputOTPDialog through MainActivity's button and checks four things. Its window fills the
 * screen with a white background. A back press leaves it showing. The resend button, code input
 * and timer are visible. Done calls the completion listener only once one is set.
 */
package com.brivovia.taxi_app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.brivovia.taxi_app.MainActivity;
import com.brivovia.taxi_app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InputOTPDialogTest {

    @Test
    public void fullScreenWhiteNonCancelableAndDoneCallsTheListener() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.open_otp).performClick();
        InputOTPDialog dialog = (InputOTPDialog) ShadowDialog.getLatestDialog();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.height);
        assertEquals(Color.WHITE, ((ColorDrawable) dialog.getWindow().getDecorView().getBackground()).getColor());
        // The dialog is not cancelable, so back must not dismiss it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.btn_resend_otp).isShown());
        assertTrue(dialog.findViewById(R.id.inputOTP).isShown());
        assertTrue(dialog.findViewById(R.id.otp_time).isShown());

        // A Done click before any listener is set must not throw. The counter registered
        // afterwards sees only the second click, hence exactly 1.
        dialog.findViewById(R.id.btn_done).performClick();
        // A one-element array lets the lambda change a captured value.
        int[] calls = {0};
        dialog.setOnCompleteListener(() -> calls[0]++);
        dialog.findViewById(R.id.btn_done).performClick();
        assertEquals(1, calls[0]);
    }
}
