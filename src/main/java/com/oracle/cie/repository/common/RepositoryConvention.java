package com.oracle.cie.repository.common;

/**
 * @description This class defines all known conventions for the artifact
 *              repository.
 *
 */
public interface RepositoryConvention {

    //
    // Dist info
    //

    /** The GroupId for a distribution is a constant. */
    String DISTRIBUTION_GROUP_ID = "com.oracle.cie.gdr.distribution";

    /**
     * @return The extension for the distribution artifacts published to the
     *         repository.
     */
    String DISTRIBUTION_EXTENSION = "xml";

    /** The GroupId of the distribution dependencies is the base plus .dependencies */
    String DISTRIBUTION_DEPENDENCIES_GROUP_ID = DISTRIBUTION_GROUP_ID + ".dependencies";

    /**
     * @return The extension for the distribution dependencies artifacts
     *         published to the repository.
     */
    String DISTRIBUTION_DEPENDENCIES_EXTENSION = "xml";

    /**
     * The GroupId of the distribution compatibility is the base plus
     * .compatibility
     */
    String DISTRIBUTION_COMPATIBILITY_GROUP_ID = DISTRIBUTION_GROUP_ID + ".compatibility";

    /**
     * @return The extension for the distribution compatibility artifacts
     *         published to the repository.
     */
    String DISTRIBUTION_COMPATIBILITY_EXTENSION = "xml";

    /** Informational/readme files */
    String DISTRIBUTION_INFO_GROUP_ID = DISTRIBUTION_GROUP_ID + ".info";

    /**
     * Distribution info artifacts are XML, like the other distribution artifacts.
     */
    String DISTRIBUTION_INFO_EXTENSION = "xml";

    //
    // Feature Sets
    //

    /** The GroupId for a featureset is a constant. */
    String FEATURESET_GROUP_ID = "com.oracle.cie.gdr.featureset";

    /**
     * @return The extension for the featureset artifacts published to the
     *         repository.
     */
    String FEATURESET_EXTENSION = "xml";

    /** The GroupId for a featureset dependencies is the base + .dependencies */
    String FEATURESET_DEPENDENCIES_GROUP_ID = FEATURESET_GROUP_ID + ".dependencies";

    /** The extension for the featureset dependencies. */
    String FEATURESET_DEPENDENCIES_EXTENSION = "xml";

    //
    // CARBs
    //

    /** The GroupId for a CARB component is a constant. */
    String CARB_GROUP_ID = "com.oracle.cie.gdr.carb";

    /** The extension for all CARB components is the same (so far). */
    String CARB_EXTENSION = "carb";

    /** Component Info */
    String COMPONENT_INFO_GROUP_ID = CARB_GROUP_ID + ".info";

    /**
     * Component info is XML, while the component itself uses the "carb" extension.
     */
    String COMPONENT_INFO_EXTENSION = "xml";

    //
    // ISV Mappings
    //

    /** The GroupId for the label map (for now). */
    String LABEL_MAP_GROUP_ID = "com.oracle.cie.gdr.mappings";

    /** The ArtifactId for the label map/manifest (for now). */
    String LABEL_MAP_ARTIFACT_ID = "label-map";

    /** The extension for the label map is XML (for now). */
    String LABEL_MAP_EXTENSION = "xml";

    //
    // MOS Patches
    //

    /** The GroupId for all MOS patches is lumped into a single repository. */
    String MOS_PATCH_GROUP_ID = "com.oracle.cie.gdr.patch.mos";

    /** The extension for all MOS patches is the same (so far). */
    String MOS_PATCH_EXTENSION = "zip";

    //
    // NGINST (installer/configurator/controller)
    //

    /** The GroupId for all nginst-related builds homed here. */
    String NGINST_GROUP_ID = "com.oracle.cie";

    /**
     * @return The artifactId for nginst builds.
     */
    String NGINST_ARTIFACT_ID = "nginst";

    /**
     * @return The classifier used when building the nginst artifact.
     */
    String NGINST_CLASSIFIER = "bin";

    /**
     * @return The extension for the nginst distribution files published to the
     *         repository.
     */
    String NGINST_EXTENSION = "jar";

    /**
     * The GroupId for all consumption lists published for nginst installer
     * purposes.
     */
    String CONSUMPTION_LIST_GROUP_ID = "com.oracle.cie.gdr.consumption";

    /**
     * @return Resources folder for distributions
     */
    String DISTRIBUTION_RESOURCES_GROUP_ID = DISTRIBUTION_GROUP_ID + ".resources";

    /**
     * @return The extension for distribution resources
     */
    String DISTRIBUTION_RESOURCES_EXTENSION = "jar";

    /** Resources folder for featuresets */
    String FEATURESET_RESOURCES_GROUP_ID = FEATURESET_GROUP_ID + ".resources";

    /**
     * Featureset resources are packaged as jar, the same as distribution resources.
     */
    String FEATURESET_RESOURCES_EXTENSION = "jar";

    //
    // GDR Manifest
    //

    /** GroupId for the GDR manifest */
    String GDR_MANIFEST_GROUP_ID = "com.oracle.cie.gdr.manifest";

    /**
     * Artifact id for the manifest, published under either the pom or the ivy extension below.
     */
    String GDR_MANIFEST_NAME = "gdr-manifest";

    /** pom type */
    String GDR_MANIFEST_POM_EXTENSION = "pom";

    /** ivy type */
    String GDR_MANIFEST_IVY_EXTENSION = "ivy";

    //
    // FARBs
    //

    /** GroupID for feature archive. */
    String FEATURE_ARCHIVE_GROUP_ID = "com.oracle.cie.gdr.farb";

    /** Feature archive extension. */
    String FEATURE_ARCHIVE_EXTENSION = "farb";

    //
    // Patching
    //

    /** Base groupd id for all CARB patches. */
    String PATCH_CARB_BASE_GROUP_ID = "com.oracle.cie.gdr.patch.carb";

    /** Base groupId for all featureset patches. */
    String PATCH_FEATURESET_BASE_GROUP_ID = "com.oracle.cie.gdr.patch.featureset";

    /** Base groupId for all patch inputs */
    String PATCH_INPUTS_BASE_GROUP_ID = "com.oracle.cie.gdr.patch.inputs";

    /**
     * Distinct from PATCH_ARCHIVE_GROUP_ID below, which is "com.oracle.cie.gdr.parb" and not a
     * base under "gdr.patch".
     */
    String PATCH_ARCHIVE_BASE_GROUP_ID = "com.oracle.cie.gdr.patch.archive";

    /**
     * Artifact id for the patch artifact definition, separate from the patch definition id below.
     */
    String PATCH_ARTIFACT_DEFINITION_ARTIFACT_ID = "patch-artifact-def";

    String PATCH_DEFINITION_ARTIFACT_ID = "patchDef";

    /** XML form of the patch definition */
    String PATCH_DEFINITION_EXTENSION = "xml";

    /**
     * Extension for patch archive pointer files, kept separate from the "parb" archive extension.
     */
    String PATCH_ARCHIVE_POINTER_EXTENSION = "ptr";

    /** PARBs - Patch Archives */
    String PATCH_ARCHIVE_GROUP_ID = "com.oracle.cie.gdr.parb";

    String PATCH_ARCHIVE_EXTENSION = "parb";

    /** XMLDiff files - re-patchers */
    String PATCH_XMLDIFF_EXTENSION = "xdiff";

    //
    // Release Version(s)
    //

    String RELEASE_VERSION_GROUP_ID = "com.oracle.cie.gdr.version";

    /**
     * Artifact id for the release version definition under RELEASE_VERSION_GROUP_ID.
     */
    String RELEASE_VERSION_ARTIFACT_ID = "release-version-def";

    /**
     * The release version definition is XML.
     */
    String RELEASE_VERSION_EXTENSION = "xml";

    //
    // GDR Group Ids
    //

    /**
     * <b>**NOTE: Make sure any new groups listed above are added here or they
     * will not be
     * searched or resolved when using the GDR/repository tasks!**</b>
     */
    String[] GDR_GROUP_IDS = { DISTRIBUTION_GROUP_ID, DISTRIBUTION_DEPENDENCIES_GROUP_ID,
            DISTRIBUTION_INFO_GROUP_ID, FEATURESET_GROUP_ID, FEATURESET_DEPENDENCIES_GROUP_ID, CARB_GROUP_ID,
            NGINST_GROUP_ID, DISTRIBUTION_RESOURCES_GROUP_ID, FEATURESET_RESOURCES_GROUP_ID,
            GDR_MANIFEST_GROUP_ID };

    //
    // GDR system properties
    //

    String DEPENDENCY_OVERRIDE_FILE = "DEPENDENCY_OVERRIDE_FILE";

    /**
     * Upper case matches how CommonCommandLine turns leftover arguments into properties, so
     * "-dependency_override_coordinates x" lands on this key.
     */
    String DEPENDENCY_OVERRIDE_COORDINATES = "DEPENDENCY_OVERRIDE_COORDINATES";

    /**
     * Upper case so a "-featureset_overrides" argument maps onto this key.
     */
    String FEATURESET_OVERRIDES = "FEATURESET_OVERRIDES";

    /**
     * Upper case so a "-component_overrides" argument maps onto this key.
     */
    String COMPONENT_OVERRIDES = "COMPONENT_OVERRIDES";

    // list of distribution names that are targetted to use the latest labels
    String USE_LATEST = "USE_LATEST";

    /**
     * Upper case so a "-gendeps" argument maps onto this key.
     */
    String GENDEPS = "GENDEPS";

    // markup for the monthly gdrs...
    String COMPATIBILITY_FILE = "COMPATIBILITY_FILE";

    //Constants to generate CARB Artifact and FARB Groupids
    String CARB_ARTIFACTS_GROUP_ID = CARB_GROUP_ID + ".artifacts";

    /**
     * Evaluates to "com.oracle.cie.gdr.farb.artifacts", parallel to CARB_ARTIFACTS_GROUP_ID.
     */
    String FARB_ARTIFACTS_GROUP_ID = FEATURE_ARCHIVE_GROUP_ID + ".artifacts";

    /*
     * Directory values for distributions 
     * DependencyGenerator list applies these folders to get featureset and distributions
     * dependency files.
     */
    /* list of carbs for the Dist/Featureset */
    String CARBS_DIR = "Carbs";

    /* !!!DO NOT CHANGE "Featuresets" grouping.markers rely on this name !!!*/
    String FEATURE_SETS_DIR = "Featuresets";

    /* !!! DO NOT CHANGE "FeaturesetsDeps" this is current convention !!!*/
    String FEATURE_SETS_DEP_DIR = "FeaturesetsDeps";

    /* !!!DO NOT CHANGE "Distributions" grouping.markers rely on this name !!!*/
    String DISTRIBUTIONS_DIR = "Distributions";

    /* !!! DO NOT CHANGE "DistributionsDeps" this is current convention !!! */
    String DISTRIBUTIONS_DEP_DIR = "DistributionsDeps";

    /* Directory values for featuresets and distributions */
    String GDR_FEATURE_SETS_DIR = "featuresets";

    /**
     * Lower case, unlike the "Featuresets" and "Distributions" directory names above; the two sets
     * are separate values.
     */
    String GDR_DISTRIBUTIONS_DIR = "distributions";

    /**
     * Lower-case directory name kept next to the featuresets and distributions directories.
     */
    String GDR_DISTRIBUTIONS_INFO_DIR = "info";

    //values used for determining the Component Artifact version.
    String FEATURE_SET_TYPE = "Featureset";

    /**
     * Same text as DepGenRunType.DISTRIBUTION.getText(); the two must change together.
     */
    String DISTRIBUTION_TYPE = "Distribution";

    /**
     * Same text as DepGenRunType.COMPONENTARCHIVE.getText().
     */
    String COMP_ARCHIVE_TYPE = "Componentarchive";

    /**
     * Same text as DepGenRunType.LISTGENERATION.getText().
     */
    String LIST_GENERATION = "ListGeneration";

    //Bootstrap Qualifier for Component Artifacts dependencies.
    int BOOTSTRAP_QUALIFIER2 = 1;

    /**
     * @description Enumeration for different RunTypes of list and dependency
     *              generation
     */
    public static enum DepGenRunType {

        /**
         * Each text must stay equal to the matching *_TYPE or LIST_GENERATION constant above;
         * getText returns it, e.g. FEATURESET gives "Featureset", not the enum name.
         */
        COMPONENTARCHIVE("Componentarchive"), FEATURESET("Featureset"), DISTRIBUTION("Distribution"), LISTGENERATION(
                "ListGeneration");

        private String txt;

        private DepGenRunType(String txt) {
            this.txt = txt;
        }

        public String getText() {
            return this.txt;
        }
    }
}
