/*
 * Stands in for the host platform, which no registry serves: the request charset comes from the
 * system property ebg.charset, UTF-8 when unset.
 */
package kd.ebg.egf.common.context;

public class RequestContextUtils {
    public static String getCharset() {
        return System.getProperty("ebg.charset", "UTF-8");
    }
}
