/*
 * Finds a device MAC address. It first runs cat on the wlan0 sysfs address file and takes the
 * first line, then reads the eth0 address file directly, and returns "unknown" if both give
 * nothing. Every failure along the way is caught and ignored.
 */
package com.selnevo.support.framework.common;

import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;

public class MacAddressReader {

    public static String getMacAddress() {
        String mac = "";
        String line = "";
        Process process = null;
        LineNumberReader input = null;
        try {
            // Reads through a child process, which is destroyed in the finally block whether or
            // not reading succeeded.
            process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            input = new LineNumberReader(ir);
            // Stops at the first line that is not null; only that line is kept, trimmed.
            for (;line!= null;) {
                line = input.readLine();
                if (line != null) {
                    mac = line.trim();
                    break;
                }
            }
        } catch (Exception e) {
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }

        // An empty result from the wlan0 step triggers the eth0 fallback.
        if(mac == null || "".equals(mac))
        {
            try {
                // Unlike the wlan0 value, this one is uppercased, and only its first 17 characters
                // are kept, the length of six colon-separated hex pairs; shorter content throws
                // inside the try and leaves mac empty.
                line = readFile("/sys/class/net/eth0/address").toUpperCase();
                mac = line.substring(0, 17);
            }catch(Exception e){

            }
        }

        if(mac == null || "".equals(mac))
        {
            mac = "unknown";
        }

        return mac;
    }

    public static String readFile(String aFileName) throws Exception {
        FileReader aFileReader = new FileReader(aFileName);
        try {
            return readText(aFileReader);
        } finally {
            aFileReader.close();
        }
    }

    /**
     * Reads 4096-character chunks until read returns -1; closing the reader is left to the caller.
     */
    public static String readText(Reader aFileReader) throws Exception {
        StringBuilder result = new StringBuilder();
        char[] data = new char[4096];
        int lenLastRead;
        lenLastRead=aFileReader.read(data);
        while (lenLastRead>=0){
            result.append(data,0,lenLastRead);
            lenLastRead=aFileReader.read(data);
        }

        return result.toString();
    }

}
