/*
 * An example that does the host platform's part, and no more: it takes a command from its
 * arguments and any reply or XML from standard input, calls the plug-in as the host would and
 * prints the result. A service exception prints its message and ends with exit status 1.
 *   pretreat ACCNO SAMEBANK URGENT SUBBIZTYPE | add SESSIONID SERVICEID | cut [pay] | head | sign
 */
package kd.ebg.aqap.banks.gzcb.dc.example;

import java.util.Scanner;

import kd.ebg.aqap.banks.gzcb.dc.GZCBEBankDataHelper;
import kd.ebg.aqap.banks.gzcb.dc.helper.DomHelper;
import kd.ebg.aqap.banks.gzcb.dc.services.payment.PretreatmentImpl;
import kd.ebg.aqap.banks.gzcb.dc.sign.SignDataParse;
import kd.ebg.aqap.business.payment.atomic.IPretreat;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.RequestContextUtils;

import org.jdom2.Document;

public class HostExample {
    public static void main(String[] args) {
        try {
            System.out.println(run(args));
        } catch (RuntimeException e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }
    }

    private static String run(String[] args) {
        switch (args[0]) {
            case "pretreat":
                PaymentInfo paymentInfo = new PaymentInfo();
                paymentInfo.setAccNo(args[1]);
                paymentInfo.set2SameBank(Boolean.parseBoolean(args[2]));
                paymentInfo.set2Urgent(Boolean.parseBoolean(args[3]));
                paymentInfo.setSubBizType(args[4]);
                IPretreat pretreat = new PretreatmentImpl();
                if (!pretreat.match(paymentInfo)) {
                    return "not matched";
                }
                pretreat.appendData(paymentInfo);
                return "implClassName=" + paymentInfo.getImplClassName()
                        + "\nqueryImplClassName=" + paymentInfo.getQueryImplClassName()
                        + "\npackageKey=" + paymentInfo.getPackageKey();
            case "add":
                return GZCBEBankDataHelper.add(input(), args[1], args[2]);
            case "cut":
                return GZCBEBankDataHelper.cut(input(), args.length > 1 && "pay".equals(args[1]));
            case "head":
                Document opRep = new Document(GZCBEBankDataHelper.checkHead(input()).detach());
                return DomHelper.doc2StringPlain(opRep, RequestContextUtils.getCharset());
            case "sign":
                return SignDataParse.getSignedData(input());
            default:
                throw new IllegalArgumentException("unknown command: " + args[0]);
        }
    }

    private static String input() {
        Scanner scanner = new Scanner(System.in, "UTF-8").useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next().trim() : "";
    }
}
