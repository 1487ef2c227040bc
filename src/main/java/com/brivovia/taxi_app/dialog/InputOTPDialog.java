/*
 * Shows a full-screen dialog for entering a one-time code. The one-argument constructor sets up a
 * titleless, white, full-window layout, keeps the keyboard hidden and blocks cancelling. onCreate
 * then inflates the layout and wires its views. Tapping the done button calls the listener stored
 * by setOnCompleteListener. The callback takes no arguments, and the input views are private
 * fields.
 */
package com.brivovia.taxi_app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.brivovia.taxi_app.R;

public class InputOTPDialog extends Dialog {
    private TextView resendOtp, otpInput, otpTime;
    private Button buttonDone;
    private OnCompleteListener mOnCompleteListener;

    public InputOTPDialog(@NonNull Context context) {
        super(context);
        // The title bar is dropped here because window features must be requested before
        // setContentView runs in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Builds the window's decor now: building it later, in setContentView, would reset the
        // layout below to the theme's wrap_content size.
        getWindow().getDecorView();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));
        // Keeps the soft keyboard closed when the window gains focus, even though the layout holds
        // the code input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setCancelable(false);
    }

    /**
     * This constructor and the protected one skip the window setup, so their dialogs use the
     * theme's size and background.
     */
    public InputOTPDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected InputOTPDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_otp);
        initUI();
    }

    private void initUI() {
        // Repeated here so that dialogs built by the other two constructors also ignore back
        // presses and outside taps.
        setCancelable(false);
        resendOtp = findViewById(R.id.btn_resend_otp);
        otpInput = findViewById(R.id.inputOTP);
        otpTime = findViewById(R.id.otp_time);
        buttonDone = findViewById(R.id.btn_done);

        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered listener, tapping done does nothing and the dialog stays
                // open.
                if (mOnCompleteListener != null) {
                    mOnCompleteListener.onComplete();
                }
            }
        });
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.mOnCompleteListener = onCompleteListener;
    }

    public interface OnCompleteListener {
        void onComplete();
    }

}
