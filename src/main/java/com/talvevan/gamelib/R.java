package com.talvevan.gamelib;

public final class R {
    private R() {
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int icon = 2131492864;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131624014;
        public static int official_displayLogoff_url = 2131624114;
    }
}
