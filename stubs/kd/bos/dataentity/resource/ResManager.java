/*
 * Stands in for the host platform, which no registry serves: it returns the text as given.
 */
package kd.bos.dataentity.resource;

public class ResManager {
    public static String loadKDString(String text, String id, String systemType, Object... args) {
        return text;
    }
}
