package ai.velnovio.android.tools.onesignal;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int ic_stat_onesignal_default = 2131165426;

        private drawable() {
        }
    }
}
