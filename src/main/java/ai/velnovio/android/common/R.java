package ai.velnovio.android.common;

public final class R {

    private R() {
        // Avoid instantiation of this class
    }
}
