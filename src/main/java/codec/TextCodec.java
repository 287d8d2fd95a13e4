package codec;

/**
 * Stand-in for the project's text decoder. It decodes nothing: decode returns its argument
 * unchanged, so the project's hidden (encoded) texts stay hidden. The real decoder is not part
 * of this tree and is not to be written.
 */
public final class TextCodec {

    /** Returns the given text unchanged; no decoding takes place. */
    public static String decode(String text) {
        return text;
    }
}
