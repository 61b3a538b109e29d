/*
 * Wraps outgoing XML in the bank's pipe-delimited frame, and unwraps and checks the bank's
 * replies. add builds a request as session id, service id, an extra "2" field when
 * BankBusinessConfig.isUseSM() is true, then "#" and the XML. cut splits a reply into session id,
 * return code, message and the "#"-prefixed XML. It passes the header fields to
 * checkCommonException, which may reset the login session, and then requires code "0000".
 * checkHead builds on cut: it parses the XML and checks the retCode inside opRep.
 */
package kd.ebg.aqap.banks.gzcb.dc;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.gzcb.dc.helper.DomHelper;
import kd.ebg.aqap.banks.gzcb.dc.loginout.LoginAndOut;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class GZCBEBankDataHelper extends GZCB_DC_Constants {

    private static final EBGLogger logger = EBGLogger.getInstance().getLogger(GZCBEBankDataHelper.class);

    public static String add(String xml, String sessionId, String serviceId) {
        if (BankBusinessConfig.isUseSM()) {
            return new StringBuilder().append(sessionId).append("|").append(serviceId).append("|").append("2").append("|").append("#").append(xml).toString();
        }
        return new StringBuilder().append(sessionId).append("|").append(serviceId).append("|").append("#").append(xml).toString();
    }


    /**
     * Example: "abc|0000|ok|#<r/>" returns "<r/>", while "-1|20000|session timeout|#" throws the
     * session error before the "0000" check is reached.
     */
    public static String cut(String returnXml, boolean isPay) {
        // Every "UTF-8" in the reply, header and body alike, becomes the request charset, so the
        // XML declaration matches the charset later used for parsing.
        returnXml = returnXml.replaceAll("UTF-8", RequestContextUtils.getCharset());
        // The limit of 4 keeps any '|' inside the XML in the last part, and fewer than four parts
        // is rejected as malformed.
        String[] parts = returnXml.split("\\|", 4);
        if (parts.length < 4) {
            throw EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString("响应报文格式异常：%s。", "GZCBEBankDataHelper_9", "ebg-aqap-banks-gzcb-dc", new Object[0]), returnXml));
        }
        checkCommonException(parts[0], parts[1], parts[2], isPay);
        if (!"0000".equals(parts[1])) {
            throw EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString("登录交易出现异常，银行返回码:%1$s，错误信息:%2$s。", "GZCBEBankDataHelper_10", "ebg-aqap-banks-gzcb-dc", new Object[0]), parts[1], parts[2]));
        }
        // Drops the leading '#' separator, the same one add places before the XML.
        return parts[3].substring(1, parts[3].length());
    }

    public static Element checkHead(String rspStr) {
        String xml = cut(rspStr, false);
        Element GZCBEBankData = JDomUtils.string2Root(xml, RequestContextUtils.getCharset());
        Element opRep = DomHelper.getChildElementNotNull(GZCBEBankData, "opRep");
        String retCode = DomHelper.getChildText(opRep, "retCode");
        String errMsg = DomHelper.getChildText(opRep, "errMsg");
        // A missing retCode comes back as null and also fails this comparison.
        if (!"0000".equals(retCode)) {
            throw EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString("查询失败, 银行返回码:%1$s,错误信息:%2$s", "GZCBEBankDataHelper_11", "ebg-aqap-banks-gzcb-dc", new Object[0]), retCode, errMsg));
        }
        return opRep;
    }

    /**
     * 公共错误提示信息
     *
     * @param sessionId
     * @param errorCode
     * @param errorMsg
     */
    private static void checkCommonException(String sessionId, String errorCode, String errorMsg, boolean isPayBiz) {
        // Only a session id of "-1" is handled here; any other value returns at once and leaves
        // the code check to cut.
        if (!"-1".equals(sessionId)) {
            return;
        }
        logger.info("当前返回sessionId = -1, 设置下一次业务重新登录获得Session.");
        // Marks the shared login so the next business call logs in again; this happens for every
        // "-1" reply, even when no exception follows.
        LoginAndOut.getLoginAndOut().setNeedNewLoginSession();
        if ("20000".equals(errorCode)) {
            // For code 20000, a message containing "session" produces a payment hint asking to
            // confirm the result on the bank side, or a query hint asking to retry; any other text
            // reports the raw code and message.
            if (-1 != errorMsg.indexOf("session")) {
                String msg = "";
                if (isPayBiz) {
                    msg = ResManager.loadKDString("银行返回会话异常，请确认当前支付操作在银行端的处理结果后，再进行相应处理。", "GZCBEBankDataHelper_5", "ebg-aqap-banks-gzcb-dc", new Object[0]);
                } else {
                    msg = ResManager.loadKDString("银行会话异常，请重新执行查询操作。", "GZCBEBankDataHelper_6", "ebg-aqap-banks-gzcb-dc", new Object[0]);
                }
                logger.info(msg);
                throw EBExceiptionUtil.serviceException(msg);
            } else {
                throw EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString("银行返回异常型响应, 银行返回码(errorCode):%1$s,错误信息(errorMsg):%2$s", "GZCBEBankDataHelper_13", "ebg-aqap-banks-gzcb-dc", new Object[0]), errorCode, errorMsg));
            }
        }
    }


}
