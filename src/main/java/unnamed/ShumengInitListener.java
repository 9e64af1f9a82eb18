/*
 * Callback for an init outcome: a success flag and a cdid string.
 */
package unnamed;

public interface ShumengInitListener {

    void onInitResult(boolean success, String cdid);
}
