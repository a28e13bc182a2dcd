package eltaren;

import com.google.android.gms.common.logging.Logger;

public final class AuthLog {

    /**
     * Creates a logger with the "Auth" tag and the given tags.
     */
    public static Logger createLogger(String... tags) {
        // "Auth" is always passed first, ahead of the caller's tags. No tags is allowed.
        return new Logger("Auth", tags);
    }

}
