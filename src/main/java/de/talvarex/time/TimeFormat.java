/*
 * Formats a count of seconds as a compact duration string such as "2m 5s", and applies it to the
 * running JVM's uptime. getTime splits the seconds into days, hours, minutes and seconds and
 * leaves out any zero part after the leading one.
 */
package de.talvarex.time;

import java.lang.management.ManagementFactory;
import java.util.concurrent.TimeUnit;

public class TimeFormat {

    public static String getTime(final int seconds) {
        if (seconds < 60) {
            return seconds + "s";
        }
        // secondsLeft is the remainder below one minute, and every later branch reuses it; minutes
        // is the total, not yet split into hours or days.
        final int minutes = seconds / 60;
        final int minutesInSeconds = minutes * 60;
        final int secondsLeft = seconds - minutesInSeconds;
        if (minutes < 60) {
            if (secondsLeft > 0) {
                return minutes + "m " + secondsLeft + "s";
            }
            return minutes + "m";
        }
        else {
            if (minutes < 1440) {
                final int hours = minutes / 60;
                String time = hours + "h";
                final int inMins = hours * 60;
                final int leftOver = minutes - inMins;
                if (leftOver >= 1) {
                    time = time + " " + leftOver + "m";
                }
                if (secondsLeft > 0) {
                    time = time + " " + secondsLeft + "s";
                }
                return time;
            }
            // For example, 90061 seconds gives minutes 1501 and secondsLeft 1, then days 1,
            // leftOver 61, hours 1 and minsLeft 1, producing "1d 1h 1m 1s".
            final int days = minutes / 1440;
            String time = days + "d";
            final int inMins = days * 1440;
            final int leftOver = minutes - inMins;
            if (leftOver >= 1) {
                if (leftOver < 60) {
                    time = time + " " + leftOver + "m";
                }
                else {
                    final int hours = leftOver / 60;
                    time = time + " " + hours + "h";
                    final int hoursInMins = hours * 60;
                    final int minsLeft = leftOver - hoursInMins;
                    if (minsLeft >= 1) {
                        time = time + " " + minsLeft + "m";
                    }
                }
            }
            if (secondsLeft > 0) {
                time = time + " " + secondsLeft + "s";
            }
            return time;
        }
    }

    public static String Uptime() {
        long uptimeMillis = ManagementFactory.getRuntimeMXBean().getUptime();
        long uptimeSeconds = TimeUnit.MILLISECONDS.toSeconds(uptimeMillis);
        // The long seconds value is narrowed to int before it is formatted, so an uptime of 3600
        // seconds renders as "1h".
        return getTime((int)uptimeSeconds);
    }
}
