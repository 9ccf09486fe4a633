/*
 * Builds a BOM module file from the artifacts found in one or more local repositories and writes
 * it into a destination repository. The constructor only stores its three inputs, and `generate`
 * does the work in order: validate the inputs, turn the destination coordinate into a module,
 * collect artifacts from every source repository, attach them as dependencies, and write the
 * dependency file. `main` reads these inputs from command-line flags, runs `generate`, and turns
 * any failure into exit status -1.
 */
package com.oracle.cie.repository.common.tools;

import com.oracle.cie.common.util.StringUtil;
import com.oracle.cie.dependency.mgmt.Artifact;
import com.oracle.cie.dependency.mgmt.DependencyFileType;
import com.oracle.cie.dependency.mgmt.DependencyManagementException;
import com.oracle.cie.dependency.mgmt.DependencyManagementFactory;
import com.oracle.cie.dependency.mgmt.DependencyManagementHelper;
import com.oracle.cie.dependency.mgmt.Module;
import com.oracle.cie.repository.common.RepositoryUtils;
import com.oracle.cie.repository.common.exceptions.RepositoryCommonException;
import com.oracle.cie.rest.Repository;
import com.oracle.cie.rest.RestFactory;

import java.io.File;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This is a tool to generate a bom module from a set of specified local
 * repositories.
 */
public class BomModuleGenerator
  {
    private static final Logger _log = Logger.getLogger(BomModuleGenerator.class.getName());

    /**
     * Source repositories are read in iteration order, and each one is opened through its absolute
     * path.
     */
    private Collection<File> _localRepositories;
    /**
     * Coordinate string for the module to create, for example group:name:version:type. The type
     * part is optional.
     */
    private String _destModuleCoordinate;
    private File _destinationRepo;

    public BomModuleGenerator(Collection<File> localRepositories, String destModuleCoordinate, File destinationRepo) {
        this._localRepositories = localRepositories;
        this._destModuleCoordinate = destModuleCoordinate;
        this._destinationRepo = destinationRepo;
    }

    /**
     * Each problem ends the run with a `RepositoryCommonException`. Nothing is written unless
     * every source repository loads.
     */
    public void generate() throws RepositoryCommonException {
        if (_localRepositories == null || _localRepositories.isEmpty()) {
            throw new RepositoryCommonException("No local repositories were specified for bom pom generation.");
        }

        if (StringUtil.isNullOrEmpty(_destModuleCoordinate, true)) {
            throw new RepositoryCommonException("The destination module coordinate was null or empty.");
        }

        if (_destinationRepo == null) {
            throw new RepositoryCommonException("The destination repository was null.");
        }
        
        _log.info("Searching for artifacts in " + _localRepositories);

        // The file type defaults to pom when the coordinate has no type.
        DependencyFileType dependencyFileType = DependencyFileType.pom;
        
        // create the destination module based of the provided GAV coord
        Module bomModule = null;
        try {
            Artifact artifact = DependencyManagementFactory.getArtifact(_destModuleCoordinate);
            String type = artifact.getType();
            if (!StringUtil.isNullOrEmpty(type, true)) {
                try {
                    // The enum's `valueOf` needs the type to match a constant name exactly,
                    // including case. Any other value is rejected below.
                    dependencyFileType = DependencyFileType.valueOf(type);
                }
                catch (IllegalArgumentException e) {
                    throw new RepositoryCommonException("The module type specified is not supported: " + type, e);
                }
            }
            bomModule =
                    DependencyManagementFactory.getInstance().getModule(artifact.getGroup(), artifact.getName(),
                                                                        artifact.getVersion(),
                                                                        dependencyFileType.name());
        }
        catch (DependencyManagementException e) {
            // A coordinate that cannot be parsed or turned into a module stops the run before any
            // repository is read.
            throw new RepositoryCommonException("Failed to create artifact from destination coordinate: " +
                                                _destModuleCoordinate, e);
        }
        _log.info("The destination module coordinate is " + bomModule.getCoordinateString());
        
        // gather local artifacts from the repositories
        Set<Artifact> artifacts = new LinkedHashSet<Artifact>();
        // The set drops artifacts that are equal, so an artifact found in two repositories is
        // added once. The copy from the earliest repository is kept.
        for (File localRepository : _localRepositories) {
            Repository repo = RestFactory.getRepository(null, localRepository.getAbsolutePath(), null, null);
            try {
                artifacts.addAll(DependencyManagementHelper.getArtifacts(repo));
            }
            catch (Exception e) {
                // One repository that fails to load aborts the whole run, even if other
                // repositories have already been read.
                throw new RepositoryCommonException("Failed to load artifacts from local repository: " + localRepository, e);
            }
        }

        // convert to dependencies
        bomModule.setDependencies(DependencyManagementHelper.convertToDependencies(artifacts, true));

        // save out the pom
        File destFile = bomModule.getLocalLocation(_destinationRepo);
        // The destination path comes from the module's own `getLocalLocation` for the destination
        // repository.
        _log.info("Saving bom pom module to " + destFile);
        try {
            // The writer is picked by the same file type that was parsed from the coordinate. For
            // example, a coordinate with no type gets the pom handler.
            DependencyManagementFactory.getInstance().getDependencyFileHandler(dependencyFileType).writeDependenciesFile(bomModule, destFile);
        }
        catch (Exception e) {
            throw new RepositoryCommonException("Failed to save bom pom to " + destFile, e);
        }
    }

    /**
     * Command line entry point. Expects -localRepos, -destGAV and -destRepo;
     * exits with -1 on missing arguments or failure.
     */
    public static void main(String[] args) {
        int retVal = 0;
        // Flag names mapped to placeholder text. This map is used only to build the usage line.
        Map<String, String> arguments = new LinkedHashMap<String, String>();
        arguments.put("-localRepos", "<localRepoDir1, localRepoDir2, etc...>");
        arguments.put("-destGAV", "<group:name:version:type>");
        arguments.put("-destRepo", "<destRepo>");
        try {
            Map<String, String> parsedArgs = RepositoryUtils.parseCommandLineArgs(args);
            // Only the number of parsed arguments is compared with the three expected. A short or
            // long argument list prints usage and sets status -1 without running `generate`.
            if (parsedArgs.size() != arguments.size()) {
                String s = "";
                for (Map.Entry<String, String> arg : arguments.entrySet()) {
                    s += " " + arg.getKey() + " " + arg.getValue();
                }
                System.out.println("Missing required args...");
                System.out.println("Usage: java " + BomModuleGenerator.class.getName() + s);
                retVal = -1;
            } else {
                Collection<File> localRepositories = new LinkedHashSet<File>();
                String localReposString = parsedArgs.get("-localRepos");
                if (!StringUtil.isNullOrEmpty(localReposString)) {
                    // The list is split on commas without trimming. A duplicate path is added only
                    // once because the collection is a set.
                    for (String s : localReposString.split(",")) {
                        localRepositories.add(new File(s));
                    }
                }
                String destRepoStr = parsedArgs.get("-destRepo");
                // A blank destination becomes null, which `generate` rejects, so the run ends
                // through the catch below with status -1.
                File destRepo = StringUtil.isNullOrEmpty(destRepoStr, true) ? null : new File(destRepoStr);
                BomModuleGenerator bomModuleGenerator =
                    new BomModuleGenerator(localRepositories, parsedArgs.get("-destGAV"),
                                           destRepo);
                bomModuleGenerator.generate();
            }
        } catch (Exception e) {
            _log.log(Level.SEVERE, "The BOM module generation failed.", e);
            e.printStackTrace();
            retVal = -1;
        }
        // The process always exits here: 0 on success, -1 on a usage error or any exception.
        System.exit(retVal);
    }
  }
