/*
 * Holds one process-wide list of live activities in the order they were added.
 * BaseAppCompatActivity adds to it in onCreate and removes from it in onDestroy. Every method is
 * synchronized on the single instance.
 */
package com.evtevik.feichangyunke.ui.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open screens, oldest first.
 */
public class BaseAppManager {
    private static BaseAppManager instance;
    private final List<Activity> activities = new ArrayList<>();

    private BaseAppManager() {
    }

    public static synchronized BaseAppManager getInstance() {
        if (instance == null) {
            instance = new BaseAppManager();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every screen in the stack.
     */
    public synchronized void clear() {
        // The list is copied and emptied before finishing, so removeActivity calls that follow
        // each finish do not touch the list being iterated.
        List<Activity> all = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : all) {
            activity.finish();
        }
    }

    /**
     * Finishes the screen just below the top one.
     */
    public synchronized void clearSecendTop() {
        int size = activities.size();
        // With the stack [A, B, C], size is 3 and index 1 removes and finishes B. With fewer than
        // two screens nothing happens.
        if (size >= 2) {
            activities.remove(size - 2).finish();
        }
    }
}
