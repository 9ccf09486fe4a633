package com.oracle.cie.repository.common;

import com.oracle.cie.common.util.StringUtil;
import com.oracle.cie.repository.common.config.RepoCommonConfig;
import com.oracle.cie.repository.common.exceptions.RepositoryCommonException;
import com.oracle.cie.rest.RestException;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * @description Task to support getting/setting of common command line arguments.
 *
 */
public class CommonCommandLine {

	public static enum Argument {

		/**
		 * Names are case-sensitive and are used with a "-" prefix as map keys, so renaming a
		 * constant changes the accepted flag.
		 */
		log, logLevel, props, repoURL, localRepo, username, password, repoBaseDir, repo;

		public String getArgument() {
			return "-" + name();
		}
	}

	/** Collection for additional arguments which differ per GDR command */
	protected static Map<String, String> _additionalArguments;

	/** Collection for additional argument values which differ per GDR command */
	protected static Map<String, String> _additionalArgumentValues;

	public static Map<String, String> getAdditionalArguments() {
		return _additionalArguments;
	}

	public static Map<String, String> getAdditionalArgumentValues() {
		return _additionalArgumentValues;
	}

	public static String[] getAllArguments() {
		Argument[] defaultArgs = Argument.values();
		Map<String, String> additionalArgs = getAdditionalArguments();
		int additionalArgsSize = additionalArgs != null ? additionalArgs.size() : 0;
		// Sized for every default argument plus each additional one; a null additional map counts
		// as zero.
		String[] args = new String[defaultArgs.length + additionalArgsSize];
		int x = 0;
		for (Argument arg : defaultArgs) {
			args[x++] = arg.getArgument();
		}

		if (additionalArgs != null && !additionalArgs.isEmpty()) {
			for (String arg : additionalArgs.keySet()) {
				args[x++] = "-" + arg;
			}
		}

		return args;
	}

	/**
	 * Gets the configuration for this CLI command. Equivalent to
	 * getRepoCommonConfig(args, null, "stdout").
	 * 
	 * @param args
	 * @return
	 * @throws RepositoryCommonException
	 * @throws RestException
	 * @throws IOException
	 * @throws CommonCommandLineException
	 */
	protected static RepoCommonConfig getRepoCommonConfig(String[] args)
			throws RepositoryCommonException, RestException, IOException, CommonCommandLineException {
		// The cast picks the Map overload, because a bare null would be ambiguous with the String
		// overload. The call then goes through the overload that defaults logging to "stdout".
		return getRepoCommonConfig(args, (Map<String,String>)null);
	}

	/**
	 * Gets the configuration for this CLI command. Equivalent to
	 * getRepoCommonConfig(args, null, defaultLoggingDestination).
	 * 
	 * @param args
	 * @param defaultLoggingDestination
	 * @return
	 * @throws RepositoryCommonException
	 * @throws RestException
	 * @throws IOException
	 * @throws CommonCommandLineException
	 */
	protected static RepoCommonConfig getRepoCommonConfig(String[] args, String defaultLoggingDestination)
			throws RepositoryCommonException, RestException, IOException, CommonCommandLineException {
		return getRepoCommonConfig(args, null, defaultLoggingDestination);
	}

	protected static RepoCommonConfig getRepoCommonConfig(Map<String, String> argMap)
			throws RepositoryCommonException, RestException, IOException, CommonCommandLineException {
		// Unlike the String[] overloads, this passes a null logging destination instead of
		// "stdout".
		return getRepoCommonConfig(argMap, null, null);
	}

	/**
	 * Gets the configuration for this CLI command. Equivalent to
	 * getRepoCommonConfig(args, additionalArguments, "stdout").
	 * 
	 * @param args
	 * @param additionalArguments
	 * @return
	 * @throws CommonCommandLineException
	 * @throws RestException
	 * @throws RepositoryCommonException
	 */
	protected static RepoCommonConfig getRepoCommonConfig(String[] args, Map<String, String> additionalArguments)
			throws CommonCommandLineException, RestException, IOException, RepositoryCommonException {
		return getRepoCommonConfig(args, additionalArguments, "stdout");
	}

	/**
	 * Gets the configuration for this CLI command.
	 * 
	 * @param args
	 * @param additonalArguments
	 * @param defaultLoggingDestination
	 * @return
	 * @throws CommonCommandLineException
	 * @throws RestException
	 * @throws RepositoryCommonException
	 */
	protected static RepoCommonConfig getRepoCommonConfig(String[] args, Map<String, String> additonalArguments,
			String defaultLoggingDestination)
			throws CommonCommandLineException, RestException, IOException, RepositoryCommonException {

		Map<String, String> argMap = null;
		try {
			argMap = RepositoryUtils.parseCommandLineArgs(args);
		} catch (RepositoryCommonException e) {
			// Parse failures are rethrown as the command-line exception, keeping the message and
			// the cause.
			throw new CommonCommandLineException(e.getMessage(), e);
		}
		return getRepoCommonConfig(argMap, additonalArguments, defaultLoggingDestination);

	}

	protected static RepoCommonConfig getRepoCommonConfig(Map<String, String> argMap,
			Map<String, String> additonalArguments, String defaultLoggingDestination)
			throws CommonCommandLineException, RestException, IOException, RepositoryCommonException {

		// Static state shared by every caller. It is stored before the empty-argument check so
		// that printUsage can still list the additional arguments when that check throws.
		_additionalArguments = additonalArguments;

		if (argMap == null || argMap.isEmpty()) {
			throw new CommonCommandLineException("No arguments specified. Please see usage for available arguments.");
		}

		// Runs before any argument is removed, so it sees the full map.
		RepositoryUtils.setupLogging(argMap, defaultLoggingDestination);

		File propertiesFile = null;

		// A -props value that does not exist is an error. Without -props, null is passed to
		// loadProperties.
		if (argMap.containsKey(Argument.props.getArgument())) {
			propertiesFile = new File(argMap.remove(Argument.props.getArgument()));
			if (!propertiesFile.exists()) {
				throw new CommonCommandLineException("The properties file specified did not exist: " + propertiesFile);
			}
		}

		String repo = argMap.remove(Argument.repo.getArgument());
		String repoURL = argMap.remove(Argument.repoURL.getArgument());
		String cacheRepo = argMap.remove(Argument.localRepo.getArgument());
		String username = argMap.remove(Argument.username.getArgument());
		String password = argMap.remove(Argument.password.getArgument());
		String repoBaseDir = argMap.remove(Argument.repoBaseDir.getArgument());
		File repoBaseDirFile = null;
		if (!StringUtil.isNullOrEmpty(repoBaseDir, true)) {
			repoBaseDirFile = new File(repoBaseDir);
		}

		Map<String, String> additionalArgs = getAdditionalArguments();

		if (additionalArgs != null && !additionalArgs.isEmpty()) {
			// Insertion order follows the additional-argument map. Only arguments actually given
			// get an entry, keyed without the dash.
			_additionalArgumentValues = new LinkedHashMap<String, String>();
			for (String arg : additionalArgs.keySet()) {
				// Additional-argument names are kept without the dash, but parsed keys carry it,
				// e.g. name "foo" is looked up as "-foo". A present key is removed even if its
				// value is null.
				String argValue = argMap.remove("-" + arg);
				if (argValue != null) {
					_additionalArgumentValues.put(arg, argValue);
				}
			}
		}

		Properties properties = RepoCommonConfig.loadProperties(propertiesFile);

		// Loads the properties and make sure the PROPERTIES_FILE_LOCATION
		// property is set if it wasn't specified in the properties file.
		if (propertiesFile != null && !properties.containsKey("PROPERTIES_FILE_LOCATION")) {
			// Records where the properties came from, but only when a file was given and it did
			// not already set this key.
			properties.setProperty("PROPERTIES_FILE_LOCATION", propertiesFile.getAbsolutePath());
		}

		//
		// If the properties contained any additional properties
		// (non-command line arguments) then add them and treat them as
		// 'override' properties.
		//
		if (!argMap.isEmpty()) {
			for (String key : argMap.keySet()) {
				//We should not be processing the argument if it is already a known argument.
				for (String arg : getAllArguments()) {
					// Known arguments matched exactly were removed from the map above, so a key
					// that still matches one ignoring case differs from it only in case, and is
					// rejected rather than treated as an override property.
					if (key.equalsIgnoreCase(arg)) {
						throw new CommonCommandLineException(
								"The \"" + key + "\" argument which was specified conflicts with the known argument \""
										+ arg + "\".  Please check the case of the argument specified.");
					}
				}

				// Any leftover argument becomes a property with the dash dropped and the name
				// upper-cased, e.g. "-javaHome /x" sets JAVAHOME=/x. It is set after the file is
				// loaded, so it overrides the same key from the properties file.
				properties.setProperty(key.substring(1).toUpperCase(), argMap.get(key));
			}
		}

		return RepoCommonConfig.createRepoCommonConfig(repo, repoURL, cacheRepo, properties, repoBaseDirFile, username,
				password);

	}

	protected static void printUsage(Class clazz) {
		StringBuilder usage = new StringBuilder();
		usage.append("Usage: java").append(" ");
		usage.append(clazz.getName()).append(" ");
		usage.append(Argument.repoURL.getArgument()).append(" <repo-url>").append(" ");
		usage.append(Argument.username.getArgument()).append(" <username>").append(" ");
		usage.append(Argument.password.getArgument()).append(" <password>").append(" ");
		usage.append(Argument.localRepo.getArgument()).append(" <local-cache-repo>").append(" ");
		// Placeholder is the lower-cased simple class name, e.g. class Foo prints "-props
		// <foo.properties>".
		usage.append(Argument.props.getArgument()).append(" <").append(clazz.getSimpleName().toLowerCase())
				.append(".properties>").append(" ");
		usage.append(Argument.log.getArgument()).append(" <output.log>").append(" ");
		usage.append(Argument.logLevel.getArgument()).append(" <level>").append(" ");
		usage.append(Argument.repoBaseDir.getArgument()).append(" <repo-base-dir>").append(" ");

		Map<String, String> additionalArgs = getAdditionalArguments();
		if (additionalArgs != null && !additionalArgs.isEmpty()) {
			for (String arg : additionalArgs.keySet()) {
				// The additional map's value is used as the placeholder text, e.g. entry foo ->
				// "<dir>" prints "-foo <dir>".
				usage.append("-").append(arg).append(" ").append(additionalArgs.get(arg)).append(" ");
			}
		}

		// Stands for any other "-name value" pair, which becomes an override property.
		usage.append("-propertyName <property-value>");

		System.out.println(usage);
	}

	public static class CommonCommandLineException extends Exception {
		public CommonCommandLineException(String message, Throwable cause) {
			super(message, cause);
		}

		public CommonCommandLineException(String message) {
			super(message);
		}
	}
}
