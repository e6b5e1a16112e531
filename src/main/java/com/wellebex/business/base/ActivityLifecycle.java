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
    private State state = State.INITIALIZED;

    public ActivityLifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        // Each observer is added only once. Adding it again does nothing.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void handleEvent(Event event) {
        switch (event) {
            // The state is the one the event leaves the activity in. ON_STOP drops back to CREATED
            // and ON_PAUSE to STARTED.
            case ON_CREATE: case ON_STOP: state = State.CREATED; break;
            case ON_START: case ON_PAUSE: state = State.STARTED; break;
            case ON_RESUME: state = State.RESUMED; break;
            case ON_DESTROY: state = State.DESTROYED; break;
            default: break;
        }
        // Walks a copy, so an observer may add or remove observers while it is being notified.
        for (LifecycleObserver observer : new ArrayList<>(observers)) {
            // getMethods finds only public methods, so an annotated method must be public to be
            // called.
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
                    // A failing observer is logged, and the remaining observers still get the
                    // event.
                    e.printStackTrace();
                }
            }
        }
    }
}
