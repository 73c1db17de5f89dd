/*
 * Converts colours between HSV arrays and fixed-width lowercase hex strings. The 14-char form is
 * six RGB digits, then four hue digits, then two digits each for saturation and value. The 12-char
 * form uses four digits per channel. The parsers check length and hex digits first and return a
 * zero array when either check fails.
 */
package com.tuya.smart.commonbiz.utils;

import android.graphics.Color;

import java.util.regex.Pattern;

@SuppressWarnings("unused")
public class ColorHsvUtils {

    /**
     * Reads hue from chars 6-9, saturation from 10-11 and value from 12-13, ignoring the RGB
     * prefix and anything past char 13. For example, "ff000001686464" gives 360, 100, 100. Returns
     * null if parsing throws.
     */
    public static float[] rgbHSVToHSV(String rgbhsv) {
        if (rgbhsv.length() < 14 || !isHexNumberRex(rgbhsv)) {
            return new float[3];
        }
        try {
            float h = Integer.parseInt(rgbhsv.substring(6, 10), 16);
            float s = Integer.parseInt(rgbhsv.substring(10, 12), 16);
            float v = Integer.parseInt(rgbhsv.substring(12, 14), 16);

            float[] hsv = {h, s, v};
            return hsv;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param hsvPoint float[3] each is h,s,v
     * @param hsvValue int[3] each is h,s,v
     * @return example : rgb(6) + hhhh(4) + ssvv(4)
     */
    public static String hsvToRGBHSV(float[] hsvPoint, int[] hsvValue) {
        if (hsvPoint.length < 3 || hsvValue.length < 3) {
            return "";
        }

        // Rescales the value component in place, so the caller's array changes. For example, 100
        // stays 100 and 0 becomes 10.
        hsvPoint[2] = ((hsvPoint[2] * 0.9f) + 10);

        int rgb = Color.HSVToColor(hsvPoint);

        String rgbHex = colorToHexRGB(rgb);
        String hhhh = numToHex4(hsvValue[0]);
        String ss = numToHex2(hsvValue[1]);
        String vv = numToHex2(hsvValue[2]);

        String hhhhssvv = hhhh + ss + vv;
        return rgbHex + hhhhssvv;
    }

    public static String hsvToHexArgb(float[] hsvPoint) {
        int rgb = Color.HSVToColor(hsvPoint);
        return colorToHexRGB(rgb);
    }

    public static String colorToHexRGB(int color) {
        String rr = numToHex2(Color.red(color));
        String gg = numToHex2(Color.green(color));
        String bb = numToHex2(Color.blue(color));

        return rr + gg + bb;
    }

    public static String numToHex2(int num) {
        // Pads to at least two digits but never truncates, so 255 gives "ff" and 300 gives "12c".
        String hex = String.format("%02x", num);
        return hex;
    }

    public static float[] stringToHSV(String colour) {
        if (colour.length() < 12 || !isHexNumberRex(colour)) {
            return new float[3];
        }
        try {
            // For example, "016803e803e8" gives 360, 1000, 1000, which is the inverse of
            // hsvToString.
            int h = Integer.parseInt(colour.substring(0, 4), 16);
            int s = Integer.parseInt(colour.substring(4, 8), 16);
            int v = Integer.parseInt(colour.substring(8, 12), 16);
            return new float[]{h, s, v};
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String hsvToString(int[] hsv) {
        if (hsv.length < 3) {
            return "";
        }
        String hhhh = numToHex4(hsv[0]);
        String ssss = numToHex4(hsv[1]);
        String vvvv = numToHex4(hsv[2]);
        String hhhhssssvvvv = hhhh + ssss + vvvv;
        return hhhhssssvvvv;
    }

    public static String numToHex4(int num) {
        String hex = String.format("%04x", num);
        return hex;
    }


    public static boolean isHexNumberRex(String colour) {
        // The whole string must be hex, and an empty string fails because + needs at least one
        // digit.
        String regex = "[0-9a-fA-F]+";
        Pattern p = Pattern.compile(regex);
        return p.matcher(colour).matches();
    }
}
