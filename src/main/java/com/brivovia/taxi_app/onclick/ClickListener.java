/*
 * Callback for a tap or long press on the item at a given position.
 */
package com.brivovia.taxi_app.onclick;

import android.view.View;

public interface ClickListener {
    void onClick(View view, int position);

    void onLongClick(View view, int position);
}
