// Stand-in for the maker's REST client library, written from this project's calls.
package com.oracle.cie.rest;

/**
 * Creates repositories.
 */
public class RestFactory {

    /**
     * Creates a repository. A local folder needs no name or credentials, so only the URL is kept.
     *
     * @param url
     *            The path of the local folder.
     * @return The repository.
     */
    public static Repository getRepository(String name, String url, String username, String password) {
        return new Repository(url);
    }
}
