/*
 * Writes the update URL into the installed .install4j/i4jparams.conf so later update checks use
 * it. The URL comes from updatesUrl or, when that is empty, is requested from AutoUpdateLisa. That
 * request uses the idCRM (taken from config.properties for updates or repeat runs), the compiled
 * version, the beta compiler variable and uuid. The XML is parsed into a DOM, the sys.updatesUrl
 * compiler variable and every CheckForUpdateAction url string are overwritten in memory, and the
 * whole document is written back to the same file. Parse, XPath and write errors are shown to the
 * user, and the script still returns true.
 */
package com.install4j.script;

import com.edisa.libra.saal.lisa.AutoUpdateLisa;
import com.edisa.libra.saal.utils.PropertiesUtils;
import com.edisa.libra.saal.utils.StringUtils;
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Registra la URL de actualización en el archivo de configuración .install4j/i4jparams.conf del directorio de
 * instalación
 */
public class I4jScript_Internal_15297 extends com.install4j.runtime.installer.helper.Script
{
    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext context,
            com.install4j.api.actions.InstallAction installAction) throws Exception
    {
        // updatesUrl may already have been filled by the installation type screen script. It is
        // used directly only when it is not empty.
        String urlLisa = (String) context.getVariable("updatesUrl");
        String nombreComercial = (String) context.getVariable("idCRM");
        String uuid = (String) context.getVariable("uuid");
        String installationDir = (String) context.getVariable("sys.installationDir");
        boolean confirmedUpdateInstallation = context.getBooleanVariable("sys.confirmedUpdateInstallation");
        boolean installationAlreadyExecuted = context.getBooleanVariable("installationAlreadyExecuted");

        
        //Si es una actualización recuperamos el idCRM del archivo config.properties
        if ((confirmedUpdateInstallation) || (installationAlreadyExecuted))
        {
            // For an update or a repeat run, idCRM from the installed config.properties replaces
            // the context value; if no properties are returned, the context value is kept. If the
            // file lacks the key, getProperty returns null and that null is passed on to the URL
            // lookup.
            Properties properties = PropertiesUtils.getFicheroProperties(installationDir + "/config.properties");
            if (properties != null)
            {
                nombreComercial = properties.getProperty("idCRM");
            }
        }
        // The lookup runs only when no URL was supplied. If it also yields nothing, the
        // configuration file is not touched at all.
        if (StringUtils.isEmpty(urlLisa))
            urlLisa = AutoUpdateLisa.getUrlLisa(nombreComercial, context.getCompilerVariable("sys.version"),
                    context.getCompilerVariable("beta"), uuid);

        String fileI4jParams = installationDir + "/.install4j/i4jparams.conf";
        // Everything that reads or writes the file is inside this branch, so an empty URL never
        // rewrites i4jparams.conf.
        if (!StringUtils.isEmpty(urlLisa))
        {
            try
            {
                final javax.xml.parsers.DocumentBuilderFactory documentBuilderFactory = javax.xml.parsers.DocumentBuilderFactory
                        .newInstance();
                // External general and parameter entities are turned off, so parsing does not
                // resolve entity references to outside resources.
                documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                final DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
                final Document document = documentBuilder.parse(fileI4jParams);

                final XPath xpath = XPathFactory.newInstance().newXPath();
                // Selects the compiler variable element named sys.updatesUrl anywhere under a
                // config element. Only the first match is changed.
                final XPathExpression expression = xpath
                        .compile("//config/compilerVariables/variable[@name='sys.updatesUrl']");
                NodeList nodeList = (NodeList) expression.evaluate(document, XPathConstants.NODESET);

                if (nodeList != null && nodeList.getLength() > 0)
                {
                    Node valueNode = nodeList.item(0);
                    // The element must have at least two attributes, since item(1) is the second
                    // entry of its attribute map; that entry is the one overwritten with the URL.
                    valueNode.getAttributes().item(1).setTextContent(urlLisa);
                }

                // Matches the string child of the url property of each CheckForUpdateAction bean
                // inside any screen action, so every update check configured in the file receives
                // the new URL.
                final XPathExpression updatesUrlExpression = xpath
                        .compile("//config/applications/application/screens/screen/actions/action/java/object[@class='com.install4j.runtime.beans.actions.update.CheckForUpdateAction']/void[@property='url']/string");
                nodeList = (NodeList) updatesUrlExpression.evaluate(document, XPathConstants.NODESET);

                if (nodeList != null)
                {
                    for (int i = 0; i < nodeList.getLength(); i++)
                    {
                        // An empty node list skips this loop. A file with no update check action
                        // is still written back, with only the compiler variable changed.
                        nodeList.item(i).setTextContent(urlLisa);
                    }
                }

                final javax.xml.transform.TransformerFactory transformerFactory = javax.xml.transform.TransformerFactory
                        .newInstance();
                final Transformer transformer = transformerFactory.newTransformer();
                // Overwrites the same file the document was read from, and only after both edits
                // have been made in memory, so a failure before this point leaves the file
                // unchanged.
                transformer.transform(new DOMSource(document),
                        new StreamResult(new File(fileI4jParams)));
            }
            catch (ParserConfigurationException exception)
            {
                // Every failure type is handled the same way: the localized msg_error_updates_url
                // text followed by the exception message is shown, and nothing is rethrown.
                Util.showMessage(context.getMessage("msg_error_updates_url") + exception.getMessage());
            }
            catch (IOException exception)
            {
                Util.showMessage(context.getMessage("msg_error_updates_url") + exception.getMessage());
            }
            catch (SAXException exception)
            {
                Util.showMessage(context.getMessage("msg_error_updates_url") + exception.getMessage());
            }
            catch (XPathExpressionException exception)
            {
                Util.showMessage(context.getMessage("msg_error_updates_url") + exception.getMessage());
            }
            catch (TransformerConfigurationException exception)
            {
                Util.showMessage(context.getMessage("msg_error_updates_url") + exception.getMessage());
            }
            catch (TransformerException exception)
            {
                Util.showMessage(context.getMessage("msg_error_updates_url") + exception.getMessage());
            }
        }

        // Returns true even when no URL was found or writing failed, so this action never reports
        // failure to the installer.
        return true;
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
