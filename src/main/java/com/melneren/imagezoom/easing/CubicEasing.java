/*
 * Cubic easing curves, each returning start plus a share of change for the elapsed time.
 */
package com.melneren.imagezoom.easing;

public class CubicEasing implements Easing {
    @Override
    public double easeOut( double time, double start, double change, double duration ) {
        // At half the duration with change 100, time becomes -0.5, giving 100 * (-0.125 + 1) =
        // 87.5.
        return change * ( ( time = time / duration - 1 ) * time * time + 1 ) + start;
    }

    @Override
    public double easeInOut( double time, double start, double change, double duration ) {
        double a = change / 2;
        // The first half accelerates and the second decelerates; at half time the result is start
        // + change / 2.
        if ( ( time = time / ( duration / 2 ) ) < 1 )
            return a * time * time * time + start;
        return a * ( ( time -= 2 ) * time * time + 2 ) + start;
    }
}
