package eltaren;

public final class AuthLog {

    /**
     * Creates a logger with the "Auth" tag and the given tags.
     */
    public static y4.a_2 createLogger(String... tags) {
        // "Auth" is always passed first, ahead of the caller's tags. No tags is allowed.
        return new y4.a_2("Auth", tags);
    }

}
