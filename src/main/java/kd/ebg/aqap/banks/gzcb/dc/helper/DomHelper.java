/*
 * Reads child elements and texts from JDOM replies with uniform error messages, and serializes
 * documents to strings. The NotNull variants throw a service exception that names the missing
 * child, while getChildText returns null instead. doc2String starts from a pretty format and tunes
 * it with the indent and line-break options.
 */
package kd.ebg.aqap.banks.gzcb.dc.helper;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.egf.common.exception.EBExceiptionUtil;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

public class DomHelper {

    public static String getChildTextNotNull(Element element, String childName) {
        // JDOM returns null only when the child is absent; an empty child yields an empty string
        // and passes.
        String text = element.getChildText(childName);
        if (null == text) {
            throw EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString("返回数据中未包含子节点 <%s>，请检查返回数据是否正确。", "DomHelper_4", "ebg-aqap-banks-gzcb-dc", new Object[0]), childName));
        }
        return text;
    }

    /**
     * Same as the two-argument form, but appends tips to the message after the child name.
     */
    public static String getChildTextNotNull(Element element, String childName, String tips) {
        String text = element.getChildText(childName);
        if (null == text) {
            throw EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString("返回数据中未包含子节点 <%1$s>(%2$s)，请检查返回数据是否正确。", "DomHelper_5", "ebg-aqap-banks-gzcb-dc", new Object[0]), childName, tips));
        }
        return text;
    }

    public static String getChildText(Element element, String childName) {
        return element.getChildText(childName);
    }

    public static Element getChildElementNotNull(Element element, String childName) {
        Element child = element.getChild(childName);
        if (null == child) {
            throw EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString("返回数据中未包含节点<%s>，请检查返回数据是否正确。", "DomHelper_6", "ebg-aqap-banks-gzcb-dc", new Object[0]), childName));
        }
        return child;
    }

    public static String doc2StringPlain(Document doc, String encoding) {
        return doc2String(doc, encoding, "", false);
    }

    public static String doc2String(Document doc, String encoding, String indent, boolean newLine) {
        XMLOutputter outputter = new XMLOutputter();
        /** 格式化generate document */
        Format format = Format.getPrettyFormat();
        format.setEncoding(encoding);
        format.setIndent(indent);
        // With an empty line separator the whole document comes out on one line, which is what
        // doc2StringPlain requests, together with an empty indent.
        if (!newLine) {
            format.setLineSeparator("");
        }
        outputter.setFormat(format);
        String result = outputter.outputString(doc).trim();
        // Turns empty-element tags such as "<a />" into "<a/>"; text content keeps its " /", and
        // its ">" is escaped, so it never reads " />".
        result = result.replace(" />", "/>");

        return result;
    }
}
