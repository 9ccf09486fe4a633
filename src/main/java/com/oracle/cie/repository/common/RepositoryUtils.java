/*
 * Parses dash-named command line arguments into an ordered map, and configures java.util.logging
 * from two of those entries. parseCommandLineArgs runs first. setupLogging then takes the map it
 * returned and removes the log and log level entries, so later handling sees only the rest. It
 * then changes the root logger, which other loggers pass their records to by default. The two
 * methods share no state, but the logging changes apply to the whole JVM.
 */
package com.oracle.cie.repository.common;

import com.oracle.cie.common.util.StringUtil;
import com.oracle.cie.repository.common.CommonCommandLine.Argument;
import com.oracle.cie.repository.common.exceptions.RepositoryCommonException;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

/**
 * Helpers shared by the repository commands.
 */
public class RepositoryUtils {

    /**
     * Parses "-name value" pairs. A name followed by another name, or by nothing, gets the value "".
     *
     * @param args
     *            The command line arguments.
     * @return The values by name, in argument order; each name keeps its dash.
     * @throws RepositoryCommonException
     *             When an argument is neither a name nor the value right after one.
     */
    public static Map<String, String> parseCommandLineArgs(String[] args) throws RepositoryCommonException {
        // The LinkedHashMap keeps argument order. A repeated name keeps its first position but
        // takes the last value, so "-a 1 -a 2" gives {-a=2}.
        Map<String, String> argMap = new LinkedHashMap<String, String>();
        for (int i = 0; i < args.length; i++) {
            String name = args[i];
            if (!name.startsWith("-")) {
                throw new RepositoryCommonException("The argument is not preceded by an argument name: " + name);
            }
            String value = "";
            // A value that itself starts with a dash is read as the next name. For "-x -1" the map
            // is {-x="", -1=""}, never {-x=-1}.
            if (i + 1 < args.length && !args[i + 1].startsWith("-")) {
                // The pre-increment consumes the value, so the loop's next index is the following
                // name. For "-repoURL u stray", index 2 holds "stray", which has no dash, so the
                // method throws.
                value = args[++i];
            }
            argMap.put(name, value);
        }
        return argMap;
    }

    /**
     * Sets up java.util.logging from the -log and -logLevel arguments, and removes them from the map.
     *
     * @param argMap
     *            The parsed arguments.
     * @param defaultLoggingDestination
     *            The destination when -log is not given: "stdout", a file path, or null to keep the
     *            handlers as they are.
     * @throws RepositoryCommonException
     *             When the level is unknown or the log file can't be opened.
     */
    public static void setupLogging(Map<String, String> argMap, String defaultLoggingDestination)
            throws RepositoryCommonException {
        // The entries are removed rather than read, so the caller's map no longer holds these two
        // names after this call, even when a later step throws.
        String destination = argMap.remove(Argument.log.getArgument());
        String levelName = argMap.remove(Argument.logLevel.getArgument());
        // With trim true, a blank destination such as "  " counts as absent and the default is
        // used. A null default leaves the handlers alone.
        if (StringUtil.isNullOrEmpty(destination, true)) {
            destination = defaultLoggingDestination;
        }

        Level level = null;
        if (!StringUtil.isNullOrEmpty(levelName, true)) {
            try {
                // Level.parse accepts a standard level name or an integer value. Upper-casing lets
                // "fine" match FINE, while "loud" fails and is rethrown with the name it was
                // given.
                level = Level.parse(levelName.trim().toUpperCase());
            } catch (IllegalArgumentException e) {
                throw new RepositoryCommonException("The log level specified is not known: " + levelName, e);
            }
        }

        Logger root = Logger.getLogger("");
        if (destination != null) {
            Handler handler;
            if ("stdout".equals(destination)) {
                // StreamHandler buffers its output, so each record is flushed straight after
                // publishing to make it appear at once.
                handler = new StreamHandler(System.out, new SimpleFormatter()) {
                    @Override
                    public synchronized void publish(LogRecord record) {
                        super.publish(record);
                        flush();
                    }

                    // StreamHandler's own close would also close System.out. Overriding it means
                    // that when this handler is later replaced by the loop below, only a flush
                    // happens.
                    @Override
                    public synchronized void close() {
                        // System.out stays open.
                        flush();
                    }
                };
            } else {
                try {
                    // The destination is treated as a FileHandler pattern, so sequences such as %h
                    // or %t are expanded. By default an existing file is overwritten, not appended
                    // to.
                    handler = new FileHandler(destination);
                } catch (IOException e) {
                    throw new RepositoryCommonException("Failed to open the log file: " + destination, e);
                }
                // Without this, FileHandler would write XML records. This makes the file match the
                // plain text that stdout gets.
                handler.setFormatter(new SimpleFormatter());
            }
            // The new handler is built before the old ones are removed, so a log file that fails
            // to open leaves logging as it was. Closing the old handlers releases what they hold,
            // such as a file opened by an earlier call.
            for (Handler old : root.getHandlers()) {
                root.removeHandler(old);
                old.close();
            }
            root.addHandler(handler);
            // Both the handler and the root need the level. The root drops records below its level
            // before any handler sees them, and the handler then filters by its own level.
            if (level != null) {
                handler.setLevel(level);
            }
        }
        // This runs even without a destination. In that case a level such as FINE lets the
        // existing handlers receive FINE records, but a handler whose own level is higher still
        // drops them.
        if (level != null) {
            root.setLevel(level);
        }
    }
}
