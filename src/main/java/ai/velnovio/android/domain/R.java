package ai.velnovio.android.domain;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int category_title_all = 2131755056;
        public static final int category_title_favourites = 2131755057;
        public static final int category_title_free = 2131755058;

        private string() {
        }
    }
}
