/*
 * The bank's constants, shared by its helpers through inheritance; none is needed yet.
 */
package kd.ebg.aqap.banks.gzcb.dc;

public class GZCB_DC_Constants {
}
