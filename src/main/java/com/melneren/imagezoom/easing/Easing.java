/*
 * Contract for easing curves that map elapsed time within a duration to values running from start
 * to start plus change.
 */
package com.melneren.imagezoom.easing;

public interface Easing {
    /**
     * time当前动作消耗的时间，
     * start初始值，change结束-start，duration动画时长
     */
    double easeOut( double time, double start, double change, double duration );

    /**
     * time当前动作消耗的时间，
     * start初始值，change结束-start，duration动画时长
     */
    double easeInOut( double time, double start, double change, double duration );
}
