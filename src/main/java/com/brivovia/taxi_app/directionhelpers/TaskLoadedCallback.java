/*
 * Callback that receives an untyped variable-length result when a task finishes.
 */
package com.brivovia.taxi_app.directionhelpers;

public interface TaskLoadedCallback {
    void onTaskDone(Object... values);
}
