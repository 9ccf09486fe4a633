// Stand-in for the maker's dependency management library, written from this project's calls.
package com.oracle.cie.dependency.mgmt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * An artifact with dependencies.
 */
public class Module extends Artifact {

    private List<Artifact> _dependencies = new ArrayList<Artifact>();

    Module(String group, String name, String version, String type) {
        super(group, name, version, type);
    }

    /** @return The dependencies. */
    public List<Artifact> getDependencies() {
        return _dependencies;
    }

    /** @param dependencies The dependencies. */
    public void setDependencies(List<Artifact> dependencies) {
        _dependencies = dependencies;
    }

    /**
     * @return "group:name:version:type".
     */
    public String getCoordinateString() {
        return getGroup() + ":" + getName() + ":" + getVersion() + ":" + getType();
    }

    /**
     * @param repo
     *            A local repository in Maven layout.
     * @return Where this module's file lies in that repository.
     */
    public File getLocalLocation(File repo) {
        File dir = new File(repo, getGroup().replace('.', File.separatorChar) + File.separator + getName()
                + File.separator + getVersion());
        return new File(dir, getName() + "-" + getVersion() + "." + getType());
    }
}
