// Stand-in for the maker's REST client library, written from this project's calls.
package com.oracle.cie.rest;

/**
 * Thrown when a repository can't be reached.
 */
public class RestException extends Exception {
}
