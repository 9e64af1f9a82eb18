/*
 * Builds a request mark: "pos1" gives "pos1_" followed by the current epoch milliseconds.
 */
package unnamed;

/**
 * 广告位请求标记
 */
public class PositionRequestHelper {

    public static String getRequestMark(String positionName) {
        return positionName + "_" + System.currentTimeMillis();
    }
}
