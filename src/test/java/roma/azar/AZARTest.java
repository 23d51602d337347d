/*
 * Robolectric tests of the AZAR activity, driven through press, which can type a number into
 * entradadedatos and focus it, then clicks a view by id and reads salidadedatos. The tests cover
 * the starting state, the order mode browsed with the der and izq arrows, single draws, fallback
 * to 1 on bad input, and the options menu.
 */
package roma.azar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AZARTest {
    /**
     * setup() runs the activity through create, start and resume so its views exist; JUnit builds
     * a new instance per test, so every test starts from a fresh activity.
     */
    private final AZAR azar = Robolectric.buildActivity(AZAR.class).setup().get();

    private String press(int id, String n) {
        // A null n leaves the field as the last press left it, which is how arrow clicks are made
        // without new input.
        if (n != null) {
            azar.entradadedatos.setText(n);
            shadowOf(azar).setCurrentFocus(azar.entradadedatos);
        }
        azar.findViewById(id).performClick();
        return azar.salidadedatos.getText().toString();
    }

    private boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    @Test
    public void startsAtOneWithArrowsHidden() {
        assertEquals("1", azar.entradadedatos.getText().toString());
        assertFalse(shown(azar.ant) || shown(azar.sig));
    }

    @Test
    public void orderShowsEachNumberOnceAndArrowsBrowseIt() {
        String[] shownAt = new String[5];
        shownAt[0] = press(R.id.boton_opc_1, "5");
        assertFalse(shown(azar.ant));
        for (int k = 1; k < 5; k++) {
            assertTrue(shown(azar.sig));
            shownAt[k] = press(R.id.der, null);
            assertTrue(shown(azar.ant));
        }
        assertFalse(shown(azar.sig));
        // Sorting the five shown values and matching 1 to 5 proves each appeared exactly once,
        // whatever the order; string sorting works here because all are single digits.
        String[] sorted = shownAt.clone();
        java.util.Arrays.sort(sorted);
        assertArrayEquals(new String[] {"1", "2", "3", "4", "5"}, sorted);
        // Walking back from index 3 to 0 must retrace the same values in reverse.
        for (int k = 3; k >= 0; k--) {
            assertEquals(shownAt[k], press(R.id.izq, null));
            assertTrue(shown(azar.sig));
        }
        assertFalse(shown(azar.ant));

        assertEquals("1", press(R.id.boton_opc_1, "1"));
        assertFalse(shown(azar.ant) || shown(azar.sig));
    }

    @Test
    public void singleDrawStaysWithinRange() {
        for (int k = 0; k < 50; k++) {
            int x = Integer.parseInt(press(R.id.boton_opc_2, "3"));
            assertTrue(x >= 1 && x <= 3);
        }
    }

    @Test
    public void emptyZeroOrTooLargeFallsBackToOne() {
        // The last value is beyond int range; all three must reset the field to "1".
        for (String n : new String[] {"", "0", "99999999999"}) {
            assertEquals("1", press(R.id.boton_opc_1, n));
            assertEquals("1", azar.entradadedatos.getText().toString());
            assertEquals("1", press(R.id.boton_opc_2, n));
        }
    }

    @Test
    public void menuShowsAboutAndExits() {
        RoboMenu menu = new RoboMenu(azar);
        assertTrue(azar.onCreateOptionsMenu(menu));
        assertEquals(2, menu.size());
        shadowOf(azar).clickMenuItem(R.id.info);
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about.isShowing());
        assertEquals("AZAR", shadowOf(about).getTitle().toString());
        assertTrue(shadowOf(about).getMessage().toString().startsWith("Desarrollado"));
        shadowOf(azar).clickMenuItem(R.id.salir);
        assertTrue(azar.isFinishing());
    }
}
