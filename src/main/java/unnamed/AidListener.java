/*
 * Callback interface receiving a status code and an aid string.
 */
package unnamed;

public interface AidListener {

    void onAidResult(int status, String aid);
}
