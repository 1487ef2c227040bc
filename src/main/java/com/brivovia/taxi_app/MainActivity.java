/*
 * Builds the launch screen from activity_main: a withdraw list whose adapter gets an initially
 * empty list, and two buttons. One shows BottomSheetFragmentPromoCode under the fragment tag
 * "promo_code". The other shows InputOTPDialog. Each click makes a new sheet or dialog, so neither
 * keeps state between openings on its own.
 */
package com.brivovia.taxi_app;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivovia.taxi_app.adapter.WithdrawAdapter;
import com.brivovia.taxi_app.dialog.InputOTPDialog;
import com.brivovia.taxi_app.fragment.customer.BottomSheetFragmentPromoCode;
import com.brivovia.taxi_app.model.WithdrawPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher: the withdraw list, and buttons that open the promo-code sheet and the one-time-code
 * dialog.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Empty when onCreate hands it to WithdrawAdapter; the tests fill it through the adapter's
     * restoreItem.
     */
    private final List<WithdrawPojo> withdrawList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_main);

        RecyclerView recyclerView = findViewById(R.id.withdraw_list);
        // Without a layout manager, RecyclerView lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new WithdrawAdapter(this, withdrawList, this, "MainActivity"));

        findViewById(R.id.open_promo_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tests find the sheet in the fragment manager by the tag "promo_code".
                new BottomSheetFragmentPromoCode(MainActivity.this).show(getSupportFragmentManager(), "promo_code");
            }
        });

        findViewById(R.id.open_otp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InputOTPDialog(MainActivity.this).show();
            }
        });
    }
}
