/*
 * Robolectric tests drive the launch screen's Zyannken view, calling draw for a frame and
 * dispatching down-up pairs to the window for a tap. Each test reads experimentCount, the dirty
 * flag and the result counters back to check what a frame or tap changed.
 */
package jp.obridor.zyannken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZyannkenActivityTest {
    private ZyannkenActivity activity;
    private Zyannken view;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(ZyannkenActivity.class).setup().get();
        // Looked up in the inflated layout, so setup() must already have run onCreate.
        view = activity.findViewById(R.id.myview1);
    }

    private void frame() {
        view.draw(new Canvas());
    }

    private void touch() {
        View decor = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, decor.getWidth() / 2f, decor.getHeight() / 2f, 0);
            decor.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private int[] counters() {
        // Index order is fixed: 0 tie, 1 to 3 wins of A, B, C, 4 to 6 their losses.
        return new int[] {view.tieCount, view.aWinCount, view.bWinCount, view.cWinCount,
                view.aLossCount, view.bLossCount, view.cLossCount};
    }

    @Test
    public void startShowsThePanelScaledToTheDisplay() {
        assertEquals(activity.getResources().getDisplayMetrics().densityDpi, ZyannkenActivity.ritsu);
        assertEquals(0, view.experimentCount);
        frame();
        assertEquals(1, view.experimentCount);
    }

    @Test
    public void touchesStepThenRunThenStopThenClear() {
        // Each of the first four taps asks for one redraw; that frame runs one trial and clears
        // the dirty flag.
        for (int touch = 1; touch <= 4; touch++) {
            touch();
            assertTrue(view.isDirty());
            frame();
            assertEquals(touch, view.experimentCount);
            assertFalse(view.isDirty());
        }
        // The fifth tap starts continuous running: every frame adds a trial and stays dirty.
        touch();
        for (int trial = 5; trial <= 7; trial++) {
            frame();
            assertEquals(trial, view.experimentCount);
            assertTrue(view.isDirty());
        }
        // The sixth tap stops running, so the next frame leaves the view clean.
        touch();
        frame();
        assertFalse(view.isDirty());
        // The seventh tap alone zeroes every count before any frame.
        touch();
        assertEquals(0, view.experimentCount);
        assertEquals(0, Arrays.stream(counters()).sum());
        frame();
        assertEquals(1, view.experimentCount);
        assertFalse(view.isDirty());
    }

    @Test
    public void everyTrialFallsIntoTheOneCategoryItsHandsGive() {
        for (int trial = 1; trial <= 300; trial++) {
            int[] before = counters();
            frame();
            int[] hands = {view.handA, view.handB, view.handC};
            // 1 (rock) beats 2 (scissors), 2 beats 3 (paper), 3 beats 1.
            int expected = 0;
            // Only a hand unlike two equal hands wins or loses; all equal or all different stays
            // 0, a tie. A=3, B=C=1: 3%3+1=1, index 1; A=2, B=C=1: 3≠1, index 4.
            for (int odd = 0; odd < 3; odd++) {
                int other = hands[(odd + 1) % 3];
                if (other == hands[(odd + 2) % 3] && other != hands[odd]) {
                    expected = hands[odd] % 3 + 1 == other ? 1 + odd : 4 + odd;
                }
            }
            int[] after = counters();
            for (int i = 0; i < 7; i++) {
                assertEquals(i == expected ? before[i] + 1 : before[i], after[i]);
            }
        }
        // Each of the 300 frames added exactly one counter.
        assertEquals(300, Arrays.stream(counters()).sum());
    }
}
