/*
 * Runs one repository command line through the shared parser and prints what it produced. main
 * declares one extra argument, outDir, whose map value is the placeholder the usage text shows
 * beside it. getRepoCommonConfig reads the arguments into a RepoCommonConfig, and the values given
 * for the extra arguments are then read from getAdditionalArgumentValues. Any failure prints its
 * message and exits with status 1, and the usage is printed first only when the failure is a
 * CommonCommandLineException.
 */
import com.oracle.cie.repository.common.CommonCommandLine;
import com.oracle.cie.repository.common.config.RepoCommonConfig;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Reads a repository command's common arguments, plus an "outDir" argument of its own, and prints
 * the resulting configuration.
 */
public class CommonConfigExample extends CommonCommandLine {

    private static final Logger _log = Logger.getLogger(CommonConfigExample.class.getName());

    /**
     * Runs the example.
     *
     * @param args
     *            The common arguments, -outDir and any override properties.
     */
    public static void main(String[] args) {
        Map<String, String> additional = new LinkedHashMap<String, String>();
        additional.put("outDir", "<dir>");
        try {
            RepoCommonConfig config = getRepoCommonConfig(args, additional);
            _log.info("Read the common configuration.");
            System.out.println("repo: " + config.getRepo());
            System.out.println("repoURL: " + config.getRepoURL());
            System.out.println("cacheRepo: " + config.getCacheRepo());
            System.out.println("repoBaseDir: " + config.getRepoBaseDir());
            System.out.println("username: " + config.getUsername());
            System.out.println("password: " + config.getPassword());
            for (String key : config.getProperties().stringPropertyNames()) {
                System.out.println("property " + key + "=" + config.getProperties().getProperty(key));
            }
            // Holds the values given for the declared extra arguments, keyed without the dash;
            // "-outDir /out" prints {outDir=/out}.
            System.out.println("additional arguments: " + getAdditionalArgumentValues());
        } catch (Exception e) {
            System.out.println(e.getMessage());
            if (e instanceof CommonCommandLineException) {
                printUsage(CommonConfigExample.class);
            }
            System.exit(1);
        }
    }
}
