package com.zenlemex;

public final class R {

    public static final class string {
        public static int app_name = 2131951717;

        private string() {
        }
    }

    private R() {
    }
}
