package com.lordabex.quickperiodicjobscheduler;

/** @noinspection ALL*/
public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 0x7f130026;

        private string() {
        }
    }
}
