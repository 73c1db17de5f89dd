package com.tuya.smart.control.utils;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/***
 * 通过命令抓取
 */

public final class CmdUtils {

    private CmdUtils() {

    }

    /**
     * Reads a whitespace-separated table whose first line is a header; the columns named "uid"
     * and "pid" there give the indexes read from later lines. If either column is missing, index
     * 0 is used for it.
     */
    public static String getUid(DataInputStream dis, String pid) {
        String newUid = null;
        String line;
        int i = 0;
        try {
            int uidIndex = 0;
            int pidIndex = 0;
            while ((line = dis.readLine()) != null) {
                if (i == 0) {
                    String[] str = line.split("\\s+");
                    for (int j = 0; j < str.length; j++) {
                        if (str[j].equalsIgnoreCase("uid")) {
                            uidIndex = j;
                        } else if (str[j].equalsIgnoreCase("pid")) {
                            pidIndex = j;
                        }
                    }
                }
                // Returns the uid of the first later line whose pid column is the pid.
                String[] str = line.split("\\s+");
                if (i > 0 && pidIndex < str.length && str[pidIndex].equalsIgnoreCase(pid)) {
                    // A matching line with fewer columns than the header throws
                    // ArrayIndexOutOfBoundsException, which the IOException handler does not
                    // catch.
                    newUid = str[uidIndex];
                    return newUid;
                }
                ++i;
            }
        } catch (IOException e) {
            e.printStackTrace();
            newUid = null;
        }
        return newUid;
    }

    /**
     * Same header scan as getUid, but collects the pid of every later line whose uid column is the
     * uid. Returns an empty list when nothing matches and null on an IOException.
     */
    public static List<String> getPid(DataInputStream dis, String uid) {
        String line;
        List<String> pids = new ArrayList<String>();
        int i = 0;
        try {
            int pidIndex = 0;
            int uidIndex = 0;
            while ((line = dis.readLine()) != null) {
                if (i == 0) {
                    String[] str = line.split("\\s+");
                    for (int j = 0; j < str.length; j++) {
                        if (str[j].equalsIgnoreCase("pid")) {
                            pidIndex = j;
                        } else if (str[j].equalsIgnoreCase("uid")) {
                            uidIndex = j;
                        }
                    }
                }
                String[] str = line.split("\\s+");
                if (i > 0 && uidIndex < str.length && str[uidIndex].equals(uid)) {
                    pids.add(str[pidIndex]);
                }
                ++i;
            }
        } catch (IOException e) {
            e.printStackTrace();
            pids = null;
        }
        return pids;
    }

    /**
     * 通过进程id获取包名
     */
    public static String getPackage(String pid) {

        // /proc/<pid>/cmdline stores arguments separated by NUL characters, so the line read holds
        // the process name followed by any arguments.
        File cmdlineFile = new File("/proc/" + pid + "/cmdline");
        String cmdline = null;

        if (!cmdlineFile.exists()) {
            // Returns null when the process does not exist.
            return cmdline;
        }

        // The reader is closed on every path.
        try (FileReader fr = new FileReader(cmdlineFile);
             BufferedReader br = new BufferedReader(fr)) {
            if ((cmdline = br.readLine()) != null) {
                return cmdline;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return cmdline;
    }

    public static long getHomeId() {
        AbsFamilyService familyService = MicroContext.getServiceManager()
                .findServiceByInterface(AbsFamilyService.class.getName());
        if (familyService != null) {
            return familyService.getCurrentHomeId();
        }
        // Returns 0 when no family service is registered.
        return 0l;
    }

}
