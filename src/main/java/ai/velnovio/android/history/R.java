package ai.velnovio.android.history;

public final class R {

    private R() {}

    public static final class string {

        public static final int make_it_funny = 2131755313;
        public static final int make_it_longer = 2131755314;
        public static final int make_it_professional = 2131755315;
        public static final int make_it_shorter = 2131755316;
        public static final int turn_to_bullet_points = 2131755507;

        private string() {}
    }
}
