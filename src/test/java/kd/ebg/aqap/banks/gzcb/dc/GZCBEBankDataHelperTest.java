/*
 * Tests the bank reply helper GZCBEBankDataHelper: add frames a request, cut splits a reply and
 * rejects bad ones, and checkHead parses a reply down to its opRep element. Two system properties
 * steer behaviour: gzcb.dc.useSM turns on the SM framing and ebg.charset sets the request charset.
 * The new-login flag checked here lives in the process-wide LoginAndOut singleton, and nothing
 * shown clears it, so once set it stays set for later tests in the same run.
 */
package kd.ebg.aqap.banks.gzcb.dc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import kd.ebg.aqap.banks.gzcb.dc.loginout.LoginAndOut;

import org.junit.After;
import org.junit.Test;

public class GZCBEBankDataHelperTest {
    /**
     * Both properties are read on every call, so a value left set would change the framing or
     * charset seen by the next test.
     */
    @After
    public void clearProperties() {
        System.clearProperty("gzcb.dc.useSM");
        System.clearProperty("ebg.charset");
    }

    /**
     * Runs cut on the reply and returns the message of the RuntimeException it must throw; the
     * test fails if cut returns normally.
     */
    private static String error(String reply, boolean isPay) {
        return assertThrows(RuntimeException.class, () -> GZCBEBankDataHelper.cut(reply, isPay)).getMessage();
    }

    @Test
    public void addFramesWithAndWithoutSM() {
        // Worked case: session "abc", service "0001" and body "<r/>" give "abc|0001|#<r/>"; with
        // SM on, an extra field "2" comes before the # separator.
        assertEquals("abc|0001|#<r/>", GZCBEBankDataHelper.add("<r/>", "abc", "0001"));
        System.setProperty("gzcb.dc.useSM", "true");
        assertEquals("abc|0001|2|#<r/>", GZCBEBankDataHelper.add("<r/>", "abc", "0001"));
    }

    @Test
    public void cutReturnsXmlOrRejectsReply() {
        // Everything after the first # is returned as the XML, so the | inside "<r>a|b</r>" is not
        // split as a field; a header with only session and code before # is rejected as malformed.
        assertEquals("<r>a|b</r>", GZCBEBankDataHelper.cut("abc|0000|ok|#<r>a|b</r>", false));
        assertTrue(error("abc|0000|#<r/>", false).contains("响应报文格式异常"));
        assertEquals("登录交易出现异常，银行返回码:1234，错误信息:bad。", error("abc|1234|bad|#", false));
    }

    @Test
    public void cutMarksNewLoginOnSessionError() {
        // Session "-1" with a session-timeout message sets the new-login flag, and the message
        // differs for a payment (true) and a query (false).
        assertTrue(error("-1|20000|session timeout|#", true).contains("支付操作"));
        assertTrue(LoginAndOut.getLoginAndOut().isNeedNewLoginSession());
        assertTrue(error("-1|20000|session timeout|#", false).contains("重新执行查询"));
        // Same session and code as above but text "busy", so the text alone sends this reply to
        // the general error message quoting code and text.
        assertTrue(error("-1|20000|busy|#", true).contains("(errorCode):20000,错误信息(errorMsg):busy"));
    }

    @Test
    public void checkHeadReturnsOpRepOrRejectsIt() {
        // Shared reply prefix: a 0000 retCode returns opRep itself, retCode 9 throws with its
        // errMsg, and a root without opRep throws naming <opRep>.
        String head = "abc|0000|ok|#<GZCBEBankData><opRep><retCode>";
        assertEquals("0000", GZCBEBankDataHelper.checkHead(head + "0000</retCode></opRep></GZCBEBankData>").getChildText("retCode"));
        assertEquals("查询失败, 银行返回码:9,错误信息:no", assertThrows(RuntimeException.class,
                () -> GZCBEBankDataHelper.checkHead(head + "9</retCode><errMsg>no</errMsg></opRep></GZCBEBankData>")).getMessage());
        assertTrue(assertThrows(RuntimeException.class,
                () -> GZCBEBankDataHelper.checkHead("abc|0000|ok|#<GZCBEBankData/>")).getMessage().contains("<opRep>"));
    }

    @Test
    public void checkHeadParsesInRequestCharset() {
        System.setProperty("ebg.charset", "GBK");
        // The XML declares UTF-8 while the request charset is GBK; the name must still come back
        // intact.
        String reply = "abc|0000|ok|#<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<GZCBEBankData><opRep><retCode>0000</retCode><name>广州银行</name></opRep></GZCBEBankData>";
        assertEquals("广州银行", GZCBEBankDataHelper.checkHead(reply).getChildText("name"));
    }
}
