/*
 * Singleton returning AdCoreBootstrap's user identify as the user id, or null while no
 * SceneAdParams is present, so the identify is never read before parameters exist.
 */
package unnamed;

import com.xm.ark.adcore.core.AdCoreBootstrap;

/**
 * 当前用户 id
 */
public class UserInfoProvider {

    private static final UserInfoProvider instance = new UserInfoProvider();

    public static UserInfoProvider getInstance() {
        return instance;
    }

    public String getUserId() {
        return AdCoreBootstrap.getSceneAdParams() == null ? null : AdCoreBootstrap.getUserIdentify();
    }
}
