/*
 * Stands in for the host platform, which no registry serves: a service exception is an unchecked
 * exception carrying the message.
 */
package kd.ebg.egf.common.exception;

public class EBExceiptionUtil {
    public static RuntimeException serviceException(String message) {
        return new RuntimeException(message);
    }
}
