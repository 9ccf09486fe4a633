// Stand-in for the maker's dependency management library, written from this project's calls.
package com.oracle.cie.dependency.mgmt;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes a module as a Maven POM, with its dependencies under dependencyManagement.
 */
public class DependencyFileHandler {

    /**
     * Writes the module's POM, creating the folders it goes in.
     *
     * @param module
     *            The module to write.
     * @param file
     *            The POM file.
     * @throws DependencyManagementException
     *             When the file can't be written.
     */
    public void writeDependenciesFile(Module module, File file) throws DependencyManagementException {
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element project = document.createElement("project");
            document.appendChild(project);
            append(project, "modelVersion", "4.0.0");
            appendCoordinate(project, module);
            append(project, "packaging", "pom");
            Element dependencies = append(append(project, "dependencyManagement", null), "dependencies", null);
            for (Artifact dependency : module.getDependencies()) {
                Element element = append(dependencies, "dependency", null);
                appendCoordinate(element, dependency);
                if (dependency.getType() != null && !"jar".equals(dependency.getType())) {
                    append(element, "type", dependency.getType());
                }
            }

            file.getAbsoluteFile().getParentFile().mkdirs();
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
            transformer.transform(new DOMSource(document), new StreamResult(file));
        } catch (Exception e) {
            throw new DependencyManagementException("Failed to write the POM " + file, e);
        }
    }

    private static void appendCoordinate(Element parent, Artifact artifact) {
        append(parent, "groupId", artifact.getGroup());
        append(parent, "artifactId", artifact.getName());
        append(parent, "version", artifact.getVersion());
    }

    private static Element append(Element parent, String name, String text) {
        Element element = parent.getOwnerDocument().createElement(name);
        if (text != null) {
            element.setTextContent(text);
        }
        parent.appendChild(element);
        return element;
    }
}
