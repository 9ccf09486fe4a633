/*
 * Tests BomModuleGenerator against small local repositories built in a temporary folder. One test
 * generates a BOM POM from two repositories; the other covers three ways generation fails. The
 * repo helper lays out empty files at Maven-style paths, and text reads one child element back
 * from the written POM. The expectations depend on which files count as artifacts, and on a jar
 * dependency being written with no type element.
 */
package com.oracle.cie.repository.common.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.oracle.cie.repository.common.exceptions.RepositoryCommonException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class BomModuleGeneratorTest {

    @TempDir
    Path _dir;

    /**
     * Parents are created first. Files.createFile fails on a path that already exists, so each
     * file may be named only once per folder.
     */
    private File repo(String name, String... files) throws IOException {
        Path repo = _dir.resolve(name);
        for (String file : files) {
            Files.createDirectories(repo.resolve(file).getParent());
            Files.createFile(repo.resolve(file));
        }
        return repo.toFile();
    }

    @Test
    public void writesEachArtifactOnceWithItsType() throws Exception {
        // Only three artifacts are expected: a's jar, b's lone pom and z's war. The pom beside a's
        // jar, the checksum and the metadata file add nothing, and a's jar from the second
        // repository is not listed twice.
        File first = repo("first", "com/ex/a/1.0/a-1.0.jar", "com/ex/a/1.0/a-1.0.pom", "com/ex/a/1.0/a-1.0.jar.sha1",
                "com/ex/a/maven-metadata.xml", "com/ex/b/2.0/b-2.0.pom");
        File second = repo("second", "com/ex/a/1.0/a-1.0.jar", "org/z/3/z-3.war");
        File dest = _dir.resolve("dest").toFile();

        new BomModuleGenerator(Arrays.asList(first, second), "my.group:bom:1.0", dest).generate();

        // The POM lands at the Maven layout path for my.group:bom:1.0, with the group's dots
        // turned into folders.
        File pom = new File(dest, "my/group/bom/1.0/bom-1.0.pom");
        // getElementsByTagName searches all descendants in document order, which gives the order
        // of the dependency list.
        NodeList dependencies = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(pom)
                .getElementsByTagName("dependency");
        List<String> listed = new ArrayList<String>();
        for (int i = 0; i < dependencies.getLength(); i++) {
            Element dependency = (Element) dependencies.item(i);
            listed.add(text(dependency, "groupId") + ":" + text(dependency, "artifactId") + ":"
                    + text(dependency, "version") + ":" + text(dependency, "type"));
        }
        // a's type reads as empty because a jar type is not written. b and z keep pom and war.
        assertEquals(Arrays.asList("com.ex:a:1.0:", "com.ex:b:2.0:pom", "org:z:3:war"), listed);
    }

    private static String text(Element element, String name) {
        NodeList nodes = element.getElementsByTagName(name);
        // A missing element gives "", so an absent type compares as an empty string.
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
    }

    @Test
    public void rejectsUnsupportedTypeMissingFolderAndNoRepositories() throws Exception {
        File dest = _dir.resolve("dest").toFile();
        List<File> repos = Collections.singletonList(repo("repo", "g/n/1/n-1.jar"));

        RepositoryCommonException e = assertThrows(RepositoryCommonException.class,
                () -> new BomModuleGenerator(repos, "g:n:1:jar", dest).generate());
        // A jar module type is refused with this exact message.
        assertEquals("The module type specified is not supported: jar", e.getMessage());

        File missing = _dir.resolve("missing").toFile();
        e = assertThrows(RepositoryCommonException.class,
                () -> new BomModuleGenerator(Collections.singletonList(missing), "g:n:1", dest).generate());
        // A repository folder that does not exist fails with a message naming that folder.
        assertEquals("Failed to load artifacts from local repository: " + missing, e.getMessage());

        // An empty list of repositories also fails.
        assertThrows(RepositoryCommonException.class,
                () -> new BomModuleGenerator(new ArrayList<File>(), "g:n:1", dest).generate());
    }
}
