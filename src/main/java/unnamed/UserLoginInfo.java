/*
 * Immutable holder of a user id and a mustang user number, both strings; postLoginEvent("u", "7")
 * yields an event whose info carries mustang number "7".
 */
package unnamed;

public class UserLoginInfo {

    private final String userId;
    private final String mustangUserNum;

    public UserLoginInfo(String userId, String mustangUserNum) {
        this.userId = userId;
        this.mustangUserNum = mustangUserNum;
    }

    public String getUserId() {
        return userId;
    }

    public String getMustangUserNum() {
        return mustangUserNum;
    }
}
