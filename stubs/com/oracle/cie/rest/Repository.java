// Stand-in for the maker's REST client library, written from this project's calls.
package com.oracle.cie.rest;

/**
 * A repository; here it is a local folder in Maven layout, and its URL is the folder's path.
 */
public class Repository {

    private final String _url;

    Repository(String url) {
        _url = url;
    }

    /**
     * @return The repository's URL: the local folder's path.
     */
    public String getUrl() {
        return _url;
    }
}
