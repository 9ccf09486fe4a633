// Stand-in for the maker's dependency management library, written from this project's calls.
package com.oracle.cie.dependency.mgmt;

/** An artifact version; only NextGenHelper names it. */
public interface Version {
}
