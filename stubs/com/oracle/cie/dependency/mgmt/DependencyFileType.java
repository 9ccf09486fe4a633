// Stand-in for the maker's dependency management library, written from this project's calls.
package com.oracle.cie.dependency.mgmt;

/**
 * The kinds of dependency file that can be written; a Maven POM is the only one.
 */
public enum DependencyFileType {
    pom
}
