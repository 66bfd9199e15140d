/*
 * Drives MotionEventProcessor with synthetic MotionEvents and checks the gestures it reports to
 * its listener, in order. touch builds one event with any number of pointers from x, y pairs. Real
 * Thread.sleep pauses separate gestures and make a press count as held, while event times are
 * passed in milliseconds. A final pair of events, stamped past the int range of milliseconds,
 * checks that a swipe is still recognised.
 */
package com.obbetia.mobileui.apk;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MotionEventProcessorTest {
    /**
     * A thread-safe list, so the listener can append from whatever thread the processor calls it
     * on while the test reads it.
     */
    private final List<String> got = new CopyOnWriteArrayList<String>();
    private final MotionEventProcessor p = new MotionEventProcessor(1000, 1000);

    /** One event; xy holds x, y for each pointer. */
    private void touch(long time, int action, float... xy) {
        // Each pointer takes two values, so an odd trailing value is ignored. Pointer ids run
        // 0..n-1.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Every event uses down time 0 and the given event time, with pressure and size 1 and no
        // meta state or flags.
        p.process(MotionEvent.obtain(0, time, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void touchesBecomeSwipesClicksMouseMovesRollAndZoom() throws Exception {
        // Renders each result as its motion name. MOVE_ACTION adds "x0,y0", and any other motion
        // with a non-zero rate adds the rate. That is how "MOVE_ACTION 10,-5" and "ZOOM_OUT 2.0"
        // in the expected string arise.
        p.setListener(m -> got.add(m.motion + (m.motion == MotionEventProcessor.MotionMean.MOVE_ACTION
                ? " " + m.x0 + "," + m.y0 : m.rate != 0 ? " " + m.rate : "")));
        // Moving from (100,500) to (400,500) goes 300 right with no vertical change, which gives
        // RIGHT_SWING. The next pair moves 200 left and 200 up, which gives TOP_LEFT_SWING.
        touch(0, MotionEvent.ACTION_DOWN, 100, 500);
        touch(100, MotionEvent.ACTION_UP, 400, 500);
        touch(200, MotionEvent.ACTION_DOWN, 500, 500);
        touch(300, MotionEvent.ACTION_UP, 300, 300);
        touch(400, MotionEvent.ACTION_DOWN, 500, 300); // straight down
        touch(500, MotionEvent.ACTION_UP, 500, 600);
        // The pause between gestures keeps the following single tap from being reported together
        // with the two taps after it. The tap moves only (2,1), so it is reported as CLICK_ACTION.
        Thread.sleep(700);
        touch(1000, MotionEvent.ACTION_DOWN, 500, 500); // a tap
        touch(1050, MotionEvent.ACTION_UP, 502, 501);
        Thread.sleep(700);
        // Taps at 2000 and 2200, each lifted after 50 ms, are reported as one DBLCLICK_ACTION.
        for (int t = 2000; t < 2400; t += 200) { // two taps in one window
            touch(t, MotionEvent.ACTION_DOWN, 500, 500);
            touch(t + 50, MotionEvent.ACTION_UP, 500, 500);
        }
        Thread.sleep(700);
        // The finger stays down for 700 ms of real time before moving. The move from (500,500) to
        // (510,495) is then reported as MOVE_ACTION 10,-5.
        touch(3000, MotionEvent.ACTION_DOWN, 500, 500); // held: mouse mode
        Thread.sleep(700);
        touch(3500, MotionEvent.ACTION_MOVE, 500, 500);
        touch(3550, MotionEvent.ACTION_MOVE, 510, 495);
        touch(3600, MotionEvent.ACTION_UP, 510, 495);
        // Two fingers 100 apart both move down 30, which appears as ROLL_DOWN 30.0 in the expected
        // list.
        touch(4000, MotionEvent.ACTION_POINTER_2_DOWN, 100, 100, 200, 100);
        touch(4050, MotionEvent.ACTION_MOVE, 100, 130, 200, 130);
        touch(4100, MotionEvent.ACTION_POINTER_2_UP, 100, 130, 200, 130);
        // The fingers spread from 100 to 200 apart, a ratio of 2.0, reported as ZOOM_OUT 2.0.
        touch(5000, MotionEvent.ACTION_POINTER_2_DOWN, 100, 100, 200, 100);
        touch(5100, MotionEvent.ACTION_POINTER_2_UP, 50, 100, 250, 100);
        assertEquals("[RIGHT_SWING, TOP_LEFT_SWING, DOWN_SWING, CLICK_ACTION, DBLCLICK_ACTION, MOVE_ACTION 10,-5,"
                + " ROLL_DOWN 30.0, UNKNOWN_ACTION, ZOOM_OUT 2.0]", got.toString());
        got.clear();
        // 3,000,000,000 ms exceeds Integer.MAX_VALUE (2,147,483,647), so the same 300 px right
        // swipe must still be recognised with event times beyond the int range.
        touch(3_000_000_000L, MotionEvent.ACTION_DOWN, 100, 500); // after 34 days of uptime
        touch(3_000_000_100L, MotionEvent.ACTION_UP, 400, 500);
        assertEquals("[RIGHT_SWING]", got.toString());
    }
}
