// Stand-in for the maker's REST client library, written from this project's calls.
package com.oracle.cie.rest;

/** Talks to a remote repository; only NextGenHelper names it. */
public interface RestHandler {
}
