/*
 * Extracts the signature value from a signing service's XML reply. It throws a service exception
 * when the reply reports an error or lacks the value.
 */
package kd.ebg.aqap.banks.gzcb.dc.sign;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.gzcb.dc.helper.DomHelper;
import kd.ebg.egf.common.context.RequestContextUtils;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

public class SignDataParse {
    public static String getSignedData(String signedContent) {
        EBGLogger log = EBGLogger.getInstance().getLogger(SignDataParse.class);

        log.info(ResManager.loadKDString("准备解析返回的节点<signed_data>数据。", "SignService_0", "ebg-aqap-banks-gzcb-dc", new Object[0]));
        // Replies without an XML declaration get one that names the request charset, so the parser
        // knows the encoding.
        if (!signedContent.startsWith("<?xml")) {
            String header = "<?xml version=\"1.0\" encoding=\"" + RequestContextUtils.getCharset() + "\"?>";
            log.info(String.format(ResManager.loadKDString("返回数据未包含<?xml 头指令，银企补充数据：%s。", "SignService_4", "ebg-aqap-banks-gzcb-dc", new Object[0]), header));
            signedContent = header + signedContent;
        }
        // Any "UTF-8" is replaced by the request charset, which also rewrites a declaration that
        // came with the reply.
        signedContent = signedContent.replaceAll("UTF-8", RequestContextUtils.getCharset());
        Element msg = JDomUtils.string2Root(signedContent, RequestContextUtils.getCharset());
        Element msgBody = DomHelper.getChildElementNotNull(msg, "msg_body");
        String errorNo = DomHelper.getChildText(msgBody, "error_no");
        // The presence of error_no alone marks failure: an empty error_no element gives an empty
        // string, not null, and still throws.
        if (null != errorNo) {   // 交易失败
            throw EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString("签名失败， 签名返回错误号<error_no>：%s。", "SignService_5", "ebg-aqap-banks-gzcb-dc", new Object[0]), errorNo));
        }
        // An empty signed_data element yields an empty string, which is returned as the signature.
        String signedData = DomHelper.getChildTextNotNull(msgBody, "signed_data");
        if (null != signedData) {
            return signedData;
        }

        throw EBExceiptionUtil.serviceException(ResManager.loadKDString("签名失败，返回数据中节点<signed_data>不存在。", "SignService_3", "ebg-aqap-banks-gzcb-dc", new Object[0]));
    }
}
