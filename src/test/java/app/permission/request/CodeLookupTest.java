/*
 * Checks that the code lookups on WeatherType and AlertLevel accept only an exact code string and
 * fall back to the T_ and L_ constants otherwise, and that the enums' name helpers repeat the
 * simple class name.
 */
package app.permission.request;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodeLookupTest {
    @Test
    public void codesMatchExactlyAndFallBack() {
        assertEquals(WeatherType.T_02, WeatherType.Companion.fromCode("02"));
        assertEquals(WeatherType.T_16, WeatherType.Companion.fromCode("16"));
        // Neither padding nor trimming is applied, so a single digit or a leading space misses the
        // two-digit code and falls back.
        assertEquals(WeatherType.T_, WeatherType.Companion.fromCode("2"));
        assertEquals(WeatherType.T_, WeatherType.Companion.fromCode(" 02"));
        assertEquals(AlertLevel.L_03, AlertLevel.Companion.fromCode("03"));
        assertEquals(AlertLevel.L_, AlertLevel.Companion.fromCode("3"));
        // A well-formed code that matches no level also falls back.
        assertEquals(AlertLevel.L_, AlertLevel.Companion.fromCode("05"));
    }

    @Test
    public void nameHelpersReturnTheNameTwice() {
        assertEquals("AlertLevelAlertLevel", AlertLevel.L_03.doubleSimpleNameFirst());
        assertEquals("WeatherThemeWeatherTheme", WeatherTheme.DEFAULT.doubleSimpleNameFirst());
        assertEquals("WeatherTypeWeatherType", WeatherType.T_02.doubleSimpleNameFirst());
        assertEquals("WeatherTypeWeatherType", WeatherType.T_02.doubleSimpleNameSecond());
    }
}
