/*
 * Tests the common command line parsing through CommonCommandLine's static methods. It covers
 * reading known arguments, a properties file, overrides and an additional argument; rejecting bad
 * input; setting up logging; and printing usage. The additional argument definitions and their
 * parsed values live in static fields, and printUsageListsAdditionalArgument assigns
 * _additionalArguments directly instead of parsing. Logging set up in one test changes the root
 * logger for the rest of the JVM run.
 */
package com.oracle.cie.repository.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.oracle.cie.repository.common.CommonCommandLine.CommonCommandLineException;
import com.oracle.cie.repository.common.config.RepoCommonConfig;
import com.oracle.cie.repository.common.exceptions.RepositoryCommonException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class CommonCommandLineTest {

    /**
     * The value "<dir>" is the placeholder that printUsage shows after the name, which the check
     * at the end of the last test relies on.
     */
    private static final Map<String, String> OUT_DIR = Collections.singletonMap("outDir", "<dir>");

    @TempDir
    Path _dir;

    @Test
    public void readsKnownArgumentsPropertiesOverridesAndAdditionalArguments() throws Exception {
        // The file sets JAVAHOME=/file, and the -javaHome argument below gives /arg. The expected
        // "/arg" shows that an override beats the file, while COLOR, set only in the file, shows
        // that file entries survive.
        Path props = Files.writeString(_dir.resolve("cmd.properties"), "JAVAHOME=/file\nCOLOR=blue\n");

        RepoCommonConfig config = CommonCommandLine.getRepoCommonConfig(new String[] { "-repoURL", "http://repo",
                "-username", "bob", "-props", props.toString(), "-javaHome", "/arg", "-outDir", "/out" }, OUT_DIR);

        assertEquals("http://repo", config.getRepoURL());
        assertEquals("bob", config.getUsername());
        Properties properties = config.getProperties();
        assertEquals("/arg", properties.getProperty("JAVAHOME"));
        assertEquals("blue", properties.getProperty("COLOR"));
        // The expected value is the absolute path, so the test does not depend on how the
        // temporary folder's path was written.
        assertEquals(props.toFile().getAbsolutePath(), properties.getProperty("PROPERTIES_FILE_LOCATION"));
        assertEquals(Collections.singletonMap("outDir", "/out"), CommonCommandLine.getAdditionalArgumentValues());
    }

    @Test
    public void rejectsCaseConflictMissingPropsNoArgumentsAndStrayValue() {
        // Names are compared ignoring case, so -REPOURL is refused as a clash with -repoURL
        // instead of being taken as a different argument.
        CommonCommandLineException e = assertThrows(CommonCommandLineException.class,
                () -> CommonCommandLine.getRepoCommonConfig(new String[] { "-REPOURL", "x" }));
        assertTrue(e.getMessage().contains("conflicts with the known argument \"-repoURL\""), e.getMessage());

        // The same case rule covers declared additional arguments, and the message names the
        // declared spelling.
        e = assertThrows(CommonCommandLineException.class, () -> CommonCommandLine.getRepoCommonConfig(
                new String[] { "-OUTDIR", "x" }, OUT_DIR));
        assertTrue(e.getMessage().contains("\"-outDir\""), e.getMessage());

        // A -props file that does not exist is refused as an argument error.
        assertThrows(CommonCommandLineException.class, () -> CommonCommandLine.getRepoCommonConfig(
                new String[] { "-props", _dir.resolve("none.properties").toString() }));
        // An empty command line is refused too.
        assertThrows(CommonCommandLineException.class, () -> CommonCommandLine.getRepoCommonConfig(new String[0]));

        // A value with no name before it, here after the value of -repoURL, fails, and the message
        // names it.
        e = assertThrows(CommonCommandLineException.class,
                () -> CommonCommandLine.getRepoCommonConfig(new String[] { "-repoURL", "u", "stray" }));
        assertTrue(e.getMessage().contains("stray"), e.getMessage());
    }

    @Test
    public void logsToFileAtLevelAndRejectsUnknownLevel() throws Exception {
        Path log = _dir.resolve("out.log");
        // The lowercase "fine" is accepted. The level applies to both the root logger and the new
        // file handler.
        CommonCommandLine.getRepoCommonConfig(new String[] { "-repoURL", "u", "-log", log.toString(), "-logLevel",
                "fine" });
        // This logger has no handlers of its own, so the record goes up to the root's file
        // handler. FileHandler flushes after each record, so the file can be read at once.
        Logger.getLogger(CommonCommandLineTest.class.getName()).fine("fine message");
        assertTrue(Files.readString(log).contains("fine message"));

        // An unknown level fails with a RepositoryCommonException that names it. assertThrows
        // would also accept a subclass.
        RepositoryCommonException e = assertThrows(RepositoryCommonException.class,
                () -> CommonCommandLine.getRepoCommonConfig(new String[] { "-repoURL", "u", "-logLevel", "loud" }));
        assertTrue(e.getMessage().contains("loud"), e.getMessage());
    }

    @Test
    public void printUsageListsAdditionalArgument() {
        // The static field is set directly and stays set after the test.
        CommonCommandLine._additionalArguments = OUT_DIR;
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // The auto-flushing stream captures printUsage's output. The finally block puts System.out
        // back even if printUsage throws.
        System.setOut(new PrintStream(captured, true));
        try {
            CommonCommandLine.printUsage(CommonCommandLine.class);
        } finally {
            System.setOut(out);
        }
        assertTrue(captured.toString().contains("-outDir <dir>"), captured.toString());
    }
}
