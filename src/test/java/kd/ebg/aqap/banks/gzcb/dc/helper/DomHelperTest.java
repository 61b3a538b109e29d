/*
 * Tests DomHelper's child readers on a root with one child, and its plain and indented
 * serializers.
 */
package kd.ebg.aqap.banks.gzcb.dc.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.jdom2.Document;
import org.jdom2.Element;
import org.junit.Test;

public class DomHelperTest {
    /**
     * Child a carries text "1"; b is never added, so reading b is the missing case.
     */
    private final Element root = new Element("root").addContent(new Element("a").setText("1"));

    @Test
    public void readsChildrenAndNamesMissingOnes() {
        assertEquals("1", DomHelper.getChildTextNotNull(root, "a"));
        assertEquals("1", DomHelper.getChildTextNotNull(root, "a", "tip"));
        assertEquals("a", DomHelper.getChildElementNotNull(root, "a").getName());
        // getChildText gives null for a missing child; the NotNull readers throw instead, naming
        // the tag as <b> and appending a tip in brackets as "<b>(tip)".
        assertNull(DomHelper.getChildText(root, "b"));
        assertTrue(assertThrows(RuntimeException.class, () -> DomHelper.getChildTextNotNull(root, "b")).getMessage().contains("<b>"));
        assertTrue(assertThrows(RuntimeException.class, () -> DomHelper.getChildTextNotNull(root, "b", "tip")).getMessage().contains("<b>(tip)"));
        assertTrue(assertThrows(RuntimeException.class, () -> DomHelper.getChildElementNotNull(root, "b")).getMessage().contains("<b>"));
    }

    @Test
    public void serializesPlainOrIndented() {
        Document doc = new Document(new Element("r").addContent(new Element("a")));
        assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?><r><a/></r>", DomHelper.doc2StringPlain(doc, "UTF-8"));
        // Indented output puts each level on its own line, indented by the given "\t"; removing \r
        // keeps the check independent of the platform line separator.
        assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<r>\n\t<a/>\n</r>", DomHelper.doc2String(doc, "UTF-8", "\t", true).replace("\r", ""));
    }
}
