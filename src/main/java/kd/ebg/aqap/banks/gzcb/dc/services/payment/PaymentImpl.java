/*
 * The payment implementation that pretreatment routes ordinary and capital allocation payments
 * to; the host loads it by its class name.
 */
package kd.ebg.aqap.banks.gzcb.dc.services.payment;

public class PaymentImpl {
}
