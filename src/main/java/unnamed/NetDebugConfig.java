/*
 * Holds one mutable static debug flag, false until some code sets it.
 */
package unnamed;

public class NetDebugConfig {

    public static boolean debug;
}
