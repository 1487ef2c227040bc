/*
 * Callback reporting a clicked view together with its list position.
 */
package com.brivovia.taxi_app.datepicker;

import android.view.View;

public interface OnItemClickedListener {
    void onClickView(View view, int position);
}
