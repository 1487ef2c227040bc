package com.brivovia.taxi_app.datepicker;

/**
 * A day of the date picker, as HorizontalPickerListener hands it on.
 */
public class Day {
}
