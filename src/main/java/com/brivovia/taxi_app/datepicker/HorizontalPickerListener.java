package com.brivovia.taxi_app.datepicker;

/**
 * Date Click events listener for widget
 */

public interface HorizontalPickerListener {
    /**
     * Receives the clicked Day; the other two callbacks report dragging.
     */
    void onDateSelected(Day dateSelected);
    void onDraggingPicker();
    void onStopDraggingPicker();
}
