// Stand-in for the maker's dependency management library, written from this project's calls.
package com.oracle.cie.dependency.mgmt;

import java.util.Objects;

/**
 * An artifact: group, name, version and type. Two artifacts are equal when all four are.
 */
public class Artifact {

    private final String _group;
    private final String _name;
    private final String _version;
    private final String _type;

    Artifact(String group, String name, String version, String type) {
        _group = group;
        _name = name;
        _version = version;
        _type = type;
    }

    /** @return The group. */
    public String getGroup() {
        return _group;
    }

    /** @return The name. */
    public String getName() {
        return _name;
    }

    /** @return The version. */
    public String getVersion() {
        return _version;
    }

    /** @return The type, or null when it has none. */
    public String getType() {
        return _type;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Artifact)) {
            return false;
        }
        Artifact artifact = (Artifact) other;
        return Objects.equals(_group, artifact._group) && Objects.equals(_name, artifact._name)
                && Objects.equals(_version, artifact._version) && Objects.equals(_type, artifact._type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(_group, _name, _version, _type);
    }
}
