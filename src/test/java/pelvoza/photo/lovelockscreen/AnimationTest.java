/*
 * Robolectric test of Activity_Animation. Clicking each of the seven rows must store that row's
 * name under "Animation" in the "pref" preferences and show only that row's tick, both on the
 * clicked screen and on a freshly created one. NAMES, ROWS and TICKS are parallel arrays indexed
 * by row.
 */
package pelvoza.photo.lovelockscreen;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimationTest {
    private static final String[] NAMES = { "None", "Zoom", "Depth", "3D", "Scale", "Fade", "Pivot" };
    private static final int[] ROWS = { R.id.lout_animation1, R.id.lout_animation2, R.id.lout_animation3,
            R.id.lout_animation4, R.id.lout_animation5, R.id.lout_animation6, R.id.lout_animation7 };
    private static final int[] TICKS = { R.id.none_tick, R.id.zoom_tick, R.id.depth_tick, R.id.three_d_tick,
            R.id.scale_tick, R.id.fade_tick, R.id.pivot_tick };

    /**
     * The tick at row must be VISIBLE and every other tick GONE; the tick's name is the failure
     * message.
     */
    private static void assertOnlyTick(Activity_Animation screen, int row) {
        for (int i = 0; i < TICKS.length; i++)
            assertEquals(NAMES[i], i == row ? View.VISIBLE : View.GONE, screen.findViewById(TICKS[i]).getVisibility());
    }

    @Test
    public void eachRowSavesItsNameAndIsTickedOnNextVisit() {
        // With nothing saved yet, the first row, "None", is the ticked default.
        assertOnlyTick(Robolectric.setupActivity(Activity_Animation.class), 0);
        for (int row = 0; row < ROWS.length; row++) {
            Activity_Animation screen = Robolectric.setupActivity(Activity_Animation.class);
            screen.findViewById(ROWS[row]).performClick();
            assertEquals(NAMES[row], RuntimeEnvironment.getApplication().getSharedPreferences("pref", 0)
                    .getString("Animation", null));
            assertOnlyTick(screen, row);
            // A new activity must read the saved choice back, not just keep the state left by the
            // click.
            assertOnlyTick(Robolectric.setupActivity(Activity_Animation.class), row);
        }
    }
}
