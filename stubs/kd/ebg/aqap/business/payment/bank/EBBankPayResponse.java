/*
 * Stands in for the host platform, which no registry serves: no member is used.
 */
package kd.ebg.aqap.business.payment.bank;

public class EBBankPayResponse {
}
