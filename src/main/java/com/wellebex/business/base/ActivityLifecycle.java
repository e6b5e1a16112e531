package com.wellebex.business.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Lifecycle of an AbstractBaseActivity: each event the activity passes through is handed to the
 * observers' methods annotated with @OnLifecycleEvent for it (or ON_ANY), with the owner as
 * argument where the method takes one.
 */
public class ActivityLifecycle extends Lifecycle {
    private final LifecycleOwner owner;
    private final List<LifecycleObserver> observers = new ArrayList<>();

    public ActivityLifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    public void handleEvent(Event event) {
        for (LifecycleObserver observer : new ArrayList<>(observers)) {
            for (Method method : observer.getClass().getMethods()) {
                OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
                if (annotation == null || (annotation.value() != event && annotation.value() != Event.ON_ANY)) {
                    continue;
                }
                try {
                    if (method.getParameterTypes().length == 0) {
                        method.invoke(observer);
                    } else {
                        method.invoke(observer, owner);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
