/*
 * Tests payment pretreatment: match, then appendData on a PaymentInfo, checking the implementation
 * class and package key it fills in, and that salary and unknown sub-business types are rejected.
 */
package kd.ebg.aqap.banks.gzcb.dc.services.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import kd.ebg.aqap.business.payment.atomic.IPretreat;
import kd.ebg.aqap.common.model.PaymentInfo;

import org.junit.Test;

public class PretreatmentImplTest {
    private final IPretreat pretreat = new PretreatmentImpl();

    /**
     * Account "123", same bank, urgent left at its false default; match is asserted before
     * appendData, in the order the host calls them.
     */
    private PaymentInfo pretreat(String subBizType) {
        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.setAccNo("123");
        paymentInfo.set2SameBank(true);
        paymentInfo.setSubBizType(subBizType);
        assertTrue(pretreat.match(paymentInfo));
        pretreat.appendData(paymentInfo);
        return paymentInfo;
    }

    @Test
    public void routesPaymentWithPackageKey() {
        PaymentInfo paymentInfo = pretreat("pay");
        assertEquals(PaymentImpl.class.getName(), paymentInfo.getImplClassName());
        // The package key is built from account, same-bank and urgent flags, each as name=value
        // followed by a semicolon.
        assertEquals("accNo=123;sameBank=true;urgent=false;", paymentInfo.getPackageKey());
        // A linked-payment type passes match but gets no implementation class.
        assertNull(pretreat("pay_for_linkpay").getImplClassName());
    }

    @Test
    public void rejectsSalaryAndUnknownTypes() {
        // Each pair is a sub-business type and text its exception message must contain; appendData
        // is called without match, and the null package key shows nothing was filled before the
        // throw.
        for (String[] typeAndMessage : new String[][]{{"pay_for_salary", "代发业务"}, {"other", "业务类型other"}}) {
            PaymentInfo paymentInfo = new PaymentInfo();
            paymentInfo.setSubBizType(typeAndMessage[0]);
            assertTrue(assertThrows(RuntimeException.class, () -> pretreat.appendData(paymentInfo)).getMessage().contains(typeAndMessage[1]));
            assertNull(paymentInfo.getPackageKey());
        }
    }
}
