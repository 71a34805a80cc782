package krish.pugazh.jdbctutorial;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
