// Stand-in for Guava's Joiner (com.google.common.base): joins parts with a separator.
package strings;

public final class TextJoiner {
    private final String separator;

    public TextJoiner(String separator) {
        this.separator = separator;
    }

    public String join(Iterable<? extends CharSequence> parts) {
        return String.join(separator, parts);
    }
}
