package com.oracle.cie.repository.common;

import com.oracle.cie.dependency.mgmt.DependencyManagementException;
import com.oracle.cie.dependency.mgmt.Module;
import com.oracle.cie.dependency.mgmt.Version;
import com.oracle.cie.repository.common.config.RepoCommonConfig;
import com.oracle.cie.repository.common.exceptions.RepositoryCommonException;
import com.oracle.cie.repository.resolver.RepositoryVersionResolver;
import com.oracle.cie.rest.Repository;
import com.oracle.cie.rest.RestException;
import com.oracle.cie.rest.RestHandler;

import java.io.IOException;
import java.util.List;

/**
 * @description This delegate interface contains the public API methods used for
 *              GDR 2.0 (aka next-gen).
 *
 */
public interface NextGenHelper {

    /**
     * @return The REST handler used to communicate with the repository.
     */
    RestHandler getRestHandler();

    /**
     * Returns the distribution versions in the specified repositories.
     *
     * @param repositories
     *            The repositories to look into.
     * @param name
     *            The name of the distribution.
     * @param version
     *            The overarching release version of the distribution (e.g.,
     *            4.0.2; 4.0.* for any 4.0.x version; or 4.* for any 4.x
     *            version).
     * @return The list of versions in the repositories specified.
     * @throws RestException
     * @throws IOException
     */
    Version[] getDistributionVersions(Repository[] repositories, String name, String version)
            throws RestException, IOException;

    /**
     * Returns the latest distribution version in the specified repositories.
     *
     * @param repositories
     *            The repositories to look into.
     * @param name
     *            The name of the distribution.
     * @param version
     *            The overarching release version of the distribution (e.g.,
     *            4.0.2; 4.0.* for any 4.0.x version; or 4.* for any 4.x
     *            version).
     * @return The latest distribution version in the specified repositories.
     * @throws RestException
     * @throws IOException
     */
    Version getLatestDistributionVersion(Repository[] repositories, String name, String version)
            throws RestException, IOException;

    /**
     * Returns the latest version for the specified distribution dependencies
     * artifact.
     *
     * @param repositories
     *            The repositories to look into.
     * @param name
     *            The name of the distribution.
     * @param version
     *            The overarching release version of the distribution (e.g.,
     *            4.0.2; 4.0.* for any 4.0.x version; or 4.* for any 4.x
     *            version).
     * @param qualifier
     *            The optional qualifier value used when this artifact was
     *            generated - a null or empty value represents latest. Usage for
     *            this parameter is very limited and should normally be null.
     * @return The latest distribution dependencies version matching the
     *         specifies parameters.
     * @throws RestException
     * @throws IOException
     */
    Version getLatestDistributionDependenciesVersion(Repository[] repositories, String name, String version,
            String qualifier)
                    throws RestException, IOException;

    /**
     * Returns the latest version for the specified distribution info artifact.
     *
     * @param repositories
     *            The repositories to look into.
     * @param name
     *            The name of the distribution.
     * @param version
     *            The overarching release version of the distribution (e.g.,
     *            4.0.2; 4.0.* for any 4.0.x version; or 4.* for any 4.x
     *            version).
     * @return The latest distribution info version matching the specifies
     *         parameters.
     * @throws RestException
     * @throws IOException
     */
    Version getLatestDistributionInfoVersion(Repository[] repositories, String name, String version)
            throws RestException, IOException;

    /**
     * Returns the latest version for the specified distribution compatibility
     * artifact.
     *
     * @param repositories
     *            The repositories to look into.
     * @param name
     *            The name of the distribution.
     * @param version
     *            The overarching release version of the distribution (e.g.,
     *            4.0.2; 4.0.* for any 4.0.x version; or 4.* for any 4.x
     *            version).
     * @return The latest distribution compatibility version matching the
     *         specifies parameters.
     * @throws RestException
     * @throws IOException
     */
    Version getLatestDistributionCompatibilityVersion(Repository[] repositories, String name,
            String version)
                    throws RestException, IOException;

    /**
     * Returns the latest version for the specified distribution resource
     * artifact.
     *
     * @param repositories
     *            The repositories to look into.
     * @param name
     *            The name of the distribution.
     * @param version
     *            The overarching release version of the distribution (e.g.,
     *            4.0.2; 4.0.* for any 4.0.x version; or 4.* for any 4.x
     *            version).
     * @return The latest distribution resource version matching the specifies
     *         parameters.
     * @throws RestException
     * @throws IOException
     */
    Version getLatestDistributionResourceVersion(Repository[] repositories, String name,
            String version)
                    throws RestException, IOException;

    /**
     * Returns the featureset versions in the specified repositories.
     *
     * @param repositories
     *            The repositories to look into.
     * @param name
     *            The name of the featureset.
     * @param version
     *            The overarching release version of the featureset (e.g.,
     *            4.0.2; 4.0.* for any 4.0.x version; or 4.* for any 4.x
     *            version).
     * @return The list of versions in the repositories specified.
     * @throws RestException
     * @throws IOException
     */
    Version[] getFeatureSetVersions(Repository[] repositories, String name, String version)
            throws RestException, IOException;

    /**
     * Returns the latest featureset version in the specified repositories.
     *
     * @param repositories
     *            The repositories to look into.
     * @param name
     *            The name of the featureset.
     * @param version
     *            The overarching release version of the featureset (e.g.,
     *            4.0.2; 4.0.* for any 4.0.x version; or 4.* for any 4.x
     *            version).
     * @return The latest featureset version in the specified repositories.
     * @throws RestException
     * @throws IOException
     */
    Version getLatestFeatureSetVersion(Repository[] repositories, String name, String version)
            throws RestException, IOException;

    /**
     * Returns the latest version for the specified featureset dependencies
     * artifact.
     *
     * @param repositories
     *            The repositories to look into.
     * @param name
     *            The name of the featureset.
     * @param version
     *            The overarching release version of the featureset (e.g.,
     *            4.0.2; 4.0.* for any 4.0.x version; or 4.* for any 4.x
     *            version).
     * @param qualifier
     *            The optional qualifier value used when this artifact was
     *            generated - a null or empty value represents latest. Usage for
     *            this parameter is very limited and should normally be null.
     * @return The latest featureset dependencies version matching the specifies
     *         parameters.
     * @throws RestException
     * @throws IOException
     */
    Version getLatestFeatureSetDependenciesVersion(Repository[] repositories, String name,
            String version,
            String qualifier)
                    throws RestException, IOException;

    /**
     * Returns the latest version for the specified featureset resource artifact.
     *
     * @param repositories
     *            The repositories to look into.
     * @param name
     *            The name of the featureset.
     * @param version
     *            The overarching release version of the featureset (e.g.,
     *            4.0.2; 4.0.* for any 4.0.x version; or 4.* for any 4.x
     *            version).
     * @return The latest featureset resource version matching the specifies
     *         parameters.
     * @throws RestException
     * @throws IOException
     */
    Version getLatestFeatureSetResourceVersion(Repository[] repositories, String name,
            String version)
                    throws RestException, IOException;

    /**
     * Returns the latest component version for the specified component name and
     * release version. The qualifier is assumed to be the default qualifier.
     *
     * @param repositories
     *            The repositories to look into.
     * @param name
     *            The name of the component.
     * @param version
     *            The overarching release version of the component (e.g., 4.0.2;
     *            4.0.* for any 4.0.x version; or 4.* for any 4.x version).
     * @return The latest component version matching the specified
     *         parameters.
     * @throws RestException
     * @throws IOException
     */
    Version getLatestComponentVersion(Repository[] repositories, String name, String version)
            throws RestException, IOException;

    /**
     * Returns the latest component version for the specified component name,
     * release version and qualifier.
     *
     * @param repositories
     *            The repositories to look into.
     * @param name
     *            The name of the component.
     * @param version
     *            The overarching release version of the component (e.g., 4.0.2;
     *            4.0.* for any 4.0.x version; or 4.* for any 4.x version).
     * @param qualifier
     *            The qualifier assigned to this component version (e.g.,
     *            patched or qa) - a null or empty value represents latest
     *            (which may be the default version without any qualifier).
     * @return The latest component version matching the specifies parameters.
     * @throws RestException
     * @throws IOException
     */
    Version getLatestComponentVersion(Repository[] repositories, String name, String version,
            String qualifier)
                    throws RestException, IOException;

    /**
     * Returns the latest component info for the specified component name and
     * release version.
     *
     * @param repositories
     *            The repositories to look into.
     * @param name
     *            The name of the component.
     * @param version
     *            The overarching release version of the component (e.g., 4.0.2;
     *            4.0.* for any 4.0.x version; or 4.* for any 4.x version).
     * @return The latest component info version matching the specified
     *         parameters.
     * @throws RestException
     * @throws IOException
     */
    Version getLatestComponentInfoVersion(Repository[] repositories, String name, String version)
            throws RestException, IOException;

    /**
     * Returns the latest feature archive version for the specified feature
     * archive name and version. The qualifier is assumed to be the default
     * qualifier (same as the distribution it comes from).
     * 
     * @param repositories
     *            The repositories to look into.
     * @param name
     *            The name of the feature archive.
     * @param version
     *            The overarching release version of the feature archive (e.g.,
     *            4.0.2; 4.0.* for any 4.0.x version; or 4.* for any 4.x
     *            version).
     * @return The latest feature archive version matching the specified
     *         parameters.
     * @throws RestException
     * @throws IOException
     */
    Version getLatestFeatureArchiveVersion(Repository[] repositories, String name, String version)
            throws RestException, IOException;

    /**
     * Returns the latest nginst version for the specified configured
     * repository(ies).
     *
     * @param repositories
     *            The repositories to look into.
     * @return The latest nginst version found in the specified
     *         repositories.
     * @throws RestException
     * @throws IOException
     */
    Version getLatestNginstVersion(Repository[] repositories) throws RestException, IOException;

    /**
     * Returns a RepositoryVersionResolver instance configured based on the
     * specified repoConfig instance.
     *
     * @param repoConfig
     *            The RepoCommonConfig instance that was populated based on the
     *            command line or Java API parameters.
     * @return A configured RepositoryVersionResolver instance.
     * @throws RepositoryCommonException
     * @throws RestException
     * @throws IOException
     * @throws DependencyManagementException
     */
    RepositoryVersionResolver getConfiguredRepositoryVersionResolver(RepoCommonConfig repoConfig)
            throws RepositoryCommonException, RestException, IOException, DependencyManagementException;

    /**
     * Returns the list of modules identified as override dependencies based on
     * the specified RepoCommonConfig parameter.
     *
     * @param repoConfig
     *            The RepoCommonConfig instance from which to derive the list of
     *            modules.
     * @return The list of modules for all dependency overrides to be used when
     *         resolving module dependencies/versions.
     * @throws IOException
     * @throws DependencyManagementException
     * @throws RepositoryCommonException
     * @throws RestException
     */
    List<Module> getOverrideDependencyModules(RepoCommonConfig repoConfig) throws IOException, DependencyManagementException, RepositoryCommonException, RestException;

    /**
     * Populates the local cache for the specified module dependencies of the
     * specified groupId and artifactId from the specified
     * <code>repositories</code>, as well as all of
     * those transitive dependencies and build a list of Module instances for
     * all discovered dependencies.
     *
     * @param groupId
     *            The group id of the module for which dependencies should be
     *            resolved.
     * @param artifactId
     *            The artifact id of the module for which dependencies should be
     *            resolved.
     * @param repositories
     *            The repositories from which to resolve module dependencies.
     * @return A list of Module instances for all discovered dependencies.
     * @throws IOException
     *             If any errors occur resolving specified module dependencies.
     * @throws DependencyManagementException
     * @throws RestException
     */
    List<Module> getOverrideDependencyModules(String groupId, String artifactId, List<Repository> repositories) throws IOException, DependencyManagementException, RestException;

    /**
     * Populates the local cache for the specified module dependencies (if
     * includeDependencies = true) of the specified groupId and artifactId from
     * the specified
     * <code>repositories</code>, as well as all of
     * those transitive dependencies and build a list of Module instances for
     * all discovered dependencies.
     *
     * @param groupId
     *            The group id of the module for which dependencies should be
     *            resolved.
     * @param artifactId
     *            The artifact id of the module for which dependencies should be
     *            resolved.
     * @param repositories
     *            The repositories from which to resolve module dependencies.
     * @param resolveDependencies
     *            true/false flag indicating whether associated dependencies of
     *            the artifact itself should be resolved.
     * @return A list of Module instances for all discovered dependencies.
     * @throws IOException
     *             If any errors occur resolving specified module dependencies.
     * @throws DependencyManagementException
     * @throws RestException
     */
    List<Module> getOverrideDependencyModules(String groupId, String artifactId, List<Repository> repositories, boolean resolveDependencies) throws IOException, DependencyManagementException, RestException;

}
