/*
 * Base for objects that send int messages to their observers. notifyObservers calls each current
 * observer that is not queued for removal. Only after that loop does it apply the queued removals
 * and add the queued observers.
 */
package com.melneren.pai_my.manager;

import java.util.ArrayList;

/**
 * 被观察者基类
 */
public abstract class Observable {

    private ArrayList<Observer> observers = new ArrayList<Observer>();
    private ArrayList<Observer> pendingAdd = new ArrayList<Observer>();
    private ArrayList<Observer> pendingRemove = new ArrayList<Observer>();
    private boolean dispatching;

    public final void notifyObservers(int target, int msg, Object extra) {
        dispatching = true;
        for (Observer observer : observers) {
            if (!pendingRemove.contains(observer))
                observer.onChanged(this, target, msg, extra);
        }
        dispatching = false;
        for (Observer observer : pendingRemove) {
            observers.remove(observer);
        }
        pendingRemove.clear();
        for (Observer observer : pendingAdd) {
            observers.add(observer);
        }
        // Newly added observers get this same message too, after the existing ones.
        for (Observer observer : pendingAdd) {
            observer.onChanged(this, target, msg, extra);
        }
        pendingAdd.clear();
    }



}
