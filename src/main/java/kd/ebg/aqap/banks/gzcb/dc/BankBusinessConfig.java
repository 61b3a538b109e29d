/*
 * The bank's business settings. isUseSM tells whether requests use the SM cipher, read from the
 * system property gzcb.dc.useSM, false when unset.
 */
package kd.ebg.aqap.banks.gzcb.dc;

public class BankBusinessConfig {
    public static boolean isUseSM() {
        return Boolean.getBoolean("gzcb.dc.useSM");
    }
}
