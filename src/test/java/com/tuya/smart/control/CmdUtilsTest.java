/*
 * Feeds CmdUtils a whitespace-separated process table through a DataInputStream and checks that
 * the pid-to-uid and uid-to-pid lookups pick the right column. The two tables put the UID and PID
 * columns in different orders, so a lookup that used fixed positions would return the wrong value.
 */
package com.tuya.smart.control;

import static org.junit.Assert.assertEquals;

import com.tuya.smart.control.utils.CmdUtils;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/** Reading a process's uid, or a uid's processes, from a ps-like table. */
public class CmdUtilsTest {

    @Test
    public void theUidIsTheOneOnTheLineWhosePidColumnIsThePid() {
        // Pid 12 also appears in the PPID column of the com.child line and as a prefix of 123, so
        // only an exact match in the PID column yields 10003.
        String ps = "UID    PID  PPID NAME\n"
                + "10001  123  1    com.other\n"
                + "10002  45   12   com.child\n"
                + "10003  12   1    com.target\n";
        DataInputStream dis = new DataInputStream(new ByteArrayInputStream(ps.getBytes(StandardCharsets.UTF_8)));
        assertEquals("10003", CmdUtils.getUid(dis, "12"));
    }

    @Test
    public void thePidsAreTheOnesOnTheLinesWhoseUidColumnIsTheUid() {
        // Uid 1000 is a prefix of 10001, so a prefix or substring match would also return 123; the
        // one-element list requires the exact match alone.
        String ps = "PID  UID    NAME\n"
                + "123  10001  com.other\n"
                + "12   1000   com.target\n";
        DataInputStream dis = new DataInputStream(new ByteArrayInputStream(ps.getBytes(StandardCharsets.UTF_8)));
        assertEquals(Collections.singletonList("12"), CmdUtils.getPid(dis, "1000"));
    }
}
