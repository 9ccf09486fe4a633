package com.oracle.cie.repository.resolver;

/** Resolves artifact versions against the configured repositories; NextGenHelper hands one out. */
public interface RepositoryVersionResolver {
}
