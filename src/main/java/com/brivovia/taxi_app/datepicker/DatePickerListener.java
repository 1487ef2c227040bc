package com.brivovia.taxi_app.datepicker;

import org.joda.time.DateTime;

/**
 * Date Click events listener for widget
 */

public interface DatePickerListener {
    /**
     * Receives the clicked date as a Joda DateTime.
     */
    void onDateSelected(DateTime dateSelected);
}
