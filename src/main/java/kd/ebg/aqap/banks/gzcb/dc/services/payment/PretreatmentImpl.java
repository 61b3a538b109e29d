/*
 * Pretreats a payment before it is sent. It picks the payment implementation class from the sub
 * business type and builds a package key from the account, same-bank and urgent values. appendData
 * runs getBusiImplInfo and copies its results onto the PaymentInfo, and match accepts every
 * payment.
 */
package kd.ebg.aqap.banks.gzcb.dc.services.payment;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.business.payment.atomic.BusiImplInfo;
import kd.ebg.aqap.business.payment.atomic.IPretreat;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.exception.EBExceiptionUtil;

public class PretreatmentImpl implements IPretreat {
    public BusiImplInfo getBusiImplInfo(PaymentInfo paymentInfo) {
        BusiImplInfo busiImplInfo = new BusiImplInfo();
        // For account 123 with values true and false the key reads
        // "accNo=123;sameBank=true;urgent=false;", so payments differing in any of the three get
        // different keys.
        StringBuilder packageKey = new StringBuilder();
        packageKey.append("accNo=").append(paymentInfo.getAccNo());
        packageKey.append(";");
        packageKey.append("sameBank=").append(paymentInfo.is2SameBank());
        packageKey.append(";");
        packageKey.append("urgent=").append(paymentInfo.is2Urgent());
        packageKey.append(";");
        String subBizType = paymentInfo.getSubBizType();
        // Salary payments and unknown types throw, so the key built above is stored only when
        // routing succeeds.
        if ("pay_for_salary".equals(subBizType)) {
            throw EBExceiptionUtil.serviceException(ResManager.loadKDString("广州银行暂未实现代发业务。", "PretreatmentImpl_0", "ebg-aqap-banks-gzcb-dc", new Object[0]));
        } else if ("pay_for_capital_allocation".equals(subBizType) ||
                "pay".equals(subBizType)) {    // 一般的费用支付
            busiImplInfo.setImplName(PaymentImpl.class.getName());
        } else if ("pay_for_linkpay".equals(subBizType)) { //一体化
            // Linked payments are routed with a null implementation name.
            busiImplInfo.setImplName(null);
        } else {
            throw EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString("未实现该种业务类型%s， 请检查该业务类型是否正确。", "PretreatmentImpl_3", "ebg-aqap-banks-gzcb-dc", new Object[0]), subBizType));
        }
        busiImplInfo.setPackageKey(packageKey.toString());

        return busiImplInfo;
    }


    public void appendData(PaymentInfo paymentInfo) {
        BusiImplInfo busiImplInfo = getBusiImplInfo(paymentInfo);
        paymentInfo.setImplClassName(busiImplInfo.getImplName());
        // getBusiImplInfo never sets a query implementation name, so whatever BusiImplInfo holds
        // by default is copied.
        paymentInfo.setQueryImplClassName(busiImplInfo.getQueryImplName());
        paymentInfo.setPackageKey(busiImplInfo.getPackageKey());
    }

    @Override
    public EBBankPayResponse doBiz(BankPayRequest bankPayRequest) {
        return null;
    }

    public String getDeveloper() {
        return null;
    }

    public String getBizCode() {
        return null;
    }

    public String getBizDesc() {
        return null;
    }

    @Override
    public boolean match(PaymentInfo paymentInfo) {
        return true;
    }
}
