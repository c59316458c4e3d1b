package build;

/**
 * Flags fixed when the app is built.
 */
public final class BuildFlags {

    private BuildFlags() {
    }

    /**
     * Whether this is the pre-release (preview) build, which warns its users on login. This
     * build is the regular one.
     */
    public static final boolean IS_PREVIEW_BUILD = false;
}
