package com.ixneria.uicalulatelibrary;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int ui_height = 2130969499;
        public static final int ui_with = 2130969500;

        private attr() {
        }
    }
}
