// Stand-in for the installer runtime's UpdateScheduleRegistry (not the real runtime; see README, stubs/).
package com.install4j.api.update;

public class UpdateScheduleRegistry {
    private static UpdateSchedule schedule;

    public static void setUpdateSchedule(UpdateSchedule updateSchedule) {
        schedule = updateSchedule;
    }
}
