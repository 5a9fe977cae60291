/*
 * Writes the update URL into the installation's .install4j/i4jparams.conf. The URL comes from the
 * updatesUrl variable or, when that is empty, from the imported auto-update helper. The helper is
 * given the customer id, the compiled version, the beta flag and the uuid, and on updates or
 * repeated runs the customer id comes from the installed config.properties. The XML is parsed, the
 * sys.updatesUrl compiler variable and the url of every update-check action are set, and the
 * document is written back over the same file.
 */
package com.install4j.script;

import com.edisa.libra.saal.lisa.AutoUpdateLisa;
import com.edisa.libra.saal.utils.PropertiesUtils;
import com.edisa.libra.saal.utils.StringUtils;
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Classname: I4jScript_Internal_17052
 */
public class I4jScript_Internal_17052 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        java.lang.String updatesUrl;
        updatesUrl = (java.lang.String) context.getVariable("updatesUrl");
        java.lang.String idCRM;
        idCRM = (java.lang.String) context.getVariable("idCRM");
        java.lang.String uuid;
        uuid = (java.lang.String) context.getVariable("uuid");
        java.lang.String installDir;
        installDir = (java.lang.String) context.getVariable("sys.installationDir");
        boolean confirmedUpdate;
        confirmedUpdate = context.getBooleanVariable("sys.confirmedUpdateInstallation");
        boolean alreadyExecuted;
        alreadyExecuted = context.getBooleanVariable("installationAlreadyExecuted");
        // For a confirmed update or a repeated run, the stored idCRM replaces the one from the
        // context. If no properties object is returned, the context value is kept.
        if (confirmedUpdate || alreadyExecuted) {
            java.util.Properties config;
            config = PropertiesUtils.getFicheroProperties(installDir + "/config.properties");
            if (config != null) {
                idCRM = config.getProperty("idCRM");
            }
        }
        // Only an empty variable triggers the lookup, so a URL already set, for example by the
        // form script, is used as is.
        if (StringUtils.isEmpty(updatesUrl)) {
            updatesUrl = AutoUpdateLisa.getUrlLisa(idCRM, context.getCompilerVariable("sys.version"), context.getCompilerVariable("beta"), uuid);
        }
        java.lang.String configFile;
        // Path of the runtime configuration below the installation directory. For example,
        // /opt/app gives /opt/app/.install4j/i4jparams.conf.
        configFile = installDir + "/.install4j/" + "i4jparams.conf";
        // If both sources give an empty URL, the file is neither read nor written.
        if (!StringUtils.isEmpty(updatesUrl)) {
            try {
                javax.xml.parsers.DocumentBuilderFactory dbFactory;
                dbFactory = javax.xml.parsers.DocumentBuilderFactory.newInstance();
                // No external entities or DTDs are resolved while parsing the config file
                dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                javax.xml.parsers.DocumentBuilder dBuilder;
                dBuilder = dbFactory.newDocumentBuilder();
                org.w3c.dom.Document doc;
                doc = dBuilder.parse(configFile);
                javax.xml.xpath.XPathExpression xPathExpresion;
                xPathExpresion = javax.xml.xpath.XPathFactory.newInstance().newXPath().compile("//config/compilerVariables/variable[@name='sys.updatesUrl']");
                org.w3c.dom.NodeList compilerVariableUpdateUrl;
                compilerVariableUpdateUrl = (org.w3c.dom.NodeList) xPathExpresion.evaluate(doc, javax.xml.xpath.XPathConstants.NODESET);
                if (compilerVariableUpdateUrl != null && compilerVariableUpdateUrl.getLength() > 0) {
                    // Only the first match changes. The URL becomes the text of the attribute at
                    // index 1 of its NamedNodeMap, not of an attribute looked up by name.
                    compilerVariableUpdateUrl.item(0).getAttributes().item(1).setTextContent(updatesUrl);
                }
                javax.xml.xpath.XPathExpression xPathExpresion1;
                // Matches the url string of every CheckForUpdateAction bean in every screen of
                // every application in the file.
                xPathExpresion1 = javax.xml.xpath.XPathFactory.newInstance().newXPath().compile("//config/applications/application/screens/screen/actions/action/java/object[@class='com.install4j.runtime.beans.actions.update.CheckForUpdateAction']/void[@property='url']/string");
                org.w3c.dom.NodeList urlList;
                urlList = (org.w3c.dom.NodeList) xPathExpresion1.evaluate(doc, javax.xml.xpath.XPathConstants.NODESET);
                if (urlList != null) {
                    // Each matched string element gets the same URL. Zero matches leave those
                    // parts as parsed.
                    for (int i = 0; i < urlList.getLength(); i++) {
                        urlList.item(i).setTextContent(updatesUrl);
                    }
                }
                javax.xml.transform.TransformerFactory transformerFactory;
                transformerFactory = javax.xml.transform.TransformerFactory.newInstance();
                javax.xml.transform.Transformer transformer;
                transformer = transformerFactory.newTransformer();
                // A default Transformer serializes the edited DOM back to the same file it was
                // parsed from.
                transformer.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(new java.io.File(configFile)));
            } catch (javax.xml.parsers.ParserConfigurationException e) {
                Util.showMessage(context.getMessage("msg_error_updates_url") + e.getMessage());
            } catch (java.io.IOException e) {
                Util.showMessage(context.getMessage("msg_error_updates_url") + e.getMessage());
            } catch (org.xml.sax.SAXException e) {
                Util.showMessage(context.getMessage("msg_error_updates_url") + e.getMessage());
            } catch (javax.xml.xpath.XPathExpressionException e) {
                Util.showMessage(context.getMessage("msg_error_updates_url") + e.getMessage());
            } catch (javax.xml.transform.TransformerConfigurationException e) {
                Util.showMessage(context.getMessage("msg_error_updates_url") + e.getMessage());
            } catch (javax.xml.transform.TransformerException e) {
                Util.showMessage(context.getMessage("msg_error_updates_url") + e.getMessage());
            }
        }
        return true;
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallAction) arguments[1]));
    }
}
