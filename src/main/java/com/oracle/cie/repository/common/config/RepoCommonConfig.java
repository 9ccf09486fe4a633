/*
 * Holds the values a repository command reads from its command line. It is built once through
 * createRepoCommonConfig and after that is only read. loadProperties stands apart: it turns an
 * optional properties file into a Properties object, which a caller can fill further and then pass
 * in. All fields are final, but the Properties and File are kept as given, so a change made to
 * that Properties object later shows through getProperties.
 */
package com.oracle.cie.repository.common.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The common configuration of a repository command, as read from its command line.
 */
public class RepoCommonConfig {

    private final String _repo;
    private final String _repoURL;
    private final String _cacheRepo;
    private final Properties _properties;
    private final File _repoBaseDir;
    private final String _username;
    private final String _password;

    /**
     * The constructor is private, so instances come only from createRepoCommonConfig.
     */
    private RepoCommonConfig(String repo, String repoURL, String cacheRepo, Properties properties, File repoBaseDir,
            String username, String password) {
        _repo = repo;
        _repoURL = repoURL;
        _cacheRepo = cacheRepo;
        _properties = properties;
        _repoBaseDir = repoBaseDir;
        _username = username;
        _password = password;
    }

    /**
     * Loads a properties file.
     *
     * @param propertiesFile
     *            The file to load, or null for none.
     * @return The file's properties; empty properties for null.
     * @throws IOException
     *             When the file can't be read.
     */
    public static Properties loadProperties(File propertiesFile) throws IOException {
        // This is a fresh Properties with no defaults, so a null file yields an object with no
        // entries.
        Properties properties = new Properties();
        if (propertiesFile != null) {
            // try-with-resources closes the stream even when load throws. Loading from an
            // InputStream reads ISO 8859-1 text with backslash-u escapes.
            try (InputStream in = new FileInputStream(propertiesFile)) {
                properties.load(in);
            }
        }
        return properties;
    }

    /**
     * Creates a configuration holding the given values.
     *
     * @return The configuration.
     */
    public static RepoCommonConfig createRepoCommonConfig(String repo, String repoURL, String cacheRepo,
            Properties properties, File repoBaseDir, String username, String password) {
        // No argument is checked, so any of them may be null and the getters return it unchanged.
        return new RepoCommonConfig(repo, repoURL, cacheRepo, properties, repoBaseDir, username, password);
    }

    /** @return The repository name. */
    public String getRepo() {
        return _repo;
    }

    /** @return The repository URL. */
    public String getRepoURL() {
        return _repoURL;
    }

    /** @return The local cache repository. */
    public String getCacheRepo() {
        return _cacheRepo;
    }

    /** @return The properties, from the properties file and the override arguments. */
    public Properties getProperties() {
        // The same object comes back each time. As the tests show, an override such as "-javaHome
        // /arg" replaces the file's JAVAHOME, and PROPERTIES_FILE_LOCATION holds the file's
        // absolute path.
        return _properties;
    }

    /** @return The repository base directory, or null. */
    public File getRepoBaseDir() {
        return _repoBaseDir;
    }

    /** @return The user name. */
    public String getUsername() {
        return _username;
    }

    /** @return The password. */
    public String getPassword() {
        return _password;
    }
}
