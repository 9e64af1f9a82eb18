/*
 * Keeps a static map from key strings to class names, filled once when the class loads, and
 * answers lookups against it. getClassName reads a mapped name, getProxy instantiates a lifecycle
 * object by reflection from a class name, and isOA checks whether an activity's runtime class name
 * appears among the map's values.
 */
package top.decent;

import android.app.Activity;

import androidx.lifecycle.component.IActivityLifecycle;

import com.xmiles.step_xmiles.LogHelper;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Has no instance fields, so serializing an instance carries none of the static map.
 */
public class ActivityProxyRegistry implements Serializable {

    /**
     * Written only by the static block below; every later access only reads it.
     */
    private static HashMap<String, String> classNameMap = new HashMap<>();
    static {
        // Each key and value is decoded at class load; a repeated key replaces the earlier entry
        // under HashMap.put.
        classNameMap.put(LogHelper.decode(""),LogHelper.decode(""));
        classNameMap.put(LogHelper.decode(""),LogHelper.decode(""));
        classNameMap.put(LogHelper.decode(""),LogHelper.decode(""));
        classNameMap.put(LogHelper.decode(""),LogHelper.decode(""));
        classNameMap.put(LogHelper.decode(""),LogHelper.decode(""));
        classNameMap.put(LogHelper.decode(""),LogHelper.decode(""));
        classNameMap.put(LogHelper.decode(""),LogHelper.decode(""));
        classNameMap.put(LogHelper.decode(""),LogHelper.decode(""));
        classNameMap.put(LogHelper.decode(""),LogHelper.decode(""));
        classNameMap.put(LogHelper.decode(""),LogHelper.decode(""));
        classNameMap.put(LogHelper.decode(""),LogHelper.decode(""));
        classNameMap.put(LogHelper.decode(""),LogHelper.decode(""));
        classNameMap.put(LogHelper.decode(""),LogHelper.decode(""));
        classNameMap.put(LogHelper.decode(""),LogHelper.decode(""));
        classNameMap.put(LogHelper.decode(""),LogHelper.decode(""));
        classNameMap.put(LogHelper.decode(""),LogHelper.decode(""));
        classNameMap.put(LogHelper.decode(""),LogHelper.decode(""));
        classNameMap.put(LogHelper.decode(""),LogHelper.decode(""));
        classNameMap.put(LogHelper.decode(""),LogHelper.decode(""));
        classNameMap.put(LogHelper.decode(""),LogHelper.decode(""));
        classNameMap.put(LogHelper.decode(""),LogHelper.decode(""));
        classNameMap.put(LogHelper.decode(""),LogHelper.decode(""));
        classNameMap.put(LogHelper.decode(""),LogHelper.decode(""));
        classNameMap.put(LogHelper.decode(""),LogHelper.decode(""));
        classNameMap.put(LogHelper.decode(""),LogHelper.decode(""));
        classNameMap.put(LogHelper.decode(""),LogHelper.decode(""));
        classNameMap.put(LogHelper.decode(""),LogHelper.decode(""));
        classNameMap.put(LogHelper.decode(""),LogHelper.decode(""));
        classNameMap.put(LogHelper.decode(""),LogHelper.decode(""));
    }

    /**
     * Returns null for any key with no entry.
     */
    public static String getClassName(String key){
        return classNameMap.get(key);
    }
    /**
     * The argument is used directly as a fully qualified class name; the map is not consulted.
     */
    public static IActivityLifecycle getProxy(String key){
        try {
            // Needs an accessible no-argument constructor; a class that does not implement
            // IActivityLifecycle throws an uncaught ClassCastException here.
            return (IActivityLifecycle) Class.forName(key).newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        // Reached when the class is missing, inaccessible or not instantiable, so callers must
        // handle null.
        return null;
    }

    // True when the activity's class is one of the mapped target classes
    public static boolean isOA(Activity activity){
        // Matches the exact runtime class name, so a subclass of a mapped activity gives false.
        return classNameMap.containsValue(activity.getClass().getName());
    }
}
