package ai.velnovio.android.data;

public final class R {
    private R() {
        // Avoid instantiation of this class
    }
}
