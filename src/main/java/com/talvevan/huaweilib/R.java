package com.talvevan.huaweilib;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int btn_hw1 = 2131165282;
        public static int btn_hw2 = 2131165283;
    }

    public static final class id {
        private id() {
        }

        public static int b1 = 2131230793;
        public static int b2 = 2131230794;
        public static int hwlogin = 2131230883;
    }

    public static final class layout {
        private layout() {
        }

        public static int tx_switch = 2131427440;
    }

    public static final class xml {
        private xml() {
        }

        public static int file_paths = 2131820544;
    }
}
