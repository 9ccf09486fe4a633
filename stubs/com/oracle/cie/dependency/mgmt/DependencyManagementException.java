// Stand-in for the maker's dependency management library, written from this project's calls.
package com.oracle.cie.dependency.mgmt;

/**
 * Thrown when a coordinate, repository or dependency file can't be handled.
 */
public class DependencyManagementException extends Exception {

    /**
     * @param message
     *            The failure's description.
     */
    public DependencyManagementException(String message) {
        super(message);
    }

    /**
     * @param message
     *            The failure's description.
     * @param cause
     *            The failure that led to this one.
     */
    public DependencyManagementException(String message, Throwable cause) {
        super(message, cause);
    }
}
