/*
 * Bottom sheet that checks a promo code against a web service and records the result in the host
 * activity's private preferences. When the view is created, the stored "code_accept" flag decides
 * whether the entry form or the "accepted" message is shown. The check button runs checkPromoCode,
 * which posts the typed code, the user id and the stored "cost_booking" amount through the
 * app-wide Volley queue. An "etat" of "1" stores "code_accept", "true_promo_code" and
 * "final_amount" and switches the sheet to the accepted view. The no-code button instead stores
 * "promo_code" as "no" and closes the sheet.
 */
package com.brivovia.taxi_app.fragment.customer;

import static android.content.Context.MODE_PRIVATE;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brivovia.taxi_app.R;
import com.brivovia.taxi_app.controller.AppController;
import com.brivovia.taxi_app.model.M;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BottomSheetFragmentPromoCode extends BottomSheetDialogFragment {

    private TextView code_true,no_code,check_code,text_do_you_have,text_enter,close_promo_code,final_amount_text_up,final_amount_another;
    private EditText input_edit_promo_code;
    private Activity activity;
    /**
     * Static, so it is shared by every instance and overwritten by each onCreateView. The response
     * handlers use it for toasts, the user id and the currency.
     */
    private static Context context;
    private ImageView cancel;
    private static BottomSheetFragmentPromoCode bottomSheetFragmentPromoCode;

    /**
     * Used when the framework recreates the fragment; the activity field then stays null, and the
     * shown code reads getActivity() instead.
     */
    public BottomSheetFragmentPromoCode() { }


    public BottomSheetFragmentPromoCode(Activity activity) {
        this.activity = activity;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_promo_code, container, false);



        context = getContext();
        no_code = view.findViewById(R.id.no_code);
        check_code = view.findViewById(R.id.check_code);
        cancel = view.findViewById(R.id.cancel);
        input_edit_promo_code = view.findViewById(R.id.input_edit_promo_code);
        text_do_you_have = view.findViewById(R.id.text_do_you_have);
        text_enter = view.findViewById(R.id.text_enter);
        close_promo_code = view.findViewById(R.id.close_promo_code);
        code_true = view.findViewById(R.id.code_true);


        // Inflates a new booking-sheet view tree that is not attached to anything; container only
        // supplies layout parameters. The two TextViews below belong to this copy, not to any
        // booking sheet already on screen.
        View bookingView = inflater.inflate(R.layout.fragment_bottom_sheet_booking_driver, container, false);

        final_amount_text_up = bookingView.findViewById(R.id.final_amount_text_up);
        final_amount_another = bookingView.findViewById(R.id.final_amount);


        // getPreferences reads the calling activity's own preference file. The default "" means a
        // missing key, or any value other than "yes", shows the entry form.
        String code_accept = getActivity().getPreferences(MODE_PRIVATE).getString("code_accept", "");
        if (code_accept.equals("yes")){
            String true_promo_code = getActivity().getPreferences(MODE_PRIVATE).getString("true_promo_code", "");

            no_code.setVisibility(View.GONE);
            check_code.setVisibility(View.GONE);
            input_edit_promo_code.setVisibility(View.GONE);
            text_do_you_have.setVisibility(View.GONE);
            text_enter.setVisibility(View.GONE);
            close_promo_code.setVisibility(View.VISIBLE);
            code_true.setVisibility(View.VISIBLE);
            code_true.setText("Your discount code has been accepted.\nClick again on the driver you selected. \ncode : "+true_promo_code);



        }else {
            no_code.setVisibility(View.VISIBLE);
            check_code.setVisibility(View.VISIBLE);
            input_edit_promo_code.setVisibility(View.VISIBLE);
            text_do_you_have.setVisibility(View.VISIBLE);
            text_enter.setVisibility(View.VISIBLE);
            close_promo_code.setVisibility(View.GONE);
            code_true.setVisibility(View.GONE);
        }







        no_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining writes only "promo_code"; "code_accept" and "true_promo_code" keep
                // whatever they held.
                BottomSheetFragmentPromoCode.this.dismiss();
                SharedPreferences pref = getActivity().getPreferences(MODE_PRIVATE);
                SharedPreferences.Editor edt = pref.edit();
                edt.putString("promo_code", "no");
                edt.apply();
            }
        });


        check_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs with no arguments. doInBackground ignores its parameters and only builds
                // and queues the request, and the replies arrive through the listeners below.
                new checkPromoCode().execute();
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomSheetFragmentPromoCode.this.dismiss();
            }
        });





        close_promo_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomSheetFragmentPromoCode.this.dismiss();

            }
        });


        return view;



    }


    /**
     * Non-static inner class, so it reaches the fragment's views and getActivity() directly.
     */
    public class checkPromoCode extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {

            // The taxi.server system property, when set, points the request at another server.
            String url = System.getProperty("taxi.server", "https://api.taxi-service.example") + "/taxi/ucab_webservice/check_promo_code.php";

            // Kept for the reply, which may come after the sheet is dismissed and detached.
            final Activity host = getActivity();
            // Read when the task runs; an empty string is sent as the amount if no cost was
            // stored.
            String amount = getActivity().getPreferences(MODE_PRIVATE).getString("cost_booking", "");
            String true_promo_code = getActivity().getPreferences(MODE_PRIVATE).getString("true_promo_code", "");



            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    try {
                        // Expects {"msg":{"etat","message","final_amount"}}. If any of these keys
                        // is missing, a JSONException skips every UI change, so an "etat" of "2"
                        // without "final_amount" shows no toast.
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject msg = jsonObject.getJSONObject("msg");
                        String etat = msg.getString("etat");
                        String message = msg.getString("message");
                        String final_amount = msg.getString("final_amount");

                        if (etat.equals("1")) {

                            SharedPreferences pref = host.getPreferences(MODE_PRIVATE);
                            SharedPreferences.Editor edt = pref.edit();
                            edt.putString("code_accept", "yes");
                            edt.apply();

                            SharedPreferences pref1 = host.getPreferences(MODE_PRIVATE);
                            SharedPreferences.Editor edt1 = pref1.edit();
                            // Saves the field's text as it is when the reply arrives, which
                            // differs from the code sent if the user edited the field meanwhile.
                            edt1.putString("true_promo_code", input_edit_promo_code.getText().toString());
                            edt1.apply();

                            SharedPreferences pref2 = host.getPreferences(MODE_PRIVATE);
                            SharedPreferences.Editor edt2 = pref2.edit();
                            edt2.putString("final_amount", final_amount);
                            edt2.apply();



                            no_code.setVisibility(View.GONE);
                            check_code.setVisibility(View.GONE);
                            input_edit_promo_code.setVisibility(View.GONE);
                            text_do_you_have.setVisibility(View.GONE);
                            text_enter.setVisibility(View.GONE);
                            close_promo_code.setVisibility(View.VISIBLE);
                            code_true.setVisibility(View.VISIBLE);
                            code_true.setText("Your discount code has been accepted.\nClick again on the driver you selected. code : "+input_edit_promo_code.getText().toString());


                            // Appends the currency after a space, so a "final_amount" of "12.50"
                            // becomes "12.50 " plus the currency text.
                            final_amount_another.setText(final_amount+" "+M.getCurrency(context));



                        } else if (etat.equals("2")) {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {

                    // Called after the retries below are used up, or on an HTTP error status.
                    Toast.makeText(context, "The promo code could not be checked. Please try again.", Toast.LENGTH_SHORT).show();

                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    // Called when Volley builds the request body, so the code is read from the
                    // field at send time.
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("id_user_app", M.getID(context));
                    params.put("promo_code", input_edit_promo_code.getText().toString());
                    params.put("amount", amount);


                    return params;
                }

            };

            // Each attempt's timeout grows by the backoff multiplier; with the default multiplier
            // of 1, a 10000 ms first try is followed by a 20000 ms retry.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            AppController.getInstance().addToRequestQueue(stringRequest);


            // There is no onPostExecute, so this null result is discarded.
            return null;
        }
    }











    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
