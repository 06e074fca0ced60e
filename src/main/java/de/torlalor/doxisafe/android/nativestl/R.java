package de.torlalor.doxisafe.android.nativestl;

public final class R {

    private R() {
    }

    public static final class string {
        public static final int app_name = 0x7f11004b;

        private string() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme  = 0x7f120007;
        public static final int AppTheme = 0x7f120008;

        private style() {
        }
    }
}
