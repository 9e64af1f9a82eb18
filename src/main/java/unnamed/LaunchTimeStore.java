/*
 * Saves the time of a launch in private SharedPreferences and later checks whether that saved time
 * falls on today's calendar date. Both methods read AdCoreBootstrap's app context and do nothing
 * useful while it is null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.xm.ark.adcore.core.AdCoreBootstrap;
import com.xmiles.step_xmiles.LogHelper;

import java.util.Calendar;

public class LaunchTimeStore {
    private static final String prefsName = LogHelper.decode("");
    private static final String lastLaunchKey = LogHelper.decode("");

    /**
     * 保存启动时间
     */
    public static void saveLaunchTime(){
        if (AdCoreBootstrap.getAppContext() != null){
            // This uses wall-clock time, so changing the device clock moves which day counts as
            // today.
            long nowMills = Calendar.getInstance().getTimeInMillis();
            SharedPreferences preferences = AdCoreBootstrap.getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so an isLaunchedToday call made right after this already sees the new
            // value.
            preferences.edit().putLong(lastLaunchKey,nowMills).apply();
        }
    }

    /**
     *  判断今天时候已经启动过了
     */
    public static boolean isLaunchedToday(){
        boolean isLaunchedToday = false;
        Application context = AdCoreBootstrap.getAppContext();
        if (context != null) {
            SharedPreferences preferences = AdCoreBootstrap.getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            long lastLaunchTime = preferences.getLong(lastLaunchKey, 0);
            // getLong returns 0 when the key is missing, so 0 means nothing was saved yet and the
            // result stays false.
            if (lastLaunchTime != 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(lastLaunchTime);

                Calendar todayCalendar = Calendar.getInstance();
                // Year and day of year are checked together because day 45 of two different years
                // must not match. Both calendars use the default time zone, so 23:59 and 00:01 the
                // next day count as different days.
                if (todayCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                        && todayCalendar.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)){
                    isLaunchedToday = true;
                }
                return isLaunchedToday;
            }
        }
        return isLaunchedToday;
    }
}
