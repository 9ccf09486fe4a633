// Stand-in for the maker's dependency management library, written from this project's calls.
package com.oracle.cie.dependency.mgmt;

import com.oracle.cie.rest.Repository;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Reads artifacts from repositories and turns them into dependencies.
 */
public class DependencyManagementHelper {

    /**
     * Lists the artifacts of a local repository in Maven layout:
     * &lt;group folders&gt;/&lt;name&gt;/&lt;version&gt;/&lt;name&gt;-&lt;version&gt;.&lt;ext&gt;. Checksums,
     * metadata and classified files are passed over, and so is a .pom that describes another file
     * beside it.
     *
     * @param repository
     *            The repository; its URL is the folder's path.
     * @return One artifact for each file, in sorted path order, typed by its extension.
     * @throws DependencyManagementException
     *             When the folder can't be read or doesn't exist.
     */
    public static List<Artifact> getArtifacts(Repository repository) throws DependencyManagementException {
        Path root = Paths.get(repository.getUrl());
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        } catch (IOException e) {
            throw new DependencyManagementException("Failed to read the repository folder " + root, e);
        }

        List<Artifact> artifacts = new ArrayList<Artifact>();
        for (Path file : files) {
            Path relative = root.relativize(file);
            int count = relative.getNameCount();
            if (count < 4) {
                continue;
            }
            String name = relative.getName(count - 3).toString();
            String version = relative.getName(count - 2).toString();
            String base = name + "-" + version;
            String ext = getExtension(file.getFileName().toString(), base);
            if (ext == null || ("pom".equals(ext) && describesAnotherFile(file.getParent().toFile(), base))) {
                continue;
            }
            String group = relative.subpath(0, count - 3).toString().replace(File.separatorChar, '.');
            artifacts.add(new Artifact(group, name, version, ext));
        }
        return artifacts;
    }

    /**
     * @param artifacts
     *            The artifacts.
     * @param includeType
     *            True to keep each artifact's type, false to leave it out.
     * @return One dependency for each artifact, in order.
     */
    public static List<Artifact> convertToDependencies(Collection<? extends Artifact> artifacts,
            boolean includeType) {
        List<Artifact> dependencies = new ArrayList<Artifact>();
        for (Artifact artifact : artifacts) {
            dependencies.add(new Artifact(artifact.getGroup(), artifact.getName(), artifact.getVersion(),
                    includeType ? artifact.getType() : null));
        }
        return dependencies;
    }

    /** Returns the extension of base.ext, or null when the name isn't that or ext holds a dot. */
    private static String getExtension(String fileName, String base) {
        if (!fileName.startsWith(base + ".")) {
            return null;
        }
        String ext = fileName.substring(base.length() + 1);
        return ext.isEmpty() || ext.contains(".") ? null : ext;
    }

    /** Tells whether the folder holds base.ext for an ext other than pom. */
    private static boolean describesAnotherFile(File dir, String base) {
        for (String sibling : dir.list()) {
            String ext = getExtension(sibling, base);
            if (ext != null && !"pom".equals(ext)) {
                return true;
            }
        }
        return false;
    }
}
