/*
 * Checked exception for the repository commands. The two-argument form keeps the underlying
 * failure as its cause, as setupLogging does for an unknown level or a log file that can't be
 * opened.
 */
package com.oracle.cie.repository.common.exceptions;

/**
 * Thrown when a repository command or tool fails.
 */
public class RepositoryCommonException extends Exception {

    /**
     * @param message
     *            The failure's description.
     */
    public RepositoryCommonException(String message) {
        super(message);
    }

    /**
     * @param message
     *            The failure's description.
     * @param cause
     *            The failure that led to this one.
     */
    public RepositoryCommonException(String message, Throwable cause) {
        super(message, cause);
    }
}
