/*
 * Fills the activity's own WithdrawAdapter with four requests and lays the list out to read its
 * bound rows. The tests check row labels, deleting and restoring a row, and lookup by id. Every
 * test builds a fresh activity in setUp, so each starts from the same four rows.
 */
package com.brivovia.taxi_app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivovia.taxi_app.MainActivity;
import com.brivovia.taxi_app.R;
import com.brivovia.taxi_app.model.WithdrawPojo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WithdrawAdapterTest {
    /**
     * These two arrays are parallel: entry i of each goes into request i. The expected labels in
     * the row test line up by index, so status "decline" at index 2 must show "Declined".
     */
    private final String[] methods = {"bank", "bkash", "nagad", "rocket"};
    private final String[] statuses = {"yes", "no", "decline", "yes"};
    private RecyclerView list;
    private WithdrawAdapter adapter;

    @Before
    public void setUp() {
        list = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.withdraw_list);
        adapter = (WithdrawAdapter) list.getAdapter();
        for (int i = 0; i < methods.length; i++) {
            // Inserting at position i into a list that starts empty keeps index order. Request i
            // gets id i+1, so getRequete(3) matches index 2, and an amount such as "300" for i =
            // 2.
            adapter.restoreItem(new WithdrawPojo(String.valueOf(i + 1), "9", (i + 1) + "00", methods[i], statuses[i],
                    "2026-01-0" + (i + 1), "2026-02-0" + (i + 1), "req " + i, "paid " + i), i);
        }
    }

    /** Lays the list out, as a screen would, and returns the row at that position. */
    private View row(int position) {
        // The list only binds view holders after a measure and layout pass. Without one,
        // findViewHolderForAdapterPosition returns null. The row asked for must also fall inside
        // the 1080 by 1920 area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowAmountMethodStatusAndDates() {
        String[] labels = {"Bank", "bKash", "Nagad", "Rocket"};
        String[] states = {"Accepted", "Pending", "Declined", "Accepted"};
        for (int i = 0; i < labels.length; i++) {
            View row = row(i);
            // For i = 1 this expects "Amount : 200".
            assertEquals("Amount : " + (i + 1) + "00", text(row, R.id.amount_withdraw_list));
            assertEquals("Withdraw method : " + labels[i], text(row, R.id.withdraw_method_withdraw_list));
            assertEquals("Status : " + states[i], text(row, R.id.is_paid_withdraw_list));
            assertEquals("Request date : req " + i, text(row, R.id.time_withdraw_list));
            assertEquals("Paid date : paid " + i, text(row, R.id.time_paid_withdraw_list));
        }
    }

    @Test
    public void deleteTakesARowOutAndRestoreItemPutsItBack() {
        WithdrawPojo second = adapter.getData().get(1);
        // Deleting position 1 moves the third request up, so row 1 then shows that request's
        // method label, and the count drops from 4 to 3.
        adapter.delete(1);
        assertEquals(3, adapter.getItemCount());
        assertEquals("Withdraw method : Nagad", text(row(1), R.id.withdraw_method_withdraw_list));
        // Restoring at the same index shifts it back, and the same object must be returned, not a
        // copy.
        adapter.restoreItem(second, 1);
        assertSame(second, adapter.getData().get(1));
        assertEquals("Withdraw method : bKash", text(row(1), R.id.withdraw_method_withdraw_list));
    }

    @Test
    public void getRequeteFindsARequestByIdOrNull() {
        // Lookup goes by the id given in setUp, not by position. An id no request has gives null.
        assertSame(adapter.getData().get(2), adapter.getRequete(3));
        assertNull(adapter.getRequete(99));
    }
}
