// Stand-in for the maker's dependency management library, written from this project's calls.
package com.oracle.cie.dependency.mgmt;

/**
 * Creates artifacts, modules and dependency file handlers.
 */
public class DependencyManagementFactory {

    private static final DependencyManagementFactory _instance = new DependencyManagementFactory();

    /**
     * @return The factory.
     */
    public static DependencyManagementFactory getInstance() {
        return _instance;
    }

    /**
     * Parses a coordinate.
     *
     * @param coordinate
     *            "group:name:version[:type]".
     * @return The artifact; its type is null when the coordinate has none.
     * @throws DependencyManagementException
     *             When group, name or version is missing, or there are more than four parts.
     */
    public static Artifact getArtifact(String coordinate) throws DependencyManagementException {
        String[] parts = coordinate.split(":");
        boolean valid = parts.length >= 3 && parts.length <= 4;
        for (int i = 0; valid && i < 3; i++) {
            valid = !parts[i].isEmpty();
        }
        if (!valid) {
            throw new DependencyManagementException("The coordinate is not group:name:version[:type]: " + coordinate);
        }
        return new Artifact(parts[0], parts[1], parts[2], parts.length == 4 ? parts[3] : null);
    }

    /**
     * @return A module with no dependencies.
     */
    public Module getModule(String group, String name, String version, String type) {
        return new Module(group, name, version, type);
    }

    /**
     * @param type
     *            The kind of file; pom is the only one.
     * @return The handler that writes that kind of file.
     */
    public DependencyFileHandler getDependencyFileHandler(DependencyFileType type) {
        return new DependencyFileHandler();
    }
}
