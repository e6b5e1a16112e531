package com.wellebex.filegmu;

public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {
        }

        public static final int noticeview = 2131493184;
    }
    public static final class string {
        private string() {
        }

        public static final int jsapi_file = 2131689690;
    }
}
