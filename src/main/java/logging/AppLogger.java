/*
 * Puts the tag and a colon before each message and passes it to the crash log: tag "Timer" and
 * message "start" log "Timer: start".
 */
package logging;

import com.pelbenor.zalrovan.util.CrashLogger;

/**
 * Crash-report log lines under a tag.
 */
public class AppLogger {

    private final String tag;

    private AppLogger(String tag) {
        this.tag = tag;
    }

    public static AppLogger tag(String tag) {
        return new AppLogger(tag);
    }

    public void log(String message) {
        CrashLogger.log(tag + ": " + message);
    }
}
