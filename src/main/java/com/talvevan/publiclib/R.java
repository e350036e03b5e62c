package com.talvevan.publiclib;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int black = 2131034142;
        public static int blue = 2131034143;
        public static int colorAccent = 2131034157;
        public static int colorPrimary = 2131034158;
        public static int colorPrimaryDark = 2131034159;
        public static int green = 2131034209;
        public static int purple_200 = 2131034316;
        public static int purple_500 = 2131034317;
        public static int purple_700 = 2131034318;
        public static int red = 2131034319;
        public static int teal_200 = 2131034332;
        public static int teal_700 = 2131034333;
        public static int white = 2131034343;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int button1 = 2131165288;
        public static int wabbg = 2131165366;
    }

    public static final class id {
        private id() {
        }

        public static int logoff_b1 = 2131230900;
        public static int logoff_cancel_btn = 2131230901;
        public static int logoff_sure_btn = 2131230902;
        public static int logoff_web_view = 2131230903;
    }

    public static final class layout {
        private layout() {
        }

        public static int logoff = 2131427389;
    }

    public static final class string {
        private string() {
        }

        public static int close = 2131624033;
        public static int peersite = 2131624120;
        public static int storage_permission_content = 2131624125;
        public static int video_skip = 2131624149;
        public static int xieyi_content = 2131624150;
        public static int ysurl = 2131624151;
    }

    public static final class style {
        private style() {
        }

        public static int MyDialog = 2131689711;
    }
}
