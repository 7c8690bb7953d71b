package checks;

/**
 * Null-safe comparison and parameter checks.
 */
public final class Checks {
    private Checks() {
    }

    /**
     * True when both are null or first.equals(second).
     */
    public static boolean areEqual(final Object first, final Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Throws NullPointerException naming the parameter when value is null.
     */
    public static void checkParameterNotNull(final Object value, final String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
