/*
 * Checks how DateUtils reads the backend's service date strings and turns them into dd/MM/yyyy for
 * the screens. It covers two service formats, null for text in neither, a round trip from a
 * display date to the service form and back, and a time-of-day window check fed a service date.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The service dates the backend sends, as the screens show and compare them. */
public class DateUtilsTest {

    @Test
    public void serviceDatesShowAsDayMonthYear() {
        // The compact form begins year, month, day, then time digits and an offset; only the date
        // part reaches the display.
        assertEquals("15/12/2026", DateUtils.formatServiceDateToDisplay("20261215120000000-0300"));
        // The month-name form also gives a zero-padded day and month: 5 and Mar become 05/03.
        assertEquals("05/03/2026", DateUtils.formatServiceDateToDisplay("Mar 5 2026 10:15:00:000AM"));
        // Text in neither form gives null rather than an exception.
        assertNull(DateUtils.formatServiceDateToDisplay("not a date"));
    }

    @Test
    public void serviceDateRoundTripsThroughTheBankTimeZone() {
        java.util.Date date = DateUtils.parseDisplayDate("15/12/2026");
        // Formatting to the service form and reading it back must keep the same calendar day.
        assertEquals("15/12/2026", DateUtils.formatServiceDateToDisplay(DateUtils.formatServiceDate(date)));
    }

    @Test
    public void offlineCardPaymentWindowExcludesItsBounds() {
        // PayCreditCardActivity allows offline payment while the server time is inside 00:00-18:00
        assertTrue(DateUtils.isTimeInRange("00:00", "18:00", "20261215175900000-0300"));
        // 17:59 counts as inside but 18:00 does not, so the window's end is excluded.
        assertFalse(DateUtils.isTimeInRange("00:00", "18:00", "20261215180000000-0300"));
        // An empty server time counts as outside the window.
        assertFalse(DateUtils.isTimeInRange("00:00", "18:00", ""));
    }
}
