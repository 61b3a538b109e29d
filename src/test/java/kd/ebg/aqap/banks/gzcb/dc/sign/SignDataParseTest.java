/*
 * Tests getSignedData, which returns the signed_data text under msg/msg_body and throws when an
 * error number is present or the signature is missing.
 */
package kd.ebg.aqap.banks.gzcb.dc.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class SignDataParseTest {
    /**
     * Wraps the given body in msg and msg_body and returns the message of the exception
     * getSignedData must throw.
     */
    private static String error(String body) {
        return assertThrows(RuntimeException.class, () -> SignDataParse.getSignedData("<msg><msg_body>" + body + "</msg_body></msg>")).getMessage();
    }

    @After
    public void clearCharset() {
        System.clearProperty("ebg.charset");
    }

    @Test
    public void returnsSignedDataInRequestCharset() {
        // With the request charset set to GBK, the same text comes back whether or not the reply
        // declares UTF-8.
        System.setProperty("ebg.charset", "GBK");
        String reply = "<msg><msg_body><signed_data>签名</signed_data></msg_body></msg>";
        assertEquals("签名", SignDataParse.getSignedData(reply));
        assertEquals("签名", SignDataParse.getSignedData("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + reply));
    }

    @Test
    public void rejectsErrorOrMissingSignature() {
        // A non-empty error_no rejects the reply even when signed_data is present; an empty
        // error_no is still rejected, and an empty body fails on the missing <signed_data>.
        assertTrue(error("<error_no>E1</error_no><signed_data>x</signed_data>").contains("<error_no>：E1"));
        assertTrue(error("<error_no/>").contains("<error_no>"));
        assertTrue(error("").contains("<signed_data>"));
    }
}
